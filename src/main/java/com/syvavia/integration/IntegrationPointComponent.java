package com.syvavia.integration;

import com.google.common.base.Optional;

/** What an integration's action shows. */
public interface IntegrationPointComponent {

    Optional<String> getTitle();
}
