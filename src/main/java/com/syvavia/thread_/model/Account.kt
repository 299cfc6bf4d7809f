package com.syvavia.thread_.model

import com.syvavia.Models.AccountDB

object Account {

    /** Stands for "no signed-in account"; compared by identity. */
    @JvmField
    val ERROR = AccountDB()
}
