package com.syvavia.Models

/** A conference room the server let the user into. */
class ConferenceData(val url: String, val roomName: String?)
