package com.syvavia.core.model.external.phone

/** A user's external phone number; empty when the user has none. */
class ExternalPhone(val number: String)
