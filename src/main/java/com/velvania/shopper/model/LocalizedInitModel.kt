package com.velvania.shopper.model

/**
 * Root of the init model with its language. When settings is null there are no tags, colors or
 * languages, so every consumer has to handle the missing block rather than assume defaults.
 * Its tags take the keys "related" and "opp" too (see InitModel.Settings.Tags).
 */
data class LocalizedInitModel(
    val language: String,
    val settings: Settings?
) {
    /**
     * languages and tags may be null even when settings is present. dateFormat and color are
     * declared non-null.
     */
    data class Settings(
        val dateFormat: String,
        val languages: List<String>?,
        val color: InitModel.Settings.Color,
        val tags: InitModel.Settings.Tags?
    )
}
