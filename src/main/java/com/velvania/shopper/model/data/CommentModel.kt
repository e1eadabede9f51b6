/*
 * Holds one product comment record; other code can read its properties but not set them. All are
 * nullable except Rate, which defaults to 0. Vote counts and flags such as IsNameDisplayed are
 * stored as strings. The date is kept both as a java.util.Date and as a separate string timestamp.
 */
package com.velvania.shopper.model.data

import java.util.Date

class CommentModel {
    var Comment: String? = null
        private set
    var CommentId: String? = null
        private set
    var CustomerId: String? = null
        private set
    var CustomerName: String? = null
        private set
    var Date: Date? = null
        private set
    var DateTimeStamp: String? = null
        private set
    var IsNameDisplayed: String? = null
        private set
    var NoVote: String? = null
        private set
    var ProductId: String? = null
        private set
    var Rate: Int = 0
        private set
    var Status: String? = null
        private set
    var Title: String? = null
        private set
    var YesVote: String? = null
        private set
}
