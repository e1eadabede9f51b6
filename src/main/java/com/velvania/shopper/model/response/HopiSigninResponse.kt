package com.velvania.shopper.model.response

import com.velvania.shopper.model.data.HopiDataModel

/**
 * The Hopi account of the signed-in customer: coins and campaigns in data.
 */
class HopiSigninResponse(
    val data: HopiDataModel
) : BaseResponse()
