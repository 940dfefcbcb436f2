/*
 * Shows and edits the prices of one product with Compose, backed by ProductViewModel.
 * ProductPricing sends events to the model to load suppliers and prices and reads the model's
 * state back. When prices exist it renders PricesList, which shows a header taken from the first
 * price and then one PriceCard per price. Each PriceCard keeps its own edited price text, supplier
 * code and chosen supplier, and sends update or delete events back to the same model. PricesRow is
 * a separate list card that hands a product on to either the pricing screen or the return details.
 */
package uk.co.zensania.reachorders.presentation.ui.components

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import uk.co.zensania.reachorders.R
import uk.co.zensania.reachorders.domain.model.Prices
import uk.co.zensania.reachorders.domain.model.ProductList
import uk.co.zensania.reachorders.domain.model.SupplierList
import uk.co.zensania.reachorders.presentation.ui.components.util.FloatingAB
import uk.co.zensania.reachorders.presentation.ui.components.util.NothingHere
import uk.co.zensania.reachorders.presentation.ui.components.util.simpleVerticalScrollbar
import uk.co.zensania.reachorders.presentation.ui.components.util.stringField
import uk.co.zensania.reachorders.presentation.ui.components.util.supplierDropdown
import uk.co.zensania.reachorders.presentation.ui.components.util.IconButton
import uk.co.zensania.reachorders.presentation.ui.events.ProductStateEvents
import uk.co.zensania.reachorders.presentation.ui.viewmodels.ProductViewModel
import uk.co.zensania.reachorders.utils.appContext
import uk.co.zensania.reachorders.utils.beerColour
import uk.co.zensania.reachorders.utils.lf

/**
 * Card for one product in a list; the reason string decides which of the two callbacks a tap
 * calls, so the caller passes both even though only one is used.
 */
@ExperimentalMaterial3Api
@Composable
fun PricesRow(
    product: ProductList,
    reason: String,
    toProductPricing: (Int) -> Unit,
    toReturnDetails: (String, String) -> Unit
) {
    // Both texts use the text colour from beerColour for the product's colour, while the card
    // background comes from the theme.
    val colour = beerColour(product.colour)
    Card(
        modifier = Modifier
            .padding(4.dp)
            .fillMaxWidth()
            .clickable {
                // Price requests open the product's pricing, anything else opens return details
                if (reason == appContext.getString(R.string.list_req_prices)) {
                    toProductPricing(product.prodId)
                } else {
                    toReturnDetails(product.name, product.department)
                }
            },
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer,
            contentColor = MaterialTheme.colorScheme.onPrimary
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The name takes 70% of the row width and the department fills the rest, aligned to
            // the end.
            Text(
                text = product.name,
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .padding(16.dp),
                color = colour.textColour,
                fontSize = 28.sp,
            )
            Text(
                text = product.department,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                color = colour.textColour,
                fontSize = 22.sp,
                textAlign = TextAlign.End
            )
        }
    }
}

/**
 * Screen for one product's prices; prodId is used only to request prices while the list is empty
 * and nothing has been added.
 */
@ExperimentalMaterial3Api
@Composable
fun ProductPricing(prodId: Int) {
    val model = hiltViewModel<ProductViewModel>()
    // Sent from the composable body, so the supplier request goes out each time this function
    // recomposes, not just once.
    model.onTriggeredEvent(ProductStateEvents.GetSupplierEvent)
    val suppliers = model.suppliers.value
    // Product id passed to AddNew; it starts at 0 and is copied from the first loaded price, so
    // adding on a screen that never loaded prices sends 0.
    val newProdId = remember { mutableIntStateOf(0) }
    // Set when the add button is pressed; from then on the empty branch stops sending
    // GetProductPrices.
    val added = remember { mutableStateOf(false) }

    val prices = model.prodPrices.value
    Scaffold(
        floatingActionButton = {
            FloatingAB(
                label = stringResource(R.string.add_new),
                icon = R.drawable.ic_addnew
            ) {
                // Set before the event is sent, so the empty branch on the next recomposition sees
                // it.
                added.value = true
                model.onTriggeredEvent(ProductStateEvents.AddNew(newProdId.intValue))
            }
        },
        containerColor = MaterialTheme.colorScheme.surface
    ){
        if (prices.isNotEmpty()) {
            // Written during composition; every price in the list is assumed to share the prodId
            // of the first one.
            newProdId.intValue = prices[0].prodId
            PricesList(prices, suppliers, model)
        } else {
            // Before any add, an empty list makes this branch request prices on each recomposition
            // until some arrive.
            if (!added.value) {
                model.onTriggeredEvent(ProductStateEvents.GetProductPrices(prodId))
            }
            NothingHere()
        }
    }
}

/**
 * Needs a non-empty prices list, because the header reads prices[0]; ProductPricing calls it only
 * when the list is not empty.
 */
