/*
 * Decodes a push notification module response into its DTO without persisting or mapping anything.
 */
package com.syvavia.ekosdk.internal.api.socket.call

import com.syvavia.ekosdk.internal.api.dto.EkoPushNotificationModuleDto
import com.syvavia.sdk.socket.model.SocketResponse

internal class PushNotificationModuleConverter :
    ResponseConverter<EkoPushNotificationModuleDto> {
    override fun convert(response: SocketResponse): EkoPushNotificationModuleDto {
        return response.getData(EkoPushNotificationModuleDto::class.java)
    }
}
