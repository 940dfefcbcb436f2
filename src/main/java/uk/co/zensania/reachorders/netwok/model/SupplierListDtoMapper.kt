/*
 * Wraps and unwraps the single supplier string between SupplierListDto and the domain
 * SupplierList, for one item or a whole list.
 */
package uk.co.zensania.reachorders.netwok.model

import uk.co.zensania.reachorders.domain.model.SupplierList
import uk.co.zensania.reachorders.domain.util.DomainMapper

class SupplierListDtoMapper
    : DomainMapper<SupplierListDto, SupplierList> {

    override fun mapToDomainModel(model: SupplierListDto): SupplierList {
        return SupplierList(supplier = model.supplier)
    }

    override fun mapFromDomainModel(domainModel: SupplierList): SupplierListDto {
        return SupplierListDto(supplier = domainModel.supplier)
    }

    // Each element maps on its own, so order and duplicates survive and empty input returns an
    // empty list.
    fun toDomainList(initial: List<SupplierListDto>): List<SupplierList> {
        return initial.map { mapToDomainModel(it) }
    }

    fun fromDomainList(initial: List<SupplierList>): List<SupplierListDto> {
        return initial.map { mapFromDomainModel(it) }
    }
}
