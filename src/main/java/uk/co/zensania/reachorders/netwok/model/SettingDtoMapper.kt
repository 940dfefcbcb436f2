/*
 * Converts settings between SettingDto and the domain Setting by copying the four fields one to
 * one, and applies that copy to lists.
 */
package uk.co.zensania.reachorders.netwok.model

import uk.co.zensania.reachorders.domain.model.Setting
import uk.co.zensania.reachorders.domain.util.DomainMapper

class SettingDtoMapper
    : DomainMapper<SettingDto, Setting> {

    // No parsing happens here, so settingValue stays a string whatever settingType holds.
    override fun mapToDomainModel(model: SettingDto): Setting {
        return Setting(
            id = model.id,
            settingType = model.settingType,
            settingName = model.settingName,
            settingValue = model.settingValue
        )
    }

    override fun mapFromDomainModel(domainModel: Setting): SettingDto {
        return SettingDto(
            id = domainModel.id,
            settingType = domainModel.settingType,
            settingName = domainModel.settingName,
            settingValue = domainModel.settingValue
        )
    }

    // Maps element by element and keeps order, so duplicates are kept and an empty list returns
    // empty.
    fun toDomainList(initial: List<SettingDto>): List<Setting> {
        return initial.map { mapToDomainModel(it) }
    }

    fun fromDomainList(initial: List<Setting>): List<SettingDto> {
        return initial.map { mapFromDomainModel(it) }
    }
}
