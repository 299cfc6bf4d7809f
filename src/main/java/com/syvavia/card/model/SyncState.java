/*
 * Lists the sync states a card component can be in. Each state is tied to the string used for it
 * in the API, and each pending and failed state also names the worker class that carries out its
 * operation. fromApiString and TO_API_KEY convert between a state and its API string.
 */
package com.syvavia.card.model;

import com.syvavia.card.syncengine.worker.AddComponentWorker;
import com.syvavia.card.syncengine.worker.AddSubComponentsWorker;
import com.syvavia.card.syncengine.worker.ComponentWorker;
import com.syvavia.card.syncengine.worker.DeleteComponentWorker;
import com.syvavia.card.syncengine.worker.UpdateComponentWorker;
import com.google.common.base.Function;
import com.google.common.base.Objects;

import java.util.Arrays;
import java.util.Collection;

public enum SyncState {
  FAKE("fake", null),
  NONE("none", null),
  SYNCING("syncing", null),
  DELETING("deleting", null),

  SYNCED("synced", null),
  DELETED("deleted", null),

  /**
   * A pending state and its failed counterpart share one worker class; for example, PENDING_UPDATE
   * and FAILED_UPDATE both give UpdateComponentWorker, while the states above give null from
   * getWorkerClass.
   */
  PENDING_CREATE("pending_create", AddComponentWorker.class),
  PENDING_UPDATE("pending_update", UpdateComponentWorker.class),
  PENDING_ADD_SUB_COMPONENTS("pending_add_sub_components", AddSubComponentsWorker.class),
  PENDING_DELETE("pending_delete", DeleteComponentWorker.class),

  FAILED_CREATE("failed_create", AddComponentWorker.class),
  FAILED_UPDATE("failed_update", UpdateComponentWorker.class),
  FAILED_ADD_SUB_COMPONENTS("failed_add_sub_components", AddSubComponentsWorker.class),
  FAILED_DELETE("failed_delete", DeleteComponentWorker.class),
  ;

  public static Collection<SyncState> WHITE_LIST_STATES =
      Arrays.asList(SYNCING, SYNCED, PENDING_CREATE, PENDING_UPDATE);

  /**
   * A null state is sent as "none", the same string NONE uses.
   */
  public static final Function<SyncState, String> TO_API_KEY = input ->
      input != null ? input.getApiString() : NONE.getApiString();

  private final String apiString;
  private final Class<? extends ComponentWorker> workerClass;

  SyncState(String apiString, Class<? extends ComponentWorker> workerClass) {
    this.apiString = apiString;
    this.workerClass = workerClass;
  }

  public String getApiString() {
    return apiString;
  }

  public Class<? extends ComponentWorker> getWorkerClass() {
    return workerClass;
  }

  public static SyncState fromApiString(String sync) {
    // Linear scan over every constant; because no constant has a null apiString, a null input also
    // ends at NONE.
    for (SyncState constant : SyncState.values()) {
      if (Objects.equal(constant.apiString, sync)) return constant;
    }

    // Unknown api strings fall back to NONE
    return NONE;
  }
}
