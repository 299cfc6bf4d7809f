/*
 * Base class for message socket events. Each event is parsed, pushed onto a relay, and the
 * last-activity time of its channels is set to now straight away. Separately, the relay groups
 * payloads into batches on the IO scheduler. Each batch is merged into one payload, written
 * through the message-and-user mapper, and then used to trim the channel to its newest messages.
 * The pipeline is subscribed once in the constructor, so each listener instance owns one batch
 * stream for its whole life.
 */
package com.syvavia.ekosdk.internal.api.event;

import com.syvavia.ekosdk.internal.api.dto.EkoMessageAndUserListDto;
import com.syvavia.ekosdk.internal.api.dto.EkoMessageDto;
import com.syvavia.ekosdk.internal.api.dto.EkoUserDto;
import com.syvavia.ekosdk.internal.api.mapper.EkoMessageAndUserEventMapper;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageDao;
import com.syvavia.sdk.socket.util.EkoGson;
import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

abstract class MessageListener extends SocketEventListener {

  /**
   * A batch closes after 500 ms or after 100 events, whichever comes first.
   */
  private static final long BUFFER_TIME_SPAN_IN_MILLIS = 500;
  private static final int BUFFER_MAX_COUNT = 100;
  /**
   * Number of newest messages kept in the channel after each batch is stored.
   */
  private static final int RETAIN_MESSAGES_PER_CHANNEL = 1000;

  private final Gson gson = EkoGson.get();
  private final EkoMessageDao messageDao = UserDatabase.get().messageDao();

  private final Relay<EkoMessageAndUserListDto> relay = PublishRelay.create();
  private final EkoChannelDao channelDao = UserDatabase.get().channelDao();

  MessageListener() {
    // Batch incoming events, then persist them and trim the channel's stored messages.
    relay.buffer(BUFFER_TIME_SPAN_IN_MILLIS, TimeUnit.MILLISECONDS, Schedulers.io(), BUFFER_MAX_COUNT)
        .filter(hasItem)
        .doOnNext(persist)
        .doOnNext(trim)
        .subscribe();
  }

  @Override
  protected void onEvent(String event, Object... args) {
    super.onEvent(event, args);
    EkoMessageAndUserListDto dto = gson.fromJson(args[0].toString(), EkoMessageAndUserListDto.class);
    // Persisting happens later, on the IO thread; the last-activity update below runs on the
    // calling thread before that.
    relay.accept(dto);

    onMessageEvent(dto.getMessages());
  }

  private void onMessageEvent(List<EkoMessageDto> messages) {
    // The map acts as a set, so each channel is updated once; for example, three messages in two
    // channels give two updates.
    Map<String, String> channelIds = Maps.newConcurrentMap();
    for (EkoMessageDto message : messages) {
      channelIds.put(message.getChannelId(), message.getChannelId());
    }
    for (String id : channelIds.values()) {
      channelDao.updateLastActivity(id, DateTime.now());
    }
  }

  /**
   * Time-based windows can close with no events, and the steps after this filter call get(0).
   */
  private Predicate<List<EkoMessageAndUserListDto>> hasItem = list -> !list.isEmpty();

  /**
   * Appends every later payload's messages and users onto the first payload's lists in place, so
   * the mapper runs once per batch; for example, three events of two messages each give one map
   * call with six messages.
   */
  private Consumer<List<EkoMessageAndUserListDto>> persist = list -> {
    EkoMessageAndUserListDto first = list.get(0);
    int size = list.size();
    if (size > 1) {
      List<EkoMessageDto> messages = first.getMessages();
      List<EkoUserDto> users = first.getUsers();
      for (int i = 1; i < size; i++) {
        EkoMessageAndUserListDto dto = list.get(i);
        messages.addAll(dto.getMessages());
        users.addAll(dto.getUsers());
      }
    }
    EkoMessageAndUserEventMapper.MAPPER.map(first);
  };

  private Consumer<List<EkoMessageAndUserListDto>> trim = list -> {
    // Uses the channel of the batch's first message; persist runs before this step, so the trim
    // counts the messages just stored.
    String channelId = list.get(0).getMessages().get(0).getChannelId();
    messageDao.retainLatestFromChannel(channelId, RETAIN_MESSAGES_PER_CHANNEL);
  };
}
