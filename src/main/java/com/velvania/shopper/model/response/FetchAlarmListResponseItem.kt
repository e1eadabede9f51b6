/*
 * Extends BaseResponse with a reassignable, nullable list of alarm items.
 */
package com.velvania.shopper.model.response

import com.velvania.shopper.model.data.AlarmItem

class FetchAlarmListResponseItem : BaseResponse() {
    var data: List<AlarmItem>? = null
}
