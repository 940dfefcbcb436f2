package uk.co.zensania.reachorders

import org.junit.Assert.assertEquals
import org.junit.Test
import uk.co.zensania.reachorders.utils.convertPassMd5

class PasswordTest : AppTest() {
    private fun openReset() {
        setOnBoarded(true)
        click("DOVE")
        type("Username", "manager")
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
        assertEquals("00000fe1006c8ce47a15e096f1e3de66", storedPassword())
    }

    @Test
    fun unequalNewPasswordsAreRefused() {
        openReset()
        type("Password", "one")
        type("Confirm password", "two")
        click("OK")
        node("The passwords are different").assertExists()
        assertEquals(convertPassMd5("secret"), storedPassword())
    }
}
