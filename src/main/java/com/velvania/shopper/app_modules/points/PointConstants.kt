/*
 * String keys that PointsAdapter matches against each row's Type to choose its icon, label and
 * visible views.
 */
package com.velvania.shopper.app_modules.points

class PointConstants {

    companion object {
        const val PUANLARIM_UYEPUANI = "UyePuani"
        const val PUANLARIM_YORUMYAPPUANKAZAN = "YorumYapPuanKazan"
        const val PUANLARIM_SIRAPISPUANI = "SiparisPuani"
        const val PUANLARIM_YORUMPUANI = "YorumPuani"
        const val PUANLARIM_TAVSIYEPUANI = "TavsiyePuani"
    }
}
