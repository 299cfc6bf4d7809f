package com.syvavia.Models;

/**
 * The password strength rules the server hands out; stored in preferences as JSON.
 */
public class PasswordPolicyModel {

    public static final PasswordPolicyModel defaultModel = new PasswordPolicyModel();
}
