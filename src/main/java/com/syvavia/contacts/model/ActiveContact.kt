package com.syvavia.contacts.model

/** A contact's last time seen online (ms). */
class ActiveContact(val _id: String, val lastSeen: Long)
