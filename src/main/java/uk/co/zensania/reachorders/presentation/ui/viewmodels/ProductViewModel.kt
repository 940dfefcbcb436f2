/*
 * Holds Compose state for the product screens: product lists, prices, suppliers, departments, an
 * error text and a computed minimum sale price. The UI sends ProductStateEvents to
 * onTriggeredEvent, which routes each one to a private method. That method launches a coroutine on
 * viewModelScope, calls ProductRepository and writes the result into one of the state fields.
 * Several loaders clear their list first, so the UI shows it empty while the call runs. Price and
 * department updates keep the old list and put it back if the call throws. Repository failures are
 * only logged; errorMessage is never set from them.
 */
package uk.co.zensania.reachorders.presentation.ui.viewmodels

import android.media.Image
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlin.math.round
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.zensania.reachorders.domain.model.Department
import uk.co.zensania.reachorders.domain.model.Prices
import uk.co.zensania.reachorders.domain.model.ProductList
import uk.co.zensania.reachorders.domain.model.SupplierList
import uk.co.zensania.reachorders.presentation.ui.events.ProductStateEvents
import uk.co.zensania.reachorders.presentation.ui.repositories.ProductRepository

@HiltViewModel
class ProductViewModel @Inject constructor(
    private val repository: ProductRepository
) : ViewModel() {

    /**
     * Shared by five writers: fetchProdList, getPreviousList, findSuppliers, updateQuantity and
     * storeReturn. Whichever coroutine finishes last decides what is shown.
     */
    val prodList: MutableState<List<ProductList>> = mutableStateOf(listOf())

    /**
     * Filled by getProdPrices, getSupplierPrices and addNew, and replaced by the results of
     * updatePrices and deletePrices.
     */
    val prodPrices: MutableState<List<Prices>> = mutableStateOf(listOf())

    val suppliers: MutableState<List<SupplierList>> = mutableStateOf(listOf())

    val departments: MutableState<List<Department>> = mutableStateOf(listOf())

    /**
     * Changed only through SetErrorEvent; the repository catch blocks in this class never write to
     * it.
     */
    val errorMessage: MutableState<String> = mutableStateOf("")

    /**
     * Backed by mutableDoubleStateOf and written only by findMinPrice; it stays 0.0 until the
     * first FindPriceEvent.
     */
    val minSalePrice: MutableState<Double> = mutableDoubleStateOf(0.0)

    private fun setError(error: String) {
        this.errorMessage.value = error
    }

    /**
     * The supplier search result is stored in prodList, not in suppliers, so it replaces whatever
     * product list is on screen.
     */
    private fun findSuppliers() {
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    val result = repository.findSuppliers()
                    prodList.value = result
                } catch (e: Exception) {
                    Log.d("LOGORDERS", "findSuppliers: ${e.message}")
                }
            }
    }

    private fun fetchProdList() {
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    // Cleared before the call so an old list is not shown while loading; if the
                    // call throws, the list stays empty.
                    prodList.value = listOf()
                    val result = repository.getProdList()
                    prodList.value = result
                } catch (e: Exception) {
                    Log.d("LOGORDERS", "getProdList: ${e.message}")
                }
            }
    }

    private fun getProdPrices(prodId: Int) {
        viewModelScope.launch {
            try {
                prodPrices.value = listOf()
                val result = repository.getProdPrices(prodId)
                prodPrices.value = result
            } catch (e: Exception) {
                Log.d("LOGORDERS", "getProdPrices: ${e.message}")
            }
        }
    }

    private fun getPreviousList() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // Unlike fetchProdList, the current list is kept on screen until the result
                // arrives.
                val result = repository.getPreviousList()
                prodList.value = result
            } catch (e: Exception) {
                Log.d("LOGORDERS", "getPreviousList: ${e.message}")
            }
        }
    }

    private fun getSupplierPrices(supplierId: Int) {
        viewModelScope.launch {
            try {
                // The current prices stay visible until the result replaces them; on failure they
                // are left unchanged.
                val result = repository.getSupplierPrices(supplierId)
                prodPrices.value = result
            } catch (e: Exception) {
                Log.d("LOGORDERS", "getProdPrices: ${e.message}")
            }
        }
    }

    private fun addNew(itemNo: Int) {
        viewModelScope.launch {
            try {
                // The list is emptied first, so a failed call leaves it empty rather than
                // restoring it.
                prodPrices.value = listOf()
                val result = repository.addNew(itemNo)
                prodPrices.value = result
            } catch (e: Exception) {
                Log.d("LOGORDERS", "AddNew: ${e.message}")
            }
        }
    }

    private fun getSupplier() {
        viewModelScope.launch {
            try {
                val result = repository.getSuppliers()
                suppliers.value = result
            } catch (e: Exception) {
                Log.d("LOGORDERS", "getSupplier: ${e.message}")
            }
        }
    }

    private fun updatePrices(
        id: Int,
        supplier: String,
        price: Double,
        supplierCode: String,
        prodid: Int,
        fromWhere: String,
        supplierId: Int?
    ) {
        viewModelScope.launch {
            // Taken before clearing so the catch block can put back exactly what the user saw if
            // the repository call throws.
            val shown = prodPrices.value
            try{
                prodPrices.value = listOf()
                val result = repository.updatePrices(id, supplier, price, supplierCode, prodid, fromWhere, supplierId)
                prodPrices.value = result
            } catch (e: Exception) {
                Log.d("LOGORDERS", "updatePrices: ${e.message}")
                prodPrices.value = shown
            }
        }
    }

    private fun deletePrices(id: Int, prodId: Int, fromWhere: String, supplierId: Int?) {
        viewModelScope.launch {
            // The same snapshot and restore pattern as updatePrices: the list is blank during the
            // call and comes back unchanged on failure.
            val shown = prodPrices.value
            try{
                prodPrices.value = listOf()
                val result = repository.deletePrices(id, prodId, fromWhere, supplierId)
                prodPrices.value = result
            } catch (e: Exception) {
                Log.d("LOGORDERS", "deletePrices: ${e.message}")
                prodPrices.value = shown
            }
        }
    }

    private fun getDepartments(loc: String) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val result = repository.getDepartments(loc)
                departments.value = result
            } catch (e: Exception) {
                Log.d("LOGORDERS", "getDepartments: ${e.message}")
            }
        }
    }

    // Unit cost at the gross-profit margin gp, plus VAT, rounded to two decimals
    private fun findMinPrice(price: Double, skuQuantity: Double, vat: Double, gp: Double) {
        viewModelScope.launch {
            try {
                // Unit cost is price / skuQuantity, grossed up by / (1 - gp), then VAT percent is
                // added; ×100, round, /100 keeps two decimals. Example: price 12, skuQuantity 4,
                // gp 0.25, vat 20 gives 3 / 0.75 = 4, plus 0.8 VAT = 4.8. kotlin.math.round rounds
                // halves to even. A skuQuantity of 0 or a gp of 1 gives Infinity or NaN without
                // throwing, so the catch does not run.
                minSalePrice.value = round((((price / skuQuantity / (1 - gp)) + ((price / skuQuantity / (1 - gp)) * (vat/100)))*100))/100
            } catch (e: Exception) {
                Log.d("LOGORDERS", "findMinPrice: ${e.message}")
            }
        }
    }

    private fun updateDepartments(loc: String, depId: Int, depCount: Int) {
        viewModelScope.launch {
            // The department list is held so it can be put back if the repository call throws.
            val shown = departments.value
            try {
                // Emptied before the update so old counts are not shown. The list comes back if
                // the update throws.
                departments.value = mutableListOf()
                val result = repository.updateDepartments(loc, depId, depCount)
                departments.value = result
            } catch (e: Exception) {
                Log.d("LOGORDERS", "updateDepartments: ${e.message}")
                departments.value = shown
            }
        }
    }

    private fun updateQuantity(prodId: Int, quantity: Int, reason: String) {
        viewModelScope.launch {
            try {
                // The returned product list replaces prodList directly; the list is not cleared
                // first.
                val result = repository.updateQuantity(prodId, quantity, reason)
                prodList.value = result
            } catch (e: Exception) {
                Log.d("LOGORDERS", "updateQuantity: ${e.message}")
            }
        }
    }

    private fun storeReturn(product: String, sellBy: String, gyleNo: String, barrelNo: String, supplier: String, barrelLabel: Image?, toReturn: () -> Unit) {
        viewModelScope.launch {
            try {
                val result = repository.storeReturn(product, sellBy, gyleNo, barrelNo, supplier, barrelLabel)
                prodList.value = result
                // Runs only after the repository call succeeds and prodList is updated; if the
                // call throws, the callback is skipped.
                toReturn()
            } catch (e: Exception) {
                Log.d("LOGORDERS", "updateQuantity: ${e.message}")
            }
        }
    }

    fun getPriceListNames(product: List<Prices>): ArrayList<Prices> {
        val list: ArrayList<Prices> = arrayListOf()
        // The copy is made inside a coroutine on viewModelScope, and the list object is returned
        // at once.
        viewModelScope.launch{
            product.forEach {
                list.add(it)
            }
        }
        return list
    }

    fun getSearchProdListNames(product: List<ProductList>, search: String): ArrayList<ProductList> {
        val list: ArrayList<ProductList> = arrayListOf()
        viewModelScope.launch{
            product.forEach {
                // Case-insensitive substring match using the default locale on both sides; an
                // empty search matches every product.
                if(it.name.lowercase(Locale.getDefault()).contains(search.lowercase(Locale.getDefault()))) {
                    list.add(it)
                }
            }
        }
        return list
    }

    fun getProdListNames(product: List<ProductList>): ArrayList<ProductList> {
        val list: ArrayList<ProductList> = arrayListOf()
        viewModelScope.launch{
            product.forEach {
                list.add(it)
            }
        }
        return list
    }

    fun getSearchPriceListNames(product: List<Prices>, search: String): ArrayList<Prices> {
        val list: ArrayList<Prices> = arrayListOf()
        viewModelScope.launch{
            product.forEach {
                // A Prices entry whose product is null throws NullPointerException here, inside
                // the launched coroutine.
                if(it.product!!.lowercase(Locale.getDefault()).contains(search.lowercase(Locale.getDefault()))) {
                    list.add(it)
                }
            }
        }
        return list
    }

    fun onTriggeredEvent(event: ProductStateEvents) {
        // Exhaustive dispatch: each ProductStateEvents subtype maps to one handler, and event
        // fields are passed through in the order the handlers declare them.
        when(event) {
            is ProductStateEvents.FindSuppliersEvent -> findSuppliers()
            is ProductStateEvents.GetProductEvent -> fetchProdList()
            is ProductStateEvents.GetProductPrices -> getProdPrices(event.prodId)
            is ProductStateEvents.GetSupplierPrices -> getSupplierPrices(event.supplierId)
            is ProductStateEvents.AddNew -> addNew(event.prodId)
            is ProductStateEvents.GetSupplierEvent -> getSupplier()
            is ProductStateEvents.UpdatePricesEvent -> updatePrices(event.id, event.supplier, event.price, event.supplierCode, event.prodid, event.fromWhere, event.supplierId)
            is ProductStateEvents.DeletePricesEvent -> deletePrices(event.id, event.prodId, event.fromWhere, event.supplierId)
            is ProductStateEvents.DepartmentListEvent -> getDepartments(event.loc)
            is ProductStateEvents.UpdateDepartmentEvent -> updateDepartments(event.loc, event.depId, event.depCount)
            is ProductStateEvents.ChangeQuantityEvent -> updateQuantity(event.prodId, event.quantity, event.reason)
            is ProductStateEvents.StoreReturnEvent -> storeReturn(event.product, event.sellBy, event.gyleNo, event.barrelNo, event.supplier, event.barrelLabel, event.toReturn)
            is ProductStateEvents.SetErrorEvent -> setError(event.error)
            is ProductStateEvents.FindPriceEvent -> findMinPrice(event.price, event.skuQuantity, event.vat, event.gp)
            is ProductStateEvents.GetPreviousEvent -> getPreviousList()
        }
    }
}
