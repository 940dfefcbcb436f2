/*
 * Gson fills this list from the JSON array under "email"; a missing key leaves it empty.
 */
package uk.co.zensania.reachorders.netwok.responses

import com.google.gson.annotations.SerializedName
import uk.co.zensania.reachorders.netwok.model.EmailDto

class EmailGetResponse {

    @SerializedName("email")
    var email: List<EmailDto> = emptyList()

}
