/*
 * Contract for a component list screen: the view takes an item list and exposes a lifecycle owner.
 */
package com.syvavia.card.presenter

import androidx.lifecycle.LifecycleOwner

interface ComponentListContract {
    interface View {
        val fragmentLifeCycle: LifecycleOwner
        fun updateView(list: List<Any>)
    }

    interface Presenter {
        fun onViewCreated()
    }
}
