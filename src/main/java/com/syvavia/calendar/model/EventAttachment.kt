/*
 * One attachment of an event, filled by Gson from the stored attachments JSON.
 */
package com.syvavia.calendar.model

class EventAttachment(val name: String?, val url: String?)
