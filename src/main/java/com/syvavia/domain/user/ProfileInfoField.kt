/*
 * Maps the type keys of profile fields to a fixed set of display types, and falls back to TEXT for
 * any key it does not know.
 */
package com.syvavia.domain.user

class ProfileInfoField {

    enum class Type(val key: String) {
        MOBILE_PHONE("mobilephone"),
        OFFICE_PHONE("officephone"),
        EKO_CALL_PHONE("eko-call"),
        EMAIL("email"),
        TEXT("text"),
        MULTI_LINE_TEXT("textmulti")
    }

    companion object {

        /**
         * Matching is exact and case-sensitive: "email" gives EMAIL, but "Email" or an empty key
         * gives TEXT.
         */
        fun getTypeFrom(key: String): Type {

            return when {
                key == Type.MOBILE_PHONE.key -> Type.MOBILE_PHONE
                key == Type.OFFICE_PHONE.key -> Type.OFFICE_PHONE
                key == Type.EKO_CALL_PHONE.key -> Type.EKO_CALL_PHONE
                key == Type.EMAIL.key -> Type.EMAIL
                key == Type.TEXT.key -> Type.TEXT
                key == Type.MULTI_LINE_TEXT.key -> Type.MULTI_LINE_TEXT
                else -> Type.TEXT
            }
        }
    }
}
