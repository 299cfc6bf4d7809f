/*
 * Kinds of events the module posts to itself through LocalEventSubject.
 */
package com.syvavia.voip.internal.event.local;

public enum LocalEvent {
    TIMEOUT
}
