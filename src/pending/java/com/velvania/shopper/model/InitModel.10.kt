package com.velvania.shopper.model

// Types used here and declared elsewhere in this class:
//   class Color
//   class S1
//   class S2
//   class S3
class InitModel {

    /**
     * The color passed in is private, and the nested models below cannot reach it.
     */
    class Settings(private val color: Color) {

        /**
         * Tags and the classes nested in it are not inner classes. They hold no reference to a
         * Settings or Tags instance and cannot read its private fields.
         */
        class Tags constructor(private val s1: S1, private val s2: S2, private val s3: S3) {

            /**
             * Defaulted parameters come before required ones, so callers must pass the later ones
             * by name to keep the "hide" and "" defaults.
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
                    val translation: Translation<S4.TranslationData>?) {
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
             * Both positions default to "left_bottom", so only color has to be given.
             */
            class Stock constructor(val positionList: String = "left_bottom",
                                    val positionDetail: String = "left_bottom", val color: String) {
                override fun toString(): String {
                    return "positionList : $positionList\n positionDetail :$positionDetail\n color :$color\n "
                }
            }

            /**
             * Both positions default to "left_bottom". The translation may be null.
             */
            class StockOut constructor(val positionList: String = "left_bottom",
                                       val positionDetail: String = "left_bottom", val color: String,
                                       val translation: Translation<TranslationData>?) {
                override fun toString(): String {
                    return "positionList : $positionList\n positionDetail :$positionDetail \ncolor :$color\n "
                }

                /**
                 * This TranslationData is nested in StockOut, so code that also uses S4 must name
                 * it with its outer class.
                 */
                class TranslationData constructor(val text: String) {

                    override fun toString(): String {
                        return "text : $text\n"
                    }
                }
            }

            /**
             * Because positionDetail has a default and comes first, icon has to be passed by name
             * if the default is kept.
             */
            class StockAlarm constructor(
                    val positionDetail: String = "hide", val icon: String) {
                override fun toString(): String {
                    return "positionDetail : $positionDetail\n icon : $icon \n"
                }
            }

            /**
             * The four size values match the display sizes in S4. The list and detail positions
             * default differently.
             */
            class Share constructor(val positionList: String = "right_bottom",
                                    val positionDetail: String = "rich_bar", val icon: String, val sizeDetailDisplay: Int, val sizeSingleDisplay: Int, val sizeBinaryDisplay: Int, val sizeTripleDisplay: Int) {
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

        }

        class TranslatationData constructor(val text: String) {
            override fun toString(): String {
                return "text: $text\n"
            }
        }

        class TypeFaceModel constructor(val category_tree: String?) {
            override fun toString(): String {
                return "category_tree : $category_tree"
            }
        }

        /**
         * Every entry may be null, so readers must handle a missing translation for each key.
         */
        class VariablesModel constructor(val document_info: Translation<String>?, val contact_us: Translation<String>?, val payment_methods: Translation<String>?, val product_redirected_title: Translation<String>?, val product_redirected_message: Translation<String>?, val cart_item_description: Translation<String>?, val cargo_tracking: Translation<String>?) {
            override fun toString(): String {
                return "variables :  $document_info\ncontact_us : $contact_us\npayment_methods :$payment_methods\nproduct_redirected_title : $product_redirected_title\nproduct_redirected_message : $product_redirected_message\ncart_item_description: $cart_item_description" + "cargo_tracking: " + cargo_tracking
            }
        }

    }

    /**
     * enabled is a nullable String, not a Boolean, and is null when it is not given.
     */
    class Visilabs constructor(val enabled: String? = null) {
        override fun toString(): String {
            return "enabled: $enabled"
        }
    }

}
