/*
 * Shows and edits the prices one supplier charges for products. SupplierPrices gets the Hilt
 * ProductViewModel, reads its prodPrices state and passes the list, a shared search-text state and
 * the supplier details to SupplierPriceScreen. SupplierPriceScreen filters the list through the
 * view model and draws one SupplierPriceCard per entry. Each card keeps its own editable price and
 * supplier-code text and sends update, delete and error events back to the same view model. Reads
 * of Compose state here drive recomposition, so new prices or new search text redraw the list.
 */
package uk.co.zensania.reachorders.presentation.ui.components

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import uk.co.zensania.reachorders.R
import uk.co.zensania.reachorders.domain.model.Prices
import uk.co.zensania.reachorders.presentation.ui.components.util.ErrorMessage
import uk.co.zensania.reachorders.presentation.ui.components.util.IconButton
import uk.co.zensania.reachorders.presentation.ui.components.util.NothingHere
import uk.co.zensania.reachorders.presentation.ui.components.util.SearchView
import uk.co.zensania.reachorders.presentation.ui.components.util.simpleVerticalScrollbar
import uk.co.zensania.reachorders.presentation.ui.events.ProductStateEvents
import uk.co.zensania.reachorders.presentation.ui.theme.failureColour
import uk.co.zensania.reachorders.presentation.ui.viewmodels.ProductViewModel
import uk.co.zensania.reachorders.utils.appContext
import uk.co.zensania.reachorders.utils.lf

@Composable
fun SupplierPrices(supplierId: Int, supplier: String) {
    val viewModel = hiltViewModel<ProductViewModel>()
    // The search text lives here and is passed down as the MutableState itself, so typing in
    // SearchView changes the state that SupplierPriceScreen reads when it builds the list;
    // remember keeps it across recompositions of this function.
    val searchFieldValue = remember { mutableStateOf(TextFieldValue("")) }
    // Reading .value makes this composable a reader of prodPrices, so when the view model replaces
    // that state the branch below runs again.
    val prices = viewModel.prodPrices.value
    // An empty list shows NothingHere. Otherwise only the first entry's product is checked: when
    // it is non-null the screen is drawn, and when it is null nothing is drawn for this pass.
    if (prices.isEmpty()) NothingHere() else if (prices[0].product != null) {
        SupplierPriceScreen(
            prices = prices,
            searchFieldValue = searchFieldValue,
            supplier = supplier,
            supplierId = supplierId,
            viewModel = viewModel
        )
    }
    // This is sent after the branch, on every composition of SupplierPrices, and asks the view
    // model for this supplier's prices; the list drawn above comes from prodPrices.
    viewModel.onTriggeredEvent(
        ProductStateEvents.GetSupplierPrices(supplierId)
    )
}

@Composable
fun SupplierPriceScreen(
    prices: List<Prices>,
    searchFieldValue: MutableState<TextFieldValue>,
    supplier: String,
    supplierId: Int,
    viewModel: ProductViewModel
) {
    // This is sent on every composition of the screen, before any layout is built.
    viewModel.onTriggeredEvent(ProductStateEvents.GetSupplierEvent)
    Column(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A fixed 64dp gap at the top pushes the search box down the screen.
        Spacer(modifier = Modifier.size(64.dp))
        // The same list state feeds both the LazyColumn and its scrollbar modifier, so the bar
        // follows the real scroll position.
        val listState = rememberLazyListState()
        SearchView(state = searchFieldValue, searchWidth = 1f)
        Row(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            Text(text = supplier, fontSize = 40.sp)
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .simpleVerticalScrollbar(state = listState),
            state = listState
        ) {
            // Empty search text passes the full list through getPriceListNames. Any other text,
            // even a single space, goes through getSearchPriceListNames with that text. Because
            // searchFieldValue.value is read inside this lambda, each keystroke rebuilds the list.
            val priceList = when {
                searchFieldValue.value.text.isEmpty() -> {
                    viewModel.getPriceListNames(prices)
                }
                else -> {
                    viewModel.getSearchPriceListNames(
                        prices,
                        searchFieldValue.value.text
                    )
                }
            }
            // Items have no key, so they are matched to slots by position. The card's
            // remember(price.priceId) keys cover the case where filtering moves a different price
            // into a slot. The index is unused, and each composed item is logged at debug level.
            itemsIndexed(items = priceList) { _, price ->
                Log.d("LOGORDERS", "SupplierPriceScreen: $price")
                SupplierPriceCard(
                    price = price,
                    supplier = supplier,
                    supplierId = supplierId,
                    viewModel = viewModel
                )
            }
        }
    }
}

