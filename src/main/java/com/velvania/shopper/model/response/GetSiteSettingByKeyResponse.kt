/*
 * Carries one nullable SiteSettingModel on top of BaseResponse, and data must be passed in.
 */
package com.velvania.shopper.model.response

import com.velvania.shopper.model.data.SiteSettingModel

data class GetSiteSettingByKeyResponse(
    var data: SiteSettingModel?
) : BaseResponse()
