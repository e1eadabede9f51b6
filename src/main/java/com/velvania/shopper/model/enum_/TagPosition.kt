package com.velvania.shopper.model.enum_

enum class TagPosition {
    hide,//Gizle
    left_top,//Sol üst
    left_bottom,//Sol alt
    left_bottom_up,
    right_top,//Sağ üst
    right_bottom,//Sağ alt
    right_bottom_up,
    rich_bar,//Alt seçenekler barı
    bottom_top,// ürün altı kart sol üst
    bottom_bottom;// ürün altı kart sol alt

    companion object {
        /**
         * Matching is exact and case-sensitive on the constant names. Unknown or differently cased
         * values fall back to hide, so a new constant needs its own branch here.
         */
        fun getTypeByValue(value: String): TagPosition {
            return when (value) {
                "hide" -> hide
                "left_top" -> left_top
                "left_bottom" -> left_bottom
                "left_bottom_up" -> left_bottom_up
                "right_top" -> right_top
                "right_bottom" -> right_bottom
                "right_bottom_up" -> right_bottom_up
                "rich_bar" -> rich_bar
                "bottom_top"-> bottom_top
                "bottom_bottom"-> bottom_bottom
                else -> hide
            }
        }
    }
}
