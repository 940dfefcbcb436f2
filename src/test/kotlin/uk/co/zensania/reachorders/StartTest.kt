/*
 * Checks start-up: with matching versions the pub list appears and a pub opens Sign in.
 * OldVersionTest seeds two different version strings and expects the update message with no pub
 * list.
 */
package uk.co.zensania.reachorders

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun versionCheckedThenPickingAPubOpensSignIn() {
        waitFor("GLADSTONE")
        println(rule.onRoot(useUnmergedTree = true).printToString())
        click("GLADSTONE")
        node("Sign in").assertExists()
    }
}

class OldVersionTest : AppTest(seedWith("\"1.0.0.0\"", "\"0.9.0.0\"")) {
    @Test
    fun anotherVersionShowsTheUpdateMessage() {
        node("A new version of the app is available").assertExists()
        assert(rule.onAllNodesWithText("DOVE").fetchSemanticsNodes().isEmpty())
    }
}
