/*
 * Fetches the playable address of a voice message by sending the audio-URL request for the given
 * message id, turning the first result into JSON and emitting its url field.
 */
package com.syvavia.thread_;

import com.syvavia.Stream.requests.MessageRequestAction;
import com.syvavia.common.model.ModelFilters;
import com.syvavia.network.request.EkoSpiceExecutor;

import rx.Observable;

public class AudioManager {

  public Observable<String> getUrl(String mid) {
    return EkoSpiceExecutor.INSTANCE
        .execute(MessageRequestAction.GET_AUDIO_URL.toRequest().params(mid))
        .map(ModelFilters.RESULT_1_TO_JSONOBJECT)
        .map(json -> json.optString("url"));
  }

}
