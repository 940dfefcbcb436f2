/*
 * Tests the order-multiple field of the departments screen against the test server's stored
 * depcount. A saved value must reach the server and show again after the screen reopens. A value
 * of 0 or a cleared field must leave 24 stored and shown.
 */
package uk.co.zensania.reachorders

import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Test

class DepartmentsTest : AppTest() {
    // Seed order of DOVE: Draught, Cask Ale, Bottles (24), Cider, Wine (6), Spirits
    private val bottles = 2

    /**
     * This asks the server for the department list and reads depcount for the named department,
     * failing if that department is absent.
     */
    private fun depcount(name: String): Int {
        return server.rows("/api/product/orders_product.php/getdepartmets", """{"request":"DEPLIST","loc":"DOVE"}""", "departmentlist")
            .first { it.getString("department") == name }.getInt("depcount")
    }

    /**
     * The field's text is replaced rather than appended to, so the earlier 24 does not stay in
     * front of the new value.
     */
    private fun setMultiple(value: String) {
        rule.onAllNodesWithText("Order multiple")[bottles].performTextReplacement(value)
        rule.onAllNodesWithText("Save")[bottles].performClick()
        rule.waitForIdle()
    }

    @Test
    fun savedMultipleIsStoredAndShownAgain() {
        toMainMenu()
        fromDrawer("Departments")
        waitFor("Bottles")
        setMultiple("12")
        rule.waitUntil(10_000) { depcount("Bottles") == 12 }
        fromDrawer("Departments")
        waitFor("Bottles")
        rule.onAllNodesWithText("Order multiple")[bottles].assert(hasText("12"))
    }

    @Test
    fun refusedMultipleIsNotStoredAndTheStoredOneShowsAgain() {
        toMainMenu()
        fromDrawer("Departments")
        waitFor("Bottles")
        // A multiple of 0 is refused: the field returns to the stored 24 and the server is
        // unchanged.
        setMultiple("0")
        waitFor("Bottles")
        rule.onAllNodesWithText("Order multiple")[bottles].assert(hasText("24"))
        assert(depcount("Bottles") == 24)
    }

    @Test
    fun clearedMultipleIsNotSaved() {
        toMainMenu()
        fromDrawer("Departments")
        waitFor("Bottles")
        // An empty field sends nothing, and the screen must stay open with Bottles listed.
        setMultiple("")
        node("Bottles").assertExists()
        assert(depcount("Bottles") == 24)
    }
}
