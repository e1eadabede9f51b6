/*
 * Groups a cart price with a nested summary and a list of campaigns, each of which may carry a
 * Benefit; apart from checked, all fields are read-only.
 */
package com.velvania.shopper.model.data

data class HopiDataModel(val cartPrice: Double, val summary: Summary, val campaigns: List<Campaign>) {
    data class Summary(val status: Int, val otherCampaign: Int, val customer: Customer)
    /**
     * Every field has a default, so an empty Customer has blank strings and zeros.
     */
    data class Customer(val birdId: String = "", val coinBalance: Double = 0.0,
                        val signedIn: Long = 0L, val koiCode: String = "")

    /**
     * Every field has a default, so a Campaign can be built with no arguments, and count and
     * maxCount are held as strings.
     */
    data class Campaign(val id: String = "", val code: String = "", val name: String = "",
                        val description: String = "", val start_date: String = "", val finish_date: String = "",
                        val weekdays: String = "", val hours: String = "", val count: String = "",
                        val maxCount: String = "", val cargoFree: String = "", val status: String = "",
                        val groupNo: String = "", val listNo: String = "", val ownerID: String = "",
                        val createdByID: String = "", val _appropriate: Boolean = false,
                        val _benefit: Benefit? = null, var checked: Boolean = false)

    /**
     * Unlike Campaign, Benefit has no defaults, so every field must be supplied.
     */
    data class Benefit(val id: String, val campaign_id: String, val campaign_code: String, val type: String,
                       val promotion_value: String, val promotion_max_value: String)
}
