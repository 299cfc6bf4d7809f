package com.syvavia.eko.intent;

import android.content.Context;

import com.syvavia.eko.Activities.LoginActivity;

public class LoginIntent extends EkoIntent {

    public LoginIntent(Context context) {
        super(context, LoginActivity.class);
    }
}
