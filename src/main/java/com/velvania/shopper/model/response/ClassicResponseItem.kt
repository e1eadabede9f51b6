/*
 * Adds an untyped data list to BaseResponse's success and messages, so callers must cast its
 * elements.
 */
package com.velvania.shopper.model.response

class ClassicResponseItem : BaseResponse() {
    var data: List<*>? = null
}
