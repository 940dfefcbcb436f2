/*
 * Holds one order line for printing as received from the network, combining item, quantity and
 * supplier contact details, and Gson fills each property from the JSON key in its annotation.
 */
package uk.co.zensania.reachorders.netwok.model

import com.google.gson.annotations.SerializedName

/**
 * Product id, quantity and the supplier ordering details may be null, while id, count, supplier,
 * supplier id, order header, item name and phone number are declared non-null.
 */
data class PrintOrderDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("count")
    val count: Int,
    @SerializedName("supplier")
    val supplier: String,
    @SerializedName("supplierid")
    val supplierId: Int,
    @SerializedName("prodid")
    val prodId: Int?,
    @SerializedName("orderheader")
    val orderHeader: Int,
    @SerializedName("itemname")
    val itemName: String,
    @SerializedName("quantity")
    val quantity: Int?,
    @SerializedName("suppliercode")
    val supplierCode: String?,
    @SerializedName("minorder")
    val minOrder: String?,
    @SerializedName("phoneno")
    val phoneNo: String,
    @SerializedName("daytocall")
    val dayToCall: String?,
    @SerializedName("accountno")
    val accountNo: String?,
    @SerializedName("department")
    val department: String?
)
