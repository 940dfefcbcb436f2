/*
 * Drives the deliveries screen through the app and checks the results both on screen and on the
 * test server. The first test moves the first line's quantity up and down and confirms it stops at
 * 0. The second test books every line, checks that each one leaves the list, and then checks that
 * the product stock rose by the booked quantities.
 */
package uk.co.zensania.reachorders

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import org.junit.Test

class DeliveriesTest : AppTest() {
    // Seed lines of DOVE, in this order: Riverside Gold 1, Bottled IPA 48, London Dry Gin 2

    private fun openDeliveries() {
        toMainMenu()
        click("Deliveries")
        waitFor("London Dry Gin")
    }

    /**
     * Rows are counted in the order the buttons appear in the semantics tree, so index 2 is the
     * third line of the seed.
     */
    private fun press(button: String, row: Int = 0) {
        rule.onAllNodesWithContentDescription(button)[row].performClick()
        rule.waitForIdle()
    }

    /**
     * This waits until the Quantity field of the given row shows exactly the expected text.
     */
    private fun waitForQuantity(row: Int, quantity: String) = rule.waitUntil(10_000) {
        hasText(quantity).matches(rule.onAllNodesWithText("Quantity")[row].fetchSemanticsNode())
    }

    @Test
    fun oneMoreAndOneFewerButNeverBelowNought() {
        openDeliveries()
        press("Increase")
        waitForQuantity(0, "2")
        press("Decrease")
        waitForQuantity(0, "1")
        press("Decrease")
        waitForQuantity(0, "0")
        press("Decrease")
        // The server is polled as well as the screen, so a Decrease at 0 that stored a different
        // value would fail here.
        rule.waitUntil(10_000) {
            server.post("/api/delivery/cellar_deliveries.php/delivery", """{"request":"GET","loc":"DOVE"}""")
                .getJSONArray("delivery").getJSONObject(0).getInt("quantity") == 0
        }
        waitForQuantity(0, "0")
    }

    @Test
    fun bookingALineTakesItOffAndRaisesTheStock() {
        openDeliveries()
        // Booking the last row first and then the first row twice removes lines from both ends, so
        // the remaining indexes stay valid.
        press("Submit", 2)
        rule.waitUntil(10_000) { rule.onAllNodesWithText("London Dry Gin").fetchSemanticsNodes().isEmpty() }
        press("Submit")
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Riverside Gold").fetchSemanticsNodes().isEmpty() }
        press("Submit")
        // With no lines left only the placeholder row shows, without buttons
        waitFor("No deliveries expected")
        assert(rule.onAllNodesWithContentDescription("Submit").fetchSemanticsNodes().isEmpty())
        // The stock checks run on the Products screen, which formats each row as department, two
        // spaces and count.
        fromDrawer("Products")
        node("Spirits  5").assertExists() // London Dry Gin: 3 + 2
        node("Bottles  96").assertExists() // Bottled IPA: 48 + 48
    }
}
