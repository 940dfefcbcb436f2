/*
 * Holds the requests the delivery screen sends to DeliveryViewModel.onTriggeredEvent: a fetch with
 * no data, and three changes to one delivery line, each naming a product id, a line id and a
 * quantity.
 */
package uk.co.zensania.reachorders.presentation.ui.events

sealed class DeliveryStateEvent {
    data object GetDeliveryEvent: DeliveryStateEvent()

    data class SubtractFromQuantity(
        val prodId: Int,
        val id: Int,
        val quantity: Int
    ): DeliveryStateEvent()

    data class AddToQuantity(
        val prodId: Int,
        val id: Int,
        val quantity: Int
    ): DeliveryStateEvent()

    data class AmendDeliveryEvent(
        val prodId: Int,
        val id: Int,
        val quantity: Int
    ): DeliveryStateEvent()
}
