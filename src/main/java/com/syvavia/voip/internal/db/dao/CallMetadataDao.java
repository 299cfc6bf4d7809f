/*
 * Callers write a row through the public insert, which forwards to the package-private insertImpl.
 */
package com.syvavia.voip.internal.db.dao;

import com.syvavia.voip.internal.db.entity.CallMetadata;

/** Implemented by CallMetadataDao_Impl, which VoipDatabase creates itself. */
public abstract class CallMetadataDao {

    abstract void insertImpl(CallMetadata callMetadata);

    abstract void updateImpl(CallMetadata callMetadata);

    public void insert(CallMetadata callMetadata) {
        insertImpl(callMetadata);
    }
}
