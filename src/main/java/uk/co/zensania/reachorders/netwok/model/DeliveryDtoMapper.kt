/*
 * Copies the five delivery fields one-to-one between the network DeliveryDto and the domain
 * Delivery, in both directions. The list helpers map each element in order.
 */
package uk.co.zensania.reachorders.netwok.model

import uk.co.zensania.cellar.network.model.DeliveryDto
import uk.co.zensania.reachorders.domain.model.Delivery
import uk.co.zensania.reachorders.domain.util.DomainMapper

class DeliveryDtoMapper: DomainMapper<DeliveryDto, Delivery> {

	override fun mapToDomainModel(model: DeliveryDto): Delivery {
		return Delivery(
			prodid = model.prodid,
			name = model.name,
			id = model.id,
			quantity = model.quantity,
			department = model.department
		)
	}

	override fun mapFromDomainModel(domainModel: Delivery): DeliveryDto {
		return DeliveryDto(
			prodid = domainModel.prodid,
			name = domainModel.name,
			id = domainModel.id,
			quantity = domainModel.quantity,
			department = domainModel.department
		)
	}

	/**
	 * Keeps the order and size of the input, and an empty list gives an empty list.
	 */
	fun toDomainList(initial: List<DeliveryDto>): List<Delivery>{
		return initial.map { delivery ->
			mapToDomainModel(delivery)
		}
	}

	fun fromDomainList(initial: List<Delivery>): List<DeliveryDto>{
		return initial.map { delivery ->
			mapFromDomainModel(delivery)
		}
	}
}
