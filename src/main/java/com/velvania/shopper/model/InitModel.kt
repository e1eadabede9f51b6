/*
 * Maps one JSON configuration reply onto a tree of nested Kotlin types that Gson fills by
 * reflection. InitModel holds a success flag, a Data block and an optional message list. Data
 * holds lists, switches and Settings, and Settings nests the per-feature blocks such as colours,
 * tags, login, showcase and the General switches. The only logic here is printing and comparison:
 * toString overrides that print their own fields and call their children's toString, plus
 * InitModel's equals and hashCode. JSON keys must match property names or their @SerializedName
 * values, and a constructor default takes effect in parsing only when every parameter of that
 * class has one.
 */
package com.velvania.shopper.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.velvania.shopper.model.response.BasketPageItemResponse
import com.velvania.shopper.model.response.KuponYagmuruResponse
import java.util.ArrayList

/**
 * The mobile/init reply. Deserialized with Gson, which does not enforce Kotlin nullability, so
 * non-null properties here can still hold null if the JSON omits their keys.
 */
data class InitModel(val success: Boolean, val data: Data, val message: List<MessageItem>?) {

    /**
     * Its one parameter has a default, so Kotlin also emits a no-argument constructor. Gson runs
     * that constructor, and a reply without an enabled key leaves null. The same holds for every
     * class here whose parameters all carry defaults, and for those alone; Gson fills the others
     * without running their constructor.
     */
    class Visilabs(val enabled: String? = null) {

        /**
         * Concatenation turns a null enabled into the text null, so an absent key prints as
         * "enabled: null" instead of throwing.
         */
        override fun toString(): String {
            return "enabled: " + this.enabled;
        }
    }

    /**
     * The generated equals and hashCode of this data class cover all fourteen constructor
     * properties. Settings is a plain class without its own equals, so two Data values match only
     * when they hold the same Settings instance. Lists typed non-null, such as language_list, have
     * no default and arrive as null if the JSON omits them, and a missing show_count_on_filters
     * reads false. The Boolean? switches take JSON true or false: Gson reads a quoted "1" as false
     * through Boolean.parseBoolean and fails the whole parse on a bare number.
     */
    data class Data(
        val settings: Settings,
        val ip_location: IpLocation? = null,
        val language_list: List<LanguageItem>,
        val currency_list: List<CurrencyItem>,
        val country_defaults: List<CountryDefault>?,
        val basket_page: String? = null,
        val show_count_on_filters: Boolean,
        val member_order_cancellation: Boolean? = null,
        val member_order_return: Boolean? = null,
        val login_by_phone: Boolean? = null,
        val store_cargo_service: Boolean? = null,
        val kvkk_last_change: Long? = null,
        val returnable_time: Int? = null,
        val revision: Int? = null
    ) {
        /**
         * Joins each property behind a newline-led label by + concatenation. settings prints
         * through Settings.toString, so this one call dumps the nested settings tree as well.
         */
        override fun toString(): String {
            return "settings : " + this.settings + " \n language_list : " + this.language_list + " \ncurrency_list : " + this.currency_list + " \ncountry_defaults : " + this.country_defaults + " \nbasket_page : " + this.basket_page + "\nshow_count_on_filters: " +
                    this.show_count_on_filters + "\nmember_order_cancellation : " +
                    this.member_order_cancellation + " \n member_order_return: " + this.member_order_return + " \nlogin_by_phone: " + this.login_by_phone + "\nstore_cargo_service: " + this.store_cargo_service + "\nkvkk_last_change: " + this.kvkk_last_change + "\nreturnable_time: " + this.returnable_time + "\nrevision: " + this.revision
        }
    }

    /**
     * Its parameter has a default, so the no-argument constructor runs and a missing service stays
     * null.
     */
    data class IpLocation(val service: String? = null)

