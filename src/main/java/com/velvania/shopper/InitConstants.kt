/*
 * Keeps the app's settings as properties of one object, each saved in one of two key-value stores:
 * tinyDB for objects, lists and some numbers and flags, and Share for most strings, ints, floats
 * and booleans. Setters write straight to their store under a fixed key, and getters read back
 * with a default chosen per property. Many nullable properties cache their first read in the
 * backing field. The object- and list-typed ones also mark themselves in initializedFields, so a
 * missing value is looked up only once per process. List properties turn read failures into an
 * empty list or a built-in default, and two function pairs store the currency and language lists,
 * reordering languages on read.
 */
package com.velvania.shopper

import com.velvania.shopper.model.CommonPageItem
import com.velvania.shopper.model.CurrencyItem
import com.velvania.shopper.model.InitModel
import com.velvania.shopper.model.LanguageItem
import com.velvania.shopper.model.ProductDetailTitleBarModel
import com.velvania.shopper.model.Translation
import com.velvania.shopper.model.data.AddressFieldModel
import com.velvania.shopper.model.data.KuponYagmuru
import com.velvania.shopper.model.enum_.BottomActionButtonType
import com.velvania.shopper.model.enum_.ImageSizeType
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Share
import com.velvania.shopper.util.TinyDB
import com.velvania.shopper.util.toUnlocalized

object InitConstants {

    /**
     * Tag passed to Logger when a stored list fails to load in productMinOrderCountSettings or
     * addressFields.
     */
    private val TAG = javaClass.simpleName

    /**
     * Built when the object is first accessed, so the application context must be available by
     * then. Every tinyDB-backed property and function below shares this one instance.
     */
    private val tinyDB = TinyDB(VelvaniaApplication.getContext())

    // Remembers which cached values were already read from storage, so a missing value is not re-read every time
    private val initializedFields = hashMapOf<String, Boolean>()

    /**
     * The backslash keeps $key in the markup as literal text instead of Kotlin string
     * interpolation, so the same centered bold template goes into every language slot.
     */
    private const val productTitleConstantHtml = "<div style='text-align:center'><b>\$key</b></div>"
    /**
     * Default title-bar entry: the template fills all twelve Translation slots, followed by the
     * argument "title", two nulls and false.
     */
    private val productTitleConstantData = ProductDetailTitleBarModel(
        Translation(
            productTitleConstantHtml,
            productTitleConstantHtml,
            productTitleConstantHtml,
            productTitleConstantHtml,
            productTitleConstantHtml,
            productTitleConstantHtml,
            productTitleConstantHtml,
            productTitleConstantHtml,
            productTitleConstantHtml,
            productTitleConstantHtml,
            productTitleConstantHtml,
            productTitleConstantHtml
        ), "title", null, null, false
    )

    /**
     * Held only in memory and never saved. It starts with the single default entry above, and
     * assigning a new list drops that entry unless the caller includes it.
     */
    var productDetailTitleBarDataList: ArrayList<ProductDetailTitleBarModel> = arrayListOf(productTitleConstantData)

    var addressAlertMessageTagData: InitModel.Settings.AddressAlertMessage? = null
        get() {
            // Load-once pattern shared by the object-typed properties. The read happens only while
            // the field is null and the name is not yet marked. If storage holds nothing, the
            // field stays null and later gets skip the store.
            if (field == null && initializedFields["addressAlertMessageTagData"] != true) {
                // Marked before the read, so a read that throws is not retried on the next get
                // either.
                initializedFields["addressAlertMessageTagData"] = true
                field = tinyDB.getObject("address_alert_message_tag_data", InitModel.Settings.AddressAlertMessage::class.java)
            }
            // Returns the cached object, or null when nothing was stored under
            // address_alert_message_tag_data.
            return field
        }
        set(value) {
            // Saves the value under the same key the getter reads. A null value is handed to
            // tinyDB as it is.
            tinyDB.putObject("address_alert_message_tag_data", value)
        }

    /**
     * Same load-once pattern as addressAlertMessageTagData, under the key app_variables.
     */
    var appVariables: InitModel.Settings.VariablesModel? = null
        get() {
            if (field == null && initializedFields["appVariables"] != true) {
                initializedFields["appVariables"] = true
                field = tinyDB.getObject("app_variables", InitModel.Settings.VariablesModel::class.java)
            }
            return field
        }
        set(value) {
            tinyDB.putObject("app_variables", value)
        }

    /**
     * Same load-once pattern, stored under bottom_action_button.
     */
    var bottomActionButton: InitModel.Settings.BottomActionButton? = null
        get() {
            if (field == null && initializedFields["bottomActionButton"] != true) {
                initializedFields["bottomActionButton"] = true
                field = tinyDB.getObject("bottom_action_button", InitModel.Settings.BottomActionButton::class.java)
            }
            return field
        }
        set(value) {
            tinyDB.putObject("bottom_action_button", value)
        }

    var bottomActionButtonType: BottomActionButtonType? = null
        get() {
            if (field == null && initializedFields["bottomActionButtonType"] != true) {
                initializedFields["bottomActionButtonType"] = true
                // When the read returns null, pageUpOnly is cached in the field. After a first get
                // that does not throw, this property therefore returns a non-null value even
                // though its type allows null.
                field = tinyDB.getObject("bottom_action_button_type", BottomActionButtonType::class.java) ?: BottomActionButtonType.pageUpOnly
            }
            return field
        }
        set(value) {
            tinyDB.putObject("bottom_action_button_type", value)
        }

