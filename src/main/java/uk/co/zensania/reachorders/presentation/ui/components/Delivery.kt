/*
 * Shows the deliveries as a scrollable list of cards, one per delivery, each with the product name
 * and quantity and, for real entries, the department and three buttons. Delivery gets its view
 * model from Hilt, reads its deliveryList and either passes the list to DeliveryScreen or shows
 * NothingHere. DeliveryScreen lays the items out in a LazyColumn, and DeliveryRow builds each card
 * from DeliveryProduct and DeliveryButtons. Each button click becomes a DeliveryStateEvent sent
 * back to the same view model, and the cards change only when that view model supplies a new list.
 */
package uk.co.zensania.reachorders.presentation.ui.components

import androidx.compose.foundation.background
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import uk.co.zensania.reachorders.R
import uk.co.zensania.reachorders.presentation.ui.components.util.NothingHere
import uk.co.zensania.reachorders.presentation.ui.components.util.simpleVerticalScrollbar
import uk.co.zensania.reachorders.presentation.ui.events.DeliveryStateEvent
import uk.co.zensania.reachorders.presentation.ui.viewmodels.DeliveryViewModel

@Composable
fun Delivery() {

    val viewModel = hiltViewModel<DeliveryViewModel>()
    // Read during composition, so the branch below is decided by whatever list the view model
    // holds at that moment.
    val deliveryList = viewModel.deliveryList.value

    // An empty list, including the state before the first fetch has returned, shows NothingHere
    // instead of the list screen.
    if (deliveryList.isNotEmpty()) {
        DeliveryScreen(deliveryList, viewModel)
    }else
        NothingHere()

    // Runs once each time the screen is opened; the fetched deliveries appear on a later
    // recomposition.
    LaunchedEffect(Unit) { viewModel.onTriggeredEvent(DeliveryStateEvent.GetDeliveryEvent) }
}

@Composable
fun DeliveryScreen(deliveries: List<uk.co.zensania.reachorders.domain.model.Delivery>, viewModel: DeliveryViewModel) {

    // Remembered across recompositions and shared by the LazyColumn and the scrollbar modifier, so
    // the bar follows the list's own scroll position.
    val scrollState = rememberLazyListState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(4.dp)
    ){
        // Leaves a fixed 64 dp gap above the first card.
        Spacer(modifier = Modifier.size(64.dp))
        LazyColumn(
            modifier = Modifier.fillMaxWidth().simpleVerticalScrollbar(scrollState),
            state = scrollState){
            // The index is ignored, and each delivery produces exactly one DeliveryRow card.
            itemsIndexed(deliveries) { _, delivery ->
                DeliveryRow(delivery, viewModel)
            }
        }
    }
}


@Composable
fun DeliveryRow(delivery: uk.co.zensania.reachorders.domain.model.Delivery, viewModel: DeliveryViewModel) {
    Card(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(20.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp,
        )
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            DeliveryProduct(delivery)
            // The "no delivery" placeholder entry gets no quantity buttons
            if(delivery.name != stringResource(R.string.no_delivery))
                // The lambdas capture prodid, id and the quantity shown at composition time, and
                // each event sends those three values; the card changes no number itself, so a new
                // quantity appears only after the view model updates deliveryList.
                DeliveryButtons(delivery,
                    { viewModel.onTriggeredEvent(DeliveryStateEvent.SubtractFromQuantity(delivery.prodid, delivery.id, delivery.quantity)) },
                    { viewModel.onTriggeredEvent(DeliveryStateEvent.AddToQuantity(delivery.prodid, delivery.id, delivery.quantity)) },
                    { viewModel.onTriggeredEvent(DeliveryStateEvent.AmendDeliveryEvent(delivery.prodid, delivery.id, delivery.quantity)) }
                )
        }
    }
}

@Composable
fun DeliveryProduct(delivery: uk.co.zensania.reachorders.domain.model.Delivery) {
    Row(modifier = Modifier
        .fillMaxWidth()){
        // Both fields are disabled and read-only with an empty onValueChange, so they only display
        // values; the name field takes 80% of the row, and the quantity field's fillMaxWidth then
        // fills the remaining 20%.
        TextField(
            value = delivery.name,
            onValueChange = { },
            modifier = Modifier
                .fillMaxWidth(0.8f)
                .background(MaterialTheme.colorScheme.surface),
            enabled = false,
            readOnly = true,
            textStyle = TextStyle(fontSize = 24.sp),
            label = { Text(text = "Product") },
        )
        // TextField needs text, so the quantity is turned into a string for display only.
        val quantity = delivery.quantity.toString()
        TextField(
            value = quantity,
            onValueChange = { },
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface),
            enabled = false,
            readOnly = true,
            textStyle = TextStyle(fontSize = 24.sp),
            label = { Text(text = "Quantity") },
        )
    }
}

@Composable
fun DeliveryButtons(
    delivery: uk.co.zensania.reachorders.domain.model.Delivery,
    onClickDecrease:()->Unit,
    onClickIncrease:()->Unit,
    onClickSubmit:()->Unit,
) {
    // The department text takes 60% of the width and the button column fills the remaining 40%,
    // where SpaceEvenly spreads the three buttons.
    Row(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier
            .fillMaxWidth(0.6f)) {
            Text(text = delivery.department, fontSize = 18.sp)
        }
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly)
            {
                // The buttons hold no state; each click just calls the callback given for it, in
                // the order decrease, increase, submit.
                IconButton(onClick = { onClickDecrease() }) {
                    Icon(imageVector = Icons.Filled.KeyboardArrowDown, contentDescription = "Decrease")
                }
                IconButton(onClick = { onClickIncrease() }) {
                    Icon(imageVector = Icons.Filled.KeyboardArrowUp, contentDescription = "Increase")
                }
                IconButton(onClick = { onClickSubmit() }) {
                    Icon(imageVector = Icons.Filled.Done, contentDescription = "Submit")
                }
            }
        }
    }
}
