/*
 * Base class for the app's intents: it supplies the shared action and extra key prefixes, and it
 * opens Intent's action and component constructors to subclasses.
 */
package com.syvavia.eko.intent;

import android.content.Context;
import android.content.Intent;

public class EkoIntent extends Intent {

  public static final String ACTION = "com.ekocustom.cppc.intent.action.";
  public static final String EXTRA = "com.ekocustom.cppc.intent.extra.";

  protected EkoIntent(String action) {
    super(action);
  }

  protected EkoIntent(Context context, Class<?> cls) {
    super(context, cls);
  }
}
