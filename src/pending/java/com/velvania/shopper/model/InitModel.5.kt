package com.velvania.shopper.model

/**
 * Every property defaults to null, so an InitModel built without arguments has no version, device
 * data, services or settings, and readers must handle null for each.
 */
class InitModel {
    //region Public Properties
    var version: String? = null
    var devId: Int? = null
    var deviceToken: String? = null
    var description: String? = null
    var services: Services? = null
    var settings: Settings? = null
    //endregion

    //region Public Inner Classes
    inner class Services {
        var payment: Payment? = null
        var shipping: Shipping? = null
    }

    /**
     * Settings declares no property of type General or ForgotPassword, so holding a Settings alone
     * keeps no values from them.
     */
    inner class Settings {

        /**
         * Being an inner class, ForgotPassword can only be built through a Settings instance, and
         * each flag may be null when unset.
         */
        inner class ForgotPassword(
                var phone: Boolean?,
                var mail: Boolean?
        )

        /**
         * Every parameter is a private val with no getters, so values set here can only be read
         * inside General; callers outside cannot see any of them.
         */
        inner class General
        (
                private val yeniSiparisSayfasiniAktiflestir: String?,
                private val fiyatVirguldenSonra: Int?,
                private val urunDetayAdetGoruntulemeTipi: String,
                private val fiyatVirguldenSonraSiparis: Int?,
                private val onTanimliAltUrunTur1Secili: String?,
                firebaseSmsDogrulamaAktif: String?,
                private val mobilUygulamayaYonlendir: String?,
                private val mobileAccess: String?,
                private val mobileShowTablet: String?,
                private val mobileBranchOffices: String?,
                private val altKategoriSayilariGorunsun: String?,
                private val tumKatagoriUrunleriSecilebilsin: String?,
                private val mobilSepetBirimiGoster: String?,
                private val yeniAnlikBildirimYapisi: String?,
                private val ikameUruneYonlendir: String?,
                private val mobilKullaniciGirisiZorla: String?,
                private val urunListedeSepeteEkle: String?,
                private val urunListedeMarkaGoster: String?,
                private val urunDetaydaUrunKodunuGoster: String?,
                private val urunAciklamaGoruntulemeTipi: String?,
                private val odemeSecenekleriGoruntulemeTipi: String?,
                private val urunYorumlariGoruntulemeTipi: String?,
                private val urunTeknikOzellikleriGoruntelemeTipi: String?,
                private val anaSayfadaKatalogOkGosterimi: String?,
                private val mobilAnasayfaBannerOtomatikGecisSuresi: String?,
                private val bayiGirisiZorla: String?,
                private val coksatilanurunlerAktif: String?,
                private val urunDetayMarkaGosterimi: String?,
                private val urunDetayAdetDegistirme: String?,
                private val stoktaOlmayanUrunuGizle: String?,
                private val ipBazliDilOtomatikSec: String?,
                private val ipBazliParaBirimiOtomatikSec: String?,
                private val ipBazliUlkeOtomatikSec: String?,
                private val creditCardSpecialDiscount: Double?,
                private val fiyatBilgisiLoginGerektirsin: String?,
                private val stokYoksaFiyatGizle: String?,
                private val sepetteTekrarEdenUrunUyar: String?,
                private val loginMinimumKarakter: Int?,
                private val varyantiFotografOlarakGoster: String?,
                private val sepetiWebviewGoster: String?,
                private val hesabimMenusuFavoriIkonSekli: String?,
                private val urunDetayFiltreGizle: String?,
                private val indirimOraniGizle: String?,
                private val kvkkOnaylamayaZorla: String?,
                private val hesapSilmeAktif: String?,
                private val sepetMinimumFiyat: Double?,
                private val siparisDetayUrl: String?,
                private val urunDetaydaStockAlani: String?,
                private val minimumResimOrani: Float?,
                private val hediyeCekiAktif: String?,
                private val stokUyariSayisi: Double?,
                private val varyantUyariMesajindaVaryantBasligiYazsin: String?,
                private val urunListeAdetDegistirme: String?,
                private val siparisIadeUrl: String?,
                private val firsatUrunuSayaciniGoster: String?,
                private val ucretsizKargoLimiti: String?,
                private val urunDetayTeslimatZamaniGoster: String?,
                private val adressayfasiniwebviewgoster: String?,
                private val puanSistemi: String?,
                private val adreslerimkonumkullan: String?,
                private val category_banner: String?,
                private val yeniListeOzelligiGoster: String?,
                private val urunDetayEtiketDestegi: String?,
                private val anasayfadaurundegerlendirmegoster: String?,
                private val urunDetayAciklamaDetayliGor: String?,
                private val kargoyaVerildiIadeAktif: String?,
                private val siparisiTekrarlaAktif: String?,
                private val uyeMesajAktif: String?,
                private val viewsProducts: String?,
                private val urunYorumTarihiGizle: String?,
                private val productDetailCssAndJs: String?
        ) {
            // The constructor takes firebaseSmsDogrulamaAktif as a plain parameter, not a
            // property, and only this line keeps its value, under a capitalised name; renaming
            // either side breaks the copy.
            private val FirebaseSmsDogrulamaAktif: String? = firebaseSmsDogrulamaAktif
        }

    }
    //endregion
}
