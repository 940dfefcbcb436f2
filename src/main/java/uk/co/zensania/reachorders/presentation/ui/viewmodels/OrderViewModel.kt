/*
 * Holds Compose-observable state for an order screen and updates it in response to
 * OrderStateEvents passed to onTriggeredEvent, which sends each event to one private handler.
 * Setter handlers change state directly. Data handlers launch a coroutine in viewModelScope, call
 * OrderRepository, EmailRepository or sendPrint, and write the result into the matching
 * MutableState. Any exception is logged under the tag LOGORDERS and the state keeps its previous
 * value. Launched jobs are cancelled when the ViewModel is cleared.
 */
package uk.co.zensania.reachorders.presentation.ui.viewmodels

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.zensania.reachorders.domain.model.Email
import uk.co.zensania.reachorders.domain.model.OrderStatus
import uk.co.zensania.reachorders.domain.model.PrintOrder
import uk.co.zensania.reachorders.presentation.ui.components.sendPrint
import uk.co.zensania.reachorders.presentation.ui.events.OrderStateEvents
import uk.co.zensania.reachorders.presentation.ui.repositories.EmailRepository
import uk.co.zensania.reachorders.presentation.ui.repositories.OrderRepository

/**
 * Both repositories come through the injected constructor, so this class never builds its own data
 * sources.
 */
class OrderViewModel
@Inject constructor(
    private val repository: OrderRepository,
    private val emailRepository: EmailRepository
): ViewModel() {

    val orderStatus: MutableState<List<OrderStatus>> = mutableStateOf(emptyList())
    val printOrder: MutableState<List<PrintOrder>> = mutableStateOf(emptyList())
    val retrievePrintOrder: MutableState<List<PrintOrder>> = mutableStateOf(emptyList())
    val eMail: MutableState<List<Email>> = mutableStateOf(emptyList())
    val eMailSent: MutableState<Boolean> = mutableStateOf(false)
    // Holds a status string set from outside through setPrintOrdersFound, or set to "DONE" by
    // finishOrder.
    val printOrdersFound: MutableState<String> = mutableStateOf("")

    val ordersNotes: MutableState<String> = mutableStateOf("")

    // Shares its name with the private showDialog method; Kotlin tells them apart because one is a
    // property and the other a function.
    val showDialog: MutableState<Boolean> = mutableStateOf(false)


    // Besides onTriggeredEvent, this is the only public way to change state; every other setter is
    // reached through an event.
    fun setPrintOrdersFound(status: String){
        printOrdersFound.value = status
    }

    private fun setOrderNotes(notes: String){
        ordersNotes.value = notes
    }

    private fun setEmailSent(sent: Boolean){
        eMailSent.value = sent
    }

    private fun showDialog(status: Boolean){
        showDialog.value = status
    }

    private fun findOrderStatus(){
        // Runs explicitly on the main dispatcher, so the Compose state is written on the UI
        // thread.
        viewModelScope.launch(Dispatchers.Main) {
            try{
                    // The list is replaced only when the call returns; on an exception the old
                    // list stays visible.
                    orderStatus.value = repository.findOrderStatus()
            } catch (e: Exception){
                Log.d("LOGORDERS", "findOrderStatus: ${e.message}")
            }
        }
    }

    private fun submitOrder(){
        viewModelScope.launch {
            try {
                printOrder.value = repository.submitOrder()
            } catch (e:Exception){
                Log.d("LOGORDERS", "submitOrder: ${e.message}")
            }
        }
    }

    private fun retrieveOrder(){
        viewModelScope.launch {
            try{
                // Writes into orderStatus, so its result replaces whatever findOrderStatus last
                // loaded.
                orderStatus.value = repository.retrieveOrder()
            } catch (e: Exception){
                Log.d("LOGORDERS", "retrieveOrder: ${e.message}")
            }
        }
    }

    private fun findPrintOrder(){
        viewModelScope.launch {
            try {
                printOrder.value = repository.findPrintOrder()
            } catch (e: Exception){
                Log.d("LOGORDERS", "findPrintOrder: ${e.message}")
            }
        }
    }

    private fun printOrder(){
        viewModelScope.launch {
            try {
                // Calls the same repository method as submitOrder and fills the same printOrder
                // state.
                printOrder.value = repository.submitOrder()
            } catch (e: Exception) {
                Log.d("LOGORDERS", "submitOrder: ${e.message}")
            }
        }
    }

    private fun finishOrder(){
        viewModelScope.launch { 
            try {
                // The list is cleared and "DONE" is set only after finishOrder returns; if it
                // throws, both stay as they were.
                repository.finishOrder()
                printOrder.value = emptyList()
                printOrdersFound.value = "DONE"
            } catch (e: Exception){
                Log.d("LOGORDERS", "finishOrder: ${e.message}")
            }
        }
    }

    private fun sendPrintOrder(
        eMail: String,
        subject:String,
        message:String,
        viewModel:OrderViewModel){
        // sendPrint gets the view model carried in the event rather than this instance, so its
        // callbacks act on that object.
        viewModelScope.launch {
            try {
                sendPrint(eMail, subject, message, viewModel)
            }catch (e: Exception){
                Log.d("LOGORDERS", "sendPrintOrder: ${e.message}")
            }
        }
    }

    private fun getEmail(){
        viewModelScope.launch {
            try{
                // On success the fetched email list replaces eMail; on failure the previous list
                // remains.
                eMail.value = emailRepository.getEmail()
            } catch (e: Exception){
                Log.d("LOGORDERS", "getEmail: ${e.message}")
            }
        }
    }




    // Entry point for the UI. Each event type maps to exactly one handler, and any event data is
    // unpacked here before the call.
    fun onTriggeredEvent(event: OrderStateEvents){

        when(event){
            is OrderStateEvents.FindOrderStatusEvent ->{
                findOrderStatus()
            }
            is OrderStateEvents.SubmitOrderEvent ->{
                submitOrder()
            }
            is OrderStateEvents.RetrieveOrderEvent ->{
                retrieveOrder()
            }
            is OrderStateEvents.FindPrintOrderEvent ->{
                findPrintOrder()
            }
            is OrderStateEvents.PrintOrderEvent ->{
                printOrder()
            }

            is OrderStateEvents.SendPrintOrderEvent ->{
                sendPrintOrder(
                    event.eMail,
                    event.subject,
                    event.message,
                    event.viewModel)
            }

            is OrderStateEvents.SetOrderNotesEvent ->{
                setOrderNotes(event.notes)
            }
            is OrderStateEvents.GetEmailEvent -> {
                getEmail()
            }
            is OrderStateEvents.ShowDialogEvent ->{
                showDialog(event.status)
            }
            is OrderStateEvents.FinishOrderEvent ->{
                finishOrder()
            }
            is OrderStateEvents.EmailSentEvent -> {
                setEmailSent(event.sent)
            }
        }
    }
}
