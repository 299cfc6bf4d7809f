package com.syvavia.integration;

/** An integration's action offered at an integration point. */
public interface IntegrationPointIntent {

    IntegrationPointComponent getComponent();

    void callOnClick();
}
