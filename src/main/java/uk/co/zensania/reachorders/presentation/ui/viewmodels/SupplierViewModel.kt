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

    val suppliers : MutableState<List<Supplier>> = mutableStateOf(listOf())
    val newSuppliers : MutableState<Boolean> = mutableStateOf(false)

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
            try {
                // Set before the repository call and never reset on failure, so a thrown error
                // leaves the flag true with an empty list.
                newSuppliers.value = true
                suppliers.value = listOf()
                suppliers.value = repository.addNewSupplier()
            }catch(e: Exception){
                Log.d("LOGORDERS", "addNewSupplier: "+e.message)
            }
        }
    }

    private fun updateSuppliers(supplierId:Int, supplierName:String, phone:String, minAmount:Double,dayToCall:String, accountNo:String, ){
        viewModelScope.launch {
            try {
                // Clearing first leaves the list empty while the repository call runs. If the call
                // throws, it stays empty, since the catch below only logs.
                suppliers.value = listOf()
                val list = repository.updateSuppliers(supplierId, supplierName, phone, minAmount, dayToCall, accountNo)
                // Cleared only after the update returns, so a failed update keeps the flag's
                // previous value.
                newSuppliers.value = false
                suppliers.value = list
            }catch(e: Exception){
                Log.d("LOGORDERS", "getSuppliers: "+e.message)
            }
        }
    }

    private fun deleteSuppliers(supplierId:Int){
        viewModelScope.launch {
            try {
                suppliers.value = listOf()
                suppliers.value = repository.deleteSuppliers(supplierId)
            }catch(e: Exception){
                Log.d("LOGORDERS", "getSuppliers: "+e.message)
            }
        }
    }

    /**
     * Each event starts its own coroutine without waiting for earlier ones, so overlapping events
     * can finish in any order; the last to finish sets the list.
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
