/*
 * Gson-mapped department record; the JSON keys depid, department and depcount fill id,
 * departmentName and departmentCount.
 */
package uk.co.zensania.reachorders.netwok.model

import com.google.gson.annotations.SerializedName

data class DepartmentDto(
	@SerializedName("depid")
    val id: Int,
	@SerializedName("department")
    val departmentName: String,
	@SerializedName("depcount")
    val departmentCount: Int
)
