/*
 * Holds one typed, named setting whose value is always kept as text.
 */
package uk.co.zensania.reachorders.domain.model

data class Setting (val id: Int,
                    val settingType: String,
                    val settingName: String,
                    val settingValue: String)
