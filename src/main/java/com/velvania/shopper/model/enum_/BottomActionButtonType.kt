/*
 * Four bottom action button display states, with no attached data.
 */
package com.velvania.shopper.model.enum_

enum class BottomActionButtonType {

    hide,
    pageUpOnly,
    actionOnly,
    pageUpAndActionActive,
}
