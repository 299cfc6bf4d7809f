/*
 * Runs one login request per view model and publishes its outcome as an EkoLoginResult through
 * LiveData. The first call to getEkoLoginToken builds a Retrofit client from
 * EkoLoginProvider.provider, requests the token and subscribes. Later calls return the same
 * LiveData without a new request. The outcome is posted no sooner than two seconds after the
 * start, and onCleared drops the subscription if the owner is destroyed first.
 */
package com.syvavia.ekosdk.login.provider;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.syvavia.ekosdk.login.EkoLoginAccount;
import com.syvavia.ekosdk.login.provider.internal.EkoLoginApi;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

public class EkoLoginProviderViewModel extends ViewModel {

    private static final String TAG = EkoLoginProviderViewModel.class.getName();


    private final CompositeDisposable disposables;
    private MutableLiveData<EkoLoginResult> accountLiveData;

    public EkoLoginProviderViewModel() {
        disposables = new CompositeDisposable();
    }

    public LiveData<EkoLoginResult> getEkoLoginToken() {
        // The null check is what limits this view model to a single request.
        if (accountLiveData == null) {
            accountLiveData = new MutableLiveData<>();
            Disposable disposable = performLogin()
                    .subscribe(this::onSuccess, this::onError);

            // Kept so onCleared can dispose a request still in flight.
            disposables.add(disposable);
        }
        return accountLiveData;
    }

    private Single<EkoLoginAccount> performLogin() {
        // zipWith waits for both sources, so a 0.5 s response is emitted at 2 s and a 3 s response
        // at 3 s; an error from either source ends the chain at once.
        return loginApi()
                .getToken()
                .zipWith(delay(), (account, delay) -> account);
    }

    private OkHttpClient client() {
        // The header interceptor runs before the network interceptor, so the logger sees requests
        // with the headers already added.
        return new OkHttpClient.Builder()
                .addInterceptor(new EkoHttpHeaderInterceptor(EkoLoginProvider.provider))
                .addNetworkInterceptor(new EkoHttpLoggingInterceptor())
                .build();
    }

    private EkoLoginApi loginApi() {
        return new Retrofit.Builder()
                .baseUrl(EkoLoginProvider.provider.baseUrl())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client())
                .build()
                .create(EkoLoginApi.class);
    }

    private Single<Long> delay() {
        return Single.timer(2, TimeUnit.SECONDS);
    }

    private void onSuccess(EkoLoginAccount account) {
        Timber.tag(TAG).i("onSuccess()");
        // postValue is used because this callback runs on a background thread, not the main
        // thread.
        accountLiveData.postValue(new EkoLoginResult(account));
    }

    private void onError(Throwable t) {
        Timber.tag(TAG).w(t, "onError()");
        accountLiveData.postValue(new EkoLoginResult(t));
    }

    @Override
    protected void onCleared() {
        // clear disposes every subscription added, so no callback posts after clearing.
        disposables.clear();
    }
}
