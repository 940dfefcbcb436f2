/*
 * Declares suspending operations that fetch deliveries or amend one delivery line; each operation
 * returns a List<Delivery>.
 */
package uk.co.zensania.reachorders.presentation.ui.repositories

import org.json.JSONException
import uk.co.zensania.reachorders.domain.model.Delivery

interface DeliveryRepository {
    @Throws(JSONException::class)
    suspend fun getDelivery(): List<Delivery>
    @Throws(JSONException::class)
    suspend fun amendDelivery(prodId: Int, id: Int, quantity: Int, type: String): List<Delivery>
}
