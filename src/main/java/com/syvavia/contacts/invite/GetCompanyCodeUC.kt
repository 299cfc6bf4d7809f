/*
 * Wraps CompanyCodeCallable in a Single and emits its verificationCode.
 */
package com.syvavia.contacts.invite

import io.reactivex.Single

class GetCompanyCodeUC {

    fun execute(): Single<String> {
        return Single.fromCallable(CompanyCodeCallable()).map {
            it.verificationCode
        }
    }
}
