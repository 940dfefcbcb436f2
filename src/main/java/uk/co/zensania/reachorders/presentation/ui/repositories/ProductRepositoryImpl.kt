/*
 * Builds JSON request bodies in which a "request" field names the server operation, sends them
 * through the matching ProductService call, and turns the returned DTO list into domain models
 * with the matching mapper. Each method creates a fresh JSONObject, adds the operation tag and its
 * parameters, serializes it as an application/json body, suspends on the service call, and maps
 * one list field of the response. Several product calls read the shared pickedLoc value at call
 * time, so it must be set before they run. Update, delete and quantity calls return the list the
 * server sends back, not a locally edited copy.
 */
package uk.co.zensania.reachorders.presentation.ui.repositories

import android.media.Image
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import uk.co.zensania.reachorders.R
import uk.co.zensania.reachorders.domain.model.Department
import uk.co.zensania.reachorders.domain.model.Prices
import uk.co.zensania.reachorders.domain.model.ProductList
import uk.co.zensania.reachorders.domain.model.SupplierList
import uk.co.zensania.reachorders.netwok.ProductService
import uk.co.zensania.reachorders.netwok.model.DepartmentDtoMapper
import uk.co.zensania.reachorders.netwok.model.PricesDtoMapper
import uk.co.zensania.reachorders.netwok.model.ProductListDtoMapper
import uk.co.zensania.reachorders.netwok.model.SupplierListDtoMapper
import uk.co.zensania.reachorders.utils.appContext
import uk.co.zensania.reachorders.utils.pickedLoc

/**
 * Holds no state of its own beyond the injected service and the four mappers, so one instance can
 * serve concurrent callers as far as this code goes.
 */
