/*
 * Immutable banner entry with image, url, app name, host and ws login fields; none is nullable.
 */
package com.velvania.shopper.model

data class MultiBannerItem(
    val appName: String,
    val host: String,
    val wsName: String,
    val wsPassword: String,
    val image: String,
    val url: String
)
