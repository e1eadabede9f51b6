package com.velvania.shopper.model

import com.velvania.shopper.model.response.BasketPageItemResponse

data class InitModel(val success: Boolean, val data: Data, val message: List<MessageItem>?) {

    /**
     * With no value passed, enabled stays null and toString prints "enabled: null".
     */
    class Visilabs(val enabled: String? = null) {

        override fun toString(): String {
            return "enabled: " + this.enabled;
        }
    }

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
         * ip_location is left out of this text, so two Data values can print the same and still
         * differ.
         */
        override fun toString(): String {
            return "settings : " + this.settings + " \n language_list : " + this.language_list + " \ncurrency_list : " + this.currency_list + " \ncountry_defaults : " + this.country_defaults + " \nbasket_page : " + this.basket_page + "\nshow_count_on_filters: " +
                    this.show_count_on_filters + "\nmember_order_cancellation : " +
                    this.member_order_cancellation + " \n member_order_return: " + this.member_order_return + " \nlogin_by_phone: " + this.login_by_phone + "\nstore_cargo_service: " + this.store_cargo_service + "\nkvkk_last_change: " + this.kvkk_last_change + "\nreturnable_time: " + this.returnable_time + "\nrevision: " + this.revision
        }
    }

    data class IpLocation(val service: String? = null)

    /**
     * Every field is private, so these values can be read only inside this class. Its toString is
     * the only place that exposes them.
     */
    class Settings(
        private val android: Android,
        private val color: Color,
        private val contact: List<Contact>,
        private val general: General,
        private val tags: Tags,
        private val bottomActionButton: BottomActionButton?,
        private val variables: VariablesModel?,
        private val messages: List<MessageModel>?,
        private val typeface: TypeFaceModel?,
        private val login: LoginCustomizeModel?,
        private val detailHtmlArea: DetailHtmlArea?,
        private val detailShowcase: DetailShowcase?,
        private val product: Product?,
        private val productList: ProductList?,
        private val firebase: FirebaseInitModel?,
        private val searchBar: SearchBar?,
        private val sifremiUnuttumAktif: ForgotPassword?,
        private val segmentify: Segmentify?,
        private val insiderSmartRecommendation: InsiderSmartRecommendation?,
        private val visilabs: Visilabs?,
        private val basket_page: BasketPageItemResponse?
    ) {

        /**
         * login and sifremiUnuttumAktif are not printed here, so the output does not show every
         * setting.
         */
        override fun toString(): String {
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
                    "searchBar : " + this.searchBar
        }

        class MessageModel(
            val name: String, val message: Translation<String>
        ) {
            override fun toString(): String {
                return "name : " + this.name + " message  : " + this.message
            }
        }

        class TypeFaceModel(
            val category_tree: String?
        ) {
            override fun toString(): String {
                return "category_tree : " + this.category_tree
            }
        }

        class DetailHtmlArea(
            val url: String?,
            val html: String?
        )

        /**
         * The properties are var, so an instance can be changed after it is built. Either flag can
         * be null.
         */
        class ForgotPassword(
            var phone: Boolean?,
            var mail: Boolean?
        )

    }

    /**
     * is_active is a String, not a Boolean, and may be null. Callers must decide how to read it.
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
     * The "0" default applies only when the argument is left out. An explicit null is kept as
     * null, so readers must still handle null.
     */
    class FirebaseInitModel(
        val cihazKaydetAktif: String? = "0"
    ) {

        override fun toString(): String {
            return "cihazKaydetAktif: " + this.cihazKaydetAktif
        }
    }

    /**
     * Every member defaults to null, so an instance built with no arguments prints "null" for each
     * field.
     */
    class SearchBar(
        val hideMicrophoneIcon: String? = null,
        val hideBarcodeIcon: String? = null,
        val homeExtraAction: HomeExtraAction? = null
    ) {

        override fun toString(): String {
            return "hideMicrophoneIcon : " + this.hideMicrophoneIcon + " \n hideBarcodeIcon : " + this.hideBarcodeIcon + " \n homeExtraAction: " + this.homeExtraAction + " "
        }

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
     * The flags are Strings, not Booleans, so callers compare text. Any of them can be null.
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
     * Holds the same widget flags as Segmentify except notFoundWidgetEnabled. All are nullable
     * Strings.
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
     * A null message is printed as "null" through string concatenation, so it never throws.
     */
    override fun toString(): String {
        return "success -> " + this.success + " \n, data -> " + this.data + " \n message -> " + this.message + " \n"
    }

    /**
     * Equality is the same rule the data class would generate: success, data and message must all
     * match. Data is a data class, but Settings has no equals of its own, so two instances compare
     * equal only when they share the same Settings object, not when their settings merely hold
     * equal values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InitModel) return false

        if (success != other.success) return false
        if (data != other.data) return false
        if (message != other.message) return false

        return true
    }

    /**
     * Hashes the same three fields that equals compares, so equal instances always give equal
     * hashes. A null message counts as 0, and success counts as 1 or 0. Example: with success
     * true, the result is 31 * (31 * 1 + data.hashCode()) + message hash.
     */
    override fun hashCode(): Int {
        var result = if (success) 1 else 0
        result = 31 * result + data.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }
}
