/*
 * Tests the Minimum Pricing calculator: it types a purchase price, chooses size, VAT and GP, and
 * looks for the result rounded to pence. pick opens a dropdown field and clicks the choice inside
 * the popup, because the same text may also show in the field itself.
 */
package uk.co.zensania.reachorders

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Test

class PriceFinderTest : AppTest() {
    private fun pick(field: String, choice: String) {
        click(field)
        rule.onNode(hasText(choice) and hasAnyAncestor(isPopup())).performClick()
        rule.waitForIdle()
    }

    /** price / size / (1 - GP) plus VAT on that, rounded to pence. */
    @Test
    fun calculateShowsTheMinimumSalePrice() {
        toMainMenu()
        fromDrawer("Minimum Pricing")
        type("Purchase price", "10")
        click("Calculate")
        // Single Units (1), VAT 20, GP 51: 10 / 1 / 0.49 * 1.2 = 24.4897...
        node("24.49").assertExists()
        node("Purchase price").performTextReplacement("17.95")
        pick("Single Units", "Spirit 25ml")
        pick("VAT %", "5")
        pick("GP %", "70")
        click("Calculate")
        // Spirit 25ml (28), VAT 5, GP 70: 17.95 / 28 / 0.3 * 1.05 = 2.24374...
        node("2.24").assertExists()
    }

    @Test
    fun calculateWithoutAPurchasePriceShowsNoPrice() {
        toMainMenu()
        fromDrawer("Minimum Pricing")
        click("Calculate")
        // With no purchase price, the result reads 0.0 rather than a two-decimal price.
        node("0.0").assertExists()
    }
}
