/*
 * Helpers that look up departments in a list: one maps a name to its count, the other maps an id
 * back to its name, each scanning the whole list.
 */
package uk.co.zensania.reachorders.presentation.ui.components.util

import uk.co.zensania.reachorders.domain.model.Department

fun findDepartment(depName: String, departments: List<Department>): Int {
    // Stays 1 when the list is empty or no name matches; with duplicate names the last match wins,
    // since the loop never stops early.
    var departmentCount = 1
    departments.forEach { department ->
        if (depName == department.departmentName) {
            departmentCount = department.departmentCount
        }
    }
    return departmentCount
}

fun findDepartmentFromId(depId: Int, departments: List<Department>): String {
    // Stays an empty string when no id matches; with duplicate ids the last match wins.
    var departmentName = ""
    departments.forEach { department ->
        if (depId == department.id) {
            departmentName = department.departmentName
        }
    }
    return departmentName
}
