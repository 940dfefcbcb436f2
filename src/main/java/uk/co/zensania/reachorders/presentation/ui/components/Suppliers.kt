package uk.co.zensania.reachorders.presentation.ui.components

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.foundation.shape.RoundedCornerShape
import uk.co.zensania.reachorders.R
import uk.co.zensania.reachorders.domain.model.Supplier
import uk.co.zensania.reachorders.presentation.ui.components.util.FloatingAB
import uk.co.zensania.reachorders.presentation.ui.components.util.IconButton
import uk.co.zensania.reachorders.presentation.ui.components.util.selectDropdown
import uk.co.zensania.reachorders.presentation.ui.components.util.simpleVerticalScrollbar
import uk.co.zensania.reachorders.presentation.ui.components.util.stringField
import uk.co.zensania.reachorders.presentation.ui.events.SupplierStateEvents
import uk.co.zensania.reachorders.presentation.ui.viewmodels.SupplierViewModel
import uk.co.zensania.reachorders.utils.lf
import uk.co.zensania.reachorders.utils.appContext

/**
 * A composable function that displays a screen for managing suppliers.
 *
 * This function provides UI for viewing, adding, updating, and deleting supplier information.
 * It uses a SupplierViewModel to manage data and operations.
 *
 * @param toSupplierPricing A callback function invoked when the user wants to navigate to the
 * supplier pricing screen for a specific supplier.
 */
@Composable
fun Suppliers(toSupplierPricing: (Int, String) -> Unit) {

    val suppliersVM = hiltViewModel<SupplierViewModel>()
    // Read once per composition of Suppliers. It decides whether an empty supplier list should
    // trigger a load.
    val isNew = suppliersVM.newSuppliers.value

    Scaffold(

        floatingActionButton = {
            FloatingAB(stringResource(R.string.add_new), icon = R.drawable.ic_addnew,
                onClick = {
                    suppliersVM.onTriggeredEvent(SupplierStateEvents.AddNew)
                })
        },
        containerColor = MaterialTheme.colorScheme.surface,

        // Content
        content = {
            val suppliers = suppliersVM.suppliers.value

            if (suppliers.isNotEmpty()) {
                // Remembered only inside the non-empty branch. If the list empties and fills
                // again, a fresh state is created and the scroll position starts at the top.
                val listState = rememberLazyListState()

                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // This spacer and the one after the list leave 64dp above the first card and
                    // below the last, so the last card can scroll clear of the floating add
                    // button.
                    Spacer(modifier = Modifier.size(64.dp))
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .simpleVerticalScrollbar(listState),
                        state = listState,
                    ) {
                        // The index is ignored and no key is given, so cards are matched to
                        // suppliers by position.
                        itemsIndexed(suppliers) { _, supplier ->
                            SupplierCard(supplier, suppliersVM, toSupplierPricing)
                        }
                    }
                    Spacer(modifier = Modifier.size(64.dp))
                }
            } else {
                // Asks the view model to load suppliers only when the list is empty and the screen
                // is not in add-new mode. It runs once each time the list is found empty.
                if (!isNew) {
                    LaunchedEffect(Unit) { suppliersVM.onTriggeredEvent(SupplierStateEvents.GetSuppliersEvent) }
                }
            }
        })
}

/**
 * A composable function that displays a card for managing supplier information.
 *
 * This function provides a UI for viewing and editing details of a supplier, including name, phone, minimum order,
 * account number, and call day. It also includes buttons for saving, deleting, and navigating to supplier pricing.
 *
 * @param supplier The Supplier object containing the supplier's information.
 * @param model The SupplierViewModel instance for managing supplier data
 * @param toSupplierPricing A callback function invoked when the user wants to navigate to the
 * supplier pricing screen for the current supplier.
 */
