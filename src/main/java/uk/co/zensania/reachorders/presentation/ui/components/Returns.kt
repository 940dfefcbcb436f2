/*
 * Composable form that records a product return. It shows the product and department as read-only
 * fields and keeps the date, gyle number, barrel number and supplier in remembered state. It asks
 * the view model for suppliers, and Store sends a StoreReturnEvent. Each input helper's return
 * value is written back into its state on every composition.
 */
package uk.co.zensania.reachorders.presentation.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import uk.co.zensania.reachorders.R
import uk.co.zensania.reachorders.presentation.ui.components.util.displayStringField
import uk.co.zensania.reachorders.presentation.ui.components.util.stringField
import uk.co.zensania.reachorders.presentation.ui.components.util.supplierDropdown
import uk.co.zensania.reachorders.presentation.ui.components.util.TextButton
import uk.co.zensania.reachorders.presentation.ui.events.ProductStateEvents
import uk.co.zensania.reachorders.presentation.ui.viewmodels.ProductViewModel

/**
 * toReturn is not called here; it is handed to the store event, so the view model decides when it
 * runs.
 */
@Composable
fun Returns(product: String, department: String, toReturn: () -> Unit) {
    val model = hiltViewModel<ProductViewModel>()
    val supplier = remember { mutableStateOf("") }
    // The default already has 10 characters, so Store works even if the date is never edited.
    val date = remember { mutableStateOf("01/01/2022") }
    val gyleNo = remember { mutableStateOf("") }
    val barrelNo = remember { mutableStateOf("") }
    // This call sits directly in the composable body, so the supplier event is raised again on
    // every recomposition, not once.
    model.onTriggeredEvent(ProductStateEvents.GetSupplierEvent)
    // The list is read at this composition pass and passed unchanged to the supplier dropdown
    // below.
    val suppliers = model.suppliers.value
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.fillMaxWidth()
    ) {
        Spacer(Modifier.size(64.dp))
        val focusRequester = remember { FocusRequester() }
        // These chain the date, gyle and barrel fields so moving focus down follows that
        // order.
        val (dateFocus, gyleFocus, barrelFocus) = FocusRequester.createRefs()
        Spacer(Modifier.size(24.dp))
        displayStringField(
            product,
            0.8f,
            R.string.label_product,
            0,
            KeyboardType.Text
        )
        Spacer(Modifier.size(4.dp))
        displayStringField(
            department,
            0.8f,
            R.string.label_department,
            0,
            KeyboardType.Text
        )
        Spacer(Modifier.size(4.dp))
        // The field's returned text replaces the remembered value, so input survives recomposition
        // through the date state.
        date.value = stringField(
            date.value,
            0.8f,
            R.string.label_date,
            0,
            KeyboardType.Number,
            ImeAction.Next,
            Modifier
                .focusRequester(dateFocus)
                .focusProperties {
                    // Moving focus down from the date goes to the gyle field instead of the
                    // default search.
                    down = gyleFocus
                }
            )
        Spacer(Modifier.size(4.dp))
        gyleNo.value = stringField(
            gyleNo.value,
            0.8f,
            R.string.label_gyle_no,
            0,
            KeyboardType.Text,
            ImeAction.Next,
            Modifier
                .focusRequester(focusRequester)
                .focusRequester(gyleFocus)
                .focusProperties {
                    down = barrelFocus
                }
            )
        Spacer(Modifier.size(4.dp))
        // This is the last field in the chain, so it uses ImeAction.Done and sets no down target.
        barrelNo.value = stringField(
            barrelNo.value,
            0.8f,
            R.string.label_barrel_no,
            0,
            KeyboardType.Text,
            ImeAction.Done,
            Modifier
                .focusRequester(focusRequester)
                .focusRequester(barrelFocus)
        )
        Spacer(Modifier.size(4.dp))
        val supplierString = stringResource(id = R.string.label_supplier)
        // The dropdown gets an empty initial value on each pass, and its result becomes the
        // supplier sent on Store.
        supplier.value = supplierDropdown("", suppliers, supplierString, 0.8f)
        Spacer(Modifier.size(20.dp))
        // The date must keep the fixed dd/MM/yyyy layout of at least 10 characters, or Store does
        // nothing.
        TextButton({
            // Only the length is checked, not digits or separators: "1/1/2022" has 8 characters
            // and is ignored, while "01/01/2022" passes.
            if (date.value.length < 10) return@TextButton
            // Converts dd/MM/yyyy into yyyy-MM-dd
            val year = date.value.substring(6, 10)
            val month = date.value.substring(3, 5)
            val day = date.value.substring(0, 2)
            val returnDate = "$year-$month-$day"
            // The converted date and the current gyle, barrel and supplier values are sent
            // together in one event, along with the toReturn callback.
            model.onTriggeredEvent(
                ProductStateEvents.StoreReturnEvent(
                    product,
                    returnDate,
                    gyleNo.value,
                    barrelNo.value,
                    supplier.value,
                    null,
                    toReturn
                )
            )
        }, "Store", 0.25f)
    }
}
