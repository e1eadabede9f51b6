package com.velvania.shopper.model.response

/**
 * The answer of the personalization image upload: status 1 means stored, images holds the
 * addresses of the stored files, statusText the reason of a refusal.
 */
class ImageUploadPersonalizationResponse(
    val status: Int? = null,
    val images: List<String> = emptyList(),
    val statusText: String? = null
)
