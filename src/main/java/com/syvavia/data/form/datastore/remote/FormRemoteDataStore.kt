package com.syvavia.data.form.datastore.remote

/** The server's forms: they arrive with the form screens' requests, so nothing is asked for here. */
class FormRemoteDataStore
