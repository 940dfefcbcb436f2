/*
 * Shows the current print order as a scrolling list of supplier and product cards, lets the user
 * attach notes through a dialog, and sends the order as an HTML email. PrintOrder reads the order
 * lines from OrderViewModel and starts a fetch while the list is empty; once lines exist, the
 * floating button hands them to processOrder. processOrder builds the email body and raises
 * SendPrintOrderEvent. sendPrint opens a mail app and reports back through EmailSentEvent and
 * FinishOrderEvent. The model holds all shared state: the lines, the fetch status string, dialog
 * visibility, addresses and notes. The last two functions check for and request storage read and
 * write permissions.
 */
package uk.co.zensania.reachorders.presentation.ui.components

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.hilt.navigation.compose.hiltViewModel
import java.time.LocalDate
import uk.co.zensania.reachorders.R
import uk.co.zensania.reachorders.domain.model.PrintOrder
import uk.co.zensania.reachorders.presentation.ui.components.util.FloatingAB
import uk.co.zensania.reachorders.presentation.ui.components.util.TextDialog
import uk.co.zensania.reachorders.presentation.ui.components.util.simpleVerticalScrollbar
import uk.co.zensania.reachorders.presentation.ui.events.OrderStateEvents
import uk.co.zensania.reachorders.presentation.ui.viewmodels.OrderViewModel
import uk.co.zensania.reachorders.utils.appContext

@Composable
fun PrintOrder (toOrderSubmitted: () -> Unit) {
    val model = hiltViewModel<OrderViewModel>()
    // The label is read once from the application context and kept across recompositions by
    // remember.
    val labelText = remember { mutableStateOf(appContext.getString(R.string.label_print_order)) }
    // Reading value during composition subscribes this screen to the order list, so a completed
    // fetch redraws it with the new lines.
    val printOrders = model.printOrder.value
    // header of the first listed order; set once the list has been shown
    var orderHeader = 0
    val context = LocalContext.current
    Scaffold(
        floatingActionButton = {
            FloatingAB (
                label = labelText.value,
                icon = R.drawable.ic_send,
                onClick = {
                    if (orderHeader > 0) {
                        processOrder(model, printOrders)
                    } else {
                        Toast.makeText(context,"No order to process",Toast.LENGTH_SHORT).show()
                    }
                }
            )
        },
        containerColor = MaterialTheme.colorScheme.surface
    ) {
        // This runs on every composition of the Scaffold content, so the email addresses are
        // requested again on each redraw. processOrder later reads them from model.eMail.
        model.onTriggeredEvent(OrderStateEvents.GetEmailEvent)
        val printOrdersFound = model.printOrdersFound
        val showDialog = model.showDialog.value
        val listState = rememberLazyListState()
        if (printOrders.isNotEmpty()) {
            // Marking the status "Found" keeps the empty-list branch below from launching another
            // fetch after the list has been shown.
            model.setPrintOrdersFound("Found")
            orderHeader = printOrders[0].orderHeader
                if (showDialog) {
                    OrderMessage(model)
                }
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.size(64.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Absolute.Right,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The button only raises the dialog flag. OrderMessage is drawn above on
                        // the next composition, because showDialog is read from the model.
                        Button(
                            modifier = Modifier.fillMaxWidth(0.25f),
                            onClick = {
                                model.onTriggeredEvent(OrderStateEvents.ShowDialogEvent(true))
                            },
                            content = { Text("Notes") }
                        )
                    }
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .simpleVerticalScrollbar(listState),
                        state = listState
                    ) {
                        // A line with no prodId is a supplier heading and gets a SupplierCard;
                        // every other line is a product. The cards appear in list order, so each
                        // product shows under the heading that precedes it.
                        itemsIndexed(printOrders) { index, subList ->
                            if (subList.prodId == null) {
                                SupplierCard(subList)
                            } else {
                                ProductCard(subList)
                            }
                        }
                    }
                }
        } else {
            // A fetch is only started while the status is neither "DONE" nor "Found", once each
            // time the list is found empty; its reply recomposes the screen.
            if (printOrdersFound.value != "DONE" && printOrdersFound.value != "Found") {
                LaunchedEffect(Unit) { model.onTriggeredEvent(OrderStateEvents.FindPrintOrderEvent) }
            }
            if (printOrdersFound.value == "DONE") {
            }
        }
    }
}


