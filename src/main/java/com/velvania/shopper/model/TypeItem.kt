/*
 * Pairs a type with its id; toString prints "(type:type_id)", with nulls shown as "null".
 */
package com.velvania.shopper.model

data class TypeItem(val type: String?, val type_id: String?) {
    override fun toString(): String {
        return "($type:$type_id)"
    }
}
