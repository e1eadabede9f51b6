/*
 * Holds fixed string labels for pages and entry points as read-only properties on one object, so
 * every caller shares the same literals. Editing a literal changes every value read from it.
 */
package com.velvania.shopper.analytic

object PreviousPage {
    val notification = "Bildirim"
    val notificationCenter = "Bildirimler Sayfası"
    val search = "Uygulama içi Arama"
    val productList = "Ürün Liste"
    val productDetail = "Ürün Detay"
    val similarProducts = "Benzer Ürünler"
    val index = "Ana Sayfa"
    val anaKategori = "Ana kategori"
    val inApp = "Uygulama içi"
    val inAppMessaging = "In-App Messaging"
    val inUser = "Kullanıcı etkileşimi"
    val orders = "Siparişler"
    val brands = "markalar"
    val categories = "kategoriler"
    val googleSearch = "Google Araması"
    val multiApplication = "Toplu Platform"
    val cart = "sepet"
    val deepLink = "Deep Link"
    val favorites = "Favoriler"
    val sonIncelenenUrunler = "Son İncelenen Ürünler"
    val profile = "profil"
    val myAddress = "Adreslerim sayfası"
    val registerOrUpdate = "Kayıt ol veya güncelle sayfası"
    val googleOrFacebookLogin = "Google veya Facebook ile giriş sayfası"
    /**
     * This value is a snake_case key rather than a spaced label, so anything matching on it must
     * use the exact literal.
     */
    val productDetailAuthorList = "product_detail_author_list"
    val searchList = "Search List"
}
