/*
 * Layout variants of a banner, each paired with its string value.
 */
package com.syvavia.presentation.home.recent.banner

enum class BannerLayout(val value: String) {
    DEFAULT("default"),
    IMAGE("image")
}
