package com.syvavia.ekosdk.login.provider;

import java.util.Map;

/**
 * The signed-in app that provides logins: where to ask for a token, and the headers that prove who asks.
 */
public abstract class EkoLoginProvider {

    public static EkoLoginProvider provider;

    public abstract String baseUrl();

    public abstract Map<String, String> headers();
}
