/*
 * A shared single instance builds a ProfileDataView for one profile field; only the name, editable
 * flag and value reach the view.
 */
package com.syvavia.userprofile;

import android.content.Context;

import com.syvavia.eko.views.ProfileDataView;

/** Makes the view of one custom profile field. */
public class DynamicProfileViewFactory {

    private static final DynamicProfileViewFactory INSTANCE = new DynamicProfileViewFactory();

    public static DynamicProfileViewFactory getInstance() {
        return INSTANCE;
    }

    public ProfileDataView createViewWithFieldAndData(Context context, String name, String type, boolean editable,
                                                      boolean multiline, String value) {
        return new ProfileDataView(context, name, editable, value);
    }
}
