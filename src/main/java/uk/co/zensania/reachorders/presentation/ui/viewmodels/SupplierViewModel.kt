/*
 * Keeps a supplier list and a flag as Compose state and changes both in response to UI events.
 * onTriggeredEvent is the only public entry point. Each private handler launches a coroutine in
 * viewModelScope, waits for the repository, and writes the returned list into suppliers. The add,
 * update and delete handlers save the shown list, empty it while waiting, and put it back if the
 * call throws. Errors are only logged.
 */
package uk.co.zensania.reachorders.presentation.ui.viewmodels

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import uk.co.zensania.reachorders.domain.model.Supplier
import uk.co.zensania.reachorders.presentation.ui.events.SupplierStateEvents
import uk.co.zensania.reachorders.presentation.ui.repositories.SupplierRepository

@HiltViewModel
class SupplierViewModel @Inject constructor(private val repository: SupplierRepository): ViewModel(){

    /**
     * Compose reads this state. Each write replaces the whole list, so observers see the empty
     * interim value as well as the final result.
     */
    val suppliers : MutableState<List<Supplier>> = mutableStateOf(listOf())
    /**
     * Set to true when an add starts. Set back to false by a fetch, a successful update or a
     * failed add. A delete leaves it unchanged.
     */
    val newSuppliers : MutableState<Boolean> = mutableStateOf(false)

    /**
     * Sets the flag to false before the call. Unlike the other handlers it does not clear the list
     * first, so a failure leaves the current list showing.
     */
    private fun fetchSuppliers(){
        viewModelScope.launch {
            try {
            newSuppliers.value = false
            suppliers.value = repository.getSuppliers()
            }catch(e: Exception){
                Log.d("LOGORDERS", "getSuppliers: "+e.message)
            }
        }
    }

    private fun addNewSupplier(){
        viewModelScope.launch {
            val shown = suppliers.value
            try {
                // Set before the repository call; a thrown error resets it and shows the list again.
                newSuppliers.value = true
                suppliers.value = listOf()
                suppliers.value = repository.addNewSupplier()
            }catch(e: Exception){
                Log.d("LOGORDERS", "addNewSupplier: "+e.message)
                newSuppliers.value = false
                suppliers.value = shown
            }
        }
    }

    private fun updateSuppliers(supplierId:Int, supplierName:String, phone:String, minAmount:Double,dayToCall:String, accountNo:String, ){
        viewModelScope.launch {
            val shown = suppliers.value
            try {
                // Clearing first leaves the list empty while the repository call runs. If the call
                // throws, the catch below shows the list again.
                suppliers.value = listOf()
                val list = repository.updateSuppliers(supplierId, supplierName, phone, minAmount, dayToCall, accountNo)
                // Reset only after the update returns. If the update throws, a flag set by an
                // earlier add stays true.
                newSuppliers.value = false
                suppliers.value = list
            }catch(e: Exception){
                Log.d("LOGORDERS", "getSuppliers: "+e.message)
                suppliers.value = shown
            }
        }
    }

    private fun deleteSuppliers(supplierId:Int){
        viewModelScope.launch {
            val shown = suppliers.value
            try {
                suppliers.value = listOf()
                suppliers.value = repository.deleteSuppliers(supplierId)
            }catch(e: Exception){
                Log.d("LOGORDERS", "getSuppliers: "+e.message)
                suppliers.value = shown
            }
        }
    }

    /**
     * Each event launches its own coroutine, so quick events can overlap. Whichever repository
     * call finishes last decides what suppliers holds.
     */
    fun onTriggeredEvent(event: SupplierStateEvents){
        when(event){
            is SupplierStateEvents.GetSuppliersEvent ->{ fetchSuppliers()}
            is SupplierStateEvents.UpdateSuppliersEvent->{event.apply {
                updateSuppliers(supplierId, supplierName, phone, minAmount, dayToCall, accountNo)
            }}
            is SupplierStateEvents.DeleteSuppliersEvent->{ deleteSuppliers(event.supplierId)}
            is SupplierStateEvents.AddNew->{ addNewSupplier()}
        }
    }

}
