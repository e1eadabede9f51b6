/*
 * Mutable holder pairing type strings with a TypeItem list and a per-language image.
 */
package com.velvania.shopper.model

import java.util.ArrayList

data class SimpleDynamicItem(
    var type: String,
    var type_id: String,
    var type_arr: ArrayList<TypeItem>,
    var image: Translation<String>
)
