/*
 * Supplies Firebase Cloud Messaging tokens to the push registry and tracks whether the current
 * token has been registered. saveToken fetches the instance token asynchronously, stores it in
 * preferences named after this class, and registers a fresh provider under id "sns".
 * shouldRegister compares the stored token with the last registered one. markLastTokenAsRegistered
 * copies the current token into that slot, and clearLastRegisteredToken empties it so the next
 * check asks for registration again.
 */
package com.syvavia.services.push.fcm;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvavia.services.push.PushNotification;
import com.syvavia.services.push.PushProvider;
import com.google.common.base.Objects;
import com.google.firebase.iid.FirebaseInstanceId;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class FcmPushProvider implements PushProvider {

    private static final String FCM_TOKEN_KEY = "com.syvavia.push.fcm.FCM_TOKEN_KEY";
    private static final String FCM_TOKEN_STORE = FcmPushProvider.class.getName();

    private Context context;

    public FcmPushProvider(Context context) {
        this.context = context;
    }

    @Override
    public String getId() {
        return "sns";
    }

    @Override
    public String getName() {
        return "Firebase Cloud Messaging";
    }

    @Override
    public Observable<String> getToken() {
        // Reads preferences when this method is called, not on subscription, and emits "" if
        // saveToken has never succeeded.
        return Observable.just(getTokenStore(context).getString(FCM_TOKEN_KEY, ""));
    }

    private static SharedPreferences getTokenStore(Context context){
        return context.getSharedPreferences(FCM_TOKEN_STORE, Context.MODE_PRIVATE);
    }

    @Override
    public Observable<String> getLastRegisteredToken() {
        // Emits "" when no token was marked or the value was cleared.
        return Observable.just(getTokenStore(context).getString("com.syvavia.push.LAST_REGISTERED_TOKEN_KEY", ""));

    }

    @Override
    public Observable<Boolean> shouldRegister() {
        // Emits true only when the tokens differ: current "abc" and last "" gives true; after
        // markLastTokenAsRegistered both are "abc" and it gives false.
        return Observable.zip(
                getToken(),
                getLastRegisteredToken(),
                (currentToken, lastRegisteredToken) -> {
                    if (currentToken == null) return false;
                    else if (lastRegisteredToken == null) return true;
                    else return !Objects.equal(currentToken, lastRegisteredToken);
                }
        );
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Completable markLastTokenAsRegistered() {
        // The token is read when this method is called; the write happens only once the returned
        // Completable is subscribed.
        return getToken()
                .flatMapCompletable(token -> Completable.fromAction(() -> {
                    getTokenStore(context)
                            .edit()
                            .putString("com.syvavia.push.LAST_REGISTERED_TOKEN_KEY", token)
                            .apply();
                }))
                ;

    }

    @Override
    public void clearLastRegisteredToken() {
        // Putting null removes the key, so getLastRegisteredToken falls back to "".
        getTokenStore(context)
                .edit()
                .putString("com.syvavia.push.LAST_REGISTERED_TOKEN_KEY", null)
                .apply();
    }

    /**
     * Nothing is stored or registered if the instance id request fails, since only a success
     * listener is attached.
     */
    public static void saveToken(Context context) {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener((instanceIdResult) -> {
                    getTokenStore(context).edit().putString(FCM_TOKEN_KEY,
                            instanceIdResult.getToken()
                    ).apply();
                    PushNotification.register(new FcmPushProvider(context));

                });

    }
}