    var contactInformation: List<InitModel.Settings.Contact>
        get() {
            return try {
                // Not cached: each get reads contact_information_list again. Any exception from
                // the read or the cast gives a fresh empty list instead of propagating.
                tinyDB.getListObject("contact_information_list", InitModel.Settings.Contact::class.java) as List<InitModel.Settings.Contact>
            } catch (e: Exception) {
                arrayListOf()
            }
        }
        set(value) {
            // Callers must pass an ArrayList. A null value or another List implementation, such as
            // the result of listOf, makes the cast throw ClassCastException or
            // NullPointerException before anything is stored.
            tinyDB.putListObject("contact_information_list", value as ArrayList<Any>)
        }

    var cancelReturn: List<InitModel.Settings.CancelReturn>
        get() {
            return try {
                // Same read-or-empty behaviour as contactInformation, under the key cancelReturn.
                tinyDB.getListObject("cancelReturn", InitModel.Settings.CancelReturn::class.java) as List<InitModel.Settings.CancelReturn>
            } catch (e: Exception) {
                arrayListOf()
            }
        }
        set(value) {
            // Same ArrayList requirement as the contactInformation setter.
            tinyDB.putListObject("cancelReturn", value as ArrayList<Any>)
        }

    var creditCardSpecialDiscount: Double? = null
        get() {
            if (field == null) {
                // The first get caches what tinyDB returns for the default 0.0, and later gets
                // reuse that cached number without reading the store.
                field = tinyDB.getDouble("credit_card_special_discount", 0.0)
            }
            return field ?: 0.0
        }
        set(value) {
            // A null argument is stored as 0.0, so clearing this value reads back as zero.
            tinyDB.putDouble("credit_card_special_discount", value ?: 0.0)
        }

    var detailShowcaseListActive: Boolean
        get() {
            // Uncached: every get reads Share, so changes made by the productDetailShowcaseSetting
            // setter are visible at once.
            return Share.getBoolean("detail_showcase_list_active", false)
        }
        set(value) {
            Share.put("detail_showcase_list_active", value)
        }

    var detailShowcaseVariantActive: Boolean
        get() {
            return Share.getBoolean("detail_showcase_variant_active", false)
        }
        set(value) {
            Share.put("detail_showcase_variant_active", value)
        }

    var forceUpdate: String
        get() {
            // Kept as text with the default "0" rather than as a boolean.
            return Share.getString("force_update", "0")
        }
        set(value) {
            Share.put("force_update", value)
        }

    var hideDiscountPercentView: Boolean? = null
        get() {
            if (field == null) {
                // Cached after the first read with default false. The elvis below only applies if
                // Share yields null.
                field = Share.getBoolean("hide_discount_percent_view", false)
            }
            return field ?: false
        }
        set(value) {
            Share.put("hide_discount_percent_view", value)
        }

    var hidePricesIfNoLogin: Boolean? = null
        get() {
            if (field == null) {
                field = Share.getBoolean("hide_prices_if_no_login", false)
            }
            return field ?: false
        }
        set(value) {
            Share.put("hide_prices_if_no_login", value)
        }

    var hidePricesIfNoStock: Boolean? = null
        get() {
            if (field == null) {
                // Unlike hidePricesIfNoLogin and hideDiscountPercentView, this flag defaults to
                // true when nothing is stored.
                field = Share.getBoolean("hide_prices_if_no_stock", true)
            }
            return field ?: true
        }
        set(value) {
            Share.put("hide_prices_if_no_stock", value)
        }

    var imageSizeDetail: ImageSizeType? = null
        get() {
            if (field == null && initializedFields["imageSizeDetail"] != true) {
                initializedFields["imageSizeDetail"] = true
                // Falls back to big when nothing is stored. The getter's own elvis also returns
                // big if the read threw and left the field null, so this getter never returns
                // null.
                field = tinyDB.getObject("image_size_detail", ImageSizeType::class.java) ?: ImageSizeType.big
            }
            return field ?: ImageSizeType.big
        }
        set(value) {
            tinyDB.putObject("image_size_detail", value)
        }

    var imageSizeList: ImageSizeType? = null
        get() {
            if (field == null && initializedFields["imageSizeList"] != true) {
                initializedFields["imageSizeList"] = true
                // Same as imageSizeDetail but with medium as the fallback in both places, so this
                // getter never returns null either.
                field = tinyDB.getObject("image_size_list", ImageSizeType::class.java) ?: ImageSizeType.medium
            }
            return field ?: ImageSizeType.medium
        }
        set(value) {
            tinyDB.putObject("image_size_list", value)
        }

    var kuponYagmuru: KuponYagmuru
        get() {
            return try {
                // Never returns null: a missing record and a failed read both yield a new
                // KuponYagmuru(). That fallback object is not saved back to tinyDB.
                tinyDB.getObject("kupon_yagmuru", KuponYagmuru::class.java) ?: KuponYagmuru()
            } catch (e: Exception) {
                KuponYagmuru()
            }
        }
        set(value) {
            tinyDB.putObject("kupon_yagmuru", value)
        }

