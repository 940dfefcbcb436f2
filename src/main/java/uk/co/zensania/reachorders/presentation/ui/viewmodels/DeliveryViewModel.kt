/*
 * Holds the delivery list for the screen, and onTriggeredEvent is its only public entry. A fetch
 * event calls getDelivery. Each of the other three events calls amendDelivery with its own type
 * string. Both launch in viewModelScope and replace deliveryList with the list the repository
 * returns. Nothing is fetched at construction, so the screen must send GetDeliveryEvent first.
 * Concurrent requests are not ordered, so the last reply to arrive wins. A failure is only logged
 * and leaves the previous list in place.
 */
package uk.co.zensania.reachorders.presentation.ui.viewmodels

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import uk.co.zensania.reachorders.domain.model.Delivery
import uk.co.zensania.reachorders.presentation.ui.events.DeliveryStateEvent
import uk.co.zensania.reachorders.presentation.ui.repositories.DeliveryRepository

/**
 * Holds the expected deliveries; each reply of the server replaces the whole list.
 */
class DeliveryViewModel @Inject
constructor(
    private val repository: DeliveryRepository
) : ViewModel() {

    // The list starts empty. Being Compose state, each replacement recomposes readers of .value.
    val deliveryList: MutableState<List<Delivery>> = mutableStateOf(listOf())

    private fun getDelivery() {
        viewModelScope.launch {
            try {
                deliveryList.value = repository.getDelivery()
            } catch (e: Exception) {
                Log.d("TAG", "getDelivery: ${e.message}")
            }
        }
    }

    // type tells the server what to do with the line: ADD one, SUBTRACT one, or BOOK it into stock
    private fun amendDelivery(prodId: Int, id: Int, quantity: Int, type: String) {
        viewModelScope.launch {
            try {
                deliveryList.value = repository.amendDelivery(prodId, id, quantity, type)
            } catch (e: Exception) {
                Log.d("TAG", "amendDelivery: ${e.message}")
            }
        }
    }

    fun onTriggeredEvent(event: DeliveryStateEvent) {
        // The quantity goes through unchanged for all three amendments; only the type string
        // differs, and AmendDeliveryEvent is the one sent as BOOK.
        when (event) {
            is DeliveryStateEvent.GetDeliveryEvent -> getDelivery()
            is DeliveryStateEvent.AddToQuantity -> amendDelivery(event.prodId, event.id, event.quantity, "ADD")
            is DeliveryStateEvent.SubtractFromQuantity -> amendDelivery(event.prodId, event.id, event.quantity, "SUBTRACT")
            is DeliveryStateEvent.AmendDeliveryEvent -> amendDelivery(event.prodId, event.id, event.quantity, "BOOK")
        }
    }
}
