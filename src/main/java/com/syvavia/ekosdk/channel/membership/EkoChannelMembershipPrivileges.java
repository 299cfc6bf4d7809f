package com.syvavia.ekosdk.channel.membership;

import java.util.ArrayList;

/**
 * The privileges a member has in a channel.
 */
public class EkoChannelMembershipPrivileges extends ArrayList<String> {
}