@Composable
fun SupplierCard(
    supplier: Supplier,
    model: SupplierViewModel,
    toSupplierPricing: (Int, String) -> Unit
) {
    Card(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        elevation = CardDefaults.cardElevation(4.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Focus links step the keyboard's Down key from phone to minimum order to account
            // number. The supplier name field has no Down link.
            val (fsupplier, fphone, fmin, faccount) = FocusRequester.createRefs()

            // Each local starts from the stored supplier and is then replaced by the value its
            // field or dropdown returns. This way the save button sends what is on screen, not
            // what was loaded.
            var supplierId = supplier.supplierId
            var supplierName = mutableStateOf(supplier.supplierName).value
            var phone = mutableStateOf(supplier.phone).value
            var minOrder = mutableStateOf(supplier.minOrder.toString()).value
            var accountNo = mutableStateOf(supplier.accountNo).value
            var callDay = mutableStateOf(supplier.callDay).value

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // text field to edit the Supplier name
                supplierName = stringField(
                    supplier.supplierName, 1f,
                    R.string.label_supplier_name, 40,
                    KeyboardType.Text, ImeAction.Next,
                    modifier = Modifier.focusRequester(fsupplier)
                )
                supplierId = supplier.supplierId
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                // text field to edit the Supplier contact phone number
                phone = stringField(
                    supplier.phone,
                    0.5f, R.string.label_phone,
                    keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next,
                    modifier = Modifier
                        .focusRequester(fphone)
                        .focusProperties {
                            // Down from the phone field jumps past the call button straight to the
                            // minimum order field.
                            down = fmin
                        }

                )
                // call phone button
                IconButton(onClick = { setUpCall(supplier.phone) },
                    iconImage = R.drawable.ic_phone,
                    iconDescription = R.string.label_phone,
                    buttonWidth = 0.2f)

                // text field to edit the supplier minimum order
                minOrder = stringField(
                    lf.format(supplier.minOrder),
                    1f, R.string.label_min_amount,
                    keyboardType = KeyboardType.Number, imeAction = ImeAction.Next,
                    modifier = Modifier
                        .focusRequester(fmin)
                        .focusProperties {
                            // Account number is the last field in the chain and uses
                            // ImeAction.Done, so it sets no further Down target.
                            down = faccount
                        }
                )
            }
            Row(
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // dropdown to select the supplier call day
                callDay = selectDropdown(
                    start = supplier.callDay,
                    suggestions = stringArrayResource(id = R.array.day_of_week),
                    stringResource(id = R.string.label_callday),
                    0.5f
                )
                // text field to edit the supplier account number
                accountNo = stringField(
                    supplier.accountNo, 1f,
                    R.string.label_account_no, keyboardType = KeyboardType.Text, imeAction = ImeAction.Done,
                    modifier = Modifier
                        .focusRequester(faccount),
                )
            }

            // The save, delete and pricing buttons split the row by weights 0.32, 0.5 and 1.
            Row(
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                // A blank call day is replaced with "MONDAY" before the save button can use it, so
                // the update event never carries a blank call day.
                if (callDay.isBlank()) {
                    callDay = "MONDAY"
                }

                // A blank account number is sent as "N/A" rather than as an empty string.
                if (accountNo.isBlank()) {
                    accountNo = "N/A"
                }

                // save button to update database
                IconButton(onClick = {
                    model.onTriggeredEvent(
                        SupplierStateEvents.UpdateSuppliersEvent(
                            supplierId, supplierName, phone, minOrder.toDoubleOrNull() ?: return@IconButton,
                            callDay, accountNo
                        )
                    )
                },
                    iconImage = R.drawable.ic_save,
                    iconDescription = R.string.cd_save,
                    buttonWidth = 0.32f)

                // delete button trigger
                IconButton(onClick = {
                    if (supplier.supplierId < 999999999)
                    // delete supplier from the database
                        model.onTriggeredEvent(
                            SupplierStateEvents
                                .DeleteSuppliersEvent(supplier.supplierId)
                        )
                },
                    iconImage = R.drawable.ic_delete,
                    iconDescription = R.string.cd_delete,
                    buttonWidth = 0.5f)

                // navigate to supplier pricing screen
                IconButton(onClick = {
                    toSupplierPricing(supplier.supplierId, supplier.supplierName)
                },
                    iconImage = R.drawable.ic_pricing,
                    iconDescription = R.string.cd_supplier_products,
                    buttonWidth = 1f)
            }
        }
    }
}

/**
 * Opens the device's dialer application with a phone number.
 *
 * This function constructs an intent to open the dialer with the specified phone number.
 * If a suitable application is found to handle the intent, the dialer is opened.
 * Otherwise, a toast message is displayed indicating that no application can handle the request.
 *
 * @param phoneNo The phone number to dial (as a String).
 */
fun setUpCall(phoneNo: String) {

    // Starting an activity from a context that is not an Activity requires FLAG_ACTIVITY_NEW_TASK,
    // which is added below.
    val context = appContext
    // ACTION_DIAL opens the dialer with the number filled in but does not place the call. The user
    // still has to press call, and no CALL_PHONE permission is needed.
    val intent = Intent(Intent.ACTION_DIAL)

    // set the phone number as the data of the Intent
    intent.data = Uri.parse("tel:${phoneNo}")

    //set the flag to run in a separate task
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    // check if there is an app to handle this intent
    if (intent.resolveActivity(context.packageManager) != null) {

        // launch the dial intent if an app is available
        context.startActivity(intent)
    } else {
        // notify user that there is no app to handle the request
        Toast.makeText(context, "There is no app to handle this", Toast.LENGTH_LONG)
            .show()
    }
}