@OptIn(ExperimentalAnimationApi::class)
@ExperimentalMaterial3Api
@Composable
fun PricesList(
    prices: List<Prices>,
    supplierList: List<SupplierList>,
    viewModel: ProductViewModel
) {
    // Shared by the LazyColumn and the scrollbar modifier, so the scrollbar follows the list's
    // scroll position.
    val listState = rememberLazyListState()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Fixed 64dp gap above the list.
        Spacer(Modifier.size(64.dp))
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .simpleVerticalScrollbar(listState),
            state = listState
        ) {
            // Header item shown once before the price cards, built from the first price's product
            // and department.
            item {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The !! throws if the first price has a null product name.
                    Text(
                        text = prices[0].product!!,
                        modifier = Modifier
                            .fillMaxWidth(0.7f)
                            .padding(8.dp)
                            .wrapContentWidth(Alignment.Start, false),
                        fontSize = 32.sp,
                    )
                    Spacer(Modifier.size(20.dp))
                    Text(
                        text = prices[0].department,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp)
                            .wrapContentWidth(Alignment.End, false),
                        fontSize = 28.sp,
                    )
                }
            }
            // Each price gets its own card. A card's remembered edits belong to its price id.
            items(prices.size, key = { prices[it].priceId }) { index ->
                PriceCard(prices[index], supplierList, viewModel)
            }
        }
    }
}

/**
 * Edit card for one price. The save and delete buttons send events that carry this price's priceId
 * and prodId.
 */
@ExperimentalAnimationApi
@ExperimentalMaterial3Api
@Composable
fun PriceCard(
    price: Prices,
    supplierList: List<SupplierList>,
    viewModel: ProductViewModel
) {
    // Two focus targets link the price field to the supplier code field. The price field's down
    // direction points at the code field, so the keyboard's Next action moves there.
    val (editPrice, editCode) = FocusRequester.createRefs()
    val focusManager = LocalFocusManager.current
    // Remembered outside the column and overwritten on each composition with the value
    // supplierDropdown returns; the save button reads it.
    val supplierChosen = remember { mutableStateOf("") }
    Card(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // These states are remembered per price id (the list's key). They keep the user's edits
            // across recompositions but do not follow later changes to price.price or
            // price.supplierCode.
            val priceText = remember { mutableStateOf(lf.format(price.price)) }
            val supplierCode = remember { mutableStateOf(price.supplierCode) }
            Row(
                modifier = Modifier
                    .padding(start = 8.dp, end = 8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Starts from price.supplier and the label string, and returns the selection that
                // is stored in supplierChosen.
                supplierChosen.value = supplierDropdown(
                    price.supplier, supplierList, stringResource(R.string.label_supplier), 1f
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The text is kept as a plain string, so the number keyboard does not stop
                // non-numeric input; the value is parsed only when saved.
                OutlinedTextField(
                    value = priceText.value,
                    onValueChange = { priceText.value = it },
                    modifier = Modifier
                        .padding(8.dp)
                        .focusRequester(editPrice)
                        .focusProperties {
                            // Focus moving down from this field goes to the code field, which is
                            // what the onNext action below uses.
                            down = editCode
                        }
                        .fillMaxWidth(0.5f),
                    readOnly = false,
                    textStyle = TextStyle(
                        fontSize = 28.sp,
                        textAlign = TextAlign.Center
                    ),
                    label = { Text(text = "Price") },
                    keyboardOptions = KeyboardOptions(
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(onNext = {
                        focusManager.moveFocus(FocusDirection.Down)
                    }),
                    singleLine = false,
                    shape = RoundedCornerShape(20.dp)
                )
                // Like the dropdown, stringField returns its current text, which is copied into
                // supplierCode on each composition. The Done action ends the Next chain here.
                supplierCode.value = stringField(
                    price.supplierCode, 1f, R.string.label_suppliercode,
                    keyboardType = KeyboardType.Text, imeAction = ImeAction.Done,
                    modifier = Modifier.focusRequester(editCode)
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth(0.8f),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // May be null, so both buttons hide the keyboard with a safe call.
                val keyboardController = LocalSoftwareKeyboardController.current
                // Save sends one UpdatePricesEvent with the priceId, the chosen supplier, the
                // parsed price, the supplier code and the prodId. For example "4.75" becomes 4.75
                // and is sent, while "abc" sends nothing and only hides the keyboard.
                IconButton(
                    onClick = {
                        // Only save when the entered price is a valid number
                        priceText.value.toDoubleOrNull()?.let { newPrice ->
                            viewModel.onTriggeredEvent(
                                ProductStateEvents.UpdatePricesEvent(
                                    price.priceId,
                                    supplierChosen.value,
                                    newPrice,
                                    supplierCode.value,
                                    price.prodId,
                                    "Prices", null
                                )
                            )
                        }
                        keyboardController?.hide()
                    },
                    iconDescription = R.string.cd_save,
                    iconImage = R.drawable.ic_save,
                    buttonWidth = 0.5f
                )
                // Delete sends this card's priceId and prodId straight away, with no confirmation
                // step, and then hides the keyboard.
                IconButton(
                    onClick = {
                        viewModel.onTriggeredEvent(
                            ProductStateEvents.DeletePricesEvent(
                                price.priceId,
                                price.prodId,
                                "Prices", null
                            )
                        )
                        keyboardController?.hide()
                    },
                    iconDescription = R.string.cd_delete,
                    iconImage = R.drawable.ic_delete,
                    buttonWidth = 1f
                )
            }
        }
    }
}
