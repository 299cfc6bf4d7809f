/*
 * Swaps a fragment into a container held by the parent fragment's child manager; without a parent
 * it does nothing.
 */
package com.syvavia.presentation.extensions.fragment

import androidx.fragment.app.Fragment

fun Fragment.replaceChildFragment(containerViewId: Int, fragment: Fragment) {
    parentFragment?.childFragmentManager
        ?.beginTransaction()
        ?.replace(containerViewId, fragment)
        ?.commit()
}
