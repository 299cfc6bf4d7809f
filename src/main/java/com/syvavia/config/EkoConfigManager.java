package com.syvavia.config;

import io.reactivex.Completable;

import org.json.JSONObject;

/**
 * Keeps the stored feature configuration in step with the server.
 */
public interface EkoConfigManager {

  void onSocketConnectedDataReceived(JSONObject data);

  Completable fetch();

  Completable activate();

  Completable logout();
}