    var loginAlertMessage: InitModel.Settings.LoginAlertMessage? = null
        get() {
            if (field == null && initializedFields["loginAlertMessage"] != true) {
                initializedFields["loginAlertMessage"] = true
                // The storage key keeps its own spelling, login_AlertMesage_tag_data. Changing it
                // would stop values already saved under it from being found.
                field = tinyDB.getObject("login_AlertMesage_tag_data", InitModel.Settings.LoginAlertMessage::class.java)
            }
            return field
        }
        set(value) {
            tinyDB.putObject("login_AlertMesage_tag_data", value)
        }

    var loginCustomizeSettings: InitModel.Settings.LoginCustomizeModel? = null
        get() {
            if (field == null && initializedFields["loginCustomizeSettings"] != true) {
                initializedFields["loginCustomizeSettings"] = true
                // Same load-once pattern, stored under login_customize_settings.
                field = tinyDB.getObject("login_customize_settings", InitModel.Settings.LoginCustomizeModel::class.java)
            }
            return field
        }
        set(value) {
            tinyDB.putObject("login_customize_settings", value)
        }

    var loginMinimumCharacter: Int
        get() {
            // Read fresh on every get. The default 6 applies only when nothing is stored.
            return Share.getInt("login_minimum_character", 6)
        }
        set(value) {
            Share.put("login_minimum_character", value)
        }

    var messageProductRepetition: InitModel.Settings.MessageModel? = null
        get() {
            if (field == null && initializedFields["messageProductRepetition"] != true) {
                initializedFields["messageProductRepetition"] = true
                // Same load-once pattern, stored under message_product_repetition.
                field = tinyDB.getObject("message_product_repetition", InitModel.Settings.MessageModel::class.java)
            }
            return field
        }
        set(value) {
            tinyDB.putObject("message_product_repetition", value)
        }

    var minCartPrice: Double
        get() {
            // Read fresh from tinyDB on every get, defaulting to 0.0.
            return tinyDB.getDouble("min_cart_price", 0.0)
        }
        set(value) {
            tinyDB.putDouble("min_cart_price", value)
        }

    var myAddressesUseLocation: String
        get() {
            // An empty string is returned when nothing has been stored.
            return Share.getString("my_addresses_use_location", "")
        }
        set(value) {
            Share.put("my_addresses_use_location", value)
        }

    var productDetailLabelSupport: String
        get() {
            return Share.getString("product_detail_label_support", "")
        }
        set(value) {
            Share.put("product_detail_label_support", value)
        }

    var productDetailShowcaseSetting: InitModel.Settings.DetailShowcase? = null
        get() {
            if (field == null && initializedFields["productDetailShowcaseSetting"] != true) {
                initializedFields["productDetailShowcaseSetting"] = true
                field = tinyDB.getObject("product_detail_showcase_setting", InitModel.Settings.DetailShowcase::class.java)
            }
            return field
        }
        set(value) {
            // Derives the two Share flags before saving the object. Example: a value whose list
            // holds two entries and whose variant is null sets detailShowcaseListActive to true
            // and detailShowcaseVariantActive to false. Passing null sets both to false.
            detailShowcaseListActive = value?.list?.isNotEmpty() == true
            detailShowcaseVariantActive = value?.variant != null
            tinyDB.putObject("product_detail_showcase_setting", value)
        }

    var productListSpecialDiscountInTheCart: InitModel.Settings.ProductList? = null
        get() {
            if (field == null && initializedFields["productListSpecialDiscountInTheCart"] != true) {
                initializedFields["productListSpecialDiscountInTheCart"] = true
                // Same load-once pattern, stored under product_list_special_discount_in_the_cart.
                field = tinyDB.getObject("product_list_special_discount_in_the_cart", InitModel.Settings.ProductList::class.java)
            }
            return field
        }
        set(value) {
            tinyDB.putObject("product_list_special_discount_in_the_cart", value)
        }

    var productMinOrderCountSettings: MutableList<InitModel.Settings.Product.MinOrderCount>? = null
        get() {
            if (field == null && initializedFields["productMinOrderCountSettings"] != true) {
                initializedFields["productMinOrderCountSettings"] = true
                // A failed read or cast is logged and leaves null. Because the property is already
                // marked in initializedFields, the read is not retried in this process.
                field = try {
                    tinyDB.getListObject("product_min_order_count_settings", InitModel.Settings.Product.MinOrderCount::class.java) as MutableList<InitModel.Settings.Product.MinOrderCount>?
                } catch (e: Exception) {
                    Logger.d(TAG, e.localizedMessage)
                    null
                }
            }
            return field
        }
        set(value) {
            // Requires a non-null ArrayList. Null or another List type makes the cast throw before
            // anything is stored.
            tinyDB.putListObject("product_min_order_count_settings", value as ArrayList<Any>)
        }

    var productRunningOutCount: Double
        get() {
            // Read fresh on every get, defaulting to 0.0, with no caching.
            return tinyDB.getDouble("product_running_out_count", 0.0)
        }
        set(value) {
            tinyDB.putDouble("product_running_out_count", value)
        }

