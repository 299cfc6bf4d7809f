/*
 * Connects the card feature's CardClient contract to the app's RPC stream, local Realm card store,
 * configuration, preferences and activity navigation. Most data methods wrap a helper callable or
 * action in an RxJava Single or Completable, so the store or network work runs only when the
 * caller subscribes. role reads the locally stored role first and, if there is none, fetches the
 * card over RPC and stores it before returning the role. card streams local changes to one card
 * through a subject that stops listening to Realm when disposed. The navigation and button methods
 * start intents or forward to a CardBasedActivity.
 */
package com.syvavia.card

import android.content.Context
import android.text.method.MovementMethod
import android.view.View
import android.widget.EditText
import com.syvavia.App.RealmLogger
import com.syvavia.Stream.RxEkoStream
import com.syvavia.Stream.requests.RPCAction
import com.syvavia.card.activity.CardBasedActivity
import com.syvavia.card.intent.CardAddPeopleIntent
import com.syvavia.card.intent.CardCommentIntent
import com.syvavia.card.intent.CardLogIntent
import com.syvavia.card.util.hashtag.CardsLinkMovementMethod
import com.syvavia.card.util.hashtag.HashTagHelper
import com.syvavia.cards.extensions.deprecated.CardClient
import com.syvavia.cards.extensions.deprecated.CardContact
import com.syvavia.config.EkoConfig
import com.syvavia.config.EkoFeature
import com.syvavia.config.model.custom.ProfileConfig
import com.syvavia.data.preferences.EkoSharedPreferencesSingleWrapper
import com.syvavia.realm.CardDBGetter
import com.syvavia.userprofile.intent.OpenUserProfileIntent
import com.syvavia.util.Colors
import com.google.common.collect.FluentIterable
import com.google.gson.JsonObject
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import org.json.JSONObject

class EkoCardClient : CardClient {

    /**
     * The action string is turned into an RPCAction and the varargs are spread into the send call;
     * each raw reply is converted to a JSONObject by rpcResult.
     */
    override fun rpc(action: String, vararg params: Any): Single<JSONObject> {
        return RxEkoStream.send(RPCAction.fromAction(action), *params)
                .map { rpcResult(it) }
    }

    override fun image(userId: String, firstName: String?, lastName: String?, avatar: String?): Single<View> {
        // imageCallable is built as soon as this method is called, but the view is only created
        // when the Single is subscribed.
        return Single.fromCallable(imageCallable(userId, firstName, lastName, avatar))
    }

    override fun imageWithBorder(userId: String, firstName: String?, lastName: String?, avatar: String?): Single<View> {
        return Single.fromCallable(imageWithBorderCallable(userId, firstName, lastName, avatar))
    }

    override fun users(userIds: Array<String>): Single<List<CardContact>> {
        return Single.fromCallable(usersCallable(userIds)).map {
            // Each user is dereferenced with !! inside the getters, so a null entry fails with
            // NullPointerException only when one of its getters is called, not while the list is
            // built.
            FluentIterable.from(it).transform { user -> object: CardContact {
                override fun get_id() = user!!._id
                override fun getEmail() = user!!.email
                override fun getFirstname() = user!!.firstname
                override fun getLastname() = user!!.lastname
                override fun getPosition() = user!!.position
                override fun getAvatar() = user!!.avatar
            } } .toList()
        }
    }

    override fun cardPermission(): Single<JsonObject> {
        return Single.fromCallable(cardPermissionCallable())
    }

    override fun role(cardId: String): Single<String> {
        // The fallback uses blockingGet twice, so it blocks whichever thread subscribes until both
        // the RPC reply and the Realm write complete.
        return Maybe.create(roleOnSubscribe(cardId))
                .switchIfEmpty(Single.fromCallable {
                    // Not cached locally: fetch the card, store it, then read the role
                    val json = rpc("v0/card.get", cardId).blockingGet()
                    // The card is written to Realm before the role is read; if the RPC or the
                    // write fails, blockingGet rethrows and the Single errors instead of emitting
                    // a role.
                    updateCardOnRealm(json).blockingGet()
                    json.getString("role")
                })
    }

