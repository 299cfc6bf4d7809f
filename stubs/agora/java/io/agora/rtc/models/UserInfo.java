// Stand-in for the Agora RTC SDK's io.agora.rtc.models.UserInfo.
package io.agora.rtc.models;

public class UserInfo {
    public String userAccount;
}
