package com.syvavia.Models

/** A user's presence as last reported: online flag and last activity time (ms). */
class UpdateLastSeenRequest(val userId: String, val online: Boolean, val lastActivity: Long)
