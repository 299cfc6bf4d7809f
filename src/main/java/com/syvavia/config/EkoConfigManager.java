package com.syvavia.config;

import org.json.JSONObject;

import io.reactivex.Completable;

public interface EkoConfigManager {

  void onSocketConnectedDataReceived(JSONObject data);

  Completable fetch();

  Completable activate();

  Completable logout();
}
