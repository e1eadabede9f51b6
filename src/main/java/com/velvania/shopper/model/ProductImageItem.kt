/*
 * Holds one product image's URLs in three sizes plus variant ids and a title, and picks which size
 * to show from global settings in InitConstants. The detail view falls back to big and the list
 * view to medium when the setting matches neither other size.
 */
package com.velvania.shopper.model

import com.velvania.shopper.InitConstants
import com.velvania.shopper.model.enum_.ImageSizeType
import java.io.Serializable

class ProductImageItem : Serializable {

    private var big: String? = null
    private var medium: String? = null
    var small: String? = null
    var variant_id: String? = null
    var variant_type_id: String? = null
    var title: String? = null

    fun getMedium(): String? {
        return medium
    }

    fun setBig(big: String) {
        this.big = big
    }

    fun setMedium(medium: String) {
        this.medium = medium
    }

    /**
     * If the chosen URL is null, the result is an empty string, so callers get a non-null value
     * despite the nullable return type.
     */
    fun getDefaultImageSizeDetail(): String? {
        return when (InitConstants.imageSizeDetail) {
            ImageSizeType.small -> small
            ImageSizeType.medium -> medium
            else -> big
        } ?: ""
    }

    fun getDefaultImageSizeList(): String? {
        return when (InitConstants.imageSizeList) {
            ImageSizeType.small -> small
            ImageSizeType.big -> big
            else -> medium
        } ?: ""
    }
}
