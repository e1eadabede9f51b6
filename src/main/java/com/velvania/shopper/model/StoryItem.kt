/*
 * Story entry made Parcelable by @Parcelize so it can be passed between Android components;
 * currentPosition defaults to 0.
 */
package com.velvania.shopper.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class StoryItem(
    val name: String? = null,
    val type: String? = null,
    val type_id: String? = null,
    val image: String? = null,
    val currentPosition: Int = 0
) : Parcelable {
    /**
     * Returns null when image is null, otherwise whether the path contains .mp4 anywhere.
     */
    fun isVideo(): Boolean? {
        return image?.contains(".mp4")
    }
}
