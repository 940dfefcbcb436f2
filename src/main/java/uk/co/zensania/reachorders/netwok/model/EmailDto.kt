/*
 * Gson-mapped email record whose JSON keys match the property names id, name and usage.
 */
package uk.co.zensania.reachorders.netwok.model

import com.google.gson.annotations.SerializedName

data class EmailDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("usage")
    val usage: String
)