@Composable
fun SupplierPriceCard(
    price: Prices,
    supplier: String,
    supplierId: Int,
    viewModel: ProductViewModel
) {
    Card(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        elevation = CardDefaults.cardElevation(8.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start
        ) {
            // This flag is local to the card and is set only by a failed save below. Both toggle
            // and dismiss flip it back, so closing the message hides it until the next failure.
            var showError by remember { mutableStateOf(value = false) }
            if (showError) ErrorMessage(
                error = viewModel.errorMessage.value,
                colour = failureColour,
                toggle = { showError = !showError },
                dismiss = { showError = !showError }
            )
            // These are two requesters. The price field names the code field as its down
            // neighbour, so its Next action moves focus there.
            val (priceFocusRequester, codeFocusRequester) = FocusRequester.createRefs()
            val focusManager = LocalFocusManager.current
            // Keyed by the price id, so a different Prices landing in this list slot starts from
            // its own price and code.
            var fieldText by remember(price.priceId) {
                mutableStateOf(
                    lf.format(price.price)
                )
            }
            var codeText by remember(price.priceId) {
                mutableStateOf(
                    price.supplierCode
                )
            }
            Row(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                // product must be non-null here, because !! throws otherwise. The name takes 70%
                // of the row width and the department takes the rest.
                Text(
                    text = price.product!!,
                    modifier = Modifier.fillMaxWidth(fraction = 0.7f),
                    fontSize = 24.sp
                )
                Text(
                    text = price.department,
                    modifier = Modifier.fillMaxWidth(),
                    fontSize = 24.sp
                )
            }
            val keyboardController = LocalSoftwareKeyboardController.current
            val textSize = 28.sp
            val fieldShape = RoundedCornerShape(20.dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                // This uses a number keyboard with a Next action, and pressing Next moves focus
                // down to the supplier-code field through the focusProperties link. It takes half
                // the row, and the code field fills what is left.
                OutlinedTextField(
                    value = fieldText,
                    onValueChange = { fieldText = it },
                    modifier = Modifier
                        .padding(8.dp)
                        .focusRequester(priceFocusRequester)
                        .focusProperties { down = codeFocusRequester }
                        .fillMaxWidth(fraction = 0.5f),
                    label = { Text(text = "Price") },
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.None,
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = { focusManager.moveFocus(FocusDirection.Down) }
                    ),
                    textStyle = TextStyle(
                        fontSize = textSize,
                        textAlign = TextAlign.Center
                    ),
                    shape = fieldShape
                )
                // Done hides the soft keyboard when a controller is present. It does not save;
                // saving needs the button below.
                OutlinedTextField(
                    value = codeText,
                    onValueChange = { codeText = it },
                    modifier = Modifier
                        .padding(8.dp)
                        .focusRequester(codeFocusRequester)
                        .fillMaxWidth(),
                    label = { Text(text = "Supplier Code") },
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.None,
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = { keyboardController?.hide() }
                    ),
                    textStyle = TextStyle(
                        fontSize = textSize,
                        textAlign = TextAlign.Center
                    ),
                    shape = fieldShape
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                IconButton(
                    onClick = {
                        // An unparsable price shows the error message instead of saving
                        try {
                            // The whole event dispatch sits inside the try, so an exception thrown
                            // while handling the update is also reported as an invalid price.
                            viewModel.onTriggeredEvent(
                                ProductStateEvents.UpdatePricesEvent(
                                    id = price.priceId,
                                    supplier = supplier,
                                    price = fieldText.toDouble(),
                                    supplierCode = codeText,
                                    prodid = price.prodId,
                                    fromWhere = "Supplier",
                                    supplierId = supplierId
                                )
                            )
                        } catch (exception: Exception) {
                            // The error text is set in the view model before showError flips,
                            // because ErrorMessage reads viewModel.errorMessage when it is drawn.
                            viewModel.onTriggeredEvent(
                                ProductStateEvents.SetErrorEvent(
                                    error = appContext.getString(R.string.invalid_price)
                                )
                            )
                            showError = true
                        }
                    },
                    iconImage = R.drawable.ic_save,
                    iconDescription = R.string.cd_save,
                    buttonWidth = 0.32f
                )
                // Delete sends its event at once, with no confirmation step in this card. It
                // passes the same fromWhere and supplierId values as save does.
                IconButton(
                    onClick = {
                        viewModel.onTriggeredEvent(
                            ProductStateEvents.DeletePricesEvent(
                                id = price.priceId,
                                prodId = price.prodId,
                                fromWhere = "Supplier",
                                supplierId = supplierId
                            )
                        )
                    },
                    iconImage = R.drawable.ic_delete,
                    iconDescription = R.string.cd_delete,
                    buttonWidth = 0.5f
                )
            }
        }
    }
}
