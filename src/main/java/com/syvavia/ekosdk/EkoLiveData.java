/*
 * Mirrors a source LiveData and publishes two side streams: whether the current data is missing,
 * local or fresh, and the progress of a refresh query. While it has active observers, it listens
 * to socket connection events. It reruns liveQueryCall when the socket is connected and that
 * request was last stamped more than five minutes ago. Timestamps live in a static LRU map keyed
 * by request and shared by every instance, so one instance's query also resets the clock for
 * others with an equal request.
 */
package com.syvavia.ekosdk;

import android.util.LruCache;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.syvavia.ekosdk.internal.api.EkoSocket;
import com.syvavia.ekosdk.internal.api.SocketConnectionEvent;
import com.syvavia.ekosdk.internal.api.socket.call.Call;
import com.syvavia.sdk.socket.model.SocketRequest;
import com.syvavia.sdk.socket.util.EkoGson;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * A {@code LiveData} class that has a trigger to start compulsory query after a certain threshold.
 */
public class EkoLiveData<T> extends MediatorLiveData<T> {

  private static final String TAG = EkoLiveData.class.getName();

  private static final long LIVE_QUERY_EXPIRY =
      TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES);

  /**
   * Holds up to 100 requests. A missing key yields 0, which always counts as expired, so the first
   * check for a new request starts a query.
   */
  private static LruCache<SocketRequest, Long> lastQueryTimeMap = new LruCache<SocketRequest, Long>(100) {
    @Override protected Long create(SocketRequest key) {
      return 0L;
    }
  };

  private final MutableLiveData<DataStatus> dataStatus = new MutableLiveData<>();
  private final MutableLiveData<LoadingStatus> loadingStatus = new MutableLiveData<>();
  private final CompositeDisposable disposable = new CompositeDisposable();
  private final Call<?> liveQueryCall;

  private EkoLiveData(LiveData<T> source, T seedValue, Call<?> liveQueryCall) {
    this.liveQueryCall = liveQueryCall;
    dataStatus.postValue(DataStatus.NOT_EXIST);
    loadingStatus.postValue(LoadingStatus.NOT_LOADING);
    // Non-null values are forwarded. The status is LOCAL when the request's stamp is stale and
    // FRESH otherwise, and it is FRESH whenever there is no liveQueryCall.
    addSource(source, value -> {
      if (value != null) {
        postValue(value);
        dataStatus.postValue(shouldCallLiveQuery(liveQueryCall) ? DataStatus.LOCAL : DataStatus.FRESH);
      } else {
        dataStatus.postValue(DataStatus.NOT_EXIST);
      }
    });
  }

  public LiveData<DataStatus> getDataStatus() {
    return dataStatus;
  }

  public LiveData<LoadingStatus> getLoadingStatus() {
    return loadingStatus;
  }

  private static boolean shouldCallLiveQuery(Call<?> liveQueryCall) {
    if (liveQueryCall == null) {
      return false;
    }
    SocketRequest request = liveQueryCall.getRequest();
    long lastSuccessQueryTime = lastQueryTimeMap.get(request);
    Timber.tag(TAG).d("request: %s lastSuccessQueryTime: %s", EkoGson.get().toJson(request), lastSuccessQueryTime);
    Timber.tag(TAG).d("lastQueryTimeMap: %s size: %s", lastQueryTimeMap, lastQueryTimeMap.size());
    // With the stamp 4 minutes old the difference is 240000 ms, which is not over 300000, so no
    // query runs; at 6 minutes it is 360000 and a query runs.
    return System.currentTimeMillis() - lastQueryTimeMap.get(request) > LIVE_QUERY_EXPIRY;
  }

  private void callLiveQueryIfNeeded(SocketConnectionEvent event, Call<?> liveQueryCall) {
    SocketRequest request = liveQueryCall.getRequest();
    if (shouldCallLiveQuery(liveQueryCall)) {
      if (event.isConnected()) {
        long lastSuccessQueryTime = lastQueryTimeMap.get(request);
        Timber.tag(TAG).i("restart live query: %s", request);
        EkoSocket.call(liveQueryCall)
            .doOnSubscribe(subscription -> {
              lastQueryTimeMap.put(request, System.currentTimeMillis());
              loadingStatus.postValue(LoadingStatus.LOADING);
            })
            .doOnSuccess(result -> {
              lastQueryTimeMap.put(request, System.currentTimeMillis());
              loadingStatus.postValue(LoadingStatus.LOADED);
            })
            .doOnError(throwable -> {
              // restore the previous time so the query is retried later
              lastQueryTimeMap.put(request, lastSuccessQueryTime);
              loadingStatus.postValue(LoadingStatus.ERROR);
            })
            .subscribe(result -> {
            }, throwable -> Timber.tag(TAG).e(throwable, "live query failed: %s", request));
      } else {
        Timber.tag(TAG).e("live query expired but was not connected to socket");
      }
    }
  }

  @Override protected void onActive() {
    super.onActive();
    if (liveQueryCall != null) {
      disposable.add(EkoSocket
          .connectionEvent()
          .subscribeOn(Schedulers.io())
          .subscribe(connectionEvent -> callLiveQueryIfNeeded(connectionEvent, liveQueryCall)));
    }
  }

  @Override protected void onInactive() {
    super.onInactive();
    // Unlike dispose, clear leaves the container usable, so the next onActive can subscribe again.
    disposable.clear();
  }

  static <T> EkoLiveData<T> create(LiveData<T> source, T seedValue, Call<?> liveQueryCall) {
    return new EkoLiveData<>(source, seedValue, liveQueryCall);
  }

  public enum LoadingStatus {
    NOT_LOADING,
    LOADING,
    LOADED,
    ERROR,
  }

  public enum DataStatus {
    NOT_EXIST,
    LOCAL,
    FRESH,
    ERROR,
  }
}
