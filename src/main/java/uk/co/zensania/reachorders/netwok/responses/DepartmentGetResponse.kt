/*
 * Gson fills this list from the JSON array under "departmentlist"; a missing key leaves it empty.
 */
package uk.co.zensania.reachorders.netwok.responses

import com.google.gson.annotations.SerializedName
import uk.co.zensania.reachorders.netwok.model.DepartmentDto

class DepartmentGetResponse {

    @SerializedName("departmentlist")
    var departmentList: List<DepartmentDto> = emptyList()
}
