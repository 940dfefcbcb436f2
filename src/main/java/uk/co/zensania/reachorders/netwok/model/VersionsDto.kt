/*
 * Gson maps the JSON key "version" onto the single property.
 */
package uk.co.zensania.reachorders.netwok.model

import com.google.gson.annotations.SerializedName

data class VersionsDto(
    @SerializedName("version")
    val version: String
)
