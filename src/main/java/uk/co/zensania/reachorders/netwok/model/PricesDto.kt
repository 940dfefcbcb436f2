/*
 * Holds one price entry as it arrives from the network, and Gson fills each property from the
 * lowercase JSON key named in its annotation.
 */
package uk.co.zensania.reachorders.netwok.model

import com.google.gson.annotations.SerializedName

/**
 * Only product is nullable, and every other property is declared non-null, so the mapper passes
 * these on as non-null values.
 */
data class PricesDto(
    @SerializedName("product")
    val product: String?,
    @SerializedName("supplierid")
    val supplierId: Int,
    @SerializedName("supplier")
    val supplier: String,
    @SerializedName("prodid")
    val prodId: Int,
    @SerializedName("price")
    val price: Double,
    @SerializedName("suppliercode")
    val supplierCode: String,
    @SerializedName("size")
    val size: String,
    @SerializedName("priceid")
    val priceId: Int,
    @SerializedName("department")
    val department: String
)
