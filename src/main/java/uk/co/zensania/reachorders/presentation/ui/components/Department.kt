/*
 * Lists the departments for the location in pickedLoc as cards, each showing the name read-only
 * beside an editable count that can be saved. Department gets a ProductViewModel from Hilt and
 * reads its departments; if the list is empty it asks the view model to load it and shows
 * NothingHere, otherwise it passes the list to DepartmentScreen. DepartmentScreen shows one
 * DepartmentRow per department in a lazy column with a scrollbar. Each row keeps its own count
 * text and sends an update event to the same view model when its save button is pressed.
 */
package uk.co.zensania.reachorders.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import uk.co.zensania.reachorders.R
import uk.co.zensania.reachorders.domain.model.Department
import uk.co.zensania.reachorders.presentation.ui.components.util.IconButton
import uk.co.zensania.reachorders.presentation.ui.components.util.NothingHere
import uk.co.zensania.reachorders.presentation.ui.components.util.displayStringField
import uk.co.zensania.reachorders.presentation.ui.components.util.simpleVerticalScrollbar
import uk.co.zensania.reachorders.presentation.ui.components.util.stringField
import uk.co.zensania.reachorders.presentation.ui.events.ProductStateEvents
import uk.co.zensania.reachorders.presentation.ui.viewmodels.ProductViewModel
import uk.co.zensania.reachorders.utils.pickedLoc

@Composable
fun Department() {
    val viewModel: ProductViewModel = hiltViewModel()

    val departments = viewModel.departments.value
    if (departments.isNotEmpty()) {
        DepartmentScreen(departments, viewModel)
    } else {
        // This is sent during composition each time Department composes with an empty list, asking
        // for the departments of pickedLoc; NothingHere stays on screen until a non-empty list is
        // read here.
        viewModel.onTriggeredEvent(ProductStateEvents.DepartmentListEvent(pickedLoc))
        NothingHere()
    }
}

@Composable
fun DepartmentScreen(departments: List<Department>, viewModel: ProductViewModel) {
    Column(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Leaves 64dp of blank space above the list.
        Spacer(modifier = Modifier.size(64.dp))
        // The same state object drives both the LazyColumn and simpleVerticalScrollbar, so the
        // scrollbar follows the list's scroll position.
        val listState: LazyListState = rememberLazyListState()
        LazyColumn(modifier =
        Modifier
            .fillMaxWidth()
            .simpleVerticalScrollbar(
                listState
            ),
            state = listState
        ) {
            // The index is ignored; each department in the list gets exactly one row.
            itemsIndexed(
                items = departments
            ) { _, department: Department ->
                DepartmentRow(department, viewModel)
            }
        }
    }
}

@Composable
fun DepartmentRow(department: Department, viewModel: ProductViewModel) {

    Card(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 8.dp
        )
    ) {
        Column(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally

        ) {
            // The count is held as text seeded once from departmentCount, so 12 starts as "12";
            // remember has no key, so a new departmentCount for an already composed row does not
            // reset the text.
            val state = remember { mutableStateOf(department.departmentCount.toString()) }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The department name is shown at a width fraction of 0.33 and is not stored in
                // any state here.
                displayStringField(
                    startValue = department.departmentName,
                    fieldWidth = 0.33f,
                    fieldLabel = R.string.label_department,
                    keyboardType = KeyboardType.Text
                )

                // Whatever stringField returns is written back into state, which is how typed
                // edits survive recomposition.
                state.value = stringField(
                    startValue = state.value,
                    fieldWidth = 0.5f,
                    fieldLabel = R.string.label_dep_count,
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                )

                // On click the text is parsed with toIntOrNull; "7" sends an update with
                // pickedLoc, this department's id and 7, while "", "3.5" or "abc" give null, so
                // the lambda returns early and nothing is sent.
                IconButton(
                    onClick = {
                        viewModel.onTriggeredEvent(
                            ProductStateEvents.UpdateDepartmentEvent(
                                pickedLoc,
                                department.id,
                                state.value.toIntOrNull() ?: return@IconButton
                            )
                        )
                    },
                    iconImage = R.drawable.ic_save,
                    iconDescription = R.string.cd_save,
                    buttonWidth = 1f
                )
            }
        }
    }
}