/**
 * Builds a send intent from the mail fields and starts it from the application context, which is
 * why FLAG_ACTIVITY_NEW_TASK is added. When an app can take the intent, the model gets
 * EmailSentEvent(true), then FinishOrderEvent one second later. Otherwise a toast is shown and
 * EmailSentEvent(false) is raised. Both paths block the calling thread for one second, hence the
 * declared InterruptedException.
 */
@Throws(InterruptedException::class)
fun sendPrint(mailTo:String, subject:String, content:String,viewModel: OrderViewModel) {
    val context: Context = appContext
        val email = Intent(Intent.ACTION_SEND)
        // Recipients are separated by ";" and empty pieces are dropped. For example, "a@x;b@y;"
        // becomes two addresses, and an empty string gives an empty array.
        email.putExtra(Intent.EXTRA_EMAIL, mailTo.split(";").filter { it.isNotEmpty() }.toTypedArray())
        email.putExtra(Intent.EXTRA_SUBJECT, subject)
        // The HTML is converted to styled text, and CSS colours are kept where the mail app
        // supports spans.
        email.putExtra(Intent.EXTRA_TEXT, HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS))
        email.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        email.type = "text/html"
        // resolveActivity returns null when no installed app handles ACTION_SEND for "text/html",
        // and startActivity would then fail. Checking first avoids that.
        if (email.resolveActivity(context.packageManager) != null)  {
            context.startActivity(email)
            viewModel.onTriggeredEvent(OrderStateEvents.EmailSentEvent(true))
            Thread.sleep(1000)
            viewModel.onTriggeredEvent(OrderStateEvents.FinishOrderEvent)

        } else {
            Toast.makeText(context, "There is no app to handle this", Toast.LENGTH_LONG).show()
            viewModel.onTriggeredEvent(OrderStateEvents.EmailSentEvent(false))
            Thread.sleep(1000)
        }
}

@Composable
fun SupplierCard (
    subList : PrintOrder
        ) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        shape = RoundedCornerShape(20.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 8.dp
        ),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant
        )
    ) {
        Row(
            modifier= Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth(0.65f)
                    .padding(8.dp)
                ,
                text = subList.supplier,
                fontSize = 32.sp,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
            )
            // Only the exact string "TRUE" counts as meeting the minimum. Any other value,
            // including null or "true", shows the warning text.
            val minOrderMessage = if (subList.minOrder == "TRUE") "" else "below minimum order"
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(4.dp),
                text = minOrderMessage,
                fontSize = 22.sp,
                color = MaterialTheme.colorScheme.onPrimaryContainer
            )
        }
    }
}

@Composable
fun ProductCard (
    subList : PrintOrder
) {
    // Product cards are inset more and raised less than supplier cards, so they read as children
    // of the heading above them.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp,horizontal = 32.dp),
        shape = RoundedCornerShape(20.dp),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 4.dp
        )
    ) {
        Row(
            modifier= Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth(0.6f),
                text = subList.itemName,
                fontSize = 28.sp,
                textAlign = TextAlign.Start,
            )
            // The department and quantity must be non-null on product lines. The !! operator
            // throws if either is missing.
            Text(
                modifier = Modifier
                    .padding(4.dp)
                    .fillMaxWidth(0.6f)                    ,
                text = subList.department!!,
                fontSize = 28.sp
            )
            Text(
                modifier = Modifier
                    .padding(4.dp)
                    .fillMaxWidth(),
                text = subList.quantity!!.toString(),
                fontSize = 28.sp,
                textAlign = TextAlign.Center
            )
        }
        Row(
            modifier= Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {

        }
    }
}
@Composable
fun OrderMessage (viewModel: OrderViewModel) {
    val title = stringResource(id = R.string.but_notes)
    val isSingleLine = false
    val keyboardType = KeyboardType.Text
    val label = stringResource(id = R.string.but_notes)
    val confirmButtonText = stringResource(id = R.string.ok)
    val dismissButtonText = stringResource(id = R.string.cancel)
    // Dismissing outside the dialog and pressing cancel both only hide the dialog, so any notes
    // typed are discarded.
    val onDialogDismiss = {
        viewModel.onTriggeredEvent(OrderStateEvents.ShowDialogEvent(false))
    }
    val onDialogDismissCancel = {
        viewModel.onTriggeredEvent(OrderStateEvents.ShowDialogEvent(false))
    }
    // The dialog is hidden before the notes are stored in the model. processOrder picks up the
    // stored notes from ordersNotes when it builds the email.
    val onDialogConfirm = {notes:String ->
        viewModel.onTriggeredEvent(OrderStateEvents.ShowDialogEvent(false))
        viewModel.onTriggeredEvent(OrderStateEvents.SetOrderNotesEvent(notes))
    }
    TextDialog(
        title = title,
        isSingleLine = isSingleLine,
        keyboardType = keyboardType,
        label = label,
        confirmButtonText = confirmButtonText,
        dismissButtonText = dismissButtonText,
        onDialogDismiss = onDialogDismiss,
        onDialogDismissCancel = onDialogDismissCancel,
        onDialogConfirm = onDialogConfirm

    )

}

