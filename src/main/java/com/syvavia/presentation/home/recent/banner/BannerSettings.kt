/*
 * Holds the bannerLastModified JSON field name as a shared constant.
 */
package com.syvavia.presentation.home.recent.banner

object BannerSettings {
    val jsonFieldName: String = "bannerLastModified"
}
