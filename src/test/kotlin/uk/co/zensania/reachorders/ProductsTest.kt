/*
 * Browses the Products screen and filters it by name. Typing ALE into the only text field keeps
 * names containing "Ale" in any case and hides the rest. Clearing the field brings back the full
 * list. shown counts the matching nodes and returns false rather than failing when there are none.
 */
package uk.co.zensania.reachorders

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.junit.Test

class ProductsTest : AppTest() {
    private fun shown(name: String) = rule.onAllNodesWithText(name).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun browseTheProductsAndSearchByName() {
        toMainMenu()
        fromDrawer("Products")
        waitFor("London Dry Gin")
        node("Bottles  48").assertExists() // Bottled IPA: department and stock under the name
        val search = rule.onNode(hasSetTextAction())
        search.performTextInput("ALE")
        // The first wait is for Dove Bitter to disappear, which shows the filter has been applied
        // before the other names are checked.
        rule.waitUntil(10_000) { !shown("Dove Bitter") }
        assert(shown("Thames Pale Ale") && shown("Copper Kettle Ale") && !shown("House Red"))
        search.performTextClearance()
        waitFor("Dove Bitter")
        assert(shown("House Red"))
    }
}
