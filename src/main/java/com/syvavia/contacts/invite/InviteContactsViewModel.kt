/*
 * Builds a workspace invite URL by first fetching the company code, then passing it with the
 * device's default language code, e.g. "en", to UrlInviteWorkspace. An error from either step ends
 * the Single.
 */
package com.syvavia.contacts.invite

import androidx.lifecycle.ViewModel

import com.syvavia.core.domain.url.UrlInviteWorkspace

import io.reactivex.Single

import java.util.Locale

class InviteContactsViewModel(
        private val urlInviteWorkspaceUC: UrlInviteWorkspace,
        private val getCompanyCodeUC: GetCompanyCodeUC) : ViewModel() {

    fun getInviteUrl(): Single<String> {
        return getCompanyCodeUC.execute()
                .flatMap { code ->
                    urlInviteWorkspaceUC.execute("", code, Locale.getDefault().language)
                }
    }
}
