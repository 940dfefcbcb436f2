/*
 * Checks the ordering flow through Compose semantics queries, against a stub server. Tests change
 * a product's count with the step buttons on its card, read the count back from the card's "Count"
 * node, and read the order status by posting to the server directly. The private helpers at the
 * end poll the semantics tree for up to 20 seconds, find a card's nodes through a sibling product
 * name, and pick out the floating button as the one button with no text. PrintOrderTest also adds
 * a mail activity to Robolectric's package manager shadow, so that the send intent can be caught
 * and checked.
 */
package uk.co.zensania.reachorders

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Counting the order on the product lists and raising it on Find suppliers (pub DOVE). */
class OrderingTest : AppTest() {
    @Test
    fun searchProductsStepsByOneAndByTheDepartmentMultipleNeverBelowZero() {
        toMainMenu()
        click("Search products")
        // The seeded open order starts Bottled IPA at 24. The presses then trace 24 → 48 → 47 → 23
        // → 0 → 0 → 1, and count waits for each value before the next press.
        count("Bottled IPA", 24)
        press("Bottled IPA", "+1 24")   // Bottles go by 24
        count("Bottled IPA", 48)
        press("Bottled IPA", "-1 1")
        count("Bottled IPA", 47)
        press("Bottled IPA", "-1 24")
        count("Bottled IPA", 23)
        press("Bottled IPA", "-1 24")   // 23 - 24 stops at 0
        count("Bottled IPA", 0)
        press("Bottled IPA", "-1 1")    // stays at 0
        press("Bottled IPA", "+1 1")
        count("Bottled IPA", 1)
        assertTrue(none(hasText("+1 24") and hasAnySibling(hasText("Dove Bitter"))))  // Cask Ale goes by 1
    }

    @Test
    fun previousOrderChangesThePreviousOrderOnly() {
        toMainMenu()
        click("Previous order")
        // House Red must start at 6 in the previous order, because one press of "+1 6" brings it
        // to 12.
        count("Dove Bitter", 3)
        press("House Red", "+1 6")      // Wine goes by 6
        count("House Red", 12)
        press("Dove Bitter", "-1 1")
        count("Dove Bitter", 2)
        assertTrue(none(hasText("Old Smithy Porter")))  // the reply is still the previous order
        back()
        click("Search products")
        // The open order's own Dove Bitter count is 2, as the next test shows: there, two presses
        // of "-1 1" take it to 0.
        count("Dove Bitter", 2)         // the open order is untouched
        count("Bottled IPA", 24)
    }

    @Test
    fun searchChangesAreListedByFindSuppliersWhichRaisesAndRetrievesTheOrder() {
        toMainMenu()
        click("Search products")
        // Dove Bitter goes 2 → 1 → 0 in the open order, and Old Smithy Porter goes from 0 to 1.
        // Find suppliers should then reflect both changes.
        press("Dove Bitter", "-1 1")
        count("Dove Bitter", 1)
        press("Dove Bitter", "-1 1")
        count("Dove Bitter", 0)
        press("Old Smithy Porter", "+1 1")
        count("Old Smithy Porter", 1)
        back()
        // Find suppliers lists only lines with a nonzero count. Dove Bitter at 0 is absent, while
        // House Lager shows its seeded 1.
        click("Find suppliers")
        count("Old Smithy Porter", 1)
        count("Bottled IPA", 24)
        count("House Lager", 1)
        assertTrue(none(hasText("Dove Bitter")))
        press("House Lager", "-1 1")     // at 0 the line leaves the Find suppliers list
        // The line leaves the list after the press settles, so the test polls for its absence
        // rather than asserting at once.
        waitUntilNone(hasText("House Lager"))
        assertTrue(none(hasText("Dove Bitter")))  // the reply is still the Find suppliers list
        quickly { floatingButton().performClick() }  // Submit order: raises it and opens the print order
        waitNode(hasText("County Ales"))
        // The print order shows each count as a node beside the product name. Only the nonzero
        // lines left on Find suppliers appear.
        waitNode(hasText("1") and hasAnySibling(hasText("Old Smithy Porter")))
        waitNode(hasText("24") and hasAnySibling(hasText("Bottled IPA")))
        assertTrue(none(hasText("House Lager")) && none(hasText("Dove Bitter")))
        // The status is read from the server, not from the screen.
        assertEquals("RAISED", status())
        back()
        waitUntilNone(hasText("Count"))  // a raised order hides the list
        quickly { floatingButton().performClick() }  // Retrieve order
        // Retrieving brings the list back with the kept count and sets the status to "NO ORDER".
        count("Old Smithy Porter", 1)
        assertEquals("NO ORDER", status())
    }
}

