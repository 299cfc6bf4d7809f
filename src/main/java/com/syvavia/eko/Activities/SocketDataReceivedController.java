/*
 * Subscribes the presenter to the socket processor's processed entry data, observed on the main
 * thread with errors sent to an ErrorConsumer. The subscription is disposed when the owner's
 * lifecycle reaches ON_DESTROY.
 */
package com.syvavia.eko.Activities;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.syvavia.network.s.RxSocketSystemDataProcessor;
import com.syvavia.recents.adapter.SocketDataPresenter;
import com.syvavia.rx.ErrorConsumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/** Hands the socket's processed entry data to a presenter while its owner lives. */
public class SocketDataReceivedController {

    private final SocketDataPresenter presenter;

    public SocketDataReceivedController(SocketDataPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call makes a separate subscription and registers its own observer, and the observer
     * stays registered after it disposes.
     */
    public void observe(LifecycleOwner owner) {
        Disposable received = RxSocketSystemDataProcessor.INSTANCE.entryDataProcessed()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(presenter::onSocketEntryDataProcessed, new ErrorConsumer());
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                received.dispose();
            }
        });
    }
}
