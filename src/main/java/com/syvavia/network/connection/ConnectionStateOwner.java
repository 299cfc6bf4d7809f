package com.syvavia.network.connection;

import androidx.lifecycle.LifecycleOwner;

import com.syvavia.perform.common.model.Uber;

/** A screen part that follows the socket connection through a ConnectionStateController. */
public interface ConnectionStateOwner {

  LifecycleOwner getLifecycleOwner();

  void onFirstConnection();

  void onReconnected();

  void onDisconnected();

  void showProgressDialog();

  void dismissProgressDialog();

  Uber getUber();
}