    @Keep
    class Settings(
        val android: Android,
        val color: Color,
        val contact: List<Contact>,
        val general: General,
        val tags: Tags,
        val bottomActionButton: BottomActionButton?,
        val variables: VariablesModel?,
        val messages: List<MessageModel>?,
        val typeface: TypeFaceModel?,
        val login: LoginCustomizeModel?,
        val detailHtmlArea: DetailHtmlArea?,
        val detailShowcase: DetailShowcase?,
        val product: Product?,
        val productList: ProductList?,
        val firebase: FirebaseInitModel?,
        val searchBar: SearchBar?,
        val sifremiUnuttumAktif: ForgotPassword?,
        val segmentify: Segmentify?,
        val insiderSmartRecommendation: InsiderSmartRecommendation?,
        val visilabs: Visilabs?,
        val basket_page: BasketPageItemResponse?,
        val kuponYagmuru: KuponYagmuruResponse?,
        val hizmetsayaci: HizmetList?,
        val addressAlertMessage: AddressAlertMessage,
        val cancelReturn: List<CancelReturn>?,
        val loginAlertMessage: LoginAlertMessage,
        @SerializedName("ReturnMessage")
        val returnMessage: ReturnMessage,
        val augmentedReality: AugmentedReality,
        @SerializedName("message")
        val message: String? = null,
        @SerializedName("t107")
        val validationColor: ValidationColor? = null
    ) {

        /**
         * sifremiUnuttumAktif is not printed here, so the output does not show every setting.
         */
        override fun toString(): String {
            // String templates and + both call each nested object's toString, and a null nested
            // block appears as the text null, e.g. "searchBar : null".
            return " \nfirebase : " + firebase + " \n" +
                    "detailHtmlArea : " + this.detailHtmlArea + " \n" +
                    "message : " + this.messages + " \n" +
                    "android : " + this.android + " \n" +
                    "contact : " + this.contact + " \n" +
                    "general : " + this.general + " \n" +
                    "detailShowcase: " + this.detailShowcase + " \n" +
                    "productList: " + this.productList + " \n" +
                    "product: " + this.product + " \n" +
                    "visilabs: " + this.visilabs + " \n" +
                    "segmentify: " + this.segmentify + " \n" +
                    "insiderSmartRecommendation: " + this.insiderSmartRecommendation + " \n" +
                    "color : " + this.color + " \n" +
                    "basket_page : " + this.basket_page + " \n" +
                    "tags : " + this.tags + " \n" +
                    "bottomActionButton : " + this.bottomActionButton + " \n" +
                    "variables : " + this.variables + " \n" +
                    "typeface : " + this.typeface + " \n" +
                    "searchBar : " + this.searchBar +
                    "\n loginCustomize : $login" +
                    "\n  addressAlertMessage: $addressAlertMessage, loginAlertMessage: $loginAlertMessage\n, ReturnMessage: $returnMessage\n, augmentedReality: $augmentedReality"
        }

        @Keep
        data class MessageModel(val name: String, val message: Translation<String>) {
            /**
             * Concatenation prints a null name or message as the text null rather than throwing.
             */
            override fun toString(): String {
                return "name : " + name + " message  : " + message
            }
        }

        /**
         * category_tree has no default, so Gson skips the constructor, and an absent key reads
         * null, printed as "category_tree : null".
         */
        class TypeFaceModel(
            val category_tree: String?
        ) {
            override fun toString(): String {
                return "category_tree : " + this.category_tree
            }
        }

        /**
         * url and html are independent and both nullable. Nothing in this class picks one over the
         * other, so the code that reads it decides which to use when both or neither are set.
         */
        class DetailHtmlArea(
            val url: String?,
            val html: String?
        )

        /**
         * phone and mail are Boolean?, unlike most switches here. Gson reads JSON true or false,
         * turns a quoted "1" into false through Boolean.parseBoolean, and fails the parse on a
         * bare number 1. Both are var, so a change made by any holder of this shared instance is
         * seen by all of them.
         */
        class ForgotPassword(
            var phone: Boolean?,
            var mail: Boolean?
        )

        data class CancelReturn(
            @SerializedName("cancel") val cancelList: ArrayList<String>?,
            @SerializedName("return") val returnList: ArrayList<String>?,
        )

        /**
         * Read from the capitalised JSON key "ReturnMessage" on Settings. enabled is a non-null
         * String without a default, so it arrives null when absent. translation uses the
         * Settings-level TranslatationData.
         */
        @Keep
        data class ReturnMessage(val enabled: String, val translation: Translation<TranslatationData>?)

        /**
         * Uses the same Settings-level TranslatationData as ReturnMessage, so the two translations
         * hold values of one type.
         */
        class LoginAlertMessage(
            val translation: Translation<TranslatationData>?
        )

        /**
         * translation has no default, so Gson bypasses the constructor and the "hide" default of
         * positionList is not applied. A reply without that key yields null even though the type
         * is String. The default takes effect only when Kotlin code calls the constructor.
         */
        class AddressAlertMessage(
            val positionList: String = "hide",
            val translation: Translation<TranslationData>?
        ){
            /**
             * Templates render a null positionList or translation as the text null, e.g.
             * "positionList : null".
             */
            override fun toString(): String {
                return "positionList : $positionList\n translation :$translation "
            }

            /**
             * Nested under AddressAlertMessage, so it does not clash with the Settings-level
             * TranslatationData.
             */
            class TranslationData(
                val text:String
            ){
                override fun toString(): String {
                    return "text: $text\n"
                }
            }
        }

        /**
         * Five non-null Strings, none with a default. Gson's string reading also accepts a JSON
         * number and keeps its text, so 800 arrives as "800". Any numeric use of these values
         * therefore needs parsing in the code that reads them.
         */
        class Android(
            val uygulamayiGuncellemeyeZorla: String,
            val uygulamayiGuncellemeMesajiGizle: String,
            val mobilUygulamadaWebGorunumuneZorla: String,
            val urunDetayResimBoyutu: String,
            val urunListeResimBoyutu: String
        ){
            /**
             * Prints each of the five values behind its own label through string templates.
             */
            override fun toString(): String {
                return "uygulamayiGuncellemeyeZorla : $uygulamayiGuncellemeyeZorla" +
                        "\n mobilUygulamadaWebGorunumuneZorla: $mobilUygulamadaWebGorunumuneZorla \n" +
                        " uygulamayiGuncellemeMesajiGizle: $uygulamayiGuncellemeMesajiGizle \n" +
                        "urunDetayResimBoyutu :$urunDetayResimBoyutu \n" +
                        "urunListeResimBoyutu $urunListeResimBoyutu \n"
            }
        }

        /**
         * productIds is a var nullable list of ProductIds records, and the whole list is null when
         * its key is missing.
         */
        class AugmentedReality(
            var productIds:List<ProductIds>?
        ){
            override fun toString(): String {
                return "productIds : $productIds"
            }
            /**
             * Every parameter has a default, so Gson runs the no-argument constructor first: a
             * missing id stays 0 and missing strings stay "". An explicit JSON null still
             * overwrites the default with null, which is why every type is nullable.
             */
            class ProductIds (
                var id:Int? = 0,
                var glb:String? = "",
                var usdz:String? = "",
                var image:String? = "",
                var viewUrl:String? = ""
            ){
                /**
                 * Prints the five fields one per line, so a record parsed with all keys missing
                 * shows "id: 0" and empty strings.
                 */
                override fun toString(): String {
                    return "id: $id \n" +
                            "glb: $glb \n" +
                            "usdz: $usdz \n" +
                            "image: $image \n" +
                            "viewUrl: $viewUrl \n"
                }

            }
        }

        /**
         * actionButton has no default, so no no-argument constructor exists. When the key is
         * absent, Gson therefore leaves goPageUpButton null, not "0".
         */
        data class BottomActionButton(
            val goPageUpButton: String? = "0",
            val actionButton: ActionButton?,
        ) {

            /**
             * All three parameters have defaults, so Gson runs the no-argument constructor and an
             * absent key keeps "0" or "". An explicit null still replaces the default. As a data
             * class, two values are equal when active, url and icon all match.
             */
            data class ActionButton(
                val active: String? = "0",
                val url: String? = "",
                val icon: String? = "",
            )
        }

        /**
         * Every value is a String with no default, md_filter_opacity and
         * md_homepage_separator_thickness included. Conversion into a colour or a number therefore
         * happens in the reading code, and a malformed value fails there rather than during
         * parsing. A missing key leaves its field null despite the non-null type. As a data class,
         * equals compares every string.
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
        ) {
            // Lists each property with its label in declaration order, built from string templates
            // joined by +.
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

        /**
         * key, value and type are required Strings with no default. The unqualified
         * TranslationData in translation resolves to Contact's own nested class, not to any other
         * class of that name in this file.
         */
        class Contact(
            val key: String,
            val value: String,
            val type: String,
            val translation: Translation<TranslationData>?
        ) {

            class TranslationData(
                val text: String
            ) {
                override fun toString(): String {
                    return "text : $text\n"
                }
            }

            /**
             * Prints translation through Translation's own toString, so that part of the output
             * depends on that class.
             */
            override fun toString(): String {
                return "key : $key\n value : $value\n type :$type\n translation : $translation\n"
            }
        }

        class DetailShowcase(
            var variant: DetailShowcaseModel?,
            var list: List<DetailShowcaseModel>?,
            @SerializedName(value = "urunDetaySoruButonu")
            var questionButton: QuestionButtonModel?

        ) {

            /**
             * parameters and translation lack defaults, so Gson skips the constructor. An absent
             * addProductId reads null, not false, and an absent viewType reads null, not "". The
             * defaults hold only for construction from Kotlin.
             */
            class DetailShowcaseModel(
                var addProductId: Boolean? = false,
                var viewType: String? = "",
                var variantType: String? = "",
                var variantNameKey: String? = "",
                var parameters: List<ParameterModel>?,
                var translation: Translation<TranslationModel>?,
            ) {

                /**
                 * value is Any?, so Gson picks its runtime type from the JSON. With default
                 * settings, a number becomes a Double (3 arrives as 3.0), text a String, true or
                 * false a Boolean, an object a map and an array a list. Code reading value must
                 * check its type before casting.
                 */
                class ParameterModel(
                    var key: String?,
                    var value: Any?,
                )

                /**
                 * Nested inside DetailShowcaseModel, so Translation<TranslationModel> in that
                 * class means this single-title type.
                 */
                class TranslationModel(
                    var title: String?,
                )
            }

            /**
             * Has its own TranslationModel with title and description, distinct from the one in
             * DetailShowcaseModel despite the shared name.
             */
            class QuestionButtonModel(
                var translation: Translation<TranslationModel>?
            ) {
                class TranslationModel(
                    var title: String?,
                    var description: String?
                )
            }
        }

        /**
         * Most on/off flags here are strings holding "1" or "0", not booleans, so callers must
         * compare text ("1" == flag) and not parse them. Display-type fields take words such as
         * "clickable" or "hide", and the icon field takes "heart". Every field is nullable and
         * defaults to null, so a missing value reaches the reader as null and its own fallback
         * applies.
         */
        data class General(
            val yeniSiparisSayfasiniAktiflestir: String? = null,
            val fiyatVirguldenSonra: Int? = null,
            val urunDetayAdetGoruntulemeTipi: String? = null,
            val fiyatVirguldenSonraSiparis: Int? = null,
            val onTanimliAltUrunTur1Secili: String? = null,
            @SerializedName("FirebaseSmsDogrulamaAktif") val firebaseSmsDogrulamaAktif: String? = null,
            val mobilUygulamayaYonlendir: String? = null,
            val mobileAccess: String? = null,
            val mobileShowTablet: String? = null,
            val mobileBranchOffices: String? = null,
            val altKategoriSayilariGorunsun: String? = null,
            val tumKatagoriUrunleriSecilebilsin: String? = null,
            val mobilSepetBirimiGoster: String? = null,
            val yeniAnlikBildirimYapisi: String? = null,
            val ikameUruneYonlendir: String? = null,
            val mobilKullaniciGirisiZorla: String? = null,
            val urunListedeSepeteEkle: String? = null,
            val urunListedeMarkaGoster: String? = null,
            val urunDetaydaUrunKodunuGoster: String? = null,
            val urunAciklamaGoruntulemeTipi: String? = null,
            val odemeSecenekleriGoruntulemeTipi: String? = null,
            val urunYorumlariGoruntulemeTipi: String? = null,
            val urunTeknikOzellikleriGoruntelemeTipi: String? = null,
            val anaSayfadaKatalogOkGosterimi: String? = null,
            val mobilAnasayfaBannerOtomatikGecisSuresi: String? = null,
            val bayiGirisiZorla: String? = null,
            val coksatilanurunlerAktif: String? = null,
            val urunDetayMarkaGosterimi: String? = null,
            val urunDetayAdetDegistirme: String? = null,
            val stoktaOlmayanUrunuGizle: String? = null,
            val ipBazliDilOtomatikSec: String? = null,
            val ipBazliParaBirimiOtomatikSec: String? = null,
            val ipBazliUlkeOtomatikSec: String? = null,
            val creditCardSpecialDiscount: Double? = null,
            val fiyatBilgisiLoginGerektirsin: String? = null,
            val stokYoksaFiyatGizle: String? = null,
            val sepetteTekrarEdenUrunUyar: String? = null,
            val loginMinimumKarakter: Int? = null,
            val varyantiFotografOlarakGoster: String? = null,
            val sepetiWebviewGoster: String? = null,
            val hesabimMenusuFavoriIkonSekli: String? = null,
            val urunDetayFiltreGizle: String? = null,
            val indirimOraniGizle: String? = null,
            val kvkkOnaylamayaZorla: String? = null,
            val hesapSilmeAktif: String? = null,
            val sepetMinimumFiyat: Double? = null,
            val siparisDetayUrl: String? = null,
            val urunDetaydaStockAlani: String? = null,
            val minimumResimOrani: Float? = null,
            val hediyeCekiAktif: String? = null,
            val stokUyariSayisi: Double? = null,
            val varyantUyariMesajindaVaryantBasligiYazsin: String? = null,
            val urunListeAdetDegistirme: String? = null,
            val siparisIadeUrl: String? = null,
            val firsatUrunuSayaciniGoster: String? = null,
            val ucretsizKargoLimiti: String? = null,
            val urunDetayTeslimatZamaniGoster: String? = null,
            val adressayfasiniwebviewgoster: String? = null,
            val puanSistemi: String? = null,
            val adreslerimkonumkullan: String? = null,
            val category_banner: String? = null,
            val yeniListeOzelligiGoster: String? = null,
            val urunDetayEtiketDestegi: String? = null,
            val anasayfadaurundegerlendirmegoster: String? = null,
            val urunDetayAciklamaDetayliGor: String? = null,
            val kargoyaVerildiIadeAktif: String? = null,
            val siparisiTekrarlaAktif: String? = null,
            val uyeMesajAktif: String? = null,
            val viewsProducts: String? = null,
            val urunYorumTarihiGizle: String? = null,
            val productDetailCssAndJs: String? = null
        ) {
            // Builds the text with one StringBuilder chain. StringBuilder.append writes a null
            // value as the text null, so an absent switch prints as, e.g., "mobileAccess :null".
            override fun toString(): String {

                // Appending into one buffer builds the text in place, and sb.toString() copies it
                // out once at the end.
                val sb = StringBuilder()
                // Each label is appended just before its value. Int, Double and Float fields print
                // in Java's default form: a fiyatVirguldenSonra of 2 prints 2, and a
                // sepetMinimumFiyat of 50 prints 50.0 because that field is a Double.
                sb.append("yeniSiparisSayfasiniAktiflestir : ").append(yeniSiparisSayfasiniAktiflestir).
                        append("\n fiyatVirguldenSonra : ").append(fiyatVirguldenSonra).append(" \n fiyatVirguldenSonraSiparis : ")
                        .append(fiyatVirguldenSonraSiparis).append(" \nonTanimliAltUrunTur1Secili : ").append(onTanimliAltUrunTur1Secili).
                                append("\n mobilUygulamayaYonlendir :").append(mobilUygulamayaYonlendir).
                                append(" \nmobileAccess :").append(mobileAccess).append("\n bayiGirisiZorla : ").append(bayiGirisiZorla).
                                append(" \nmobileShowTablet :").append(mobileShowTablet).append(" \nmobileBranchOffices : ").
                                        append(mobileBranchOffices).append(" \naltKategoriSayilariGorunsun : ").
                                        append(altKategoriSayilariGorunsun).append(" \ntumKatagoriUrunleriSecilebilsin : ").append(tumKatagoriUrunleriSecilebilsin).
                                        append(" \nmobilSepetBirimiGoster :").append(mobilSepetBirimiGoster).append(" \nyeniAnlikBildirimYapisi : ").
                                append(yeniAnlikBildirimYapisi).append(" \nikameUruneYonlendir :").append(ikameUruneYonlendir).append(" \nmobilKullaniciGirisiZorla :").append(mobilKullaniciGirisiZorla).
                                append(" \nurunListedeSepeteEkle :").append(urunListedeSepeteEkle).
                                append(" \nurunDetaydaUrunKodunuGoster :").append(urunDetaydaUrunKodunuGoster).append(" \nurunAciklamaGoruntulemeTipi :").append(urunAciklamaGoruntulemeTipi).
                                append(" \nodemeSecenekleriGoruntulemeTipi :").append(odemeSecenekleriGoruntulemeTipi).append(" \nurunYorumlariGoruntulemeTipi :").
                                append(urunYorumlariGoruntulemeTipi).append(" \nurunTeknikOzellikleriGoruntelemeTipi :").
                                append(urunTeknikOzellikleriGoruntelemeTipi).append(" \nanaSayfadaKatalogOkGosterimi :").
                                append(anaSayfadaKatalogOkGosterimi).append(" \nmobilAnasayfaBannerOtomatikGecisSuresi :").append(mobilAnasayfaBannerOtomatikGecisSuresi).append("\n")
                                .append("urunDetayMarkaGosterimi :").append(urunDetayMarkaGosterimi).append("\n")
                                .append("stoktaOlmayanUrunuGizle : ").append(stoktaOlmayanUrunuGizle).append(" \n")
                                .append("ipBazliDilOtomatikSec : ").append(ipBazliDilOtomatikSec).append(" \n")
                                .append("ipBazliUlkeOtomatikSec : ").append(ipBazliUlkeOtomatikSec).append(" \n")
                                .append("ipBazliParaBirimiOtomatikSec : ").append(ipBazliParaBirimiOtomatikSec).append("\n")
                                .append(" creditCardSpecialDiscount = ").append(creditCardSpecialDiscount)
                                .append("\n").append(" fiyatBilgisiLoginGerektirsin  = ").append(fiyatBilgisiLoginGerektirsin)
                                .append(" \n").append(" stokYoksaFiyatGizle = ").append(stokYoksaFiyatGizle)
                                .append(" \n").append(" sepetteTekrarEdenUrunUyar = ").append(sepetteTekrarEdenUrunUyar)
                                .append(" \n").append(" loginMinimumKarakter = ").append(loginMinimumKarakter)
                                .append(" \n").append("varyantiFotografOlarakGoster = ").append(varyantiFotografOlarakGoster)
                                .append(" \n").append("sepetiWebviewGoster = ").append(sepetiWebviewGoster)
                                .append(" \n").append("hesabimMenusuFavoriIkonSekli = ").append(hesabimMenusuFavoriIkonSekli)
                                .append(" \n").append("urunDetayFiltreGizle = ").append(urunDetayFiltreGizle)
                                .append(" \n").append("indirimOraniGizle = ").append(indirimOraniGizle)
                                .append(" \n").append("kvkkOnaylamayaZorla = ").append(kvkkOnaylamayaZorla).append("\n")
                                .append(" sepetMinimumFiyat = ").append(sepetMinimumFiyat).append("\n")
                                .append("minimumResimOrani = ").append(minimumResimOrani).append("\n")
                                .append(" hediyeCekiAktif = ").append(hediyeCekiAktif).append("\n")
                                .append(" stokUyariSayisi = ").append(stokUyariSayisi).append("\n")
                                .append("varyantUyariMesajindaVaryantBasligiYazsin = ").append(varyantUyariMesajindaVaryantBasligiYazsin)
                                .append("urunListeAdetDegistirme = ").append(urunListeAdetDegistirme)
                                .append("siparisIadeUrl = ").append(siparisIadeUrl).append("\n")
                                .append("firsatUrunuSayaciniGoster = ").append(firsatUrunuSayaciniGoster).append("\n")
                                .append("ucretsizKargoLimiti = ").append(ucretsizKargoLimiti).append("\n")
                                .append("adressayfasiniwebviewgoster = ").append(adressayfasiniwebviewgoster)
                                .append("ucretsizKargoLimiti = ").append(ucretsizKargoLimiti).append("\n")
                                .append("adreslerimkonumkullan = ").append(adreslerimkonumkullan).append(" \n")
                                .append("category_banner = ").append(category_banner).append(" \n")
                                .append("yeniListeOzelligiGoster = ").append(yeniListeOzelligiGoster).append(" \n")
                                .append("urunDetayEtiketDestegi = ").append(urunDetayEtiketDestegi).append(" \n")
                                .append("ucretsizKargoLimiti = ").append(ucretsizKargoLimiti).append("\n")
                                .append("puanSistemi = ").append(puanSistemi).append(" \n")
                                .append("anasayfadaurundegerlendirmegoster = ").append(anasayfadaurundegerlendirmegoster).append(" \n")
                                .append("urunDetayAciklamaDetayliGor = ").append(urunDetayAciklamaDetayliGor).append(" \n")
                                .append("kargoyaVerildiIadeAktif = ").append(kargoyaVerildiIadeAktif).append(" \n")
                                .append("siparisiTekrarlaAktif = ").append(siparisiTekrarlaAktif).append(" \n")
                                .append("uyeMesajAktif = ").append(uyeMesajAktif).append(" \n")
                                .append("productDetailCssAndJs = ").append(productDetailCssAndJs).append(" \n")
                                .append("urunDetayAdetGoruntulemeTipi = ").append(urunDetayAdetGoruntulemeTipi).append(" \n")
                                .append("firebaseSmsDogrulamaAktif = ").append(firebaseSmsDogrulamaAktif).append(" \n")
                                .append("urunListedeMarkaGoster = ").append(urunListedeMarkaGoster).append(" \n")
                                .append("coksatilanurunlerAktif = ").append(coksatilanurunlerAktif).append(" \n")
                                .append("urunDetayAdetDegistirme = ").append(urunDetayAdetDegistirme).append(" \n")
                                .append("hesapSilmeAktif = ").append(hesapSilmeAktif).append(" \n")
                                .append("siparisDetayUrl = ").append(siparisDetayUrl).append(" \n")
                                .append("urunDetaydaStockAlani = ").append(urunDetaydaStockAlani).append(" \n")
                                .append("urunDetayTeslimatZamaniGoster = ").append(urunDetayTeslimatZamaniGoster).append(" \n")
                                .append("viewsProducts = ").append(viewsProducts).append(" \n")
                                .append("urunYorumTarihiGizle = ").append(urunYorumTarihiGizle).append(" \n")
            // The builder is local, so each call starts from an empty buffer and returns only this
            // object's fields.
            return sb.toString()
            }
        }

        @Keep
        data class TranslatationData(val text: String) {
            override fun toString(): String {
                return "text: " + text + "\n"
            }
        }

        /**
         * uyeKayitKey and several other parameters have no default, so Gson bypasses the
         * constructor and the "1" and "0" defaults are not applied. A reply without
         * googleLoginActive leaves it null, not "1". bayiKayitValue is the only non-null String
         * here, and it likewise reads null when absent. customize holds a list of Customize
         * entries.
         */
        class LoginCustomizeModel(
            val googleLoginActive: String? = "1",
            val facebookLoginActive: String? = "1",
            val uyeKayitAktif: String? = "1",
            val bayiKayitAktif: String? = "0",
            val uyeKayitKey: String?,
            val uyeKayitValue: String?,
            val bayiKayitKey: String?,
            val bayiKayitValue: String,
            val emailProposal: String?,
            val smsProposal: String?,

            val personal_information: String? = "0",
            val phoneProposal: String?,
            val customize: List<Customize>?

        ) {
            /**
             * Prints the proposal fields and customize first, then the remaining fields, each
             * through templates that show a null as null.
             */
            override fun toString(): String {
                return "emailProposal : $emailProposal smsProposal: $smsProposal phoneProposal: $phoneProposal customize : $customize " +
                        "\ngoogleLoginActive : $googleLoginActive \nfacebookLoginActive : $facebookLoginActive" +
                        " \nuyeKayitAktif :  $uyeKayitAktif \nbayiKayitAktif : $bayiKayitAktif " +
                        "\nuyeKayitKey : $uyeKayitKey \nuyeKayitValue : $uyeKayitValue " +
                        "\nbayiKayitKey : $bayiKayitKey \nbayiKayitValue : $bayiKayitValue " +
                        "\npersonal_information : $personal_information"
            }
            /**
             * Every parameter defaults to null, so Gson runs the no-argument constructor and
             * absent keys read null. The unqualified TranslationData here means Customize's own
             * nested class.
             */
            class Customize(
                val isRequired: String? = null,
                val key: String? = null,
                val contentId: String? = null,
                val settingKey: String? = null,
                val forceRead: String? = null,
                val translation: Translation<TranslationData>? = null
            ) {
                /**
                 * Joins all six fields on one line. translation prints through Translation's own
                 * toString.
                 */
                override fun toString(): String {
                    return "isRequired : $isRequired key : $key contentId: $contentId,settingKey: $settingKey, forceRead: $forceRead, translation: $translation"
                }

                /**
                 * Nested inside Customize, so it is not interchangeable with
                 * Settings.TranslatationData.
                 */
                class TranslationData(val text: String) {
                    override fun toString(): String {
                        return "text : $text"
                    }
                }

            }

        }

        @Keep
        data class Product(val descriptionHtmlHeader: String?,
                           val minOrderCount: List<MinOrderCount>?,
                           val variantColumnSize: Int?,
                           val titleBar: List<ProductDetailTitleBarModel>? = null) {

            @Keep
            data class MinOrderCount(
                    @SerializedName("stock_unit_id")
                    val stock_unit_id: String?,
                    @SerializedName("min_order_count")
                    val min_order_count: Double?)
        }

        @Keep
        data class ProductList(val specialPriceBar: List<SpecialPriceBar>?) {

            @Keep
            data class SpecialPriceBar(val groupId: String?,
                                       val body: Translation<String>?,
                                       val display: List<SpecialPriceBarDisplay>?,
                                       val backgroundColor: String?,
                                       val textColor: String?,
                                       val frameColor: String?)

            /**
             * Each display entry carries its own key with colour and font strings. fontSize and
             * fontWeight stay text, so any conversion happens in the reading code.
             */
            @Keep
            data class SpecialPriceBarDisplay(val color: String?,
                                              val fontWeight: String?,
                                              val fontSize: String?,
                                              val key: String?)
        }

        /**
         * The form-validation colours (JSON key "t107"), not the md_* colour set of Color.
         */
        @Keep
        data class ValidationColor(
                val compulsory: String,
                val mandatory: String,
                val warn: String,
                val valid: String,
        )

        /**
         * Seven nullable Translation<String> values, read from keys equal to the property names.
         * As a plain class, instances compare by identity.
         */
        class VariablesModel constructor(val document_info: Translation<String>?, val contact_us: Translation<String>?, val payment_methods: Translation<String>?, val product_redirected_title: Translation<String>?, val product_redirected_message: Translation<String>?, val cart_item_description: Translation<String>?, val cargo_tracking: Translation<String>?) {
            override fun toString(): String {
                return "variables :  $document_info\ncontact_us : $contact_us\npayment_methods :$payment_methods\nproduct_redirected_title : $product_redirected_title\nproduct_redirected_message : $product_redirected_message\ncart_item_description: $cart_item_description" + "cargo_tracking: " + cargo_tracking
            }
        }

        /**
         * opportunity is also read from the key "opp", and relatedProducts from
         * "product_suggestions" or "related". If a reply holds more than one spelling, Gson keeps
         * the one it reads last. Only favorite is typed nullable, but no other tag has a default
         * either, so each arrives null when its key is missing.
         */
        @Keep
        data class Tags(
                @SerializedName("favorite")
                val favorite: Favorite?,
                @SerializedName("new")
                val new: New,
                @SerializedName("stock")
                val stock: Stock,
                @SerializedName("stock_out")
                val stockOut: StockOut,
                @SerializedName("share")
                val share: Share,
                @SerializedName("price_alarm")
                val priceAlarm: PriceAlarm,
                @SerializedName("stock_alarm")
                val stockAlarm: StockAlarm,
                @SerializedName("s1")
                val s1: S1,
                @SerializedName("s2")
                val s2: S2,
                @SerializedName("s3")
                val s3: S3,
                @SerializedName("s4") val s4: S4,
                @SerializedName(value = "opportunity", alternate = ["opp"]) val opportunity: Opportunity,
                @SerializedName("free_shipping") val freeShipping: FreeShipping,
                @SerializedName(value = "product_suggestions", alternate = ["related"]) val relatedProducts: RelatedProducts
        ) {

            /**
             * The two position defaults apply only when Kotlin code calls the constructor. Gson
             * bypasses it, so a missing positionList reads null, and a missing size reads 0
             * because the non-null Int sizes are primitive fields.
             */
            @Keep
            data class Favorite(
                    val positionList: String = "right_top",
                    val positionDetail: String = "rich_bar",
                    val iconActive: String,
                    val iconPassive: String,
                    val sizeDetailDisplay: Int,
                    val sizeSingleDisplay: Int,
                    val sizeBinaryDisplay: Int,
                    val sizeTripleDisplay: Int
            ) {

                /**
                 * Prints every field behind its own label by + concatenation, the sizes as plain
                 * integers.
                 */
                override fun toString(): String {
                    return "positionList :" + positionList + "\n positionDetail:" + positionDetail + "\n iconActive:" + iconActive + " \n iconPassive: " + iconPassive + "\n sizeDetailDisplay:" + sizeDetailDisplay + " \n" + "sizeSingleDisplay : " + sizeSingleDisplay + " \n sizeBinaryDisplay: " + sizeBinaryDisplay + "\n sizeTripleDisplay: " + sizeTripleDisplay + "\n"
                }
            }

            /**
             * Same construction rule as Favorite: the "hide" default on positionDetail holds only
             * for Kotlin callers, and a parsed reply without the key gives null.
             */
            @Keep
            data class PriceAlarm(
                    val positionDetail: String = "hide",
                    val icon: String
            ) {

                /**
                 * Prints positionDetail and icon on separate lines, with null shown as the text
                 * null.
                 */
                override fun toString(): String {
                    return "positionDetail : " + positionDetail + " \n icon : " + icon + " \n"
                }
            }

            /**
             * Identical in shape to PriceAlarm yet a separate type, so a value of one cannot be
             * passed where the other is expected.
             */
            @Keep
            data class StockAlarm(
                    val positionDetail: String = "hide",
                    val icon: String
            ) {

                override fun toString(): String {
                    return "positionDetail : " + positionDetail + "\n icon : " + icon + " \n"
                }
            }

            /**
             * The sizes are primitive Ints that read 0 when absent, and textColor and
             * backgroundColor are Strings with no default. The "hide" position defaults do not
             * survive Gson parsing, for the same reason as in Favorite. translation uses
             * FreeShipping's own TranslationData.
             */
            @Keep
            data class FreeShipping(
                    val positionList: String = "hide",
                    val positionDetail: String = "hide",
                    val sizeSingleDisplay: Int,
                    val sizeBinaryDisplay: Int,
                    val sizeTripleDisplay: Int,
                    val textColor: String,
                    val backgroundColor: String,
                    val translation: Translation<TranslationData>?) {

                @Keep
                data class TranslationData(val icon: String, val text: String) {
                    override fun toString(): String {
                        return "icon : " + icon + "\n text: " + text + "\n"
                    }
                }

                /**
                 * Prints the positions, sizes, both colours and translation, each on its own line.
                 */
                override fun toString(): String {
                    return "positionList :" + positionList + "\n positionDetail : " + positionDetail + "\n sizeSingleDisplay: " + sizeSingleDisplay + "\n sizeBinaryDisplay : " + sizeBinaryDisplay + "\n sizeTripleDisplay: " + sizeTripleDisplay + "\n textColor: " + textColor + "\n backgroundColor: " + backgroundColor + "\n translation :" + translation + "\n"
                }
            }

            /**
             * enabled, count and priority are nullable and default to null. A missing count
             * therefore reads null, while a missing size reads 0, so callers must tell the two
             * apart.
             */
            data class New(
                val positionList: String = "left_top",
                val positionDetail: String = "left_top",
                val sizeDetailDisplay: Int,
                val sizeSingleDisplay: Int,
                val sizeBinaryDisplay: Int,
                val sizeTripleDisplay: Int,
                val color: String,
                val translation: Translation<TranslationData>?,
                val enabled: String? = null,
                val count: Int? = null,
                val priority: String? = null
            ) {
                data class TranslationData(
                    val icon: String,
                    val text: String
                ) {
                    override fun toString(): String {
                        return "icon : $icon\n text: $text\n"
                    }
                }
                /**
                 * Prints the positions, sizes, color and translation, but not enabled, count or
                 * priority.
                 */
                override fun toString(): String {
                    return "positionList :$positionList \n positionDetail : $positionDetail \n sizeDetailDisplay: $sizeDetailDisplay \n sizeSingleDisplay: $sizeSingleDisplay" +
                            "\n sizeBinaryDisplay : $sizeBinaryDisplay \n sizeTripleDisplay: $sizeTripleDisplay \n color: $color \ntranslation :$translation \n"
                }
            }

            /**
             * positionListCarousel is the only optional extra. As with the other tags, the "hide"
             * defaults do not survive parsing by Gson.
             */
            data class Opportunity(
                val positionList: String = "hide",
                val positionDetail: String = "hide",
                val sizeSingleDisplay: Int,
                val sizeBinaryDisplay: Int,
                val sizeTripleDisplay: Int,
                val textColor: String,
                val backgroundColor: String,
                val translation: Translation<TranslationData>?,
                val positionListCarousel: String? = null
            ) {
                data class TranslationData(
                    val icon: String,
                    val text: String
                ) {
                    override fun toString(): String {
                        return "icon : $icon\n text: $text\n"
                    }
                }
                /**
                 * Prints the same set of fields as FreeShipping's toString, through templates.
                 */
                override fun toString(): String {
                    return "positionList :$positionList\n positionDetail : $positionDetail\n sizeSingleDisplay: $sizeSingleDisplay\n sizeBinaryDisplay : $sizeBinaryDisplay" +
                            "\n sizeTripleDisplay: $sizeTripleDisplay\n textColor: $textColor\n backgroundColor: $backgroundColor\n translation :$translation\n"
                }
            }

            data class RelatedProducts(
                val positionList: String = "right_bottom",
                val translation: Translation<TranslationData>?,
                val enabled: String? = null,
                @SerializedName("detail_title")
                val detailTitle: String? = null
            ) {
                data class TranslationData(
                    val text: String
                ) {
                    override fun toString(): String {
                        return "text: $text\n"
                    }
                }
                /**
                 * Prints positionList and translation through templates.
                 */
                override fun toString(): String {
                    return "positionList : $positionList" +
                            "\n translation :$translation "
                }
            }

            /**
             * relationTag, primaryImage and secondaryImage extend the common tag shape. The image
             * flags are nested PrimaryImage and SecondaryImage objects rather than plain strings,
             * and each is null when its key is absent.
             */
            data class S1(
                val positionList: String = "hide",
                val positionDetail: String = "hide",
                val relationTag:String="",
                val sizeDetailDisplay: Int,
                val sizeSingleDisplay: Int,
                val sizeBinaryDisplay: Int,
                val sizeTripleDisplay: Int,
                val color: String,
                val translation: Translation<TranslationData>?,
                val primaryImage: PrimaryImage? = null,
                val secondaryImage: SecondaryImage? = null
            ) {
                data class TranslationData(
                    val icon: String,
                    val text: String
                ) {
                    override fun toString(): String {
                        return "icon : $icon\n text: $text\n"
                    }
                }
                override fun toString(): String {
                    return "positionList :$positionList \n positionDetail : $positionDetail" +
                            "\n sizeDetailDisplay: $sizeDetailDisplay\n sizeSingleDisplay: $sizeSingleDisplay" +
                            " \nsizeBinaryDisplay : $sizeBinaryDisplay" +
                            " \nsizeTripleDisplay: $sizeTripleDisplay\n color: $color \ntranslation :$translation\n"
                }
            }

            /**
             * Has the same fields as S1 but is a separate type with its own TranslationData, so S1
             * and S2 values are not interchangeable.
             */
            data class S2(
                val positionList: String = "hide",
                val positionDetail: String = "hide",
                val relationTag:String="",
                val sizeDetailDisplay: Int,
                val sizeSingleDisplay: Int,
                val sizeBinaryDisplay: Int,
                val sizeTripleDisplay: Int,
                val color: String,
                val translation: Translation<TranslationData>?,
                val primaryImage: PrimaryImage? = null,
                val secondaryImage: SecondaryImage? = null
            ) {
                data class TranslationData(
                    val icon: String,
                    val text: String
                ) {
                    override fun toString(): String {
                        return "icon : $icon\n text: $text\n"
                    }
                }
                override fun toString(): String {
                    return "positionList :$positionList\n positionDetail : $positionDetail" +
                            "\n sizeDetailDisplay: $sizeDetailDisplay" +
                            "\n sizeSingleDisplay: $sizeSingleDisplay\n sizeBinaryDisplay : $sizeBinaryDisplay" +
                            "\n sizeTripleDisplay: $sizeTripleDisplay\n color: $color\n translation :$translation\n"
                }
            }

            /**
             * Like S2 but holds primaryImage only, with no secondaryImage.
             */
            data class S3(
                val positionList: String = "hide",
                val positionDetail: String = "hide",
                val relationTag:String="",
                val sizeDetailDisplay: Int,
                val sizeSingleDisplay: Int,
                val sizeBinaryDisplay: Int,
                val sizeTripleDisplay: Int,
                val color: String,
                val translation: Translation<TranslationData>?,
                val primaryImage: PrimaryImage? = null
            ) {
                data class TranslationData(
                    val icon: String,
                    val text: String
                ) {
                    override fun toString(): String {
                        return "icon : $icon\n text: $text\n"
                    }
                }
                override fun toString(): String {
                    return "positionList :$positionList\n positionDetail : $positionDetail" +
                            "\n sizeDetailDisplay: $sizeDetailDisplay\n sizeSingleDisplay: $sizeSingleDisplay" +
                            "\n sizeBinaryDisplay : $sizeBinaryDisplay\n sizeTripleDisplay: $sizeTripleDisplay" +
                            "\n color: $color\n translation :$translation\n"
                }
            }

            /**
             * Carries enabled in place of image flags. The translation type is written
             * S4.TranslationData, which names the same nested class the unqualified form would.
             */
            class S4 constructor(
                    val positionList: String = "hide",
                    val positionDetail: String = "hide",
                    val relationTag: String = "",
                    val sizeDetailDisplay: Int,
                    val sizeSingleDisplay: Int,
                    val sizeBinaryDisplay: Int,
                    val sizeTripleDisplay: Int,
                    val color: String,
                    val translation: Translation<S4.TranslationData>?,
                    val enabled: String? = null) {
                override fun toString(): String {
                    return ("positionList :" + positionList + "\n positionDetail : " + positionDetail + "\n sizeDetailDisplay: " + sizeDetailDisplay + "\n sizeSingleDisplay: " + sizeSingleDisplay + "\n sizeBinaryDisplay : " + sizeBinaryDisplay + "\n sizeTripleDisplay: " + sizeTripleDisplay + "\n color: " + color + "\n translation :" + translation + "\n")
                }

                class TranslationData constructor(val icon: String, val text: String) {

                    override fun toString(): String {
                        return "icon : $icon\n text: $text\n"
                    }

                }
            }

            /**
             * Has no translation. enabled and showText are optional strings defaulting to null,
             * while color has no default, so Gson skips the constructor and the "left_bottom"
             * positions also read null when absent.
             */
            class Stock constructor(val positionList: String = "left_bottom",
                                    val positionDetail: String = "left_bottom", val color: String,
                                    val enabled: String? = null, val showText: String? = null) {
                override fun toString(): String {
                    return "positionList : $positionList\n positionDetail :$positionDetail\n color :$color\n "
                }
            }

            /**
             * translation uses StockOut's own nested TranslationData, which holds text only.
             */
            class StockOut constructor(val positionList: String = "left_bottom",
                                       val positionDetail: String = "left_bottom", val color: String,
                                       val translation: Translation<TranslationData>?) {
                override fun toString(): String {
                    return "positionList : $positionList\n positionDetail :$positionDetail \ncolor :$color\n "
                }

                class TranslationData constructor(val text: String) {

                    override fun toString(): String {
                        return "text : $text\n"
                    }
                }
            }

            /**
             * translation is typed Translation<Int>? and defaults to null, and iconType is
             * likewise optional. The four sizes are primitive Ints that read 0 when absent.
             */
            class Share constructor(val positionList: String = "right_bottom",
                                    val positionDetail: String = "rich_bar", val icon: String, val sizeDetailDisplay: Int, val sizeSingleDisplay: Int, val sizeBinaryDisplay: Int, val sizeTripleDisplay: Int,
                                    val translation: Translation<Int>? = null, val iconType: String? = null) {
                override fun toString(): String {
                    return "positionList : $positionList" +
                            "\npositionDetail :$positionDetail" +
                            "\n icon : $icon " +
                            "\nsizeDetailDisplay :$sizeDetailDisplay " +
                            "\nsizeSingleDisplay :$sizeSingleDisplay " +
                            "\nsizeBinaryDisplay :$sizeBinaryDisplay " +
                            "\nsizeTripleDisplay :$sizeTripleDisplay\n"
                }
            }

            @Keep
            data class PrimaryImage(val enabled: String)

            @Keep
            data class SecondaryImage(val enabled: String)

            /**
             * Joins the nested tags' own toString output one per line, so each block listed here
             * prints in full.
             */
            override fun toString(): String {
                return "favorite : " + favorite + "\n" +
                        " new :" + new + "\n" +
                        " stock :" + stock + "\n" +
                        " share : " + share + "\n" +
                        " s1: " + s1 + "\n" +
                        " s2: " + s2 + "\n" +
                        " s3: " + s3 + "\n" +
                        " s4: " + s4 + "\n" +
                        " opportunity: " + opportunity + "\n" +
                        " freeShipping: " + freeShipping + "\n" +
                        " relatedProducts: " + relatedProducts
            }
        }
    }

