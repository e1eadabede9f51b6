package com.velvania.shopper.util

/**
 * Share keys of the campaign tracking values saved when the app was opened from a marketing link.
 */
object ShareConstants {
    /**
     * The values are the stored keys; renaming them loses values already saved.
     */
    const val UTM_SOURCE_FOR_SEND_HEAP = "utm_sourceSendheap"
    const val UTM_MEDIUM_FOR_SEND_HEAP = "utm_mediumSendheap"
    const val UTM_CAMPAIGN_FOR_SEND_HEAP = "utm_campaignSendheap"
}
