/*
 * Defines a closed set of order events: data classes carry values such as email fields, a sent
 * flag, a dialog flag or notes, while data objects are payload-free singletons, so a `when` over
 * them can be exhaustive.
 */
package uk.co.zensania.reachorders.presentation.ui.events

import uk.co.zensania.reachorders.presentation.ui.viewmodels.OrderViewModel

sealed class OrderStateEvents {

    /**
     * Bundles address, subject and body with a view model instance, so generated equality also
     * compares that view model.
     */
    data class SendPrintOrderEvent(
        val eMail: String,
        val subject: String,
        val message: String,
        val viewModel: OrderViewModel
    ) : OrderStateEvents()

    data class EmailSentEvent(val sent: Boolean) : OrderStateEvents()
    data class ShowDialogEvent(val status: Boolean) : OrderStateEvents()

    /**
     * Open a specific printaout of an order
     */
    data object PrintOrderEvent : OrderStateEvents()

    /**
     * Search for a printout to open given an order number
     */
    data object FindPrintOrderEvent : OrderStateEvents()
    data object SubmitOrderEvent : OrderStateEvents()
    data object FindOrderStatusEvent : OrderStateEvents()
    data object RetrieveOrderEvent : OrderStateEvents()
    data object FinishOrderEvent : OrderStateEvents()
    data object GetEmailEvent : OrderStateEvents()
    data class SetOrderNotesEvent(val notes: String) : OrderStateEvents()

}
