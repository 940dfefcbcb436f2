/*
 * Tests the Suppliers screen against the stub server: adding, editing and deleting suppliers,
 * failing with the server stopped, dialling a supplier and opening its prices. supplier reads
 * DOVE's supplier rows and picks one by name, or returns null, so a test can wait for a save or a
 * delete to reach the server. addSupplier presses the floating "Add new" button, scrolls until a
 * blank "Supplier name" field exists and types into it. The new card can then be found through
 * card(name).
 */
package uk.co.zensania.reachorders

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.AnnotatedString
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class SuppliersTest : AppTest() {
    private fun openSuppliers() {
        toMainMenu()
        click("Suppliers")
        waitFor("Riverside Brewery")
    }

    /** The stand-in's DOVE supplier named [name], or null. */
    private fun supplier(name: String): JSONObject? {
        // If names repeat, firstOrNull returns the first match.
        return server.rows("/api/suppliers/orders_suppliers.php/getsuppliers", """{"request":"GET","loc":"DOVE"}""", "suppliers")
            .firstOrNull { it.getString("supplier") == name }
    }

    /** Presses "Add new" and names the blank supplier card that appears at the end of the list. */
    private fun addSupplier(name: String) {
        // The floating button's label sits under cleared semantics, so it is found in the unmerged tree.
        rule.onNodeWithText("Add new", useUnmergedTree = true).performClick()
        // Only the new card has an empty "Supplier name", so this matcher picks out the card that
        // was just added.
        val blankName = hasText("Supplier name") and
            SemanticsMatcher.expectValue(SemanticsProperties.EditableText, AnnotatedString(""))
        // runCatching turns a failed scroll into a retry. The scroll fails while the list or the
        // blank card is not there yet, and the wait gives up after 10 seconds.
        rule.waitUntil(10_000) { runCatching { rule.onNode(hasScrollAction()).performScrollToNode(blankName) }.isSuccess }
        rule.onNode(blankName).performTextInput(name)
        rule.waitForIdle()
    }

    @Test
    fun addedSupplierIsFilledInAndSaved() {
        openSuppliers()
        addSupplier("Kentish Hops")
        val card = card("Kentish Hops")
        field(card, "Phone").performTextInput("01622 555 123")
        field(card, "Minimum order").performTextReplacement("75")
        // filterToOne keeps the search inside this card, since every card has a "Call day" field.
        // The day is then chosen from the menu that opens.
        card.onChildren().filterToOne(hasText("Call day")).performClick()
        click("FRIDAY")
        field(card, "Account no").performTextInput("KH-9")
        press(card, "Save")
        // The phone is polled as a sign that the save has reached the server. The other fields are
        // then read from the same row.
        rule.waitUntil(10_000) { supplier("Kentish Hops")?.getString("phone") == "01622 555 123" }
        val saved = supplier("Kentish Hops")!!
        assertEquals(75.0, saved.getDouble("minorder"), 0.001)
        assertEquals("FRIDAY", saved.getString("callday"))
        assertEquals("KH-9", saved.getString("accountno"))
        // Saving rebuilds the list, so the test waits for a scrollable list before scrolling to
        // the new name. The scroll fails if the name is missing.
        rule.waitUntil(10_000) { rule.onAllNodes(hasScrollAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Kentish Hops"))
    }

    @Test
    fun newSupplierSavedWithoutCallDayOrAccountGetsMondayAndNA() {
        openSuppliers()
        addSupplier("Kentish Hops")
        press(card("Kentish Hops"), "Save")
        rule.waitUntil(10_000) { supplier("Kentish Hops") != null }
        // With no call day or account number entered, the server row holds MONDAY and N/A.
        assertEquals("MONDAY", supplier("Kentish Hops")!!.getString("callday"))
        assertEquals("N/A", supplier("Kentish Hops")!!.getString("accountno"))
    }

    @Test
    fun suppliersOpenWithoutHoldingTheScreen() {
        toMainMenu()
        quickly { click("Suppliers") }
        waitFor("Riverside Brewery")
    }

    @Test
    fun clearedMinimumOrderIsNotSaved() {
        openSuppliers()
        val card = card("County Ales")
        // Clearing "Minimum order" makes the save fail, so the server keeps County Ales' 100.0.
        field(card, "Minimum order").performTextReplacement("")
        press(card, "Save")
        node("County Ales").assertExists()
        assertEquals(100.0, supplier("County Ales")!!.getDouble("minorder"), 0.001)
    }

    @Test
    fun deletedSupplierLeavesTheServerAndTheList() {
        openSuppliers()
        press(card("County Ales"), "Delete")
        // Polling the server confirms the delete before the list is opened again.
        rule.waitUntil(10_000) { supplier("County Ales") == null }
        // The screen refetches while the delete runs and may show either reply; opened again it
        // lists what the stand-in holds.
        back()
        click("Suppliers")
        waitFor("Metro Drinks Wholesale")
        assert(rule.onAllNodesWithText("County Ales").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun failedSaveDeleteOrAddKeepsTheSuppliersShown() {
        openSuppliers()
        // The server is stopped first, so the save, the delete and the add each fail, and the card
        // must stay on screen after each one.
        server.stop()
        press(card("County Ales"), "Save")
        node("County Ales").assertExists()
        press(card("County Ales"), "Delete")
        node("County Ales").assertExists()
        rule.onNodeWithText("Add new", useUnmergedTree = true).performClick()
        rule.waitForIdle()
        node("County Ales").assertExists()
    }

    @Test
    fun callButtonDialsTheSuppliersNumber() {
        // A dialer that takes ACTION_DIAL with the tel scheme is registered, so the Phone button
        // resolves to an activity that can be checked.
        val dialer = ComponentName("com.example.dialer", "com.example.dialer.Dial")
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packages.addActivityIfNotPresent(dialer)
        packages.addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("tel")
        })
        openSuppliers()
        press(card("County Ales"), "Phone")
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, started.action)
        // The tel URI carries the stored number exactly, spaces included.
        assertEquals("tel:020 7946 0012", started.data.toString())
    }

    @Test
    fun pricingButtonOpensThatSuppliersPrices() {
        openSuppliers()
        press(card("County Ales"), "Supplier products")
        waitFor("Old Smithy Porter")
        node("County Ales").assertExists()
        // 104.00 is County Ales' price for Old Smithy Porter. Riverside Gold, sold by another
        // supplier, must not appear.
        node("104.00").assertExists()
        assert(rule.onAllNodesWithText("Riverside Gold").fetchSemanticsNodes().isEmpty())
    }
}
