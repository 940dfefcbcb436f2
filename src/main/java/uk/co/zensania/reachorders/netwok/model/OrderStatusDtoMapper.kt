/*
 * Converts order status values between the network DTO and the domain model, one object at a time
 * or as whole lists, with the list helpers passing each element to the single-object methods.
 */
package uk.co.zensania.reachorders.netwok.model

import uk.co.zensania.reachorders.domain.model.OrderStatus
import uk.co.zensania.reachorders.domain.util.DomainMapper

class OrderStatusDtoMapper: DomainMapper<OrderStatusDto, OrderStatus> {
    override fun mapToDomainModel(model: OrderStatusDto): OrderStatus {
        return OrderStatus(
            status = model.status
        )
    }

    override fun mapFromDomainModel(domainModel: OrderStatus): OrderStatusDto {
        return OrderStatusDto(
            status = domainModel.status
        )
    }

    /**
     * Keeps the input order, and an empty list yields an empty list.
     */
    fun toDomainList(initial: List<OrderStatusDto>):List<OrderStatus>{
        return  initial.map { mapToDomainModel(it) }
    }

    fun fromDomainList(initial: List<OrderStatus>):List<OrderStatusDto>{
        return  initial.map { mapFromDomainModel(it) }
    }
}
