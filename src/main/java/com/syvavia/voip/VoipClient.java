package com.syvavia.voip;

/**
 * What the host app hands the call module: the signed-in account, its server connection, its
 * branding and its display data.
 */
public class VoipClient {

  private final String accountId;
  private final VoipSocket socket;
  private final VoipCustomisation customisation;
  private final VoipUser user;

  private VoipClient(String accountId, VoipSocket socket, VoipCustomisation customisation, VoipUser user) {
    this.accountId = accountId;
    this.socket = socket;
    this.customisation = customisation;
    this.user = user;
  }

  public String getAccountId() {
    return accountId;
  }

  public VoipSocket getSocket() {
    return socket;
  }

  public VoipCustomisation getCustomisation() {
    return customisation;
  }

  public VoipUser getUser() {
    return user;
  }

  public static class Builder {

    /**
     * appId is the signed-in account's id; appKey is its session token, which the socket already
     * carries.
     */
    public VoipClient build(String appId, String appKey, VoipSocket socket, VoipCustomisation customisation, VoipUser user) {
      return new VoipClient(appId, socket, customisation, user);
    }
  }
}
