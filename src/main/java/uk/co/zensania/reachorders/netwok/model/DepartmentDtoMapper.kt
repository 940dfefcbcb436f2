/*
 * Converts departments field for field between DepartmentDto and the domain Department, so the
 * JSON key renaming lives only in the DTO annotations. The list helpers apply the single-item
 * mappers to each element and keep the order.
 */
package uk.co.zensania.reachorders.netwok.model

import uk.co.zensania.reachorders.domain.model.Department
import uk.co.zensania.reachorders.domain.util.DomainMapper

class DepartmentDtoMapper: DomainMapper<DepartmentDto, Department> {

	override fun mapToDomainModel(model: DepartmentDto): Department {
		return Department(
			id = model.id,
			departmentName = model.departmentName,
			departmentCount = model.departmentCount
		)
	}

	override fun mapFromDomainModel(domainModel: Department): DepartmentDto {
		return DepartmentDto(
			id = domainModel.id,
			departmentName = domainModel.departmentName,
			departmentCount = domainModel.departmentCount
		)
	}

	/**
	 * An empty input gives an empty list, and no filtering or deduplication takes place.
	 */
	fun toDomainList(initial: List<DepartmentDto>): List<Department>{
		return initial.map { departmentDto ->
			mapToDomainModel(departmentDto)
		}
	}

	fun fromDomainList(initial: List<Department>): List<DepartmentDto>{
		return initial.map { department ->
			mapFromDomainModel(department)
		}
	}
}
