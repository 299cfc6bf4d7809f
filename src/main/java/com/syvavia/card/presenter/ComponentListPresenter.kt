/*
 * Presenter that streams a card's components into a list view. When the view is created, the use
 * case's Flowable is throttled to at most one emission per second, moved to the main thread and
 * wrapped in LiveData observed with the fragment's lifecycle. Each emission becomes a list that
 * starts with a misc component for the card, followed by the use case's data, and is passed to the
 * view.
 */
package com.syvavia.card.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.Observer
import com.syvavia.card.domain.getallcomponent.GetAllComponentUseCase
import com.syvavia.card.domain.getallcomponent.GetAllComponentUseCaseRequest
import com.syvavia.card.domain.getallcomponent.GetAllComponentUseCaseResult
import com.syvavia.card.util.CardMiscComponentUtils
import com.google.common.collect.Lists
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class ComponentListPresenter(
    val view: ComponentListContract.View,
    val cardId: String,
    private val getAllComponentUseCase: GetAllComponentUseCase
) : ComponentListContract.Presenter {

    private var liveData: LiveData<GetAllComponentUseCaseResult>? = null

    /**
     * A getter, so each access builds a new stream; throttleLatest with emitLast true still
     * delivers the final value when the source completes.
     */
    private val allComponent: Flowable<GetAllComponentUseCaseResult>
        get() = getAllComponentUseCase.execute(GetAllComponentUseCaseRequest(cardId))
            .throttleLatest(1000, TimeUnit.MILLISECONDS, true)
            .observeOn(AndroidSchedulers.mainThread())

    override fun onViewCreated() {
        subscribeComponents()
    }

    private fun subscribeComponents() {
        liveData = LiveDataReactiveStreams.fromPublisher(allComponent)
        // Observing with the fragment's lifecycle stops updates while the fragment is inactive.
        liveData!!.observe(view.fragmentLifeCycle, Observer { data: GetAllComponentUseCaseResult? ->
            val displayComponents = Lists.newArrayList<Any>()
            displayComponents.add(CardMiscComponentUtils.asComponent(cardId))
            // Throws if a null result reaches the observer.
            displayComponents.addAll(data!!.data)
            view.updateView(displayComponents)
        })
    }
}
