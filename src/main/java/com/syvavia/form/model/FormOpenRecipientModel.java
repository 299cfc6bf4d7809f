package com.syvavia.form.model;

/** The tier whose recipients a form's creator is about to choose. */
public class FormOpenRecipientModel {
    private int tier;

    public int getTier() {
        return tier;
    }

    public void setTier(int tier) {
        this.tier = tier;
    }
}
