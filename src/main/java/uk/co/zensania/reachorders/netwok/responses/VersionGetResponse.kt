/*
 * Gson fills this list from the JSON array under "version"; a missing key leaves it empty.
 */
package uk.co.zensania.reachorders.netwok.responses

import com.google.gson.annotations.SerializedName
import uk.co.zensania.reachorders.netwok.model.VersionsDto

class VersionGetResponse {
    @SerializedName("version")
    var version: List<VersionsDto> = emptyList()
}
