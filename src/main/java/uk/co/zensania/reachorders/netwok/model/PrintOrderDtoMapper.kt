/*
 * Converts print-order lines between the network DTO and the domain model, singly or in lists.
 * Both directions copy all fourteen fields by name with no transformation, and the list helpers
 * apply the single-item methods to each element.
 */
package uk.co.zensania.reachorders.netwok.model

import uk.co.zensania.reachorders.domain.model.PrintOrder
import uk.co.zensania.reachorders.domain.util.DomainMapper

class PrintOrderDtoMapper: DomainMapper<PrintOrderDto, PrintOrder> {
    /**
     * Nullable fields such as prodId and quantity pass through as null, and nothing is defaulted,
     * so users of the domain model must still handle them.
     */
    override fun mapToDomainModel(model: PrintOrderDto): PrintOrder {
        return PrintOrder(
                 id = model.id,
                 count = model.count,
                 supplierId = model.supplierId,
                 supplier= model.supplier,
                 prodId = model.prodId,
                 orderHeader = model.orderHeader,
                 itemName = model.itemName,
                 quantity = model.quantity,
                 supplierCode = model.supplierCode,
                 minOrder = model.minOrder,
                 phoneNo = model.phoneNo,
                 dayToCall = model.dayToCall,
                 accountNo = model.accountNo,
                 department = model.department
        )
    }

    /**
     * Mirrors mapToDomainModel field for field, so converting there and back carries every value
     * over unchanged.
     */
    override fun mapFromDomainModel(domainModel: PrintOrder): PrintOrderDto {
        return PrintOrderDto(
            id = domainModel.id,
            count = domainModel.count,
            supplierId = domainModel.supplierId,
            supplier= domainModel.supplier,
            prodId = domainModel.prodId,
            orderHeader = domainModel.orderHeader,
            itemName = domainModel.itemName,
            quantity = domainModel.quantity,
            supplierCode = domainModel.supplierCode,
            minOrder = domainModel.minOrder,
            phoneNo = domainModel.phoneNo,
            dayToCall = domainModel.dayToCall,
            accountNo = domainModel.accountNo,
            department = domainModel.department
        )
    }

    /**
     * The result has the same length and order as the input, and an empty list gives an empty
     * list.
     */
    fun toDomainList(initial: List<PrintOrderDto>):List<PrintOrder>{
        return  initial.map { mapToDomainModel(it) }
    }

    fun fromDomainList(initial: List<PrintOrder>):List<PrintOrderDto>{
        return  initial.map { mapFromDomainModel(it) }
    }
}