    var returnMessage: InitModel.Settings.ReturnMessage? = null
        get() {
            if (field == null && initializedFields["returnMessage"] != true) {
                initializedFields["returnMessage"] = true
                // Same load-once pattern, stored under return_message_tag_data.
                field = tinyDB.getObject("return_message_tag_data", InitModel.Settings.ReturnMessage::class.java)
            }
            return field
        }
        set(value) {
            tinyDB.putObject("return_message_tag_data", value)
        }

    var searchBarHomeExtraAction: InitModel.SearchBar.HomeExtraAction? = null
        get() {
            if (field == null && initializedFields["searchBarHomeExtraAction"] != true) {
                initializedFields["searchBarHomeExtraAction"] = true
                // Same load-once pattern. The storage key is search_bar_home_extra, which differs
                // from the property name.
                field = tinyDB.getObject("search_bar_home_extra", InitModel.SearchBar.HomeExtraAction::class.java)
            }
            return field
        }
        set(value) {
            tinyDB.putObject("search_bar_home_extra", value)
        }

    var showBranchOffices: Boolean? = null
        get() {
            if (field == null) {
                // Cached after the first read, defaulting to false.
                field = Share.getBoolean("show_branch_offices", false)
            }
            return field ?: false
        }
        set(value) {
            Share.put("show_branch_offices", value)
        }

    var showCategoryChildCount: Boolean? = null
        get() {
            if (field == null) {
                // Defaults to true when nothing is stored, and is cached after the first read.
                field = Share.getBoolean("show_category_child_count", true)
            }
            return field ?: true
        }
        set(value) {
            Share.put("show_category_child_count", value)
        }

    var showOpportunityCounter: Boolean
        get() {
            // Uses tinyDB's getBoolean without an explicit default, unlike the Share-backed flags,
            // which name theirs.
            return tinyDB.getBoolean("show_opportunity_counter")
        }
        set(value) {
            tinyDB.putBoolean("show_opportunity_counter", value)
        }

    var sifremiUnuttumAktif: InitModel.Settings.ForgotPassword? = null
        get() {
            if (field == null && initializedFields["sifremiUnuttumAktif"] != true) {
                initializedFields["sifremiUnuttumAktif"] = true
                // Same load-once pattern, stored under sifremi_unuttum_aktif.
                field = tinyDB.getObject("sifremi_unuttum_aktif", InitModel.Settings.ForgotPassword::class.java)
            }
            return field
        }
        set(value) {
            tinyDB.putObject("sifremi_unuttum_aktif", value)
        }

    var siteVersion: Int? = null
        get() {
            if (field == null) {
                // Cached after the first read, defaulting to 0.
                field = Share.getInt("site_version", 0)
            }
            return field ?: 0
        }
        set(value) {
            Share.put("site_version", value)
        }

    var stockOutProductsHide: Boolean
        get() {
            // The storage key is stock_out_product_hide. The key, not the property name, is what
            // persists.
            return Share.getBoolean("stock_out_product_hide", false)
        }
        set(value) {
            Share.put("stock_out_product_hide", value)
        }

    var stockOutTagData: InitModel.Settings.Tags.StockOut? = null
        get() {
            if (field == null && initializedFields["stockOutTagData"] != true) {
                initializedFields["stockOutTagData"] = true
                // Same load-once pattern as the other tag objects, stored under
                // stock_out_tag_data.
                field = tinyDB.getObject("stock_out_tag_data", InitModel.Settings.Tags.StockOut::class.java)
            }
            return field
        }
        set(value) {
            tinyDB.putObject("stock_out_tag_data", value)
        }

    var stockTagData: InitModel.Settings.Tags.Stock? = null
        get() {
            if (field == null && initializedFields["stockTagData"] != true) {
                initializedFields["stockTagData"] = true
                // Same load-once pattern, stored under stock_tag_data.
                field = tinyDB.getObject("stock_tag_data", InitModel.Settings.Tags.Stock::class.java)
            }
            return field
        }
        set(value) {
            tinyDB.putObject("stock_tag_data", value)
        }

    var urunDetayAciklamaDetayliGor: Boolean? = null
        get() {
            if (field == null) {
                field = Share.getBoolean("urunDetayAciklamaDetayliGor", false)
            }
            return field ?: false
        }
        set(value) {
            Share.put("urunDetayAciklamaDetayliGor", value)
        }

    var urunDetayAdetGoruntulemeTipi: String
        get() {
            // An empty string is returned when nothing has been stored.
            return Share.getString("urunDetayAdetGoruntulemeTipi", "")
        }
        set(value) {
            Share.put("urunDetayAdetGoruntulemeTipi", value)
        }

    var uyeMesajAktif: Boolean? = null
        get() {
            if (field == null) {
                field = Share.getBoolean("siparisiTekrarlaAktif", false)
            }
            return field ?: false
        }
        set(value) {
            Share.put("siparisiTekrarlaAktif", value)
        }

    var siparisiTekrarlaAktif: Boolean? = null
        get() {
            if (field == null) {
                field = Share.getBoolean("uyeMesajAktif", false)
            }
            return field ?: false
        }
        set(value) {
            Share.put("uyeMesajAktif", value)
        }

