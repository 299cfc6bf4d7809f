package com.syvavia.domain.account

import com.syvavia.Models.AccountDB
import com.syvavia.data.account.repository.AccountRepositoryImpl
import com.syvavia.realm.AccountDBSingleGetter

/** The stored account, or Account.ERROR when nobody is signed in. */
class AccountObjectUC(private val repository: AccountRepositoryImpl) {

    fun execute(getter: AccountDBSingleGetter): AccountDB = repository.account(getter)
}
