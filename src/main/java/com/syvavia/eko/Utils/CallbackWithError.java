/*
 * Reports an outcome as a success flag plus an error message.
 */
package com.syvavia.eko.Utils;

public interface CallbackWithError {

  void run(boolean success, String errorMessage);
}
