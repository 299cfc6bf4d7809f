/*
 * An Rx action that does nothing when it runs.
 */
package com.syvavia.common.rx;

import io.reactivex.functions.Action;

public class NoAction implements Action {

  @Override
  public void run() {
  }
}
