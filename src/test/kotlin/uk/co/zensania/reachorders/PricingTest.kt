/*
 * Tests editing, adding and deleting prices from two screens: a supplier's "Supplier products"
 * list and the Pricing screen for one product. Each change is checked in the server's price rows.
 * prices posts SUPPLIERPRICES for a supplier id, or PRICES for a product id, and keys the rows by
 * priceid, so a test can read one row or see that it is gone. The tests pair supplier 11 with
 * Riverside Brewery and product 101 with Dove Bitter.
 */
package uk.co.zensania.reachorders

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.text.AnnotatedString
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class PricingTest : AppTest() {
    /** The stand-in's price rows, by price id, for a product or (with [supplierId]) a supplier. */
    private fun prices(prodId: Int = 0, supplierId: Int = 0): Map<Int, JSONObject> {
        // A positive supplierId takes precedence; otherwise prodId is sent, which defaults to 0.
        val body = if (supplierId > 0) """{"request":"SUPPLIERPRICES","supplierid":$supplierId}"""
            else """{"request":"PRICES","prodid":$prodId,"addnew":"NO"}"""
        // associateBy keeps the last row when two rows share a priceid.
        return server.rows("/api/product/orders_product.php/prices", body, "prices").associateBy { it.getInt("priceid") }
    }

    /** Suppliers, then the supplier's pricing button. */
    private fun openSupplierPrices(supplier: String) {
        toMainMenu()
        click("Suppliers")
        waitFor(supplier)
        // The "Supplier products" button is found on the supplier's own card.
        press(card(supplier), "Supplier products")
        waitFor("Supplier Code")
    }

    /** Pricing on the main menu, then the product. */
    private fun openProductPrices(product: String) {
        toMainMenu()
        click("Pricing")
        click(product)
        waitFor("Supplier code")
    }

    @Test
    fun supplierPriceIsEditedAndSaved() {
        openSupplierPrices("Riverside Brewery")
        val card = card("Dove Bitter")
        field(card, "Price").performTextReplacement("99.25")
        field(card, "Supplier Code").performTextReplacement("RB-DB10")
        press(card, "Save")
        // The save runs asynchronously, so the server is polled. getValue throws if price row 1 is
        // missing.
        rule.waitUntil(10_000) { prices(supplierId = 11).getValue(1).getDouble("price") == 99.25 }
        assertEquals("RB-DB10", prices(supplierId = 11).getValue(1).getString("suppliercode"))
    }

    @Test
    fun supplierPriceIsDeleted() {
        openSupplierPrices("Riverside Brewery")
        press(card("Riverside Gold"), "Delete")
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Riverside Gold").fetchSemanticsNodes().isEmpty() }
        waitFor("Thames Pale Ale")
        // The deleted Riverside Gold was price row 3. Thames Pale Ale, from the same supplier,
        // stays listed.
        assertNull(prices(supplierId = 11)[3])
    }

    @Test
    fun searchedSupplierPriceShowsItsOwnPriceAndCode() {
        openSupplierPrices("Riverside Brewery")
        // The first editable node is taken to be the search box.
        rule.onAllNodes(hasSetTextAction()).onFirst().performTextInput("Thames")
        val card = card("Thames Pale Ale")
        field(card, "Price").assert(hasText("96.00"))
        field(card, "Supplier Code").assert(hasText("RB-TPA"))
    }

    @Test
    fun unparsableSupplierPriceShowsInvalidPrice() {
        openSupplierPrices("Riverside Brewery")
        val card = card("Dove Bitter")
        field(card, "Price").performTextReplacement("9x.5")
        press(card, "Save")
        node("Invalid price").assertExists()
        click("OK")
        // "9x.5" does not parse, so the row keeps its old price of 98.5.
        assertEquals(98.5, prices(supplierId = 11).getValue(1).getDouble("price"), 0.001)
    }

    @Test
    fun addedProductPriceIsFilledInAndSaved() {
        openProductPrices("Dove Bitter")
        // The floating button's label sits under cleared semantics, so it is found in the unmerged tree.
        rule.onNodeWithText("Add new", useUnmergedTree = true).performClick()
        // The new card is found by its Supplier field, which is empty; every existing card has a
        // supplier name there.
        val blankSupplier = hasText("Supplier") and
            SemanticsMatcher.expectValue(SemanticsProperties.EditableText, AnnotatedString(""))
        rule.waitUntil(10_000) { rule.onAllNodes(blankSupplier).fetchSemanticsNodes().isNotEmpty() }
        // single throws unless exactly one row has supplier id 0, which marks the newly added row.
        val newId = prices(101).values.single { it.getInt("supplierid") == 0 }.getInt("priceid")
        rule.onNode(blankSupplier).performScrollTo().performClick()
        click("Vine & Spirit Co")
        val card = card("Vine & Spirit Co")
        field(card, "Price").performTextReplacement("101.5")
        field(card, "Supplier code").performTextReplacement("VS-DB")
        press(card, "Save")
        // Choosing Vine & Spirit Co is expected to store supplier id 14 on the new row.
        rule.waitUntil(10_000) { prices(101).getValue(newId).getInt("supplierid") == 14 }
        assertEquals(101.5, prices(101).getValue(newId).getDouble("price"), 0.001)
        assertEquals("VS-DB", prices(101).getValue(newId).getString("suppliercode"))
    }

    @Test
    fun productPriceThatIsNotANumberIsNotSaved() {
        openProductPrices("Dove Bitter")
        val card = card("County Ales")
        field(card, "Price").performTextReplacement("abc")
        press(card, "Save")
        // The field keeps "abc" on screen, and the server keeps the old 104.0.
        node("abc").assertExists()
        assertEquals(104.0, prices(101).getValue(2).getDouble("price"), 0.001)
    }

    @Test
    fun productPriceIsDeleted() {
        openProductPrices("Dove Bitter")
        press(card("County Ales"), "Delete")
        // The screen refetches while the delete runs and may show either reply, so the stand-in is read.
        rule.waitUntil(10_000) { prices(101)[2] == null }
        // Only row 1 is left for Dove Bitter.
        assertEquals(setOf(1), prices(101).keys)
    }
}
