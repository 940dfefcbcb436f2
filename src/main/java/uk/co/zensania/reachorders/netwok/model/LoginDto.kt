/*
 * Gson-mapped credentials whose JSON keys userid and password match the property names.
 */
package uk.co.zensania.reachorders.netwok.model

import com.google.gson.annotations.SerializedName

data class LoginDto(
    @SerializedName("userid")
    val userid: String,
    @SerializedName("password")
    val password: String
)
