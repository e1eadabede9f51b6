/*
 * Carries a created message's nine nullable string fields with no defaults, so constructors must
 * pass all nine.
 */
package com.velvania.shopper.model.data

data class CreateMessageResponse(
   val CustomerId: String?,
   val DepartmentId: String?,
   val AdminUserId: String?,
   val ResolutionId: String?,
   val Status: String?,
   val Title: String?,
   val Text: String?,
   val Note: String?,
   val RecordLink: String?
)