    /**
     * All four fields are nullable strings with no defaults. is_active is text, so checks on it
     * compare strings.
     */
    class CountryDefault(
        val code: String?,
        val is_active: String?,
        val lang: String?,
        val currency: String?
    ) {
        override fun toString(): String {
            return "code : " + this.code + " is_active: " + this.is_active + "\n lang : " + this.lang + "\n currency : " + this.currency + "\n"
        }
    }

    /**
     * Its one parameter has a default, so Gson runs the no-argument constructor and a missing
     * cihazKaydetAktif reads "0". An explicit null in the JSON still replaces it with null.
     */
    class FirebaseInitModel(
        val cihazKaydetAktif: String? = "0"
    ) {

        override fun toString(): String {
            return "cihazKaydetAktif: " + this.cihazKaydetAktif
        }
    }

    /**
     * All parameters default to null, so Gson uses the no-argument constructor. hideMicrophoneIcon
     * and hideBarcodeIcon are strings, and homeExtraAction is null when its block is absent.
     */
    class SearchBar(
        val hideMicrophoneIcon: String? = null,
        val hideBarcodeIcon: String? = null,
        val homeExtraAction: HomeExtraAction? = null
    ) {

        /**
         * Prints homeExtraAction through HomeExtraAction.toString, or as null when the block was
         * absent.
         */
        override fun toString(): String {
            return "hideMicrophoneIcon : " + this.hideMicrophoneIcon + " \n hideBarcodeIcon : " + this.hideBarcodeIcon + " \n homeExtraAction: " + this.homeExtraAction + " "
        }

        /**
         * Has an all-default constructor, so type, url, needLogin and icon read null when missing.
         * needLogin is a String, so checks on it compare text.
         */
        class HomeExtraAction(
            val type: String? = null,
            val url: String? = null,
            val needLogin: String? = null,
            val icon: String? = null
        ) {

            override fun toString(): String {
                return "type: " + this.type + " , url: " + this.url + ", needLogin: " + this.needLogin + ", icon: " + this.icon
            }
        }
    }

