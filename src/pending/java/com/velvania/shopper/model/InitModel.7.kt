package com.velvania.shopper.model

/**
 * Every nested class here is an inner class, so a Settings needs an InitModel instance, and each
 * deeper class needs an instance of the class around it.
 */
class InitModel(
) {
        inner class Settings(
        ){
            inner class TranslatationData(
            val text: String) {
            override fun toString(): String {
                return "text: $text\n"
            }
    }

            /**
             * Every property is a val with an initializer and there are no constructor parameters,
             * so Kotlin code always sees these defaults; only a reflection-based reader can fill
             * them with other values.
             */
            inner class General(
            ){
                /**
                 * Most flags are nullable strings defaulting to an empty string, so "not set" may
                 * arrive as either null or "" and callers must handle both.
                 */
                val ipBazliUlkeOtomatikSec: String?=""
                val kargoyaVerildiIadeAktif: String?=""
                /**
                 * Numeric settings default to zero instead of null, so zero cannot be told apart
                 * from a missing value.
                 */
                val minimumResimOrani: Float?=0F
                val mobilAnasayfaBannerOtomatikGecisSuresi:String?= ""
                val stokYoksaFiyatGizle:String?=""
                val yeniAnlikBildirimYapisi:String?=""
                val ikameUruneYonlendir:String?=""
                val siparisiTekrarlaAktif:String?=""
                val kvkkOnaylamayaZorla:String?=""
                val varyantiFotografOlarakGoster:String?=""
                val siparisDetayUrl:String?=""
                val bayiGirisiZorla: String? = ""
                val ipBazliParaBirimiOtomatikSec: String?=""
                val coksatilanurunlerAktif: String? = ""
                val mobilUygulamayaYonlendir: String? = ""
                val hesapSilmeAktif: String? = ""
                val fiyatBilgisiLoginGerektirsin: String? = ""
                val hesabimMenusuFavoriIkonSekli: String? = ""
                val hediyeCekiAktif: String? = ""
                val loginMinimumKarakter: Int? = 0
                val mobilKullaniciGirisiZorla: String? = ""
                val odemeSecenekleriGoruntulemeTipi: String? = ""
                val siparisIadeUrl: String? = ""
                val sepetMinimumFiyat: Double? = 0.0
                val stokUyariSayisi: Double? = 0.0
                val stoktaOlmayanUrunuGizle: String? = ""
                val ipBazliDilOtomatikSec: String? = ""
                val urunAciklamaGoruntulemeTipi: String? = ""
                val urunDetaydaUrunKodunuGoster: String? = ""
                val uyeMesajAktif: String? = ""
                val urunYorumlariGoruntulemeTipi: String? = ""
                val urunTeknikOzellikleriGoruntelemeTipi: String? = ""
                val sepetiWebviewGoster: String? = ""
                val sepetteTekrarEdenUrunUyar: String? = ""
                val yeniSiparisSayfasiniAktiflestir: String? = ""
                val yeniListeOzelligiGoster: String? = ""
                val urunListeAdetDegistirme: String? = ""
                val mobileAccess: String? = ""
                val mobileShowTablet: String? = ""
                val mobileBranchOffices: String? = ""
                val firsatUrunuSayaciniGoster: String? = ""
                val mobilSepetBirimiGoster: String? = ""
                val fiyatVirguldenSonra: Int? = 0
                val fiyatVirguldenSonraSiparis: Int? = 0
                val tumKatagoriUrunleriSecilebilsin: String? = ""
                val FirebaseSmsDogrulamaAktif: String? = ""
                val puanSistemi: String? = ""
                val urunListedeMarkaGoster: String? = ""
                val indirimOraniGizle: String? = ""
                val urunDetayAdetDegistirme: String? = ""
                val creditCardSpecialDiscount: Double? = 0.0
                val varyantUyariMesajindaVaryantBasligiYazsin: String? = ""
                val productDetailCssAndJs: String? = ""
                val ucretsizKargoLimiti: String? = ""
                val category_banner: String? = ""
                /**
                 * This is the one non-nullable String in General, so it cannot hold null even
                 * where the other settings can.
                 */
                val urunDetayAdetGoruntulemeTipi: String = ""
                val onTanimliAltUrunTur1Secili: String? = ""
                val urunListedeSepeteEkle: String? = ""
                val urunDetayMarkaGosterimi: String? = ""
                val urunDetayFiltreGizle: String? = ""
                val urunDetaydaStockAlani: String? = ""
                val urunDetayTeslimatZamaniGoster: String? = ""
                val urunDetayEtiketDestegi: String? = ""
                val urunDetayAciklamaDetayliGor: String? = ""
                val viewsProducts: String? = ""
                val urunYorumTarihiGizle: String? = ""
            }
            /**
             * The translation is typed with Settings.TranslatationData, which is a different class
             * from Customize.TranslationData even though both hold only a text field.
             */
            inner class LoginAlertMessage(
            val translation: Translation<TranslatationData>? )

            /**
             * Defaults such as "1" and "0" apply only when a caller omits the named argument;
             * parameters without defaults, including the non-null bayiKayitValue, must always be
             * passed.
             */
            inner class LoginCustomizeModel(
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
                 * Lists every field, including the nested customize list through its own toString,
                 * so the output grows with the number of Customize entries.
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
                 * All fields default to null, so an entry may be built with no arguments and every
                 * field must be null-checked before use.
                 */
                inner class Customize(
                    val isRequired: String? = null,
                    val key: String? = null,
                    val contentId: String? = null,
                    val settingKey: String? = null,
                    val forceRead: String? = null,
                    val translation: Translation<TranslationData>? = null
                ) {
                    override fun toString(): String {
                        return "isRequired : $isRequired key : $key contentId: $contentId,settingKey: $settingKey, forceRead: $forceRead, translation: $translation"
                    }

                    /**
                     * Nested inside Customize, so it needs a Customize instance and is not
                     * interchangeable with Settings.TranslatationData.
                     */
                    inner class TranslationData(val text: String) {
                        override fun toString(): String {
                            return "text : $text"
                        }
                    }


                }

            }
        }
}
