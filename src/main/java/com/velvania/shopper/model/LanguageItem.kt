/*
 * Language entry with a fixed id, a renamable name and a default flag.
 */
package com.velvania.shopper.model

data class LanguageItem(
  val id: String,
  var name: String,
  val is_default: Boolean,

)
