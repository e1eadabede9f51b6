package com.velvania.shopper.model

/**
 * Root of the init payload in its snake_case form. Gson fills it by field name, so each property
 * name must match its JSON key exactly; renaming one silently leaves it unset.
 */
class InitSnakeCaseSettingsModel(
    val settings: Settings?,
) {
    /**
     * Only these root keys are snake_case (md_colors holds the colours). The block types are those
     * of InitModel.Settings.
     */
    data class Settings(
        val bottom_action_button: InitModel.Settings.BottomActionButton?,
        val cancel_return: InitModel.Settings.CancelReturn?,
        val md_colors: InitModel.Settings.Color?,
    )
}