class ProductRepositoryImpl(
    private val productService: ProductService,
    private val productListDtoMapper: ProductListDtoMapper,
    private val pricesDtoMapper: PricesDtoMapper,
    private val supplierListDtoMapper: SupplierListDtoMapper,
    private val departmentDtoMapper: DepartmentDtoMapper
) : ProductRepository {

    /**
     * getProdList, getPreviousList and findSuppliers send the same two-key body and differ only in
     * the tag ("PRODUCT", "PREVIOUS", "FINDSUPPLIERS"). All three go through
     * productService.product and the product list mapper.
     */
    override suspend fun getProdList(): List<ProductList> {
        val jsonObject = JSONObject()
        jsonObject.put("request","PRODUCT")
        // pickedLoc is read when the method runs, not when the repository is built, so changing
        // the picked location changes the next request.
        jsonObject.put("loc", pickedLoc)

        // The text is sent as the body of the service call. "application/json" parses to a valid
        // media type, so the content type is set.
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        return productListDtoMapper.toDomainList(productService.product(requestBody).product)
    }

    override suspend fun getPreviousList(): List<ProductList> {
        val jsonObject = JSONObject()
        jsonObject.put("request","PREVIOUS")
        jsonObject.put("loc", pickedLoc)

        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        return productListDtoMapper.toDomainList(productService.product(requestBody).product)
    }

    override suspend fun findSuppliers(): List<ProductList> {
        val jsonObject = JSONObject()
        jsonObject.put("request","FINDSUPPLIERS")
        jsonObject.put("loc", pickedLoc)

        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        return productListDtoMapper.toDomainList(productService.product(requestBody).product)
    }

    /**
     * Shares the prices endpoint with addNew. For the same prodId, this sends tag "PRICES" with
     * addnew "NO", and addNew sends "NEWPRICES" with "YES".
     */
    override suspend fun getProdPrices(
        prodId: Int
    ): List<Prices> {
        val jsonObject = JSONObject()
        jsonObject.put("request", "PRICES")
        jsonObject.put("prodid", prodId)
        jsonObject.put("addnew", "NO")

        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        return pricesDtoMapper.toDomainList(productService.prices(requestBody).prices)

    }

    override suspend fun addNew(
        prodId: Int
    ): List<Prices> {
        val jsonObject = JSONObject()
        jsonObject.put("request", "NEWPRICES")
        jsonObject.put("prodid", prodId)
        jsonObject.put("addnew", "YES")

        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        return pricesDtoMapper.toDomainList(productService.prices(requestBody).prices)
    }

    /**
     * Asks for prices by supplier rather than by product and sends no location.
     */
    override suspend fun getSupplierPrices(supplierId: Int): List<Prices> {
        val jsonObject = JSONObject()
        jsonObject.put("request", "SUPPLIERPRICES")
        jsonObject.put("supplierid", supplierId)

        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        return pricesDtoMapper.toDomainList(productService.prices(requestBody).prices)
    }

    /**
     * The body carries only the tag, so the supplier list does not depend on pickedLoc.
     */
    override suspend fun getSuppliers(): List<SupplierList> {
        val jsonObject = JSONObject()
        jsonObject.put("request", "SUPPLIERS")

        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        return supplierListDtoMapper.toDomainList(productService.suppliers(requestBody).supplierList)

    }

    override suspend fun updatePrices(
        id: Int,
        supplier: String,
        price: Double,
        supplierCode: String,
        prodId: Int,
        fromWhere: String,
        supplierId: Int?
    ): List<Prices> {

        val jsonObject = JSONObject()
        // Only the exact, case-sensitive string "Prices" picks the product-price branch. Any other
        // value goes to the supplier branch. Example: fromWhere "Suppliers" with supplierId 7
        // sends UPDATESUPPLIERPRICE with supplierid 7.
        if (fromWhere=="Prices") {
            jsonObject.put("request", "UPDATEPRICE")
        } else {
            jsonObject.put("request", "UPDATESUPPLIERPRICE")
            // On Android, putting a null value removes the key, so a null supplierId leaves
            // "supplierid" out of the body.
            jsonObject.put("supplierid", supplierId)
        }
        jsonObject.put("id", id)
        jsonObject.put("supplier", supplier)
        // org.json rejects NaN and infinite doubles with a JSONException, so such a price fails
        // before any network call.
        jsonObject.put("price", price)
        jsonObject.put("suppliercode", supplierCode)
        jsonObject.put("prodid",prodId)

        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        return pricesDtoMapper.toDomainList(productService.updatePrices(requestBody).prices)

    }

    override suspend fun deletePrices(
        id: Int,
        prodId: Int,
        fromWhere: String,
        supplierId: Int?
    ): List<Prices> {
        val jsonObject = JSONObject()
        // Uses the same fromWhere rule as updatePrices, so both calls must get the same string to
        // address the same price table.
        if (fromWhere=="Prices") {
            jsonObject.put("request", "DELETEPRICE")
        } else {
            jsonObject.put("request", "DELETESUPPLIERPRICE")
            jsonObject.put("supplierid", supplierId)
        }
        jsonObject.put("id", id)
        jsonObject.put("prodid",prodId)

        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        return pricesDtoMapper.toDomainList(productService.deletePrices(requestBody).prices)
    }

    /**
     * Takes loc as a parameter instead of reading pickedLoc, so departments can be fetched for a
     * location other than the picked one.
     */
    override suspend fun getDepartments(loc: String): List<Department> {
        val jsonObject = JSONObject()
        jsonObject.put("request", "DEPLIST")
        jsonObject.put("loc", loc)

        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        return departmentDtoMapper.toDomainList(productService.getDepartments(requestBody).departmentList)

    }

    override suspend fun updateDepartments(
        loc: String,
        depId: Int,
        depCount: Int
    ): List<Department> {

        val jsonObject = JSONObject()
        jsonObject.put("request", "DEPUPDATE")
        jsonObject.put("loc", loc)
        jsonObject.put("depid", depId)
        jsonObject.put("depcount", depCount)

        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        // Returns the department list from the update response. Callers can show it directly
        // without a second getDepartments call.
        return departmentDtoMapper.toDomainList(productService.updateDepartments(requestBody).departmentList)

    }

    override suspend fun updateQuantity(
        prodId: Int,
        quantity: Int,
        reason: String
    ): List<ProductList> {

        val jsonObject = JSONObject()

        // Compares reason with string resources resolved for the current configuration. The
        // branches are checked in order and the first match wins. Example: a reason equal to
        // list_req_previous sends PREVQUANTITY with an empty fromwhere. Any unmatched reason sends
        // QUANTITY with an empty fromwhere.
        when (reason) {
            appContext.getString(R.string.list_req_find_suppliers) -> {
                jsonObject.put("request", "QUANTITY")
                // Sends the resolved resource text itself as fromwhere, so what the server
                // receives follows the app's current locale.
                jsonObject.put("fromwhere", appContext.getString(R.string.list_req_find_suppliers))
            }
            appContext.getString(R.string.list_req_previous) -> {
                jsonObject.put("request", "PREVQUANTITY")
                jsonObject.put("fromwhere", "")
            }
            else -> {
                jsonObject.put("request", "QUANTITY")
                jsonObject.put("fromwhere", "")
            }
        }

        // These keys are shared by all three branches, so they are added once after the tag is
        // chosen.
        jsonObject.put("loc",pickedLoc)
        jsonObject.put("prodid", prodId)
        jsonObject.put("quantity", quantity)

        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        return productListDtoMapper.toDomainList(productService.updateQuantity(requestBody).product)
    }

    override suspend fun storeReturn(
        product: String,
        sellBy: String,
        gyleNo: String,
        barrelNo: String,
        supplier: String,
        barrelLabel: Image?
    ): List<ProductList> {

        // Every return detail is sent as a string under the picked location, and the reply is
        // mapped as a product list.
        val jsonObject = JSONObject()
        jsonObject.put("request", "RETURN")
        jsonObject.put("loc", pickedLoc)
        jsonObject.put("product", product)
        jsonObject.put("sellby", sellBy)
        jsonObject.put("gyleno", gyleNo)
        jsonObject.put("barrelno", barrelNo)
        jsonObject.put("supplier", supplier)

        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        return productListDtoMapper.toDomainList(productService.storeReturn(requestBody).product)
    }
}
