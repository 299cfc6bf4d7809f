package com.syvavia.integration;

/** Where an integration can add its actions. */
public enum IntegrationPoint {
    ACTION_CHAT,
    ACTION_WORKSPACE,
    LINK_WORKSPACE
}
