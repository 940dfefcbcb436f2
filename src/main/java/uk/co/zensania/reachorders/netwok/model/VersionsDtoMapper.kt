/*
 * Copies the version value between VersionsDto and the domain Versions, either for a single object
 * or mapped across a list.
 */
package uk.co.zensania.reachorders.netwok.model

import uk.co.zensania.reachorders.domain.model.Versions
import uk.co.zensania.reachorders.domain.util.DomainMapper

class VersionsDtoMapper
    : DomainMapper<VersionsDto, Versions> {

    // The version is passed on as is, with no parsing or comparison.
    override fun mapToDomainModel(model: VersionsDto): Versions {
        return Versions(version = model.version)
    }

    override fun mapFromDomainModel(domainModel: Versions): VersionsDto {
        return VersionsDto(version = domainModel.version)
    }

    // Keeps list order, and an empty list in gives an empty list out.
    fun toDomainList(initial: List<VersionsDto>): List<Versions> {
        return initial.map { mapToDomainModel(it) }
    }

    fun fromDomainList(initial: List<Versions>): List<VersionsDto> {
        return initial.map { mapFromDomainModel(it) }
    }
}
