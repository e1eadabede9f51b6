package com.velvania.shopper.model

import com.google.gson.annotations.SerializedName
import com.velvania.shopper.model.response.BasketPageItemResponse
import com.velvania.shopper.model.response.KuponYagmuruResponse
import java.util.ArrayList

/**
 * Deserialized with Gson. Gson does not enforce Kotlin nullability, so non-null properties here
 * can still hold null if the JSON omits their keys.
 */
data class InitModel(
    val settings: Settings,
    @SerializedName("response")
    val head : Response
){
    data class Response(
        val caching: ArrayList<String>?,
        val cachingSuccess: Boolean?
    )
    /**
     * An inner class, so each instance is tied to an InitModel. The "0" default applies only when
     * Kotlin code calls this constructor.
     */
    inner class FirebaseInitModel(val cihazKaydetAktif:String? = "0"){
        override fun toString(): String {
            return "cihazKaydetAktif: $cihazKaydetAktif"
        }
    }
    /**
     * Several non-null properties (addressAlertMessage, loginAlertMessage, returnMessage,
     * augmentedReality) still need a null check before use when the payload may lack them.
     */
    inner class Settings(
        val android: Android,
        val color: Color,
        val contact: List<Contact>,
        val general: General,
        val tags: Tags,
        val bottomActionButton: BottomActionButton?,
        val variables: VariablesModel?,
        val messages: List<MessageModel>?,
        val typeface:TypeFaceModel?,
        val login : LoginCustomizeModel?,
        val detailHtmlArea: DetailHtmlArea?,
        val detailShowcase:DetailShowcase?,
        val product:Product?,
        val productList: ProductList?,
        val firebase:FirebaseInitModel?,
        val searchBar: SearchBar?,
        val sifremiUnuttumAktif:ForgotPassword?,
        val segmentify:Segmentify?,
        val insiderSmartRecommendation: InsiderSmartRecommendation?,
        val visilabs: Visilabs?,
        val basket_page: BasketPageItemResponse?,
        val kuponYagmuru : KuponYagmuruResponse?,
        val hizmetsayaci: HizmetList?,
        val addressAlertMessage: AddressAlertMessage,
        val cancelReturn: List<CancelReturn>?,
        val loginAlertMessage: LoginAlertMessage,
        @SerializedName("ReturnMessage")
        val returnMessage: ReturnMessage,
        val augmentedReality : AugmentedReality
    ){
        inner class ForgotPassword(
            var phone:Boolean?,
            var mail:Boolean?
        )
        /**
         * "cancel" and "return" are mapped by name because return is a Kotlin keyword and cannot
         * be a plain property name.
         */
        inner class CancelReturn(
            @SerializedName("cancel")
            val cancelList: ArrayList<String>? ,
            @SerializedName("return")
            val returnList: ArrayList<String>?
        )

        inner class DetailHtmlArea(
            val url: String?,
            val html: String?
        )

        inner class MessageModel(
            val name: String,
            val message: Translation<String>
        ){
            override fun toString(): String {
                return "name : $name message  : $message"
            }
        }

        inner class ReturnMessage(
            val enabled: String,
            val translation:Translation<TranslatationData>?
        )
        inner class LoginAlertMessage(
            val translation: Translation<TranslatationData>?
        )

        inner class AddressAlertMessage(
            val positionList: String = "hide",
            val translation: Translation<TranslationData>?
        ){
            override fun toString(): String {
                return "positionList : $positionList\n translation :$translation "
            }

            /**
             * Nested under AddressAlertMessage, so it does not clash with the package-level
             * TranslatationData.
             */
            inner class TranslationData(
                val text:String
            ){
                override fun toString(): String {
                    return "text: $text\n"
                }
            }
        }
        inner class Android(
            val uygulamayiGuncellemeyeZorla: String,
            val uygulamayiGuncellemeMesajiGizle: String,
            val mobilUygulamadaWebGorunumuneZorla: String,
            val urunDetayResimBoyutu: String,
            val urunListeResimBoyutu: String
        ){
            override fun toString(): String {
                return "uygulamayiGuncellemeyeZorla : $uygulamayiGuncellemeyeZorla" +
                        "\n mobilUygulamadaWebGorunumuneZorla: $mobilUygulamadaWebGorunumuneZorla \n" +
                        " uygulamayiGuncellemeMesajiGizle: $uygulamayiGuncellemeMesajiGizle \n" +
                        "urunDetayResimBoyutu :$urunDetayResimBoyutu \n" +
                        "urunListeResimBoyutu $urunListeResimBoyutu \n"
            }
        }
        inner class AugmentedReality(
            var productIds:List<ProductIds>?
        ){
            override fun toString(): String {
                return "productIds : $productIds"
            }
            /**
             * Every parameter has a default, so Kotlin code can build an entry with no arguments.
             */
            inner class ProductIds (
                var id:Int? = 0,
                var glb:String? = "",
                var usdz:String? = "",
                var image:String? = "",
                var viewUrl:String? = ""
            ){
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
         * Logs only some fields. Product, list, search and tracking settings are left out, so a
         * missing value there will not show in this output.
         */
        override fun toString(): String {
            return "android : $android" +
                    "\n color : $color" +
                    "\n contact : $contact" +
                    "\n general : $general" +
                    "\n tags $tags" +
                    "\n bottomActionButton $bottomActionButton" +
                    "\n variables $variables" +
                    "\n messages  $messages" +
                    "\n typeface $typeface" +
                    "\n loginCustomize : $login" +
                    "\n  addressAlertMessage: $addressAlertMessage, loginAlertMessage: $loginAlertMessage\n, ReturnMessage: $returnMessage\n, augmentedReality: $augmentedReality"
        }
    }
}
