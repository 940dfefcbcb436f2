/*
 * Defines the closed set of login-flow events as a sealed hierarchy, so a `when` over them can be
 * exhaustive; the navigation events carry three callbacks.
 */
package uk.co.zensania.reachorders.presentation.ui.events

sealed class LoginStateEvents {

    /**
     * Pairs an onboarding-completed flag with the same three callbacks as GetStartEvent.
     */
    data class SetOnBoardingEvent(
        val completed: Boolean,
        val toMain: () -> Unit,
        val toHome: () -> Unit,
        val toWelcome: () -> Unit
    ) :
        LoginStateEvents()

    data class GetStartEvent(
        val toMain: () -> Unit,
        val toHome: () -> Unit,
        val toWelcome: () -> Unit
    ) : LoginStateEvents()

    data class SetPubEvent(val pub: String) : LoginStateEvents()

    data class SetUserEvent(val user: Boolean) : LoginStateEvents()

    data class FindUserEvent(val user: String) : LoginStateEvents()

    data class SetPasswordEvent(val user: String, val password: String) : LoginStateEvents()

    data class SetErrorEvent(val error: String) : LoginStateEvents()

    /**
     * Carries no data, so one shared instance suffices.
     */
    data object GetPubEvent : LoginStateEvents()

}
