/*
 * One invitee and their response, filled by Gson from the stored invitees JSON.
 */
package com.syvavia.calendar.model

class EventInvitee(val value: String, val response: EventResponse)
