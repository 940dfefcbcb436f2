/*
 * Sealed set of setting events: two payload-free data objects, eight change events that each carry
 * one String, and update and delete events that name a setting by type and name. Because the class
 * is sealed, a when over it can be exhaustive with no else branch.
 */
package uk.co.zensania.reachorders.presentation.ui.events

sealed class SettingStateEvent {
    data object GetSettingEvent: SettingStateEvent()
    data object VersionEvent: SettingStateEvent()

    data class DraughtDateChange(
        val state: String
    ): SettingStateEvent()

    data class CaskDateChange(
        val state: String
    ): SettingStateEvent()

    data class BottleDateChange(
        val state: String
    ): SettingStateEvent()

    data class CiderDateChange(
        val state: String
    ): SettingStateEvent()

    data class DraughtListChange(
        val state: String
    ): SettingStateEvent()

    data class CaskListChange(
        val state: String
    ): SettingStateEvent()

    data class BottleListChange(
        val state: String
    ): SettingStateEvent()

    data class CiderListChange(
        val state: String
    ): SettingStateEvent()

    data class UpdateSettingEvent(
        val type: String,
        val name: String,
        val usage: String
    ): SettingStateEvent()

    /**
     * Unlike UpdateSettingEvent, this event carries no usage field.
     */
    data class DeleteSettingEvent(
        val type: String,
        val name: String
    ): SettingStateEvent()
}
