/*
 * Decodes a push notification event response into its DTO, with no database writes or mapping.
 */
package com.syvavia.ekosdk.internal.api.socket.call

import com.syvavia.ekosdk.internal.api.dto.EkoPushNotificationEventDto
import com.syvavia.sdk.socket.model.SocketResponse

internal class PushNotificationEventConverter : ResponseConverter<EkoPushNotificationEventDto> {
    override fun convert(response: SocketResponse): EkoPushNotificationEventDto {
        return response.getData(EkoPushNotificationEventDto::class.java)
    }
}
