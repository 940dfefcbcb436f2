/*
 * Copies id, name and usage unchanged between EmailDto and the domain Email in either direction.
 * The list helpers map element by element, keep the order, and return an empty list for empty
 * input.
 */
package uk.co.zensania.reachorders.netwok.model

import uk.co.zensania.reachorders.domain.model.Email
import uk.co.zensania.reachorders.domain.util.DomainMapper

class EmailDtoMapper: DomainMapper<EmailDto, Email> {

	override fun mapToDomainModel(model: EmailDto): Email {
		return Email(
			id = model.id,
			name = model.name,
			usage = model.usage
		)
	}

	override fun mapFromDomainModel(domainModel: Email): EmailDto {
		return EmailDto(
			id = domainModel.id,
			name = domainModel.name,
			usage = domainModel.usage
		)
	}

	fun toDomainList(initial: List<EmailDto>): List<Email> {
		return initial.map { emailDto ->
			mapToDomainModel(emailDto)
		}
	}

	fun fromDomainList(initial: List<Email>): List<EmailDto>{
		return initial.map { email ->
			mapFromDomainModel(email)
		}
	}
}
