/*
 * Implements OrderRepository by posting one-command JSON bodies through OrderService, each tagged
 * with the currently picked location, and mapping each reply with one of two mappers. Replies with
 * an orderStatus field go through OrderStatusDtoMapper, and replies with a printOrder field go
 * through PrintOrderDtoMapper. No state is kept between calls; the only shared input is pickedLoc,
 * which is read fresh each time.
 */
package uk.co.zensania.reachorders.presentation.ui.repositories

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import uk.co.zensania.reachorders.domain.model.OrderStatus
import uk.co.zensania.reachorders.domain.model.PrintOrder
import uk.co.zensania.reachorders.netwok.OrderService
import uk.co.zensania.reachorders.netwok.model.OrderStatusDtoMapper
import uk.co.zensania.reachorders.netwok.model.PrintOrderDtoMapper
import uk.co.zensania.reachorders.utils.pickedLoc

class OrderRepositoryImpl(
    private val orderService: OrderService,
    private val orderStatusDtoMapper: OrderStatusDtoMapper,
    private val printOrderDtoMapper: PrintOrderDtoMapper

) : OrderRepository {
    @Throws(JSONException::class)
    override suspend fun findOrderStatus(): List<OrderStatus> {
        val json = JSONObject()
        json.put("request", "ORDERSTATUS")
        // pickedLoc is read when the method runs, so it must already hold the intended location
        // before any call; every method here sends it under "loc".
        json.put("loc", pickedLoc)
        val request = json.toString()
        val requestBody = request.toRequestBody("application/json".toMediaTypeOrNull())
        return orderStatusDtoMapper.toDomainList(orderService.orderStatus(requestBody).orderStatus)
    }

  @Throws(JSONException::class)
  override suspend fun submitOrder(): List<PrintOrder> {
    val json = JSONObject()
    json.put("request", "SUBMITORDER")
    json.put("loc", pickedLoc)
    val request = json.toString()
    val requestBody = request.toRequestBody("application/json".toMediaTypeOrNull())
    // Submitting returns PrintOrder items, so this uses the print-order mapper on the reply's
    // printOrder field rather than the status mapper.
    return printOrderDtoMapper.toDomainList(orderService.submitOrder(requestBody).printOrder)
  }

  @Throws(JSONException::class)
  override suspend fun retrieveOrder(): List<OrderStatus> {
    val json = JSONObject()
    json.put("request", "RETRIEVEORDER")
    json.put("loc", pickedLoc)
    val request = json.toString()
    val requestBody = request.toRequestBody("application/json".toMediaTypeOrNull())
    // Retrieve and finish both answer with an orderStatus list, which is mapped the same way as in
    // findOrderStatus.
    return orderStatusDtoMapper.toDomainList(orderService.retrieveOrder(requestBody).orderStatus)
  }

  @Throws(JSONException::class)
  override suspend fun finishOrder(): List<OrderStatus> {
    val json = JSONObject()
    json.put("request", "FINISHORDER")
    json.put("loc", pickedLoc)
    val request = json.toString()
    val requestBody = request.toRequestBody("application/json".toMediaTypeOrNull())
    return orderStatusDtoMapper.toDomainList(orderService.finishOrder(requestBody).orderStatus)
  }

  @Throws(JSONException::class)
  override suspend fun findPrintOrder(): List<PrintOrder> {
    val json = JSONObject()
    json.put("request", "FINDORDER")
    json.put("loc", pickedLoc)
    val request = json.toString()
    val requestBody = request.toRequestBody("application/json".toMediaTypeOrNull())
    // The repository method is findPrintOrder, but the command is FINDORDER and the service call
    // is findOrder; the reply is a printOrder list.
    return printOrderDtoMapper.toDomainList(orderService.findOrder(requestBody).printOrder)
  }
}
