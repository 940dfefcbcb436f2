/*
 * Gson fills this list from the JSON array under "login"; a missing key leaves it empty.
 */
package uk.co.zensania.reachorders.netwok.responses

import com.google.gson.annotations.SerializedName
import uk.co.zensania.reachorders.netwok.model.LoginDto

class LoginGetResponse {

    @SerializedName("login")
    var login: List<LoginDto> = emptyList()
}
