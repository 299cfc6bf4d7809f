package com.syvavia.data.banner.datastore

/** The server's banners: the server sends them with the network's data, so nothing is asked for here. */
class BannerRemoteDataStore
