package com.syvavia.data

/** The local store of one entity type. */
interface UniqueLocalDataStore<T>
