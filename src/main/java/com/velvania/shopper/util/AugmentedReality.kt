package com.velvania.shopper.util

import com.velvania.shopper.model.InitModel

/** The products that have a 3D model, from the init settings. */
object AugmentedReality {
    /**
     * Empty until assigned, so before the init settings are read no product counts as having a 3D
     * model.
     */
    var productIds: List<InitModel.Settings.AugmentedReality.ProductIds> = emptyList()
}
