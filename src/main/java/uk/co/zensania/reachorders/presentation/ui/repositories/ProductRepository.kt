/*
 * Declares the data operations for products, prices, suppliers, stock returns and departments that
 * the UI layer calls through one interface. Every method is a suspend function, so it must be
 * called from a coroutine. Each one returns a list of domain models rather than a single item, and
 * that includes the calls that change data. All are marked with @Throws(JSONException::class),
 * which matters only to Java callers because Kotlin has no checked exceptions.
 */
package uk.co.zensania.reachorders.presentation.ui.repositories

import android.media.Image
import org.json.JSONException
import uk.co.zensania.reachorders.domain.model.Department
import uk.co.zensania.reachorders.domain.model.Prices
import uk.co.zensania.reachorders.domain.model.ProductList
import uk.co.zensania.reachorders.domain.model.SupplierList

interface ProductRepository {
    @Throws(JSONException::class)
    suspend fun getProdList(): List<ProductList>

    @Throws(JSONException::class)
    suspend fun getProdPrices(prodId: Int): List<Prices>

    @Throws(JSONException::class)
    suspend fun getSuppliers(): List<SupplierList>

    @Throws(JSONException::class)
    suspend fun getPreviousList(): List<ProductList>

    @Throws(JSONException::class)
    suspend fun updateQuantity(prodId: Int, quantity: Int, reason: String): List<ProductList>

    @Throws(JSONException::class)
    suspend fun addNew(prodId: Int): List<Prices>

    /**
     * Both updatePrices and deletePrices pair a non-null prodId with a nullable supplierId, so
     * callers may leave the supplier out; fromWhere is passed as a plain string.
     */
    @Throws(JSONException::class)
    suspend fun updatePrices(
        id: Int,
        supplier: String,
        price: Double,
        supplierCode: String,
        prodId: Int,
        fromWhere: String,
        supplierId: Int?
    ): List<Prices>

    @Throws(JSONException::class)
    suspend fun deletePrices(
        id: Int,
        prodId: Int,
        fromWhere: String,
        supplierId: Int?
    ): List<Prices>

    @Throws(JSONException::class)
    suspend fun getSupplierPrices(supplierId: Int): List<Prices>

    @Throws(JSONException::class)
    suspend fun findSuppliers(): List<ProductList>

    /**
     * barrelLabel is nullable, so a return can be stored without an image.
     */
    @Throws(JSONException::class)
    suspend fun storeReturn(
        product: String,
        sellBy: String,
        gyleNo: String,
        barrelNo: String,
        supplier: String,
        barrelLabel: Image?
    ): List<ProductList>

    @Throws(JSONException::class)
    suspend fun getDepartments(loc: String): List<Department>

    @Throws(JSONException::class)
    suspend fun updateDepartments(loc: String, depId: Int, depCount: Int): List<Department>
}
