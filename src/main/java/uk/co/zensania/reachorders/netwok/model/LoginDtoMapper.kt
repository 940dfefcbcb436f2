/*
 * Moves the two credential fields between LoginDto and the domain Login in both directions; the
 * only renaming is userid to userId. The list helpers map each element in order.
 */
package uk.co.zensania.reachorders.netwok.model

import uk.co.zensania.reachorders.domain.model.Login
import uk.co.zensania.reachorders.domain.util.DomainMapper

class LoginDtoMapper: DomainMapper<LoginDto, Login> {
	override fun mapToDomainModel(model: LoginDto): Login {
		return Login(
			userId = model.userid,
			password = model.password
		)
	}

	/**
	 * Both values pass through unchanged, and nothing is trimmed or validated here.
	 */
	override fun mapFromDomainModel(domainModel: Login): LoginDto {
		return LoginDto(
			userid = domainModel.userId,
			password = domainModel.password
		)
	}

	fun toDomainList(initial: List<LoginDto>): List<Login>{
		return initial.map { loginDto ->
			mapToDomainModel(loginDto)
		}
	}

	fun fromDomainList(initial: List<Login>): List<LoginDto>{
		return initial.map { login ->
			mapFromDomainModel(login)
		}
	}
}
