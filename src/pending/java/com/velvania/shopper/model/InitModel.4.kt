package com.velvania.shopper.model

import com.google.gson.annotations.SerializedName

class InitModel {

    /**
     * These are inner classes, so each instance holds a reference to an enclosing instance.
     * Constructing one in code needs an outer object, for example InitModel().Settings().
     */
    inner class Settings {

        inner class Color(
            val md_filter_opacity: String,
            val md_filter_button_color: String,
            val md_filter_button_text_color: String,
            val md_cart_campaign_color: String,
            val md_cart_use_coupon_color: String,
            val md_cart_buy_button_color: String,
            val md_detail_variant_select_color: String,
            val md_detail_add_to_cart_color: String,
            val md_list_add_to_cart_color: String,
            val md_list_add_to_cart_text_color: String,
            val md_detail_discount_rate_color: String,
            val md_list_change_display_color: String,
            val md_list_filter_color: String,
            val md_common_stock_tag_color: String,
            val md_common_sold_out_color: String,
            val md_common_new_tag_color: String,
            val md_home_social_background_color: String,
            val md_app_main_color: String,
            val md_image_indicator_color: String,
            val md_common_discount_rate_color: String,
            val md_homepage_separator_color: String,
            val md_homepage_separator_thickness: String,
            val md_action_bar_color: String,
            val md_android_account_menu_background_color: String,
            val md_android_account_menu_text_color: String,
            val md_android_account_menu_back_color: String,
            val md_index_title_color: String,
            val md_index_list_text_color: String,
            val md_index_list_background_color: String,
            val md_index_balloon_text_color: String,
            val md_action_bar_button_color: String,
            val md_bottom_bar_background_color: String,
            val md_bottom_bar_button_selected_color: String,
            val md_bottom_bar_button_unselected_color: String,
            val md_account_background_color: String,
            val md_account_text_color: String,
            val md_account_frame_color: String,
            val md_go_to_cart_text_color: String,
            val md_category_accordion_background_color: String,
            val md_category_accordion_text_color: String,
            val md_category_accordion_seperator_color: String,
            val md_detail_variant_background_color: String,
            val md_detail_variant_text_color: String,
            val md_account_textfield_bg_color: String,
            val md_account_login_button_bg_color: String,
            val md_account_text_field_text_color: String,
            val md_account_facebook_login_button_bg_color: String,
            val md_account_google_login_button_bg_color: String,
            val md_comment_star_color: String,
            val md_comment_title_color: String,
            val md_index_list_icon_color: String,
            val md_index_list_title_color: String
        ) {
            // This output is only for reading by eye. Labels and spacing vary between entries, so
            // nothing should parse it.
            override fun toString(): String {
                return "md_filter_opacity: $md_filter_opacity" +
                        " \nmd_filter_button_color: $md_filter_button_color" +
                        " \nmd_filter_button_text_color: $md_filter_button_text_color" +
                        " \nmd_cart_campaign_color: $md_cart_campaign_color" +
                        " \nmd_cart_use_coupon_color: $md_cart_use_coupon_color" +
                        " \nmd_cart_buy_button_color: $md_cart_buy_button_color" +
                        " \nmd_detail_variant_select_color: $md_detail_variant_select_color" +
                        " \nmd_detail_add_to_cart_color: $md_detail_add_to_cart_color" +
                        " \nmd_list_add_to_cart_color: $md_list_add_to_cart_color" +
                        " \nmd_list_add_to_cart_text_color: $md_list_add_to_cart_text_color" +
                        " \nmd_detail_discount_rate_color: $md_detail_discount_rate_color" +
                        " \nmd_list_change_display_color :$md_list_change_display_color" +
                        " \nmd_list_filter_color : $md_list_filter_color" +
                        " \nmd_common_stock_tag_color : $md_common_stock_tag_color" +
                        " \nmd_common_sold_out_color : $md_common_sold_out_color" +
                        " \nmd_common_new_tag_color :$md_common_new_tag_color" +
                        " \nmd_home_social_background_color: $md_home_social_background_color" +
                        " \nmd_app_main_color: $md_app_main_color" +
                        " \nmd_image_indicator_color: $md_image_indicator_color" +
                        " \nmd_common_discount_rate_color : $md_common_discount_rate_color" +
                        " \nmd_homepage_separator_color :$md_homepage_separator_color" +
                        " \nmd_homepage_separator_thickness: $md_homepage_separator_thickness" +
                        "\n md_action_bar_color: $md_action_bar_color" +
                        " \n md_android_account_menu_background_color: $md_android_account_menu_background_color" +
                        " \n md_android_account_menu_text_color: $md_android_account_menu_text_color" +
                        " \n md_android_account_menu_back_color: $md_android_account_menu_back_color" +
                        " \nmd_index_title_color : $md_index_title_color" +
                        " \n md_index_list_text_color: $md_index_list_text_color" +
                        " \n md_index_list_background_color: $md_index_list_background_color" +
                        " \n md_index_balloon_text_color: $md_index_balloon_text_color" +
                        " \nmd_action_bar_button_color: $md_action_bar_button_color" +
                        " \nmd_bottom_bar_background_color: $md_bottom_bar_background_color" +
                        " \nmd_bottom_bar_button_selected_color: $md_bottom_bar_button_selected_color" +
                        " \nmd_bottom_bar_button_unselected_color: $md_bottom_bar_button_unselected_color" +
                        "md_account_background_color: $md_account_background_color" +
                        "md_account_text_color: $md_account_text_color" +
                        "md_account_frame_color: $md_account_frame_color" +
                        "md_go_to_cart_text_color: $md_go_to_cart_text_color" +
                        "md_category_accordion_background_color: $md_category_accordion_background_color" +
                        "md_category_accordion_text_color: $md_category_accordion_text_color" +
                        "md_category_accordion_seperator_color: $md_category_accordion_seperator_color" +
                        "md_detail_variant_background_color: $md_detail_variant_background_color" +
                        "md_detail_variant_text_color: $md_detail_variant_text_color" +
                        "md_account_textfield_bg_color: $md_account_textfield_bg_color" +
                        "md_account_login_button_bg_color: $md_account_login_button_bg_color" +
                        "md_account_text_field_text_color: $md_account_text_field_text_color" +
                        "md_account_facebook_login_button_bg_color: $md_account_facebook_login_button_bg_color" +
                        "md_account_google_login_button_bg_color: $md_account_google_login_button_bg_color" +
                        "md_comment_star_color: $md_comment_star_color" +
                        "md_comment_title_color: $md_comment_title_color" +
                        "md_index_list_icon_color: $md_index_list_icon_color" +
                        "md_index_list_title_color: $md_index_list_title_color"
            }
        }

        inner class Contact(
            val key: String,
            val value: String,
            val type: String,
            val translation: Translation<TranslationData>?
        ) {

            /**
             * This type argument fixes the shape Gson expects inside translation, which is an
             * object with a text field.
             */
            inner class TranslationData(
                val text: String
            ) {
                override fun toString(): String {
                    return "text : $text\n"
                }
            }

            override fun toString(): String {
                return "key : $key\n value : $value\n type :$type\n translation : $translation\n"
            }
        }


        /**
         * Both url and html may be absent, and nothing here requires either one to be set.
         */
        inner class DetailHtmlArea(
            val url: String?, val html: String?,

            )

        /**
         * These properties are var and nullable, so each may be missing from the JSON or replaced
         * after parsing.
         */
        inner class DetailShowcase(
            var variant: DetailShowcaseModel?,
            var list: List<DetailShowcaseModel>?,
            @SerializedName(value = "urunDetaySoruButonu")
            var questionButton: QuestionButtonModel?

        ) {

            /**
             * Gson builds this class without calling its constructor, because not every parameter
             * has a default and so there is no no-argument constructor. The defaults of false and
             * "" are then not applied, and absent keys stay null.
             */
            inner class DetailShowcaseModel(
                var addProductId: Boolean? = false,
                var viewType: String? = "",
                var variantType: String? = "",
                var variantNameKey: String? = "",
                var parameters: List<ParameterModel>?,
                var translation: Translation<TranslationModel>?,
            ) {

                /**
                 * value is typed Any?, so Gson picks the runtime type from the JSON: a number
                 * arrives as Double, an object as a map and an array as a list. Readers must check
                 * the type before casting.
                 */
                inner class ParameterModel(
                    var key: String?,
                    var value: Any?,
                )

                /**
                 * This TranslationModel is separate from the one in QuestionButtonModel. Each
                 * Translation<...> is bound to the type nested in its own class, so the two can
                 * change independently.
                 */
                inner class TranslationModel(
                    var title: String?,
                )
            }

            inner class QuestionButtonModel(
                var translation: Translation<TranslationModel>?
            ) {
                /**
                 * The question button's translation carries a description alongside the title,
                 * unlike the showcase entries, which have a title only.
                 */
                inner class TranslationModel(
                    var title: String?,
                    var description: String?
                )
            }
        }
    }


}
