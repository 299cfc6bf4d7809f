package com.syvavia.data.user.dto

/** One image of a user's gallery. */
class UserImageDto(val _id: String, val url: String)
