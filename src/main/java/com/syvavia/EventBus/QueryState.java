/*
 * States that a paged query reports on an event bus, shown as a list footer.
 */
package com.syvavia.EventBus;

public enum QueryState {
  Querying,
  NotQuerying,
  NoItems,
  NoMoreOldItems,
  Failed
}