    var variantAsPhoto: Boolean? = null
        get() {
            if (field == null) {
                // Cached after the first read, defaulting to false.
                field = Share.getBoolean("variant_as_photo", false)
            }
            return field ?: false
        }
        set(value) {
            Share.put("variant_as_photo", value)
        }

    var addressFields: List<AddressFieldModel>? = null
        get() {
            if (field == null && initializedFields["addressFields"] != true) {
                initializedFields["addressFields"] = true
                // Returns null rather than an empty list when nothing loads or the read throws.
                // The failure is logged and not retried in this process.
                field = try {
                    tinyDB.getListObject("address_fields", AddressFieldModel::class.java) as List<AddressFieldModel>?
                } catch (e: Exception) {
                    Logger.d(TAG, e.localizedMessage)
                    null
                }
            }
            return field
        }
        set(value) {
            // Same non-null ArrayList requirement as the other list setters.
            tinyDB.putListObject("address_fields", value as ArrayList<Any>)
        }

    var autoSelectFirstVariant: Boolean
        get() {
            // Read fresh on every get, defaulting to true.
            return Share.getBoolean("auto_select_first_variant", true)
        }
        set(value) {
            Share.put("auto_select_first_variant", value)
        }

    var basketItems: ArrayList<CommonPageItem>
        get() {
            return try {
                val basketItems = tinyDB.getListObject("basket_items", CommonPageItem::class.java) as ArrayList<CommonPageItem>?
                if (basketItems.isNullOrEmpty()) {
                    throw Exception("empty")
                }
                basketItems
            } catch (e: Exception) {
                // Built-in layout, not written back: a "cart_items" entry with empty translations
                // and false, then a "cart_campaigns" entry with a translated title and true. Both
                // take 1, 1.0 and an empty list for their remaining arguments.
                arrayListOf(
                    CommonPageItem(
                        Translation("", "", "", "", "", "", "", "", "", "", "", ""),
                        "cart_items", 1, false, 1.0, arrayListOf(),
                        Translation("", "", "", "", "", "", "", "", "", "", "", ""),
                        Translation("", "", "", "", "", "", "", "", "", "", "", "")
                    ),
                    CommonPageItem(
                        Translation(
                            "Kampanyalar", "Campaigns", "Kampaniyalar",
                            "\u0627\u0644\u062d\u0645\u0644\u0627\u062a", "\u0410\u043a\u0446\u0438\u0438", "Kampagnen",
                            "\u10d9\u10d0\u10db\u10de\u10d0\u10dc\u10d8\u10d4\u10d1\u10d8", "Campagnes", "Kampanya FA",
                            "Kampaniyalar", "\u041a\u0430\u043c\u043f\u0430\u043d\u0438\u0442 \u0430\u0436\u0438\u043b",
                            "Campaigns"
                        ),
                        "cart_campaigns", 1, true, 1.0, arrayListOf(),
                        Translation("", "", "", "", "", "", "", "", "", "", "", ""),
                        Translation("", "", "", "", "", "", "", "", "", "", "", "")
                    )
                )
            }
        }
        set(value) {
            // Same non-null ArrayList requirement as the other list setters. An empty list can be
            // stored, but the getter then returns the default layout.
            tinyDB.putListObject("basket_items", value as ArrayList<Any>)
        }

    var bestSellingProductsActive: Boolean
        get() {
            return Share.getBoolean("best_selling_products_active", false)
        }
        set(value) {
            Share.put("best_selling_products_active", value)
        }

    var categoryBanner: String
        get() {
            return Share.getString("category_banner", "")
        }
        set(value) {
            Share.put("category_banner", value)
        }

    var forceDealer: Boolean? = null
        get() {
            if (field == null) {
                // Cached after the first read, defaulting to false.
                field = Share.getBoolean("force_dealer", false)
            }
            return field ?: false
        }
        set(value) {
            Share.put("force_dealer", value)
        }

    var forceKvkkApprove: Boolean
        get() {
            return Share.getBoolean("force_kvkk_approve", false)
        }
        set(value) {
            Share.put("force_kvkk_approve", value)
        }

    var forceLogin: Boolean
        get() {
            return Share.getBoolean("force_login", false)
        }
        set(value) {
            Share.put("force_login", value)
        }

    var freeShippingLimit: String
        get() {
            // An empty string is returned when nothing has been stored.
            return Share.getString("free_shipping_limit", "")
        }
        set(value) {
            Share.put("free_shipping_limit", value)
        }

    var hideBarcodeIconFromSearchBar: Boolean
        get() {
            return Share.getBoolean("hide_barcode_icon_from_searchbar", false)
        }
        set(value) {
            Share.put("hide_barcode_icon_from_searchbar", value)
        }

    var hideMicrophoneIconFromSearchBar: Boolean
        get() {
            return Share.getBoolean("hide_microphone_icon_from_searchbar", false)
        }
        set(value) {
            Share.put("hide_microphone_icon_from_searchbar", value)
        }

    var openCartInWebview: Boolean
        get() {
            return Share.getBoolean("open_cart_in_webview", false)
        }
        set(value) {
            Share.put("open_cart_in_webview", value)
        }

    var orderDetailUrl: String
        get() {
            return Share.getString("order_detail_url", "")
        }
        set(value) {
            Share.put("order_detail_url", value)
        }

