/*
 * Nearby-location lookup result: a total count plus the location list.
 */
package com.syvavia.checkin.entity

data class CheckIONearByLocationResponse(
    val total: Int,
    val locations: List<CheckIONearbyLocation>
)
