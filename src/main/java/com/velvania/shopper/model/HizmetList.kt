/*
 * Gson maps the JSON keys Key, start-date and end-date onto these nullable strings, while text
 * matches by its own name.
 */
package com.velvania.shopper.model

import com.google.gson.annotations.SerializedName

data class HizmetList(
  @SerializedName("Key") val key: String?,
  @SerializedName("start-date")val startDate:  String?,
  @SerializedName("end-date") val endDate: String?,
  val text: String?
)