    /**
     * Has an all-default constructor, so every switch reads null when absent. Each switch is a
     * separate string, and nothing in this class makes enabled govern the widget switches.
     */
    class Segmentify(
        val enabled: String? = null,
        val productDetailWidgetEnabled: String? = null,
        val basketWidgetEnabled: String? = null,
        val notFoundWidgetEnabled: String? = null,
        val showcaseWidgetEnabled: String? = null,
        val productGalleryWidgetEnabled: String? = null,
    ) {

        override fun toString(): String {
            return "enabled: " + this.enabled + "\nproductDetailWidgetEnabled: " + this.productDetailWidgetEnabled + "\nbasketWidgetEnabled: " + this.basketWidgetEnabled + "\nnotFoundWidgetEnabled: " + this.notFoundWidgetEnabled + "\nshowcaseWidgetEnabled: " + this.showcaseWidgetEnabled + "\nproductGalleryWidgetEnabled: " + this.productGalleryWidgetEnabled
        }
    }

    /**
     * Same shape and defaults as the class above, without notFoundWidgetEnabled.
     */
    class InsiderSmartRecommendation(
        val enabled: String? = null,
        val productDetailWidgetEnabled: String? = null,
        val basketWidgetEnabled: String? = null,
        val showcaseWidgetEnabled: String? = null,
        val productGalleryWidgetEnabled: String? = null,
    ) {

        override fun toString(): String {
            return "enabled: " + this.enabled + "\nproductDetailWidgetEnabled: " + this.productDetailWidgetEnabled + "\nbasketWidgetEnabled: " + this.basketWidgetEnabled + "\nshowcaseWidgetEnabled: " + this.showcaseWidgetEnabled + "\nproductGalleryWidgetEnabled: " + this.productGalleryWidgetEnabled
        }
    }

