/*
 * Gson fills this list from the JSON array under "setting"; a missing key leaves it empty.
 */
package uk.co.zensania.reachorders.netwok.responses

import com.google.gson.annotations.SerializedName
import uk.co.zensania.reachorders.netwok.model.SettingDto

class SettingGetResponse {
    @SerializedName("setting")
    var setting: List<SettingDto> = emptyList()
}
