package com.syvavia.data.message.datastore.local

/** How far a message has got to the server; stored as its ordinal in MessageDB.syncState (0 = Synced). */
enum class SyncState {
    Synced, Uploading, SyncingFailed, Editing, Deleting
}
