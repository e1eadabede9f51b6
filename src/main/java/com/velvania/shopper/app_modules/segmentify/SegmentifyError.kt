package com.velvania.shopper.app_modules.segmentify

/** Why a Segmentify request gave no result. */
data class SegmentifyError(val message: String?)
