/*
 * Holds the icon resource and title that PointItemAdapter draws for one point category.
 */
package com.velvania.shopper.app_modules.points

data class PointsCategoryModel(
        var icon: Int = 0,
        var title: String = ""
)
