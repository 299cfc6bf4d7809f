package com.syvavia.core.model.auth

/** The signed-in account's access token; empty when there is none. */
class AuthToken(private val accessToken: String = "") {
    fun getAccessToken(): String = accessToken
}
