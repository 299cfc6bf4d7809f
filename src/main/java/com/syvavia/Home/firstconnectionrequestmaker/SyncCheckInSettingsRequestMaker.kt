/*
 * Gates a check-in settings sync on a feature flag and runs it as a background Completable tied to
 * the injected activity lifecycle. shouldMakeRequest reads the flag from an EkoConfig created per
 * instance, while request subscribes on the IO scheduler, binds the sync until the DESTROY event
 * and registers its disposable with the lifecycle helpers.
 */
package com.syvavia.Home.firstconnectionrequestmaker

import com.syvavia.checkin.usercases.CheckIOSettingsSync
import com.syvavia.common.rx.NoAction
import com.syvavia.config.EkoConfig
import com.syvavia.config.EkoFeature
import com.syvavia.rx.ErrorConsumer
import com.syvavia.rxlifecycle.extension.allowInComplete
import com.syvavia.rxlifecycle.extension.manageCompletableDisposables
import com.syvavia.rxlifecycle.extension.removeCompletableDisposable
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.android.ActivityEvent
import com.trello.rxlifecycle3.kotlin.bindUntilEvent
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Syncs the check-in settings on first connection when the check-in feature is enabled.
 */
class SyncCheckInSettingsRequestMaker
@Inject
constructor(
    val lifecycleProvider: LifecycleProvider<ActivityEvent>,
    val settingsSync: CheckIOSettingsSync) : FirstConnectionRequestMaker {
  val config = EkoConfig()

  override fun shouldMakeRequest(): Boolean {
    return config.isFeatureEnabled(EkoFeature.CHECK_IN)
  }

  override fun request() {
    // The same null id goes to both register and remove, and removal runs on dispose and on
    // termination, so the entry is dropped whether the sync completes, fails or is disposed.
    val uniqueId: String? = null
    // Keep the sync alive until the activity is destroyed and track its disposable meanwhile
    settingsSync.execute()
        .subscribeOn(Schedulers.io())
        .bindUntilEvent(lifecycleProvider, ActivityEvent.DESTROY)
        .doOnSubscribe { manageCompletableDisposables(it, uniqueId) }
        .doOnDispose { removeCompletableDisposable(uniqueId) }
        .doOnTerminate { removeCompletableDisposable(uniqueId) }
        .allowInComplete()
        .subscribe(NoAction(), ErrorConsumer())
  }
}