/** The print order; its Notes dialog needs Robolectric's default width (robolectric#8460). */
@Config(qualifiers = "w320dp-h1400dp")
class PrintOrderTest : AppTest() {
    @Test
    fun flagsSmallSuppliersTakesNotesSendsByMailAndFinishes() {
        // The test submits DOVE's order on the server directly, before the app starts, so that
        // Print order opens on a submitted order.
        server.post(ORDERS + "submitorder", """{"request":"SUBMITORDER","loc":"DOVE"}""")
        // The mail activity must be registered before the send. Without it, the app takes the
        // no-app path tested below.
        mailApp()
        toMainMenu()
        click("Print order")
        waitNode(hasText("Riverside Brewery"))
        // Metro Drinks Wholesale is flagged below its minimum order, while Riverside Brewery is
        // not.
        waitNode(hasText("below minimum order") and hasAnySibling(hasText("Metro Drinks Wholesale")))
        assertTrue(none(hasText("below minimum order") and hasAnySibling(hasText("Riverside Brewery"))))
        waitNode(hasText("2") and hasAnySibling(hasText("Dove Bitter")))
        click("Notes")
        // The only editable node on screen is the Notes dialog's text field.
        rule.onNode(hasSetTextAction()).performTextInput("Back door after noon")
        click("OK")
        floatingButton().performClick()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // peekNextStartedActivity polls without taking the intent off the queue.
        // nextStartedActivity then takes it.
        rule.waitUntil(20_000) { app.peekNextStartedActivity() != null }
        val mail = app.nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals("text/html", mail.type)
        assertEquals(listOf("orders@dove.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        val text = mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString()
        // Each part is used as the assertion message, so a failure names the text missing from the
        // mail body.
        for (part in listOf("Back door after noon", "Riverside Brewery", "Dove Bitter", "House Lager", "Bottled IPA"))
            assertTrue(part, text.contains(part))
        waitUntilNone(hasText("Riverside Brewery"))  // finished: the print order is gone
        // Finishing after the mail resets the status to "NO ORDER".
        assertEquals("NO ORDER", status())
        back()
        click("Previous order")
        // The finished order becomes the previous order: Bottled IPA 24, House Lager 1, Dove
        // Bitter 2 and no House Red. These are the open order's seeded counts.
        count("Bottled IPA", 24)
        count("House Lager", 1)
        count("Dove Bitter", 2)
        assertTrue(none(hasText("House Red")))
    }

    @Test
    fun printOrderOpensWithoutHoldingTheScreen() {
        server.post(ORDERS + "submitorder", """{"request":"SUBMITORDER","loc":"DOVE"}""")
        toMainMenu()
        quickly { click("Print order") }
        waitNode(hasText("Riverside Brewery"))
    }

    @Test
    fun withoutAMailAppTheOrderStaysRaised() {
        server.post(ORDERS + "submitorder", """{"request":"SUBMITORDER","loc":"DOVE"}""")
        toMainMenu()
        click("Print order")
        waitNode(hasText("Riverside Brewery"))
        floatingButton().performClick()
        // With no activity that can take ACTION_SEND text/html, the app shows this toast instead
        // of starting one. The wait polls the latest toast text.
        rule.waitUntil(20_000) { ShadowToast.getTextOfLatestToast() == "There is no app to handle this" }
        // No activity was started, so the print order stays on screen and the order is not
        // finished.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        node("Riverside Brewery").assertExists()
        back()
        click("Previous order")
        count("Dove Bitter", 3)          // not finished: the previous order is the seeded one
        assertEquals("RAISED", status())
    }
}

/**
 * This route prefix is joined with names such as submitorder and orderstatus.
 */
private const val ORDERS = "/api/orders/orders_orders.php/"

/**
 * Fetching the nodes without asserting a count makes zero matches a normal result rather than a
 * failure.
 */
private fun AppTest.nodes(m: SemanticsMatcher) = rule.onAllNodes(m).fetchSemanticsNodes()

private fun AppTest.none(m: SemanticsMatcher) = nodes(m).isEmpty()

/**
 * waitUntil throws once 20 seconds pass without a match.
 */
private fun AppTest.waitNode(m: SemanticsMatcher) = rule.waitUntil(20_000) { nodes(m).isNotEmpty() }

private fun AppTest.waitUntilNone(m: SemanticsMatcher) = rule.waitUntil(20_000) { none(m) }

/** Waits until the product's card shows this count. */
private fun AppTest.count(product: String, n: Int) =
    waitNode(hasText("Count") and hasText("$n") and hasAnySibling(hasText(product)))

/** Presses a step button on the product's card. */
private fun AppTest.press(product: String, button: String) {
    // The button and the product name must be siblings, which keeps a press on one product from
    // hitting another card's step button.
    val m = hasText(button) and hasAnySibling(hasText(product))
    waitNode(m)
    rule.onNode(m).performClick()
    // Waiting for idle lets the click's recomposition settle before the next count or press.
    rule.waitForIdle()
}

/** The screen's floating button (Material3 keeps its label out of the semantics tree). */
private fun AppTest.floatingButton() = rule.onNode(
    SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
        SemanticsMatcher("has no text") { SemanticsProperties.Text !in it.config }
)

/**
 * The status comes from the first row of the orderstatus array, for example "RAISED" or "NO
 * ORDER".
 */
private fun AppTest.status() = server.post(ORDERS + "orderstatus", """{"request":"ORDERSTATUS","loc":"DOVE"}""")
    .getJSONArray("orderstatus").getJSONObject(0).getString("status")

/** Installs a mail app that takes ACTION_SEND text/html. */
private fun mailApp() {
    // The component gets a filter for ACTION_SEND with CATEGORY_DEFAULT and type text/html.
    // Android adds the default category to implicit startActivity calls, so without it the
    // activity would not resolve.
    val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    val mail = ComponentName("org.example.mail", "org.example.mail.Compose")
    pm.addActivityIfNotPresent(mail)
    pm.addIntentFilterForActivity(mail, IntentFilter(Intent.ACTION_SEND).apply {
        addCategory(Intent.CATEGORY_DEFAULT)
        addDataType("text/html")
    })
}
