/*
 * Covers sign-in: the onboarding flag decides whether the welcome pages and their Finish button
 * come before the main menu. Changing the flag later leaves the open screen in place. A wrong
 * password and an unknown user each bring an error dialog.
 */
package uk.co.zensania.reachorders

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTextClearance
import org.junit.Test

class SignInTest : AppTest() {
    @Test
    fun firstSignInShowsTheWelcomePagesThenTheMainMenu() {
        setOnBoarded(false)
        signIn()
        click("Finish")
        node("Search products").assertExists()
    }

    @Test
    fun laterSignInGoesStraightToTheMainMenu() {
        setOnBoarded(true)
        signIn()
        node("Search products").assertExists()
        assert(rule.onAllNodesWithText("Finish").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aLaterChangeOfTheStoreOpensNoOtherScreen() {
        toMainMenu()
        click("Search products")
        waitFor("Bottled IPA")
        setOnBoarded(false)
        // Time is left to pass after the flag change, so that any screen change it caused would
        // already have happened before the check.
        Thread.sleep(500)
        rule.waitForIdle()
        node("Bottled IPA").assertExists()
    }

    @Test
    fun wrongPasswordAndUnknownUserAreRefused() {
        signIn(password = "wrong")
        node("Invalid password").assertExists()
        click("OK")
        // The first node showing "manager" is the username field, cleared before the new name is
        // typed.
        rule.onAllNodesWithText("manager").onFirst().performTextClearance()
        type("Username", "nobody")
        click("Sign in")
        node("The user does not exist").assertExists()
    }
}
