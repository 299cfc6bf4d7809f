/*
 * Declares an asynchronous lookup of display details: user resolves an account id to a UserInfo
 * and group resolves an id to a CallInfo, each emitted through an RxJava Single. Both results
 * share the mutable name, image and image-URL fields of the abstract Info base, and the two
 * subclasses add nothing beyond their public constructors.
 */
package com.syvavia.voip;

import io.reactivex.Single;

public interface VoipUser {

  /**
   * @param id account unique identify for get user info
   */
  Single<UserInfo> user(String id);

  /**
   * @param id account unique identify for get call info
   */
  Single<CallInfo> group(String id);

  abstract class Info {

    private String displayName;
    private String displayImage;
    private String displayImageUrl;

    /**
     * Package-private, so Info can only be subclassed from within com.syvavia.voip, as UserInfo
     * and CallInfo are; the three values are stored as given, null included.
     */
    Info(String displayName, String displayImage, String displayImageUrl) {
      this.displayName = displayName;
      this.displayImage = displayImage;
      this.displayImageUrl = displayImageUrl;
    }

    public String getDisplayName() {
      return displayName;
    }

    public void setDisplayName(String displayName) {
      this.displayName = displayName;
    }

    public String getDisplayImage() {
      return displayImage;
    }

    public void setDisplayImage(String displayImage) {
      this.displayImage = displayImage;
    }

    public String getDisplayImageUrl() {
      return displayImageUrl;
    }

    public void setDisplayImageUrl(String displayImageUrl) {
      this.displayImageUrl = displayImageUrl;
    }
  }

  class UserInfo extends Info {

    public UserInfo(String displayName, String displayImage, String displayImageUrl) {
      super(displayName, displayImage, displayImageUrl);
    }
  }

  class CallInfo extends Info {

    public CallInfo(String displayName, String displayImage, String displayImageUrl) {
      super(displayName, displayImage, displayImageUrl);
    }
  }
}
