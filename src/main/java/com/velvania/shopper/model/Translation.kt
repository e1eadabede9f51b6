/*
 * Holds one value of type T for each of eleven language codes plus a default. No lookup is shown,
 * so callers read the field they need.
 */
package com.velvania.shopper.model

class Translation<T>(
    val tr: T,
    val en: T,
    val az: T,
    val ar: T,
    val ru: T,
    val de: T,
    val ka: T,
    val fr: T,
    val ku: T,
    val uz: T,
    val mn: T,
    val default : T
) {
    /**
     * Builds newline-separated label and value pairs for reading, with default labelled df.
     */
    override fun toString(): String {
        return "tr : $tr\n" +
                " en : $en\n" +
                " az :$az\n " +
                "ar : $ar\n " +
                "de : $de\n" +
                " ka : $ka \n" +
                " fr : $fr \n" +
                " ku : $ku \n" +
                " uz : $uz \n" +
                " mn : $mn \n" +
                " df : $default"
    }
}
