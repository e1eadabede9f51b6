package com.velvania.shopper.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class InitModel(@SerializedName("message") val message: List<MessageItem>?) {

    @Keep
    data class Settings(@SerializedName("t107") val color: Color) {

        @Keep
        data class Stock(
                @SerializedName("enabled")
                val enabled: String,
                @SerializedName("showText")
                val showText: String
        )


        @Keep
        data class RelatedProducts(
                @SerializedName("enabled")
                val enabled: String,
                @SerializedName("detail_title")
                val detailTitle: String
        )

        @Keep
        data class Share(
                val positionList: String,
                val positionDetail: String,
                val sizeSingleDisplay: Int,
                val sizeBinaryDisplay: Int,
                val sizeTripleDisplay: Int,
                val translation: Translation<Int>?,
                val iconType: String)


        @Keep
        data class S4(
                val enabled: String
        )

        @Keep
        data class Color(
                val compulsory: String,
                val mandatory: String,
                val warn: String,
                val valid: String,
        )

        @Keep
        data class ReturnMessage(val enabled: String, val translation: Translation<TranslatationData>?)

        @Keep
        data class TranslatationData(val text: String) {
            override fun toString(): String {
                return "text: " + text + "\n"
            }
        }

        @Keep
        data class MessageModel(val name: String, val message: Translation<String>) {
            override fun toString(): String {
                return "name : " + name + " message  : " + message
            }
        }

        @Keep
        data class New(
                val enabled: String,
                val count: Int,
                val priority: String
        )

        @Keep
        data class Opportunity(
                val positionList: String?,
                val positionDetail: String?,
                val positionListCarousel: String?,
        )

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

        /**
         * This is a body property rather than a constructor parameter. Gson fills it by
         * reflection, and it stays null when "tags" is absent.
         */
        @Keep
        @SerializedName("tags")
        val tags: Tags? = null

        @Keep
        data class ProductList(val specialPriceBar: List<SpecialPriceBar>?) {

            @Keep
            data class SpecialPriceBar(val groupId: String?,
                                       val body: Translation<String>?,
                                       val display: List<SpecialPriceBarDisplay>?,
                                       val backgroundColor: String?,
                                       val textColor: String?,
                                       val frameColor: String?)

            @Keep
            data class SpecialPriceBarDisplay(val color: String?,
                                              val fontWeight: String?,
                                              val fontSize: String?,
                                              val key: String?)
        }

        @Keep
        data class StockOut(
                val positionList: String?,
                val positionDetail: String?
        )

        /**
         * Gson does not enforce Kotlin nullability. Any of these non-null tag blocks can still be
         * null at runtime when the server omits its key, so null-check them before dereferencing.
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
                @SerializedName("opportunity") val opportunity: Opportunity,
                @SerializedName("free_shipping") val freeShipping: FreeShipping,
                @SerializedName("product_suggestions") val relatedProducts: RelatedProducts
        ) {

            /**
             * Gson builds this class without calling its constructor, because every constructor
             * needs arguments. The Kotlin defaults such as "right_top" and "rich_bar" therefore
             * never apply. A key missing from the JSON leaves the field null even though the type
             * is non-null, so callers should not rely on the default.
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

                override fun toString(): String {
                    return "positionList :" + positionList + "\n positionDetail:" + positionDetail + "\n iconActive:" + iconActive + " \n iconPassive: " + iconPassive + "\n sizeDetailDisplay:" + sizeDetailDisplay + " \n" + "sizeSingleDisplay : " + sizeSingleDisplay + " \n sizeBinaryDisplay: " + sizeBinaryDisplay + "\n sizeTripleDisplay: " + sizeTripleDisplay + "\n"
                }
            }

            /**
             * As with Favorite, the "hide" default is not applied when Gson creates this class. A
             * missing "positionDetail" leaves null rather than "hide".
             */
            @Keep
            data class PriceAlarm(
                    val positionDetail: String = "hide",
                    val icon: String
            ) {

                override fun toString(): String {
                    return "positionDetail : " + positionDetail + " \n icon : " + icon + " \n"
                }
            }

            /**
             * The "hide" default is skipped the same way, so an absent key gives null despite the
             * non-null type.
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
             * None of the "hide" defaults survive Gson deserialisation, because Gson bypasses the
             * constructor. Absent position keys arrive as null.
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

                override fun toString(): String {
                    return "positionList :" + positionList + "\n positionDetail : " + positionDetail + "\n sizeSingleDisplay: " + sizeSingleDisplay + "\n sizeBinaryDisplay : " + sizeBinaryDisplay + "\n sizeTripleDisplay: " + sizeTripleDisplay + "\n textColor: " + textColor + "\n backgroundColor: " + backgroundColor + "\n translation :" + translation + "\n"
                }
            }

            /**
             * This is used only for readable logging of the tag configuration. It plays no part in
             * equality or parsing.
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


        /**
         * This is filled only from the "message" key of the settings object. It is separate from
         * the message list on InitModel.
         */
        @SerializedName("message")
        val message: String? = null

        @Keep
        data class S3(
                val primaryImage: PrimaryImage
        )

        @Keep
        data class S1(
                val primaryImage: PrimaryImage?,
                val secondaryImage: SecondaryImage?
        )

        @Keep
        data class S2(
                val primaryImage: PrimaryImage?,
                val secondaryImage: SecondaryImage?
        )

        @Keep
        data class PrimaryImage(val enabled: String)

        @Keep
        data class SecondaryImage(val enabled: String)
    }
}