    var pointSystem: String
        get() {
            return Share.getString("point_system", "")
        }
        set(value) {
            Share.put("point_system", value)
        }

    var productDetailCommentsDateInactive: Boolean
        get() {
            return Share.getBoolean("product_detail_comments_date_inactive", false)
        }
        set(value) {
            Share.put("product_detail_comments_date_inactive", value)
        }

    var productDetailCssAndJs: Boolean? = null
        get() {
            if (field == null) {
                // The key is the camel-case productDetailCssAndJs, unlike the snake-case keys
                // nearby. Cached after the first read, defaulting to false.
                field = Share.getBoolean("productDetailCssAndJs", false)
            }
            return field ?: false
        }
        set(value) {
            Share.put("productDetailCssAndJs", value)
        }

    var refundFormUrl: String
        get() {
            return Share.getString("refund_form_url", "")
        }
        set(value) {
            Share.put("refund_form_url", value)
        }

    var showAddCartInList: Boolean? = null
        get() {
            if (field == null) {
                // Cached after the first read, defaulting to false.
                field = Share.getBoolean("show_add_cart_in_list", false)
            }
            return field ?: false
        }
        set(value) {
            Share.put("show_add_cart_in_list", value)
        }

    var showAmountChange: Boolean
        get() {
            return Share.getBoolean("show_amount_change", false)
        }
        set(value) {
            Share.put("show_amount_change", value)
        }

    var showBasketStockUnit: Boolean? = null
        get() {
            if (field == null) {
                // Defaults to true when nothing is stored, and is cached after the first read.
                field = Share.getBoolean("show_basket_stock_unit", true)
            }
            return field ?: true
        }
        set(value) {
            Share.put("show_basket_stock_unit", value)
        }

    var showBrandInProductList: Boolean? = null
        get() {
            if (field == null) {
                // The storage key show_brand_in_list is shorter than the property name. Cached
                // with default false.
                field = Share.getBoolean("show_brand_in_list", false)
            }
            return field ?: false
        }
        set(value) {
            Share.put("show_brand_in_list", value)
        }

    var showCountry: Boolean
        get() {
            return Share.getBoolean("show_country", false)
        }
        set(value) {
            Share.put("show_country", value)
        }

    var showCurrency: Boolean
        get() {
            return Share.getBoolean("show_currency", false)
        }
        set(value) {
            Share.put("show_currency", value)
        }

    var showDeliveryTimeAtProductDetail: Boolean
        get() {
            return Share.getBoolean("show_delivery_time_at_product_detail", false)
        }
        set(value) {
            Share.put("show_delivery_time_at_product_detail", value)
        }

    var showLanguage: Boolean
        get() {
            return Share.getBoolean("show_language", false)
        }
        set(value) {
            Share.put("show_language", value)
        }

    var showNewListFeature: String
        get() {
            // The key contains a capital L, show_new_List_feature. Stores look keys up by exact
            // text, so it must be written exactly this way.
            return Share.getString("show_new_List_feature", "")
        }
        set(value) {
            Share.put("show_new_List_feature", value)
        }

    var showProductBrand: Boolean? = null
        get() {
            if (field == null) {
                // Defaults to true and is cached after the first read.
                field = Share.getBoolean("show_product_brand", true)
            }
            return field ?: true
        }
        set(value) {
            Share.put("show_product_brand", value)
        }

    var showQuantityCustomizationInProductList: Boolean? = null
        get() {
            if (field == null) {
                // Defaults to true and is cached after the first read. The key is
                // show_quantity_customization.
                field = Share.getBoolean("show_quantity_customization", true)
            }
            return field ?: true
        }
        set(value) {
            Share.put("show_quantity_customization", value)
        }

    var varyantUyariMesajindaVaryantBasligiYazsin: Boolean
        get() {
            // Stored in tinyDB rather than Share, read with tinyDB's own default.
            return tinyDB.getBoolean("varyantUyariMesajindaVaryantBasligiYazsin")
        }
        set(value) {
            tinyDB.putBoolean("varyantUyariMesajindaVaryantBasligiYazsin", value)
        }

    var webApp: Boolean
        get() {
            return Share.getBoolean("web_app", false)
        }
        set(value) {
            Share.put("web_app", value)
        }

    var willNotUpdateControl: Boolean
        get() {
            return Share.getBoolean("will_not_update_control", false)
        }
        set(value) {
            Share.put("will_not_update_control", value)
        }

    var favoriteTagData: InitModel.Settings.Tags.Favorite? = null
        get() {
            if (field == null && initializedFields["favoriteTagData"] != true) {
                initializedFields["favoriteTagData"] = true
                // Same load-once pattern as the other tag objects, stored under favorite_tag_data.
                field = tinyDB.getObject("favorite_tag_data", InitModel.Settings.Tags.Favorite::class.java)
            }
            return field
        }
        set(value) {
            tinyDB.putObject("favorite_tag_data", value)
        }

