package uk.co.zensania.reachorders

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.junit.Test

class ReturnsTest : AppTest() {
    /**
     * The stand-in keeps returns but no route reads them back, so this checks what the app joins
     * to a stored return: only when the stand-in accepts it does the screen go back to the list.
     */
    @Test
    fun storingAReturnGoesBackToTheReturnsList() {
        toMainMenu()
        fromDrawer("Returns")
        click("Dove Bitter")
        node("Cask Ale").assertExists()
        node("Date").performTextReplacement("15/03/2024")
        type("Gyle no", "G-42")
        type("Barrel no", "B-7")
        click("Supplier")
        rule.onNode(hasText("County Ales") and hasAnyAncestor(isPopup())).performClick()
        click("Store")
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Gyle no").fetchSemanticsNodes().isEmpty() }
        node("Thames Pale Ale").assertExists()
    }

    @Test
    fun aShortDateIsNotStored() {
        toMainMenu()
        fromDrawer("Returns")
        click("Dove Bitter")
        node("Date").performTextReplacement("15/3/2024")
        click("Store")
        node("Gyle no").assertExists()
    }
}
