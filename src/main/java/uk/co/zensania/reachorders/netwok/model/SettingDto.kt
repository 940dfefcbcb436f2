/*
 * Holds one setting read from JSON, with the keys type, name and value bound to the
 * setting-prefixed properties.
 */
package uk.co.zensania.reachorders.netwok.model

import com.google.gson.annotations.SerializedName

data class SettingDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("type")
    val settingType: String,
    @SerializedName("name")
    val settingName: String,
    @SerializedName("value")
    val settingValue: String
)
