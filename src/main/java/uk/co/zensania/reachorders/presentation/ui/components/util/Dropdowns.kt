/*
 * Four composable pickers that each show a read-only outlined field and, on tap, a menu of
 * strings, and return the string currently chosen. Each call keeps its own remembered state:
 * whether the menu is open, the chosen text, and the measured field size. The field's measured
 * width is fed back into the menu so both line up. Picking an item writes the chosen text and
 * closes the menu, and the function then returns that text to its caller. The four differ only in
 * the input type, the font sizes and, for one of them, the field's corner shape.
 */
package uk.co.zensania.reachorders.presentation.ui.components.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import uk.co.zensania.reachorders.domain.model.SupplierList
import uk.co.zensania.reachorders.presentation.ui.components.util.icons.ArrowDropDown
import uk.co.zensania.reachorders.presentation.ui.components.util.icons.ArrowDropUp

/**
 * Shows a picker over an array of strings with a 20 dp rounded field, and returns the selection,
 * or start if nothing has been picked yet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun selectDropdown(start: String, suggestions: Array<String>, dropDownTitle: String, displaySize: Float): String {
    // Drives both the menu's visibility and the arrow icon, so it must flip in step for the two to
    // agree.
    var expanded by remember { mutableStateOf(false) }
    // remember has no key, so start only seeds the first composition: if a later call passes a
    // different start, the shown text does not change.
    var selectedText by remember { mutableStateOf(start) }
    // Stays Size.Zero until the field has been laid out, so the very first menu width is 0 dp. It
    // is set from onGloballyPositioned below.
    var fieldSize by remember { mutableStateOf(Size.Zero) }

    // The up arrow shows while the menu is open and the down arrow while it is closed.
    val icon = if (expanded) Icons.Filled.ArrowDropUp else Icons.Filled.ArrowDropDown

    Column {
        // The callback ignores the value the box passes in and simply toggles, so each anchor tap
        // opens a closed menu or closes an open one.
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = { expanded = !expanded },
        ) {
            // With enabled false and readOnly true the user cannot type, so selectedText changes
            // only through a menu pick. fillMaxWidth takes a fraction of the parent: a displaySize
            // of 0.5f on a 400 dp parent gives a 200 dp field.
            OutlinedTextField(
                value = selectedText,
                onValueChange = { selectedText = it },
                modifier = Modifier
                    .fillMaxWidth(displaySize)
                    .menuAnchor(MenuAnchorType.PrimaryNotEditable, true)
                    .onGloballyPositioned { coordinates ->
                        fieldSize = coordinates.size.toSize()
                    },
                enabled = false,
                readOnly = true,
                textStyle = TextStyle(fontSize = 22.sp),
                label = { Text(dropDownTitle, fontSize = 20.sp) },
                shape = RoundedCornerShape(20.dp),
                trailingIcon = {
                    Icon(
                        icon,
                        dropDownTitle,
                        Modifier.clickable { expanded = !expanded }
                    )
                }
            )
            // menu
            ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier
                    .width(with(LocalDensity.current) { fieldSize.width.toDp() })
            ) {
                // Each string becomes one row, and duplicates show as separate rows that yield the
                // same text. With an empty array the menu opens with no rows and the result stays
                // at start.
                suggestions.forEach { item ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = item,
                                modifier = Modifier.padding(8.dp),
                                fontSize = 24.sp
                            )
                        },
                        onClick = {
                            selectedText = item
                            expanded = false
                        }
                    )
                }
            }
        }
    }
    // A composable that returns a value has no restart scope of its own, so this read is tracked
    // by the caller's scope. A pick therefore recomposes the caller, which then receives the new
    // string.
    return selectedText
}

/**
 * Same picker as selectDropdown but over SupplierList items, with a 28 sp value, an 18 sp label
 * and the default field shape.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun supplierDropdown(start: String, suggestions: List<SupplierList>, dropDownTitle: String, displaySize: Float): String {
    var expanded by remember { mutableStateOf(false) }
    var selectedText by remember { mutableStateOf(start) }
    var fieldSize by remember { mutableStateOf(Size.Zero) }

    val icon = if (expanded) Icons.Filled.ArrowDropUp else Icons.Filled.ArrowDropDown

    Column {
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = { expanded = !expanded },
        ) {
            // The measured field width, in pixels, is turned into dp through LocalDensity for the
            // menu: a 1050 px field at density 2.625 gives a 400 dp menu.
            OutlinedTextField(
                value = selectedText,
                onValueChange = { selectedText = it },
                modifier = Modifier
                    .fillMaxWidth(displaySize)
                    .menuAnchor(MenuAnchorType.PrimaryNotEditable, true)
                    .onGloballyPositioned { coordinates ->
                        fieldSize = coordinates.size.toSize()
                    },
                enabled = false,
                readOnly = true,
                textStyle = TextStyle(fontSize = 28.sp),
                label = { Text(dropDownTitle, fontSize = 18.sp) },
                trailingIcon = {
                    Icon(
                        icon,
                        dropDownTitle,
                        Modifier.clickable { expanded = !expanded }
                    )
                }
            )
            // menu
            ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier
                    .width(with(LocalDensity.current) { fieldSize.width.toDp() })
            ) {
                // Only item.supplier is shown and stored, so the caller gets a name and not the
                // SupplierList object. Two entries with the same supplier cannot be told apart.
                suggestions.forEach { item ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = item.supplier,
                                modifier = Modifier.padding(8.dp),
                                fontSize = 24.sp
                            )
                        },
                        onClick = {
                            selectedText = item.supplier
                            expanded = false
                        }
                    )
                }
            }
        }
    }
    // Returns the supplier string last picked, or start.
    return selectedText
}

/**
 * Same behaviour as selectDropdown but takes a List and uses the larger 28 sp value text with the
 * default shape.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun listDropdown(start: String, suggestions: List<String>, dropDownTitle: String, displaySize: Float): String {
    var expanded by remember { mutableStateOf(false) }
    var selectedText by remember { mutableStateOf(start) }
    var fieldSize by remember { mutableStateOf(Size.Zero) }

    val icon = if (expanded) Icons.Filled.ArrowDropUp else Icons.Filled.ArrowDropDown

    Column {
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = { expanded = !expanded },
        ) {
            OutlinedTextField(
                value = selectedText,
                onValueChange = { selectedText = it },
                modifier = Modifier
                    .fillMaxWidth(displaySize)
                    .menuAnchor(MenuAnchorType.PrimaryNotEditable, true)
                    .onGloballyPositioned { coordinates ->
                        fieldSize = coordinates.size.toSize()
                    },
                enabled = false,
                readOnly = true,
                textStyle = TextStyle(fontSize = 28.sp),
                label = { Text(dropDownTitle, fontSize = 18.sp) },
                trailingIcon = {
                    Icon(
                        icon,
                        dropDownTitle,
                        Modifier.clickable { expanded = !expanded }
                    )
                }
            )
            // menu
            ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier
                    .width(with(LocalDensity.current) { fieldSize.width.toDp() })
            ) {
                // An empty list gives an open menu with no rows, leaving start as the result.
                suggestions.forEach { item ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = item,
                                modifier = Modifier.padding(8.dp),
                                fontSize = 24.sp
                            )
                        },
                        onClick = {
                            selectedText = item
                            expanded = false
                        }
                    )
                }
            }
        }
    }
    // The caller's scope tracks this read, so it sees each new pick on its next recomposition.
    return selectedText
}

/**
 * The same as selectDropdown, including the 22 sp and 20 sp font sizes, but with the default field
 * shape instead of the rounded one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun skuDropdown(start: String, suggestions: Array<String>, dropDownTitle: String, displaySize: Float): String {
    var expanded by remember { mutableStateOf(false) }
    var selectedText by remember { mutableStateOf(start) }
    var fieldSize by remember { mutableStateOf(Size.Zero) }

    val icon = if (expanded) Icons.Filled.ArrowDropUp else Icons.Filled.ArrowDropDown

    Column {
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = { expanded = !expanded },
        ) {
            // The trailing icon toggles expanded on its own click as well as through the anchor.
            OutlinedTextField(
                value = selectedText,
                onValueChange = { selectedText = it },
                modifier = Modifier
                    .fillMaxWidth(displaySize)
                    .menuAnchor(MenuAnchorType.PrimaryNotEditable, true)
                    .onGloballyPositioned { coordinates ->
                        fieldSize = coordinates.size.toSize()
                    },
                enabled = false,
                readOnly = true,
                textStyle = TextStyle(fontSize = 22.sp),
                label = { Text(dropDownTitle, fontSize = 20.sp) },
                trailingIcon = {
                    Icon(
                        icon,
                        dropDownTitle,
                        Modifier.clickable { expanded = !expanded }
                    )
                }
            )
            // menu
            ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier
                    .width(with(LocalDensity.current) { fieldSize.width.toDp() })
            ) {
                // Tapping a row stores that string and closes the menu. Tapping outside goes
                // through onDismissRequest, which only closes it.
                suggestions.forEach { item ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = item,
                                modifier = Modifier.padding(8.dp),
                                fontSize = 24.sp
                            )
                        },
                        onClick = {
                            selectedText = item
                            expanded = false
                        }
                    )
                }
            }
        }
    }
    // Returns the chosen string, or start until a row is tapped.
    return selectedText
}
