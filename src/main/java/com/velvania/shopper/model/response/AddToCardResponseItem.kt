/*
 * Models an add-to-cart result whose properties all have private setters, so callers can only read
 * them.
 */
package com.velvania.shopper.model.response

import com.velvania.shopper.model.MessageItem

class AddToCardResponseItem {
    var success = false
        private set
    var message: List<MessageItem>? = null
        private set
    var data: DataBean? = null
        private set

    class DataBean {
        /**
         * A Double starting at 0.0, unlike the Int counts in the remove-all models.
         */
        var cart_total_count = 0.0
            private set
    }
}
