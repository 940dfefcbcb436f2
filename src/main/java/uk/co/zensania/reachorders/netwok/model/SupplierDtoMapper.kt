/*
 * Moves supplier records between SupplierDto and the domain Supplier by copying all six fields,
 * with list helpers that apply the same copy to each element.
 */
package uk.co.zensania.reachorders.netwok.model

import uk.co.zensania.reachorders.domain.model.Supplier
import uk.co.zensania.reachorders.domain.util.DomainMapper

class SupplierDtoMapper
    : DomainMapper<SupplierDto, Supplier> {

    // Values are copied as they are, so minOrder is not rounded and callDay and phone are not
    // checked or reformatted.
    override fun mapToDomainModel(model: SupplierDto): Supplier {
        return Supplier (
            supplierId = model.supplierId,
            supplierName = model.supplierName,
            phone = model.phone,
            minOrder = model.minOrder,
            callDay = model.callDay,
            accountNo = model.accountNo
        )
    }

    override fun mapFromDomainModel(domainModel: Supplier): SupplierDto {
        return SupplierDto(
            supplierId = domainModel.supplierId,
            supplierName = domainModel.supplierName,
            phone = domainModel.phone,
            minOrder = domainModel.minOrder,
            callDay = domainModel.callDay,
            accountNo = domainModel.accountNo
        )
    }

    // Output keeps the input's order and length, and empty input yields an empty list.
    fun toDomainList(initial: List<SupplierDto>): List<Supplier> {
        return initial.map { mapToDomainModel(it) }
    }

    fun fromDomainList(initial: List<Supplier>): List<SupplierDto> {
        return initial.map { mapFromDomainModel(it) }
    }
}
