/*
 * Adds four extension properties to Icons.Filled, each a getter returning the library icon
 * imported under an aliased name. The aliases keep the library's declarations apart from these
 * properties, which carry the same names.
 */
package uk.co.zensania.reachorders.presentation.ui.components.util.icons

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.filled.ArrowDropDown as ExtendedArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp as ExtendedArrowDropUp
import androidx.compose.material.icons.filled.Visibility as ExtendedVisibility
import androidx.compose.material.icons.filled.VisibilityOff as ExtendedVisibilityOff

// The icons come from material-icons-extended; this package hands them on under the names used here.
val Icons.Filled.ArrowDropDown: ImageVector get() = Icons.Filled.ExtendedArrowDropDown
val Icons.Filled.ArrowDropUp: ImageVector get() = Icons.Filled.ExtendedArrowDropUp
val Icons.Filled.Visibility: ImageVector get() = Icons.Filled.ExtendedVisibility
val Icons.Filled.VisibilityOff: ImageVector get() = Icons.Filled.ExtendedVisibilityOff
