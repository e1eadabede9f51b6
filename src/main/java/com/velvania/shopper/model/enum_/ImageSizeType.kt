/*
 * Image size levels, parsed from one-letter codes by getTypeByValue.
 */
package com.velvania.shopper.model.enum_

enum class ImageSizeType {

    small,//Küçük
    medium,//Orta
    big;//Büyük

    companion object {
        /**
         * Matching is exact, so lowercase, empty or unknown input falls back to medium.
         */
        fun getTypeByValue(value: String): ImageSizeType {
            return when (value) {
                "K" -> small
                "O" -> medium
                "B" -> big
                else -> medium
            }
        }
    }

}
