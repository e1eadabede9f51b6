package com.velvania.shopper.model

import com.google.gson.annotations.SerializedName

/**
 * Root of the init payload. Gson fills it by field name, so each property name must match its JSON
 * key exactly; renaming one silently leaves it unset.
 */
class InitModel(
    val settings: Settings?,
) {
    data class Settings(
        val bottom_action_button: BottomActionButton?,
        val cancel_return: CancelReturn?,
        val md_colors: Color?,
    ) {

        /**
         * Gson builds these classes without calling the Kotlin constructor when there is no no-arg
         * constructor, so defaults such as "0" apply only to instances made in Kotlin code. A key
         * missing from the JSON arrives as null.
         */
        data class BottomActionButton(
            val goPageUpButton: String? = "0",
            val actionButton: ActionButton?,
        ) {

            /**
             * The flags and text fields are strings, not booleans or URIs, so callers compare
             * against text such as "0" and must also handle null despite the defaults.
             */
            data class ActionButton(
                val active: String? = "0",
                val url: String? = "",
                val icon: String? = "",
            )
        }

        /**
         * The JSON keys "cancel" and "return" are mapped to clearer names here, and "return" is
         * also a Kotlin keyword. Either list may be null when its key is absent.
         */
        data class CancelReturn(
            @SerializedName("cancel") val cancelList: ArrayList<String>?,
            @SerializedName("return") val returnList: ArrayList<String>?,
        )

        /**
         * Every value is declared non-null, but Gson does not enforce Kotlin nullability. A key
         * missing from the payload still yields null at runtime, so readers should guard before
         * parsing these strings into colors, opacity or thickness.
         */
        data class Color(
            val md_filter_opacity                        : String,
            val md_filter_button_color                   : String,
            val md_filter_button_text_color              : String,
            val md_cart_campaign_color                   : String,
            val md_cart_use_coupon_color                 : String,
            val md_cart_buy_button_color                 : String,
            val md_detail_variant_select_color           : String,
            val md_detail_add_to_cart_color              : String,
            val md_list_add_to_cart_color                : String,
            val md_list_add_to_cart_text_color           : String,
            val md_detail_discount_rate_color            : String,
            val md_list_change_display_color             : String,
            val md_list_filter_color                     : String,
            val md_common_stock_tag_color                : String,
            val md_common_sold_out_color                 : String,
            val md_common_new_tag_color                  : String,
            val md_home_social_background_color          : String,
            val md_app_main_color                        : String,
            val md_image_indicator_color                 : String,
            val md_common_discount_rate_color            : String,
            val md_homepage_separator_color              : String,
            val md_homepage_separator_thickness          : String,
            val md_action_bar_color                      : String,
            val md_android_account_menu_background_color : String,
            val md_android_account_menu_text_color       : String,
            val md_android_account_menu_back_color       : String,
            val md_index_title_color                     : String,
            val md_index_list_text_color                 : String,
            val md_index_list_background_color           : String,
            val md_index_balloon_text_color              : String,
            val md_action_bar_button_color               : String,
            val md_bottom_bar_background_color           : String,
            val md_bottom_bar_button_selected_color      : String,
            val md_bottom_bar_button_unselected_color    : String,
            val md_account_background_color              : String,
            val md_account_text_color                    : String,
            val md_account_frame_color                   : String,
            val md_go_to_cart_text_color                 : String,
            val md_category_accordion_background_color   : String,
            val md_category_accordion_text_color         : String,
            val md_category_accordion_seperator_color    : String,
            val md_detail_variant_background_color       : String,
            val md_detail_variant_text_color             : String,
            val md_account_textfield_bg_color            : String,
            val md_account_login_button_bg_color         : String,
            val md_account_text_field_text_color         : String,
            val md_account_facebook_login_button_bg_color: String,
            val md_account_google_login_button_bg_color  : String,
            val md_comment_star_color                    : String,
            val md_comment_title_color              : String,
            val md_index_list_icon_color                : String,
            val md_index_list_title_color               : String,
        )
    }
}
