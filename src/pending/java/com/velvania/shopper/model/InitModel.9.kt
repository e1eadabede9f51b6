package com.velvania.shopper.model

/**
 * Root of the init model. When settings is null there are no tags, colors or languages, so every
 * consumer has to handle the missing block rather than assume defaults.
 */
data class InitModel(
    val language: String,
    val settings: Settings?
) {
    data class Settings(
        val dateFormat: String,
        val languages: List<String>?,
        val color:Color,
        val tags: Tags?
    ) {
        data class Tags(
            val s1: S1,
            val s2: S2,
            val s3: S3,
            val related:RelatedProducts?=null,
            val opp:Opportunity?=null,
            val new:New?=null,
            val priceAlarm:PriceAlarm?=null
        ) {
            data class New(
                val positionList: String = "left_top",
                val positionDetail: String = "left_top",
                val sizeDetailDisplay: Int,
                val sizeSingleDisplay: Int,
                val sizeBinaryDisplay: Int,
                val sizeTripleDisplay: Int,
                val color: String,
                val translation: Translation<TranslationData>?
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
                    // The custom toString replaces the data-class default and lists every field on
                    // its own line. It prints the translation through that object's own toString.
                    return "positionList :$positionList \n positionDetail : $positionDetail \n sizeDetailDisplay: $sizeDetailDisplay \n sizeSingleDisplay: $sizeSingleDisplay" +
                            "\n sizeBinaryDisplay : $sizeBinaryDisplay \n sizeTripleDisplay: $sizeTripleDisplay \n color: $color \ntranslation :$translation \n"
                }
            }
            data class Opportunity(
                val positionList: String = "hide",
                val positionDetail: String = "hide",
                val sizeSingleDisplay: Int,
                val sizeBinaryDisplay: Int,
                val sizeTripleDisplay: Int,
                val textColor: String,
                val backgroundColor: String,
                val translation: Translation<TranslationData>?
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
                    return "positionList :$positionList\n positionDetail : $positionDetail\n sizeSingleDisplay: $sizeSingleDisplay\n sizeBinaryDisplay : $sizeBinaryDisplay" +
                            "\n sizeTripleDisplay: $sizeTripleDisplay\n textColor: $textColor\n backgroundColor: $backgroundColor\n translation :$translation\n"
                }
            }

            data class PriceAlarm(
                val positionDetail: String = "hide",
                val icon:String
            ) {
                override fun toString(): String {
                    return "positionDetail : $positionDetail \n icon : $icon \n"
                }
            }

            data class RelatedProducts(
                val positionList: String = "right_bottom",
                val translation: Translation<TranslationData>?
            ) {
                /**
                 * Unlike the other TranslationData classes this one has no icon, so code shared
                 * across tag types cannot read icon from it.
                 */
                data class TranslationData(
                    val text: String
                ) {
                    override fun toString(): String {
                        return "text: $text\n"
                    }
                }
                override fun toString(): String {
                    // Unlike the sibling classes, this string does not end with a newline, so
                    // output concatenated after it continues on the same line.
                    return "positionList : $positionList" +
                            "\n translation :$translation "
                }
            }

            /**
             * S1, S2 and S3 have identical fields and defaults, but each nests its own
             * TranslationData type. A translation built for one cannot be assigned to another, so
             * changes to one class have to be repeated in the other two.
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
                val translation: Translation<TranslationData>?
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

            data class S2(
                val positionList: String = "hide",
                val positionDetail: String = "hide",
                val relationTag:String="",
                val sizeDetailDisplay: Int,
                val sizeSingleDisplay: Int,
                val sizeBinaryDisplay: Int,
                val sizeTripleDisplay: Int,
                val color: String,
                val translation: Translation<TranslationData>?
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


            data class S3(
                val positionList: String = "hide",
                val positionDetail: String = "hide",
                val relationTag:String="",
                val sizeDetailDisplay: Int,
                val sizeSingleDisplay: Int,
                val sizeBinaryDisplay: Int,
                val sizeTripleDisplay: Int,
                val color: String,
                val translation: Translation<TranslationData>?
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
        }
    }
}
