package com.velvania.shopper.model.response

import com.velvania.shopper.model.TypeItem

/**
 * A shop link (mobile/link) parsed into the page types and ids it opens.
 */
class MobileLinkResponseItem : BaseResponse() {
    /**
     * A mutable list: a change made by one holder of this reply is seen by every other holder.
     */
    var data: MutableList<TypeItem>? = null
}