    /**
     * Prints data through Data.toString, which includes Settings.toString, so one call on a parsed
     * reply yields the whole nested dump.
     */
    override fun toString(): String {
        return "success -> " + this.success + " \n, data -> " + this.data + " \n message -> " + this.message + " \n"
    }

    /**
     * Compares the same three properties the data class would.
     */
    override fun equals(other: Any?): Boolean {
        // Identity fast path: the same instance is equal without comparing any fields.
        if (this === other) return true
        // Also handles null, since null is not an InitModel.
        if (other !is InitModel) return false

        if (success != other.success) return false
        // Data's equality compares Settings by identity, so two replies parsed separately from
        // identical JSON still come out unequal here.
        if (data != other.data) return false
        // List equality compares size and elements in order using MessageItem's equals, and two
        // null lists count as equal.
        if (message != other.message) return false

        // Reached only when all three checks pass.
        return true
    }

    /**
     * Combines the three properties with the factor 31, matching equals, so values that are equal
     * under equals produce the same hash.
     */
    override fun hashCode(): Int {
        // true seeds the result with 1 and false with 0.
        var result = if (success) 1 else 0
        // Example: success true and a data hash of 7 give 31 * 1 + 7 = 38.
        result = 31 * result + data.hashCode()
        // A null message adds 0, so with the numbers above the result is 31 * 38 + 0 = 1178.
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }
}
