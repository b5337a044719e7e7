/*
 * Plain value pairing a button's label text with its click URI.
 */
package `in`.co.caltazo.uicore.widgets

data class Button(val text: String, val onClickUri: String)
