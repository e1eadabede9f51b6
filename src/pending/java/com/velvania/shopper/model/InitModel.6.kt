package com.velvania.shopper.model

import com.google.gson.annotations.SerializedName

data class InitModel(@SerializedName("Status") private val status: String?,
                     @SerializedName("Message") private val message: String?,
                     @SerializedName("buildnumber") private val buildnumber: String?,
                     @SerializedName("ConnectionStatus") private val connectionStatus: String?,
                     @SerializedName("Entries") private val entries: List<Entry>?) {

    /**
     * Settings carries no state of its own. It only groups nested setting types under InitModel,
     * and constructing it yields an empty object.
     */
    class Settings {

        /**
         * Most on/off flags here are strings holding "1" or "0", not booleans, so callers must
         * compare text ("1" == flag) and not parse them. Display-type fields take words such as
         * "clickable" or "hide", and the icon field takes "heart". Every field is nullable, so a
         * missing or null value has to be handled at each read.
         */
        data class General(val yeniSiparisSayfasiniAktiflestir: String? = "1",
                           val fiyatVirguldenSonra: Int? = 2,
                           val fiyatVirguldenSonraSiparis: Int? = 2,
                           val onTanimliAltUrunTur1Secili: String? = "1",
                           val mobilUygulamayaYonlendir: String?,
                           val mobileAccess: String? = "1",
                           val mobileShowTablet: String? = "0",
                           val mobileBranchOffices: String? = "0",
                           val altKategoriSayilariGorunsun: String? = "1",
                           val tumKatagoriUrunleriSecilebilsin: String? = "0",
                           val mobilSepetBirimiGoster: String? = "1",
                           val yeniAnlikBildirimYapisi: String? = "1",
                           val ikameUruneYonlendir: String? = "1",
                           val mobilKullaniciGirisiZorla: String? = "0",
                           val urunListedeSepeteEkle: String? = "0",
                           val urunDetaydaUrunKodunuGoster: String? = "0",
                           val urunAciklamaGoruntulemeTipi: String? = "clickable",
                           val odemeSecenekleriGoruntulemeTipi: String? = "clickable",
                           val urunYorumlariGoruntulemeTipi: String? = "clickable",
                           val urunTeknikOzellikleriGoruntelemeTipi: String? = "hide",
                           val anaSayfadaKatalogOkGosterimi: String? = "1",
                           val mobilAnasayfaBannerOtomatikGecisSuresi: String? = "10",
                           val bayiGirisiZorla: String? = "0",
                           val urunDetayMarkaGosterimi: String? = "0",
                           val stoktaOlmayanUrunuGizle: String? = "1",
                           val ipBazliDilOtomatikSec: String? = "0",
                           val ipBazliParaBirimiOtomatikSec: String? = "1",
                           val ipBazliUlkeOtomatikSec: String? = "0",
                           val creditCardSpecialDiscount: Double? = 0.0,
                           val fiyatBilgisiLoginGerektirsin: String? = "0",
                           val stokYoksaFiyatGizle: String? = "1",
                           val sepetteTekrarEdenUrunUyar: String? = "0",
                           val loginMinimumKarakter: Int? = 6,
                           val varyantiFotografOlarakGoster: String? = "0",
                           val sepetiWebviewGoster: String? = "0",
                           val hesabimMenusuFavoriIkonSekli: String? = "heart",
                           val urunDetayFiltreGizle: String? = "0",
                           val indirimOraniGizle: String? = "0",
                           val kvkkOnaylamayaZorla: String? = "0",
                           val sepetMinimumFiyat: Double? = 0.0,
                           val minimumResimOrani: Float? = null,
                           val hediyeCekiAktif: String? = null,
                           val stokUyariSayisi: Double? = 0.0,
                           val varyantUyariMesajindaVaryantBasligiYazsin: String? = "0",
                           val urunListeAdetDegistirme: String? = "0",
                           val siparisIadeUrl: String? = null,
                           val firsatUrunuSayaciniGoster: String? = "1",
                           val ucretsizKargoLimiti: String? = null,
                           val adressayfasiniwebviewgoster: String? = null,
                           val puanSistemi: String? = "1",
                           val adreslerimkonumkullan: String? = "0",
                           val category_banner: String? = "0",
                           val yeniListeOzelligiGoster: String? = "0",
                           val urunDetayEtiketDestegi: String? = "0",
                           val anasayfadaurundegerlendirmegoster: String? = "0",
                           val urunDetayAciklamaDetayliGor: String? = "0",
                           val kargoyaVerildiIadeAktif: String? = "0",
                           val siparisiTekrarlaAktif: String? = "1",
                           val uyeMesajAktif: String? = "0",
                           val productDetailCssAndJs: String? = "0") {

            // This method builds a multi-line dump of the settings for reading in logs. Each entry
            // is a label followed by its value, and a null value prints as the text "null". Line
            // breaks and leading spaces are not uniform from entry to entry, so the output is not
            // meant to be parsed back.
            override fun toString(): String {

                // A single StringBuilder collects the whole chained append sequence. This avoids
                // creating a new intermediate string for each of the roughly sixty fields.
                val sb = StringBuilder()
                // The order of the appends sets the order of lines in the output. It does not
                // follow the order of the constructor parameters. When a field is added to
                // General, it needs its own append here, or it will be missing from the dump.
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
            // The result is built fresh on every call and reflects the field values at that
            // moment. Since General is immutable, two calls on the same instance give equal
            // strings.
            return sb.toString()
            }
        }
    }
}
