/*
 * Declares a request paired with a predicate that reports whether it should be made.
 */
package com.syvavia.Home.firstconnectionrequestmaker

interface FirstConnectionRequestMaker {
  fun shouldMakeRequest(): Boolean
  fun request()
}
