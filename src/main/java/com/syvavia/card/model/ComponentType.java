/*
 * Maps each component type to the string used in stored data, together with an immediateCreate
 * flag that is true only for text, checkbox and linkCard.
 */
package com.syvavia.card.model;

public enum ComponentType {
    TEXT("text", true),
    CHECKBOX("checkbox", true),
    LINK_CARD("linkCard", true),
    PHOTO("photo", false),
    IMAGE_GALLERY("imageGallery", false),
    FILE("file", false),
    MISC("misc", false);

    private final String apiString;
    private final boolean immediateCreate;

    ComponentType(String apiString, boolean immediateCreate) {
        this.apiString = apiString;
        this.immediateCreate = immediateCreate;
    }

    public String getApiString() {
        return apiString;
    }

    public boolean isImmediateCreate() {
        return immediateCreate;
    }

    /**
     * The match is exact and case-sensitive, so a null string or one such as "Text" falls through
     * to MISC.
     */
    public static ComponentType fromApiString(String type) {
        for (ComponentType constant : values()) {
            if (constant.apiString.equals(type)) return constant;
        }
        return MISC;
    }
}
