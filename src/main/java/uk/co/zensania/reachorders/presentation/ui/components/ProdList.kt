/*
 * Shows a product list whose loading and row layout depend on a request reason string. ProdList
 * watches the view model's product list. While that list is empty, it shows a placeholder and, if
 * the network is available, sends the load event that matches the reason. Otherwise it shows a
 * not-connected view. Once products exist, ProdListScreen requests departments for pickedLoc,
 * filters names by the shared search text, picks a row composable for each name by reason, and
 * ends with a spacer.
 */
package uk.co.zensania.reachorders.presentation.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import uk.co.zensania.reachorders.R
import uk.co.zensania.reachorders.domain.model.ProductList
import uk.co.zensania.reachorders.presentation.ui.components.util.ConnectionState
import uk.co.zensania.reachorders.presentation.ui.components.util.DisplayProdListRow
import uk.co.zensania.reachorders.presentation.ui.components.util.NotConnected
import uk.co.zensania.reachorders.presentation.ui.components.util.NothingHere
import uk.co.zensania.reachorders.presentation.ui.components.util.SearchView
import uk.co.zensania.reachorders.presentation.ui.components.util.connectivityState
import uk.co.zensania.reachorders.presentation.ui.components.util.simpleVerticalScrollbar
import uk.co.zensania.reachorders.presentation.ui.events.ProductStateEvents
import uk.co.zensania.reachorders.presentation.ui.viewmodels.ProductViewModel
import uk.co.zensania.reachorders.utils.pickedLoc

/**
 * Changes and controls what is shown in the display list for the User.
 */
@Composable
fun ProdList(
    reason: String,
    toProductPricing: (Int) -> Unit,
    toReturnDetails: (String, String) -> Unit
) {
    // The view model comes from Hilt and is passed down, so ProdListScreen reads and sends events
    // to the same instance.
    val viewModel: ProductViewModel = hiltViewModel()
    // The search text is remembered across recompositions and passed down as MutableState, so
    // SearchView writes it and the list below reads it.
    val searchFieldValue = remember { mutableStateOf(TextFieldValue("")) }
    // Reading the state's value during composition subscribes this composable, so it recomposes
    // and switches branch when the loaded list arrives.
    val products = viewModel.prodList.value

    if (products.isNotEmpty()) {
        ProdListScreen(products, reason, searchFieldValue, viewModel, toProductPricing, toReturnDetails)
    } else {
        val connection = connectivityState()
        // The load event is sent from composition, so it is sent each time this branch recomposes
        // while the list is still empty and the connection is Available.
        if (connection.value == ConnectionState.Available) {
            // The reason is matched against localized string resources. For example, a reason
            // equal to list_req_previous sends GetPreviousEvent, and any unmatched reason, such as
            // the prices one, sends GetProductEvent.
            when (reason) {
                stringResource(id = R.string.list_req_previous) ->
                    viewModel.onTriggeredEvent(ProductStateEvents.GetPreviousEvent)
                stringResource(id = R.string.list_req_find_suppliers) ->
                    viewModel.onTriggeredEvent(ProductStateEvents.FindSuppliersEvent)
                else ->
                    viewModel.onTriggeredEvent(ProductStateEvents.GetProductEvent)
            }
            // return NOTHING HERE whilst in process
            NothingHere()
        } else {
            // There is no network connection
            NotConnected()
        }
    }
}

/**
 * Main function which controls what is shown in the display list
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProdListScreen(
    products: List<ProductList>,
    reason: String,
    searchFieldValue: MutableState<TextFieldValue>,
    viewModel: ProductViewModel,
    toProductPricing: (Int) -> Unit,
    toReturnDetails: (String, String) -> Unit
){
    // This is sent from composition, so the department request for pickedLoc is repeated on each
    // recomposition of this screen.
    viewModel.onTriggeredEvent(ProductStateEvents.DepartmentListEvent(pickedLoc))
    val departments = viewModel.departments.value
    Column(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxSize()
    ) {
        Spacer(Modifier.size(64.dp))
        val listState = rememberLazyListState()
        // SearchView
        SearchView(state = searchFieldValue,searchWidth = 1f)

        // Call all products
        LazyColumn(modifier = Modifier
            .fillMaxWidth()
            .simpleVerticalScrollbar(listState), state = listState
        ) {
            // Reading the text inside the list builder means each edit in SearchView rebuilds the
            // list of items.
            val searchText = searchFieldValue.value.text
            // Empty search text yields all product names. Any other text yields only the names the
            // view model's search filter returns for it.
            val prodName =
                if (searchText.isEmpty()) {
                    viewModel.getProdListNames(products)
                } else {
                    viewModel.getSearchProdListNames(products, searchText)
                }
            // Prices and returns reasons both use PricesRow. Search, previous and find-suppliers
            // reasons use DisplayProdListRow with departments. Any other reason draws nothing for
            // the item.
            itemsIndexed(items = prodName) { _, item ->
                if (reason == stringResource(id = R.string.list_req_prices)) {
                    // FROM PRODUCT PRICING on click, display product info
                    PricesRow(product = item, reason = reason, toProductPricing = toProductPricing, toReturnDetails = toReturnDetails)
                } else if (reason == stringResource(id = R.string.list_req_search)
                    || reason == stringResource(id = R.string.list_req_previous)
                    || reason == stringResource(id = R.string.list_req_find_suppliers)
                ) {
                    DisplayProdListRow(product = item, reason = reason, departments = departments)
                } else if (reason == stringResource(id = R.string.list_req_returns)) {
                    // FROM RETURNS display product information
                    PricesRow(
                        product = item,
                        reason = reason,
                        toProductPricing = toProductPricing,
                        toReturnDetails = toReturnDetails
                    )
                }
            }
            // The end spacer is always appended, even when the search leaves no matching names.
            item {
                EndpointOfList()
            }
        }
    }
}

/**
 * Space after the last row, so the last product can scroll clear of a floating button.
 */
@Composable
fun EndpointOfList() {
    // The spacer is 80dp tall.
    Spacer(modifier = Modifier.size(80.dp))
}
