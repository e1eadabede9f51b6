/*
 * Describes one node of a category tree. Each category can hold sub-categories in children, which
 * starts as null. type_arr starts as an empty mutable list. All fields are mutable, and the
 * snake_case names match the data's keys as written.
 */
package com.velvania.shopper.model.data

import com.velvania.shopper.model.TypeItem

data class CategoryModel(
    var id: String? = null,
    var parent_id: String? = null,
    var name: String? = null,
    var url: String? = null,
    var image: String? = null,
    var is_root: Boolean = false,
    var is_leaf: Boolean = false,
    var type: String? = null,
    var type_arr: MutableList<TypeItem>? = mutableListOf(),
    var icon_url: String? = null,
    var banner: Banner? = null,

    var children: MutableList<CategoryModel>?=null
) {
    /** The category's banner image. */
    data class Banner(var url: String? = null)
}
