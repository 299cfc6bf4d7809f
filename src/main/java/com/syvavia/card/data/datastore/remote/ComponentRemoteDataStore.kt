/*
 * Remote component store, adding nothing to the UniqueRemoteDataStore contract.
 */
package com.syvavia.card.data.datastore.remote

import com.syvavia.data.UniqueRemoteDataStore

interface ComponentRemoteDataStore : UniqueRemoteDataStore
