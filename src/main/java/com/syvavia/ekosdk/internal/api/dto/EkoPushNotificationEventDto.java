package com.syvavia.ekosdk.internal.api.dto;

/**
 * The push notification settings the server answers for events.
 */
public class EkoPushNotificationEventDto {
}
