/*
 * Translates price entries between the network shape and the domain shape in both directions. Each
 * of the nine fields is copied across by name without change, so the two shapes stay in step only
 * while their field lists match, and a field added to one must be wired into both methods here.
 */
package uk.co.zensania.reachorders.netwok.model

import uk.co.zensania.reachorders.domain.model.Prices
import uk.co.zensania.reachorders.domain.util.DomainMapper

class PricesDtoMapper: DomainMapper<PricesDto, Prices> {
    /**
     * Product stays nullable through the copy, and no default or check is applied to any field.
     */
    override fun mapToDomainModel(model: PricesDto): Prices {
        return Prices(
            product = model.product,
            supplierId = model.supplierId,
            supplier = model.supplier,
            prodId = model.prodId,
            price = model.price,
            supplierCode = model.supplierCode,
            size = model.size,
            priceId = model.priceId,
            department = model.department
        )
    }

    override fun mapFromDomainModel(domainModel: Prices): PricesDto {
        return PricesDto(
            product = domainModel.product,
            supplierId = domainModel.supplierId,
            supplier = domainModel.supplier,
            prodId = domainModel.prodId,
            price = domainModel.price,
            supplierCode = domainModel.supplierCode,
            size = domainModel.size,
            priceId = domainModel.priceId,
            department = domainModel.department
        )
    }

    /**
     * Maps element by element in input order, and an empty input returns an empty list.
     */
    fun toDomainList(initial: List<PricesDto>):List<Prices>{
        return  initial.map { mapToDomainModel(it) }
    }

    fun fromDomainList(initial: List<Prices>):List<PricesDto>{
        return  initial.map { mapFromDomainModel(it) }
    }
}
