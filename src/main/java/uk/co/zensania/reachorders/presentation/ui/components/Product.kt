/*
 * Shows a product list screen backed by a Hilt-provided ProductViewModel. Product reads the view
 * model's current list and either renders ProductScreen with it, or sends a product request event
 * and shows an empty placeholder. ProductScreen keeps a search term in remembered state and builds
 * its rows from either getProdListNames or getSearchProdListNames. One scroll state is shared by
 * the list and its scrollbar.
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import uk.co.zensania.reachorders.domain.model.ProductList
import uk.co.zensania.reachorders.presentation.ui.components.util.DisplayProductRow
import uk.co.zensania.reachorders.presentation.ui.components.util.NothingHere
import uk.co.zensania.reachorders.presentation.ui.components.util.SearchView
import uk.co.zensania.reachorders.presentation.ui.components.util.simpleVerticalScrollbar
import uk.co.zensania.reachorders.presentation.ui.events.ProductStateEvents
import uk.co.zensania.reachorders.presentation.ui.viewmodels.ProductViewModel

@Composable
fun Product(){
    val prodViewModel: ProductViewModel = hiltViewModel()
    val prodList = prodViewModel.prodList.value
    if (prodList.isNotEmpty()){
        ProductScreen(products = prodList, viewModel = prodViewModel)
    }else{
        // The event is sent during composition whenever the list is empty, and NothingHere is
        // shown until the view model holds products.
        prodViewModel.onTriggeredEvent(ProductStateEvents.GetProductEvent)
        NothingHere()
    }
}

@Composable
fun ProductScreen(products: List<ProductList>, viewModel: ProductViewModel) {
    Column (modifier = Modifier.padding(8.dp).fillMaxSize()){
        // remember keeps the typed text across recompositions, and starting from empty text means
        // the unfiltered list shows first.
        val searchTerm = remember { mutableStateOf(TextFieldValue("")) }

        Spacer(Modifier.size(74.dp))

        // The same state goes to the scrollbar modifier and to the LazyColumn, so the bar follows
        // the list's scroll position.
        val state = rememberLazyListState()
        SearchView(searchTerm, searchWidth = .8f)
        LazyColumn(modifier = Modifier.fillMaxWidth().simpleVerticalScrollbar(state), state = state){
            val searchText = searchTerm.value.text
            // Only fully empty text takes the unfiltered branch; any typed character sends the
            // products and that text to getSearchProdListNames.
            val prodList = if (searchText.isEmpty()){
                viewModel.getProdListNames(products)
            }else{
                viewModel.getSearchProdListNames(products, searchText)
            }
            // The index is ignored, and each entry is drawn by DisplayProductRow.
            itemsIndexed(prodList
            ){_, product ->
                DisplayProductRow(product)
            }
        }

    }
}
