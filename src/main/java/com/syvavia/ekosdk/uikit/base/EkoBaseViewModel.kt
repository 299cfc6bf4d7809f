package com.syvavia.ekosdk.uikit.base

import androidx.lifecycle.ViewModel

/** Base of the app's view models. */
open class EkoBaseViewModel : ViewModel()
