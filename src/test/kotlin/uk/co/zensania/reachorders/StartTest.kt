package uk.co.zensania.reachorders

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import java.io.File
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

class OldVersionTest : AppTest(
    File.createTempFile("seed", ".json").apply {
        writeText(File("stubs/seed.json").readText().replace("\"1.0.0.0\"", "\"0.9.0.0\""))
    }.path
) {
    @Test
    fun anotherVersionShowsTheUpdateMessage() {
        node("A new version of the app is available").assertExists()
        assert(rule.onAllNodesWithText("DOVE").fetchSemanticsNodes().isEmpty())
    }
}
