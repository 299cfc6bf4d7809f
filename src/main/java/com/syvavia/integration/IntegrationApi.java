package com.syvavia.integration;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/** The integrations' entry into the app's menus; this app is built with no integration installed. */
public class IntegrationApi {

    private static final IntegrationApi INSTANCE = new IntegrationApi();

    public static IntegrationApi get() {
        return INSTANCE;
    }

    /** Adds the installed integrations' actions of the point to the menu: none here. */
    public void registerMenuIntegrationPoint(IntegrationPoint point, Menu menu, View view) {
    }

    /** The installed integrations' links for the container: none here. */
    public List<IntegrationPointIntent> registerViewIntegrationPoint(IntegrationPoint point, ViewGroup container) {
        return Collections.emptyList();
    }
}
