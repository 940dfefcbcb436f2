/*
 * Copies product rows field by field between the Gson-bound ProductListDto and the domain
 * ProductList, in both directions, and lifts each single-item conversion to whole lists.
 */
package uk.co.zensania.reachorders.netwok.model

import uk.co.zensania.reachorders.domain.model.ProductList
import uk.co.zensania.reachorders.domain.util.DomainMapper

class ProductListDtoMapper: DomainMapper<ProductListDto, ProductList> {

    /**
     * Each value is passed through unchanged, so a null inStock stays null, and no field is
     * checked or converted.
     */
    override fun mapToDomainModel(model: ProductListDto): ProductList {
        return ProductList(
            prodId = model.prodId,
            name = model.name,
            department = model.department,
            colour = model.colour,
            quantity = model.quantity,
            inStock = model.inStock
        )
    }

    override fun mapFromDomainModel(domainModel: ProductList): ProductListDto {
        return ProductListDto(
            prodId = domainModel.prodId,
            name = domainModel.name,
            department = domainModel.department,
            colour = domainModel.colour,
            quantity = domainModel.quantity,
            inStock = domainModel.inStock
        )
    }

    /**
     * Keeps input order and size, so an empty list gives an empty list.
     */
    fun toDomainList(initial: List<ProductListDto>): List<ProductList>{
        return initial.map { mapToDomainModel(it) }
    }

    fun fromDomainList(initial: List<ProductList>): List<ProductListDto>{
        return initial.map { mapFromDomainModel(it) }
    }
}
