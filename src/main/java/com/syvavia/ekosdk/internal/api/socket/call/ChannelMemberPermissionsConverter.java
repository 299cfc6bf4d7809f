/*
 * Turns a socket response into the channel membership privileges it carries by reading the
 * privileges list DTO and returning its results, with no write to the local database.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.channel.membership.EkoChannelMembershipPrivileges;
import com.syvavia.ekosdk.internal.api.dto.EkoChannelMembershipPrivilegesListDto;
import com.syvavia.sdk.socket.model.SocketResponse;

public class ChannelMemberPermissionsConverter
        implements ResponseConverter<EkoChannelMembershipPrivileges> {

    @Override
    public EkoChannelMembershipPrivileges convert(SocketResponse response) {
        EkoChannelMembershipPrivilegesListDto dto =
                response.getData(EkoChannelMembershipPrivilegesListDto.class);
        return dto.getResults();
    }
}