    override fun fullName(): Boolean {
        // A new EkoConfig is created on every call, and the display-name flag comes from the
        // PROFILE feature's ProfileConfig.
        return EkoConfig().getFeatureConfig(EkoFeature.PROFILE, ProfileConfig::class.java).isDisplayFullName
    }

    override fun creatorId(cardId: String): String {
        // Reads synchronously from the local store; !! throws NullPointerException when no card
        // with this id is stored.
        return CardDBGetter.with()._idEqualTo(cardId).get()!!.creatorId
    }

    override fun color(): Int {
        return Colors.action()
    }

    override fun myId(): String {
        return EkoSharedPreferencesSingleWrapper.myUserId()
    }

    override fun userPicker(context: Context, cardId: String) {
        context.startActivity(CardAddPeopleIntent(context, cardId))
    }

    override fun userProfile(context: Context, userId: String) {
        context.startActivity(OpenUserProfileIntent(context, userId))
    }

    override fun updateCardOnRealm(jsonObject: JSONObject): Completable {
        return Completable.fromAction(updateCardOnRealmAction(jsonObject))
    }

    override fun deleteCardUserOnRealm(cardId: String, userId: String): Completable {
        return Completable.fromAction(deleteCardUserOnRealmAction(cardId, userId))
    }

    override fun card(cardId: String): Flowable<JsonObject> {
        // Items are pushed into this subject and not replayed, so changes that arrive before
        // anyone subscribes are lost.
        val relay: PublishSubject<JsonObject> = PublishSubject.create()
        val realm = RealmLogger.getInstance()
        // The Realm query starts as soon as card() is called, not when the returned Flowable is
        // subscribed.
        val realmSubscription = CardDBGetter.with()._idEqualTo(cardId).getAsync(realm)
                .map(cardSubscriptionMapper(realm))
                .doOnNext(cardSubscriptionNext(relay))
                .subscribe()
        // Disposing the stream hands the Realm subscription and instance to cardDisposeAction;
        // BUFFER keeps every update queued for a slow consumer.
        return relay.doOnDispose(cardDisposeAction(realmSubscription, realm)).toFlowable(BackpressureStrategy.BUFFER)
    }

    override fun historyLog(context: Context, cardId: String) {
        context.startActivity(CardLogIntent(context, cardId))
    }

    override fun chat(context: Context, cardId: String) {
        context.startActivity(CardCommentIntent(context, cardId))
    }

    override fun checkBox(context: Context) {
        // Contexts that are not a CardBasedActivity are ignored without error; the same check
        // guards the three button methods below.
        if (context is CardBasedActivity<*, *>) {
            context.onCheckboxButtonClick()
        }
    }

    override fun subCard(context: Context) {
        if (context is CardBasedActivity<*, *>) {
            context.onTextComponentButtonClick()
        }
    }

    override fun file(context: Context) {
        if (context is CardBasedActivity<*, *>) {
            context.onFileComponentButtonClick()
        }
    }

    override fun image(context: Context) {
        if (context is CardBasedActivity<*, *>) {
            context.onPhotoComponentButtonClick()
        }
    }

    override fun movementMethod(): MovementMethod {
        return CardsLinkMovementMethod.getInstance()
    }

    override fun handleHashTag(editText: EditText, themeColor: Int, highlightColor: Int) {
        // The helper is built with both colours and a click listener tied to this EditText, then
        // attached to that same field.
        HashTagHelper.Creator.create(themeColor, highlightColor, hashTagClickListener(editText)).handle(editText)
    }

    override fun componentType(cardId: String, componentId: String): Single<String> {
        return Single.fromCallable(componentTypeCallable(cardId, componentId))
    }

    override fun updateComponentDataOnRealm(cardId: String, componentId: String, value: String, meta: String?, checked: Boolean?): Completable {
        // meta and checked may be null and are passed to the action unchanged.
        return Completable.fromAction(updateComponentDataAction(cardId, componentId, value, meta, checked))
    }

    override fun updateComponentTypeOnRealm(cardId: String, componentId: String, type: String): Completable {
        return Completable.fromAction(updateComponentTypeAction(cardId, componentId, type))
    }

    override fun deleteComponentOnRealm(cardId: String, componentId: String): Completable {
        return Completable.fromAction(deleteComponentAction(cardId, componentId))
    }
}
