package com.velvania.shopper.model.response

import com.velvania.shopper.model.IndexItem

/**
 * The home showcase (mobile/index): its rows in list, the customer's cart count, the banner
 * slider's start index and seconds per slide, and app_license, false when the shop's licence has
 * run out.
 */
class IndexResponseItem : BaseResponse() {
    val data: Data? = null

    class Data(
        val cart_total_count: Int? = null,
        val app_license: Boolean? = null,
        val slider_index: Int? = null,
        val slider_duration: Int? = null,
        val list: List<IndexItem>? = null
    )
}