/**
 * Does nothing unless the model has at least one email address. Otherwise it assembles an HTML
 * body in list order and raises a single SendPrintOrderEvent with subject "Orders".
 */
fun processOrder(viewModel: OrderViewModel, printOrders: List<PrintOrder>)
 {
    /*****************************************************
     * e-mail
     *****************************************************/
    val eMailAddresses = viewModel.eMail.value
    val eMailSent = viewModel.eMailSent.value

    if (eMailAddresses.isNotEmpty()) {
        var orderTo = ""
        // Every address whose usage is exactly "Orders" is joined with a trailing ";", giving
        // "a;b;" for two, which sendPrint splits into one recipient each. If none match, orderTo
        // stays empty and the event still fires.
        eMailAddresses.forEach { options ->
                if (options.usage == "Orders") orderTo += options.name + ";"
        }
        val notes = viewModel.ordersNotes.value

        // The heading uses the device's current local date as day/month/year, with single-digit
        // day and month values left unpadded.
        val now = LocalDate.now()
        var orderBody =
            "<head><title>Orders</title></head><body class=“em_body” style=“margin:0px; padding:0px;”>" +
                   "" +
                    "<h1> <b>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;Orders for " + now.dayOfMonth + "/" + now.monthValue + "/" +
        now.year +
        "</b></h1>"

        // Notes, order lines and the closing tags are added only when there are lines. With an
        // empty list the body holds just the head and heading.
        if (printOrders.isNotEmpty()) {
            // The notes are inserted as raw text between non-breaking spaces, so any HTML they
            // contain is rendered as markup.
            if (notes.isNotEmpty()) orderBody += "&nbsp;" + notes + "&nbsp;"
            for (subList in printOrders) {
                // A supplier line becomes an h2 holding name, call day and phone number. A product
                // line becomes an indented h3 holding item, department and quantity. A null field
                // is written as the text "null" by string concatenation.
                if (subList.prodId == null) {
                    orderBody += "<h2>" +
                            subList.supplier +
                            "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
                            subList.dayToCall +
                            "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
                            subList.phoneNo +
                            "</h2>"
                } else {
                    orderBody += "<h3>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
                            subList.itemName +
                            "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
                            subList.department +
                            "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
                            subList.quantity +
                            "</h3>"
                }
            }
            orderBody += "</body></html>"
        }
        // The model itself travels in the event along with recipients, subject and body, so
        // whatever handles the event can report results back to it.
        viewModel.onTriggeredEvent(OrderStateEvents.SendPrintOrderEvent(orderTo,"Orders",orderBody,viewModel))
    }
}

/**
 * Returns true only when both external storage write and read are granted. A denial of either
 * gives false.
 */
fun checkPermissions(context: Context): Boolean {
    val isWritePermission = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    val isReadPermission = ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    return isWritePermission == PackageManager.PERMISSION_GRANTED && isReadPermission == PackageManager.PERMISSION_GRANTED
}

fun requestPermission(activity: Activity) {
    // The user's answer is delivered to the activity's onRequestPermissionsResult under request
    // code 101, covering both permissions in one prompt.
    ActivityCompat.requestPermissions(
        activity, arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ), 101
    )
}
