package com.syvavia.contacts.model

/** The contacts seen online lately. */
class ActiveContactResult(val data: List<ActiveContact>)
