package com.syvavia.common.error;

import com.syvavia.App.Eko;
import com.syvavia.eko.R;
import com.syvavia.service.socket.exception.BackendException;

import org.json.JSONObject;

/** An error as shown to the user: a name and a message. */
public class EkoError {

  private final CharSequence name;
  private final CharSequence message;

  private EkoError(CharSequence name, CharSequence message) {
    this.name = name;
    this.message = message;
  }

  /** A server error gives its "name" (else the general error title) and its message; any other error its message. */
  public static EkoError fromThrowable(Throwable throwable) {
    String title = Eko.get().getString(R.string.general_error);
    if (throwable instanceof BackendException) {
      BackendException backendException = (BackendException) throwable;
      String name = title;
      try {
        name = new JSONObject(backendException.getMessage()).optString("name", title);
      } catch (Exception ignored) {
        // not JSON: the general title stays
      }
      return new EkoError(name, backendException.getServerMessage());
    }
    return new EkoError(title, throwable.getMessage() != null ? throwable.getMessage() : "");
  }

  public CharSequence getName() {
    return name;
  }

  public CharSequence getMessage() {
    return message;
  }
}
