package com.syvavia.core.domain.url

import android.net.Uri
import com.syvavia.App.Eko
import io.reactivex.Single

/** The link that invites someone to the network (or to a workspace) with its company code. */
class UrlInviteWorkspace {

    fun execute(workspaceId: String, code: String, language: String): Single<String> =
        Eko.app().domain.http.execute("").map { base ->
            Uri.parse(base).buildUpon().appendPath("invite")
                .appendQueryParameter("workspaceId", workspaceId)
                .appendQueryParameter("code", code)
                .appendQueryParameter("lang", language)
                .build().toString()
        }
}
