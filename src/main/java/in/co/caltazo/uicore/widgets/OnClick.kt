/*
 * Wraps an optional click URI; Jackson omits it when null and ignores unknown properties.
 */
package `in`.co.caltazo.uicore.widgets

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class OnClick(val uri: String?)
