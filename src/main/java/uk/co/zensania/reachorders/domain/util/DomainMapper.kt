/*
 * Two-way conversion contract between a transport type T and a domain model.
 */
package uk.co.zensania.reachorders.domain.util

interface DomainMapper<T, DomainModel> {
    fun mapToDomainModel(model: T): DomainModel

    fun mapFromDomainModel(domainModel: DomainModel): T
}
