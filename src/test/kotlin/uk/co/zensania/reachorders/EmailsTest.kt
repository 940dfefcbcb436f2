/*
 * Tests the e-mail accounts screen against the test server. One test adds an address, picks its
 * usage from a popup, saves it, checks it on the server and then deletes it. Another test starts
 * the server from a changed seed and checks that one address shows no Delete button. Each change
 * is awaited on both the server and the screen.
 */
package uk.co.zensania.reachorders

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.json.JSONObject
import org.junit.Test

/**
 * This reads the stored e-mail rows for DOVE straight from the server, so the tests can check what
 * was saved.
 */
private fun emails(server: StubServer): List<JSONObject> =
    server.rows("/api/email/orders_email.php/getemail", """{"request":"GETEMAIL","loc":"DOVE"}""", "email")

class EmailsTest : AppTest() {
    private fun count(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().size

    @Test
    fun addEditSaveAndDeleteAnAddress() {
        toMainMenu()
        fromDrawer("Email Accounts")
        waitFor("orders@dove.example")
        // The button's label sits under clearAndSetSemantics, so only the unmerged tree shows it
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Add new", useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Add new", useUnmergedTree = true).performClick()
        // Add new creates a third E-mail field, and index 2 is that new blank row.
        rule.waitUntil(10_000) { count("E-mail") == 3 }
        rule.onAllNodesWithText("E-mail")[2].performTextInput("bar@dove.example")
        rule.onAllNodesWithText("Usage")[2].performClick()
        // Limiting the match to a popup picks the menu entry, not some other Orders text on the
        // screen.
        rule.onNode(hasText("Orders") and hasAnyAncestor(isPopup())).performClick()
        rule.onAllNodesWithText("Save")[2].performClick()
        rule.waitUntil(10_000) { emails(server).any { it.getString("name") == "bar@dove.example" && it.getString("usage") == "Orders" } }
        node("bar@dove.example").assertExists()
        rule.onAllNodesWithText("Delete")[2].performClick()
        // Both the server count and the field count must drop to 2 before the deletion counts as
        // done.
        rule.waitUntil(10_000) { emails(server).size == 2 && count("E-mail") == 2 }
        assert(count("bar@dove.example") == 0)
    }
}

/**
 * The changed seed gives the manager's address the id 999999999 in place of 2.
 */
class ReservedEmailTest : AppTest(seedWith("{\"id\":2,\"name\":\"manager@dove.example\"", "{\"id\":999999999,\"name\":\"manager@dove.example\"")) {
    @Test
    fun theReservedAddressHasNoDeleteButton() {
        toMainMenu()
        fromDrawer("Email Accounts")
        waitFor("manager@dove.example")
        // Both addresses keep a Save button, but only one has a Delete button.
        assert(rule.onAllNodesWithText("Save").fetchSemanticsNodes().size == 2)
        assert(rule.onAllNodesWithText("Delete").fetchSemanticsNodes().size == 1)
    }
}
