/*
 * Tests the password reset reached from the sign-in screen. openReset marks onboarding done, picks
 * DOVE, types a user name, opens the reset form and waits for its confirm field. Each test then
 * fills both password fields and presses OK. storedPassword reads the manager row through GETUSER,
 * so the hash the server holds can be compared directly.
 */
package uk.co.zensania.reachorders

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Test
import uk.co.zensania.reachorders.utils.convertPassMd5

class PasswordTest : AppTest() {
    private fun openReset(user: String = "manager") {
        setOnBoarded(true)
        click("DOVE")
        type("Username", user)
        click("Reset password")
        waitFor("Confirm password")
    }

    private fun storedPassword() = server.post(
        "/api/login/orders_login.php/checkuser", """{"request":"GETUSER","userid":"manager"}"""
    ).getJSONArray("login").getJSONObject(0).getString("password")

    @Test
    fun equalNewPasswordsAreStoredAsMd5AndSignIn() {
        openReset()
        type("Password", "pw443")
        type("Confirm password", "pw443")
        click("OK")
        waitFor("Search products")
        // The expected hash is compared as a fixed literal, which also checks how the app hashes
        // the new password.
        assertEquals("0082f9c275c90e65622e0462f827f735", storedPassword())
    }

    @Test
    fun unequalNewPasswordsAreRefused() {
        openReset()
        type("Password", "one")
        type("Confirm password", "two")
        click("OK")
        node("The passwords are different").assertExists()
        // A refused reset leaves the seeded password, so the server still holds the hash of
        // "secret".
        assertEquals(convertPassMd5("secret"), storedPassword())
    }

    @Test
    fun refusedResetShowsAnErrorThatOkCloses() {
        // The server has no user "nobody", so it refuses the reset with "Invalid user id".
        openReset("nobody")
        type("Password", "pw")
        type("Confirm password", "pw")
        click("OK")
        waitFor("Invalid user id")
        // Both the form and the error dialog have an OK button; the matcher takes the one inside
        // the dialog.
        rule.onNode(hasText("OK") and hasAnyAncestor(isDialog())).performClick()
        rule.waitForIdle()
        assert(rule.onAllNodesWithText("Invalid user id").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun failedResetSaysThePasswordWasNotChanged() {
        openReset()
        // The server is stopped before the passwords are typed, so the OK request fails as if the
        // connection were lost.
        server.stop()
        type("Password", "pw")
        type("Confirm password", "pw")
        click("OK")
        node("The password was not changed").assertExists()
    }
}
