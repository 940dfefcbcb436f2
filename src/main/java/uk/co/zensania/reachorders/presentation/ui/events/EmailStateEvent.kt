/*
 * Holds the requests for the e-mail list: a fetch, an add with name and usage, an update by id,
 * and a delete by id that also carries the name.
 */
package uk.co.zensania.reachorders.presentation.ui.events

sealed class EmailStateEvent {
    data object GetEmailEvent: EmailStateEvent()

    data class AddNewEvent(
        val name: String,
        val usage: String
    ): EmailStateEvent()

    data class UpdateEmailEvent(
        val id: Int,
        val name: String,
        val usage: String
    ): EmailStateEvent()

    data class DeleteEmailEvent(
        val id: Int,
        val name: String
    ): EmailStateEvent()
}
