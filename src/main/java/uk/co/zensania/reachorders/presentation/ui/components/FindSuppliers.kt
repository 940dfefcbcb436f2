/*
 * Shows an order screen whose floating button either submits the current order or retrieves a
 * raised one. Each composition of the content fires FindOrderStatusEvent and reads the first entry
 * of orderStatus. A raised status switches the button to retrieve and hides the product list. Any
 * other status keeps the submit label and shows ProdList. The button label is state shared between
 * the content and the button, and the click handler chooses its action by that label.
 */
package uk.co.zensania.reachorders.presentation.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import uk.co.zensania.reachorders.R
import uk.co.zensania.reachorders.presentation.ui.components.util.FloatingAB
import uk.co.zensania.reachorders.presentation.ui.events.OrderStateEvents
import uk.co.zensania.reachorders.presentation.ui.viewmodels.OrderViewModel
import uk.co.zensania.reachorders.utils.appContext

@Composable
fun FindSuppliers(
    reason: String,
    toProductPricing: (Int) -> Unit,
    toReturnDetails: (String, String) -> Unit,
    toOrderSubmitted: () -> Unit
){

    val orderViewModel: OrderViewModel = hiltViewModel()
    val scope = rememberCoroutineScope()

    // The label text also selects the click action, so the content and the click handler must
    // compare against the same string resources.
    val buttonTitle = remember {
        mutableStateOf(appContext.getString(R.string.label_submit_order))
    }

    Scaffold(
        floatingActionButton = {
            FloatingAB(
                label = buttonTitle.value,
                icon = R.drawable.ic_mnu_submit_order,
                onClick = {
                    if (buttonTitle.value == appContext.getString(R.string.label_submit_order)) {
                        scope.launch {
                            // Cleared first so the wait below only ends on a fresh reply and not
                            // on a list left from an earlier submit.
                            orderViewModel.printOrder.value = listOf()
                            orderViewModel.onTriggeredEvent(OrderStateEvents.SubmitOrderEvent)
                            // Waits for the submitted order without blocking the main thread
                            snapshotFlow { orderViewModel.printOrder.value }.first { it.isNotEmpty() }
                            // Reached only once printOrder is non-empty; if no reply fills it, the
                            // coroutine stays suspended until the scope is cancelled when the
                            // screen leaves composition.
                            toOrderSubmitted()
                        }
                    } else {
                        // The reply recomposes the screen through orderStatus
                        orderViewModel.onTriggeredEvent(OrderStateEvents.RetrieveOrderEvent)
                    }
                }
            )
         },
        containerColor = MaterialTheme.colorScheme.surface,
        content = {
            orderViewModel.onTriggeredEvent(OrderStateEvents.FindOrderStatusEvent)
            val resultState = orderViewModel.orderStatus.value
            if (resultState.isNotEmpty()) {
                // Only the first status entry is checked, against the localized string; an empty
                // orderStatus draws nothing and keeps the current label.
                if (resultState[0].status == stringResource(R.string.order_status_raised)){
                    buttonTitle.value = stringResource(R.string.label_retrieve_order)
                } else {
                    buttonTitle.value = stringResource(R.string.label_submit_order)
                    ProdList(reason, toProductPricing, toReturnDetails)
                }
            }
        }
    )
}
