package com.syvavia.checkin.entity

/** A check-in location near the device. */
data class CheckIONearbyLocation(
    val name: String,
    val latitude: Double,
    val longitude: Double
)
