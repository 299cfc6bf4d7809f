/*
 * Declares the remote permission store type and an implementation of it; neither has members.
 */
package com.syvavia.cards.model.permission.repository.datastore.remote

internal interface PermissionRemoteDataStore

internal class PermissionRemoteDataStoreImpl : PermissionRemoteDataStore
