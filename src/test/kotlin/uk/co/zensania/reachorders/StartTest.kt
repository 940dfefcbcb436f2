package uk.co.zensania.reachorders

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule(order = 0) val server = StubServer()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun versionCheckedThenPickingAPubOpensSignIn() {
        rule.waitUntil(10_000) { rule.onAllNodesWithText("GLADSTONE").fetchSemanticsNodes().isNotEmpty() }
        println(rule.onRoot(useUnmergedTree = true).printToString())
        rule.onNodeWithText("GLADSTONE").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("Sign in").assertExists()
    }
}
