/*
 * One response tier of a searched form, with its responders; read-only.
 */
package com.syvavia.form.model;

import java.util.List;

public class FormSearchResponseTiersData {
    private List<FormSearchResponderData> responders;

    public List<FormSearchResponderData> getResponders() {
        return responders;
    }
}
