/*
 * Holds one supplier record read from JSON by Gson, where minorder is a Double while phone,
 * callday and accountno arrive as plain strings.
 */
package uk.co.zensania.reachorders.netwok.model

import com.google.gson.annotations.SerializedName

data class SupplierDto(
    @SerializedName("supplierid")
    val supplierId: Int,
    @SerializedName("supplier")
    val supplierName: String,
    @SerializedName("phone")
    val phone: String,
    @SerializedName("minorder")
    val minOrder: Double,
    @SerializedName("callday")
    val callDay: String,
    @SerializedName("accountno")
    val accountNo: String
)
