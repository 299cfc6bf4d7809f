package com.syvavia.data

/** A repository of one entity type, read from a local store and fetched from the server by id. */
interface UniqueRepository<T>
