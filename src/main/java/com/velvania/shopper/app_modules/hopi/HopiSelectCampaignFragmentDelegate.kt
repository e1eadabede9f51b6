package com.velvania.shopper.app_modules.hopi

import com.velvania.shopper.model.data.HopiDataModel

/**
 * How the Hopi campaign picker reports back to the screen that opened it (the basket).
 */
interface HopiSelectCampaignFragmentDelegate {
    /** The Hopi sign-in failed or was refused. */
    fun failedHopiSignIn()

    /** The shop took the campaign (null: none) with the paracık chosen; message is the shop's. */
    fun succeedHopiCampaignSelection(message: String, campaign: HopiDataModel.Campaign?)

    /** The shop answered TIMEOUT: the Hopi token is no longer valid. */
    fun onHopiTokenTimeOut()
}
