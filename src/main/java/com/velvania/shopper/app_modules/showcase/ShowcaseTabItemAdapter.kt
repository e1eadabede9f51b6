package com.velvania.shopper.app_modules.showcase

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.velvania.shopper.R
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.model.enum_.TagPosition

/**
 * True only when the flag named by relationTag ("s1" to "s10") equals "1". Unknown tags give
 * false.
 */
private fun mobileSTagVisibility(product: IndexItem.OptionsBean, relationTag: String): Boolean {
    return when (relationTag) {
        "s1" -> product.s1 == "1"
        "s2" -> product.s2 == "1"
        "s3" -> product.s3 == "1"
        "s4" -> product.s4 == "1"
        "s5" -> product.s5 == "1"
        "s6" -> product.s6 == "1"
        "s7" -> product.s7 == "1"
        "s8" -> product.s8 == "1"
        "s9" -> product.s9 == "1"
        "s10" -> product.s10 == "1"

        else -> false
    }
}

/**
 * Pins childView to one corner of R.id.photo by cloning the layout's current constraints, editing
 * them and applying them back. Both the child and the photo must be children of constraintLayout.
 */
private fun setPositionOfTag(position: TagPosition, childView: View, constraintLayout: ConstraintLayout) {
    // Made visible first; positions outside the four corners hide it again below.
    childView.isVisible = true

    val constraintSet = ConstraintSet()
    constraintSet.clone(constraintLayout)

    when (position) {
        TagPosition.right_top -> {
            constraintSet.connect(childView.id, ConstraintSet.RIGHT, R.id.photo, ConstraintSet.RIGHT)
            constraintSet.connect(childView.id, ConstraintSet.TOP, R.id.photo, ConstraintSet.TOP)
        }
        TagPosition.left_top -> {
            constraintSet.connect(childView.id, ConstraintSet.TOP, R.id.photo, ConstraintSet.TOP)
            constraintSet.connect(childView.id, ConstraintSet.LEFT, R.id.photo, ConstraintSet.LEFT)
        }
        TagPosition.left_bottom -> {
            constraintSet.connect(childView.id, ConstraintSet.BOTTOM, R.id.photo, ConstraintSet.BOTTOM)
            constraintSet.connect(childView.id, ConstraintSet.LEFT, R.id.photo, ConstraintSet.LEFT)
        }
        TagPosition.right_bottom -> {
            constraintSet.connect(childView.id, ConstraintSet.BOTTOM, R.id.photo, ConstraintSet.BOTTOM)
            constraintSet.connect(childView.id, ConstraintSet.RIGHT, R.id.photo, ConstraintSet.RIGHT)
        }
        else -> childView.isGone = true
    }

    // Without applyTo the cloned set has no effect on the layout.
    constraintSet.applyTo(constraintLayout)
}