    var freeShippingTagData: InitModel.Settings.Tags.FreeShipping? = null
        get() {
            if (field == null && initializedFields["freeShippingTagData"] != true) {
                initializedFields["freeShippingTagData"] = true
                // Same load-once pattern, stored under free_shipping_tag_data.
                field = tinyDB.getObject("free_shipping_tag_data", InitModel.Settings.Tags.FreeShipping::class.java)
            }
            return field
        }
        set(value) {
            tinyDB.putObject("free_shipping_tag_data", value)
        }

    var newTagData: InitModel.Settings.Tags.New? = null
        get() {
            if (field == null && initializedFields["newTagData"] != true) {
                initializedFields["newTagData"] = true
                field = tinyDB.getObject("new_tag_data", InitModel.Settings.Tags.New::class.java)
            }
            return field
        }
        set(value) {
            tinyDB.putObject("new_tag_data", value)
        }

    var opportunityTagData: InitModel.Settings.Tags.Opportunity? = null
        get() {
            if (field == null && initializedFields["opportunityTagData"] != true) {
                initializedFields["opportunityTagData"] = true
                field = tinyDB.getObject("opportunity_tag_data", InitModel.Settings.Tags.Opportunity::class.java)
            }
            return field
        }
        set(value) {
            tinyDB.putObject("opportunity_tag_data", value)
        }

    var priceAlarmData: InitModel.Settings.Tags.PriceAlarm? = null
        get() {
            if (field == null && initializedFields["priceAlarmData"] != true) {
                initializedFields["priceAlarmData"] = true
                // The key is price_alarm_tag_data, while the property name has no "Tag".
                field = tinyDB.getObject("price_alarm_tag_data", InitModel.Settings.Tags.PriceAlarm::class.java)
            }
            return field
        }
        set(value) {
            tinyDB.putObject("price_alarm_tag_data", value)
        }

    var relatedProductsTagData: InitModel.Settings.Tags.RelatedProducts? = null
        get() {
            if (field == null && initializedFields["relatedProductsTagData"] != true) {
                initializedFields["relatedProductsTagData"] = true
                field = tinyDB.getObject("related_products_tag_data", InitModel.Settings.Tags.RelatedProducts::class.java)
            }
            return field
        }
        set(value) {
            tinyDB.putObject("related_products_tag_data", value)
        }

    var s1TagData: InitModel.Settings.Tags.S1? = null
        get() {
            if (field == null && initializedFields["s1TagData"] != true) {
                initializedFields["s1TagData"] = true
                // Same load-once pattern. The S1 to S4 properties each use their own key and
                // initializedFields entry.
                field = tinyDB.getObject("s1_tag_data", InitModel.Settings.Tags.S1::class.java)
            }
            return field
        }
        set(value) {
            tinyDB.putObject("s1_tag_data", value)
        }

    var s2TagData: InitModel.Settings.Tags.S2? = null
        get() {
            if (field == null && initializedFields["s2TagData"] != true) {
                initializedFields["s2TagData"] = true
                field = tinyDB.getObject("s2_tag_data", InitModel.Settings.Tags.S2::class.java)
            }
            return field
        }
        set(value) {
            tinyDB.putObject("s2_tag_data", value)
        }

    var s3TagData: InitModel.Settings.Tags.S3? = null
        get() {
            if (field == null && initializedFields["s3TagData"] != true) {
                initializedFields["s3TagData"] = true
                field = tinyDB.getObject("s3_tag_data", InitModel.Settings.Tags.S3::class.java)
            }
            return field
        }
        set(value) {
            tinyDB.putObject("s3_tag_data", value)
        }

    var s4TagData: InitModel.Settings.Tags.S4? = null
        get() {
            if (field == null && initializedFields["s4TagData"] != true) {
                initializedFields["s4TagData"] = true
                field = tinyDB.getObject("s4_tag_data", InitModel.Settings.Tags.S4::class.java)
            }
            return field
        }
        set(value) {
            tinyDB.putObject("s4_tag_data", value)
        }

    var shareTagData: InitModel.Settings.Tags.Share? = null
        get() {
            if (field == null && initializedFields["shareTagData"] != true) {
                initializedFields["shareTagData"] = true
                field = tinyDB.getObject("share_tag_data", InitModel.Settings.Tags.Share::class.java)
            }
            return field
        }
        set(value) {
            tinyDB.putObject("share_tag_data", value)
        }

    var stockAlarmData: InitModel.Settings.Tags.StockAlarm? = null
        get() {
            if (field == null && initializedFields["stockAlarmData"] != true) {
                initializedFields["stockAlarmData"] = true
                // The key is stock_alarm_tag_data, while the property name has no "Tag".
                field = tinyDB.getObject("stock_alarm_tag_data", InitModel.Settings.Tags.StockAlarm::class.java)
            }
            return field
        }
        set(value) {
            tinyDB.putObject("stock_alarm_tag_data", value)
        }

    var anasayfadaurundegerlendirmegoster: String
        get() {
            // Kept as text with the default "0".
            return Share.getString("anasayfadaurundegerlendirmegoster", "0")
        }
        set(value) {
            Share.put("anasayfadaurundegerlendirmegoster", value)
        }

    var adressayfasiniwebviewgoster: String
        get() {
            // Kept as text, but this one defaults to "1".
            return Share.getString("adressayfasiniwebviewgoster", "1")
        }
        set(value) {
            Share.put("adressayfasiniwebviewgoster", value)
        }

