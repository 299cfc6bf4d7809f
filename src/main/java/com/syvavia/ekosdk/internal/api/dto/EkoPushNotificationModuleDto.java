package com.syvavia.ekosdk.internal.api.dto;

/**
 * The push notification settings the server answers for modules.
 */
public class EkoPushNotificationModuleDto {
}
