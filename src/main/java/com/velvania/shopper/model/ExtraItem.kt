/*
 * Mutable two-level structure: a titled, typed group holds entries, and each entry may hold
 * children of a similar shape that cannot nest further.
 */
package com.velvania.shopper.model

class ExtraItem {
    var title: String? = null
    var type: String? = null
    var list: List<ListBean>? = null

    class ListBean {
        var id: String? = null
        var name: String? = null
        /**
         * count and selected default to zero; other fields default to null.
         */
        var count = 0
        var url: String? = null
        var selected = 0
        var children: List<ChildrenBean>? = null

        class ChildrenBean {
            var id: String? = null
            var name: String? = null
            var count = 0
            var url: String? = null
            var selected = 0
        }
    }
}
