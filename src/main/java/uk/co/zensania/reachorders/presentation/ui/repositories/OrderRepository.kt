/*
 * Declares the order operations; each one suspends, takes no arguments and may throw JSONException
 * while its request is built, and status calls return OrderStatus lists while submit and find
 * return PrintOrder lists.
 */
package uk.co.zensania.reachorders.presentation.ui.repositories

import org.json.JSONException
import uk.co.zensania.reachorders.domain.model.OrderStatus
import uk.co.zensania.reachorders.domain.model.PrintOrder

interface OrderRepository {
  @Throws(JSONException::class)
  suspend fun findOrderStatus(): List<OrderStatus>

  @Throws(JSONException::class)
  suspend fun submitOrder():List<PrintOrder>

  @Throws(JSONException::class)
  suspend fun retrieveOrder():List<OrderStatus>

  @Throws(JSONException::class)
  suspend fun finishOrder():List<OrderStatus>

  @Throws(JSONException::class)
  suspend fun findPrintOrder(): List<PrintOrder>
}
