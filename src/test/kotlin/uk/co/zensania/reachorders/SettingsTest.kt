/*
 * Changes two Cask settings and checks them in three places: the server's setting rows, the
 * product search and the reopened Settings screen. stored picks one row by type and name; first
 * throws NoSuchElementException when none matches. caskSwitch takes the first toggleable node,
 * which the test treats as the Cask list switch.
 */
package uk.co.zensania.reachorders

import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import org.junit.Test

class SettingsTest : AppTest() {
    private fun stored(type: String, name: String): String {
        return server.rows("/api/setting/orders_setting.php/getsetting", """{"request":"GETSETTING","loc":"DOVE"}""", "setting")
            .first { it.getString("type") == type && it.getString("name") == name }.getString("value")
    }

    private fun openSettings() {
        fromDrawer("Settings")
        waitFor("3 MONTHS") // the stored settings have arrived
    }

    private fun caskSwitch() = rule.onAllNodes(isToggleable())[0]

    @Test
    fun caskListOffAndSellByAreStoredShownAgainAndHideCaskProducts() {
        toMainMenu()
        openSettings()
        caskSwitch().assertIsOn().performClick()
        click("1 WEEK") // the Cask sell-by choice
        rule.onNode(hasText("1 MONTH") and hasAnyAncestor(isPopup())).performClick()
        // The server is polled until both writes have landed, before the search is checked.
        rule.waitUntil(10_000) { stored("LIST", "CASK") == "FALSE" && stored("DATE", "CASK") == "1 MONTH" }

        back()
        click("Search products")
        waitFor("Bottled IPA")
        // With the Cask list off, Cask Ale products such as Dove Bitter leave the search.
        assert(rule.onAllNodesWithText("Dove Bitter").fetchSemanticsNodes().isEmpty())

        back()
        openSettings()
        caskSwitch().assertIsOff()
        assert(rule.onAllNodesWithText("1 WEEK").fetchSemanticsNodes().isEmpty())
        // The two "1 MONTH" nodes are the Cask sell-by choice, now changed, and Cider's own
        // setting.
        assert(rule.onAllNodesWithText("1 MONTH").fetchSemanticsNodes().size == 2) // Cask and Cider
    }
}