    var hideProductDetailFilter: Boolean
        get() {
            return Share.getBoolean("hide_product_detail_filter", false)
        }
        set(value) {
            Share.put("hide_product_detail_filter", value)
        }

    var homepageSeparatorThickness: Int? = null
        get() {
            if (field == null) {
                // Cached after the first read, defaulting to 0.
                field = Share.getInt("homepage_separator_thickness", 0)
            }
            return field ?: 0
        }
        set(value) {
            Share.put("homepage_separator_thickness", value)
        }

    /**
     * In memory only: not persisted, so it reads false again after the process restarts.
     */
    var kuponYagmuruEnabled: Boolean = false

    /**
     * In memory only, starting empty on each process start and never saved to either store.
     */
    var kuponYagmuruCouponCodes: ArrayList<String> = arrayListOf()

    /**
     * The loading dialog shown while the basket's first load runs; held only in memory, null when
     * no screen has set one.
     */
    var dialogPreloader: android.app.Dialog? = null

    var minImageRatio: Float? = null
        get() {
            if (field == null) {
                // Cached after the first read, defaulting to 0.6f when nothing is stored.
                field = Share.getFloat("min_image_ratio", 0.6f)
            }
            return field ?: 0.6f
        }
        set(value) {
            Share.put("min_image_ratio", value)
        }

    var myAccountHeartType: String
        get() {
            // Defaults to the text "heart" when nothing is stored.
            return Share.getString("my_account_heart_type", "heart")
        }
        set(value) {
            Share.put("my_account_heart_type", value)
        }

    var isActiveCouponList: Boolean
        get() {
            // Read fresh on every get, defaulting to true.
            return Share.getBoolean("is_active_coupon_list", true)
        }
        set(value) { Share.put("is_active_coupon_list", value) }

    var isActiveMessageProductRepetition: Boolean
        get() {
            return Share.getBoolean("is_active_message_product_repetition", false)
        }
        set(value) { Share.put("is_active_message_product_repetition", value) }

    var viewsProducts: Int = 0
        get() {
            // Unlike the cached properties, the getter overwrites the field with a fresh read each
            // time. The field therefore never acts as a cache, and the stored value is what
            // callers see.
            field = Share.getInt("viewsProducts", 0)
            return field
        }
        set(value) {
            Share.put("viewsProducts", value)
        }

    var variantColumnSize: Int
        get() {
            // Read fresh on every get, defaulting to 4.
            return Share.getInt("variant_column_size", 4)
        }
        set(value) {
            Share.put("variant_column_size", value)
        }

    fun getItemsCurrencies(): List<CurrencyItem> {
        return try {
            // Reads currency_list fresh on each call. A missing list or a failed read or cast
            // returns an empty list instead of throwing.
            tinyDB.getListObject("currency_list", CurrencyItem::class.java) as List<CurrencyItem>
        } catch (e: Exception) {
            arrayListOf()
        }
    }

    fun setItemsCurrencies(value: List<CurrencyItem>) {
        // Callers must pass a non-null ArrayList, or the cast throws before anything is stored.
        tinyDB.putListObject("currency_list", value as ArrayList<Any>)
    }

    /**
     * Builds the language list from language_list on every call. Any exception while reading or
     * casting discards partial work and returns an empty list.
     */
    fun getItemsLanguages(): List<LanguageItem> {
        var items = listOf<LanguageItem>()
        try {
            items = arrayListOf<LanguageItem>().apply {
                val storedLanguages = tinyDB.getListObject("language_list", LanguageItem::class.java) as List<LanguageItem>
                storedLanguages.forEach {
                    // The app check runs for each stored language. For ModaSelvim, each entry is
                    // passed through toUnlocalized and placed by its id; otherwise the stored
                    // entries are copied in order.
                    if (ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.ModaSelvim)) {
                        val unlocalizedLanguage = it.toUnlocalized()
                        // Ids are lowercased and matched by substring, with "tr" tested first, so
                        // an id containing both goes to the front. Example: stored [de, en, tr]
                        // gives [de], then en at index minOf(1, 1) = 1 for [de, en], then tr at 0
                        // for [tr, de, en].
                        if (it.id.lowercase().contains("tr")) {
                            add(0, unlocalizedLanguage)
                        } else if (it.id.lowercase().contains("en")) {
                            // minOf keeps the index valid: an en entry arriving while the list is
                            // empty goes to index 0, because inserting at 1 would throw
                            // IndexOutOfBoundsException.
                            add(minOf(1, size), unlocalizedLanguage)
                        } else {
                            add(unlocalizedLanguage)
                        }
                    } else {
                        // This inner pass runs once for every outer entry. The contains check
                        // skips any language equal to one already added, so each appears once in
                        // first-seen order. An empty stored list adds nothing.
                        storedLanguages.forEach { language ->
                            if (!contains(language)) {
                                add(language)
                            }
                        }
                    }
                }
            }.toList()
        } catch (e: Exception) {
            items = arrayListOf()
        }
        return items
    }

    fun setItemsLanguages(value: List<LanguageItem>) {
        // Callers must pass a non-null ArrayList, or the cast throws before anything is stored.
        tinyDB.putListObject("language_list", value as ArrayList<Any>)
    }
}
