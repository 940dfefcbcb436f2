package uk.co.zensania.reachorders

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uk.co.zensania.reachorders.utils.ReachDataStoreManager

/**
 * Runs the real app (BaseApplication, MainActivity, its Hilt graph and NavigationComponent) against
 * a fresh stand-in server, with the steps a user takes.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest(seed: String? = null) {
    @get:Rule(order = 0) val server = StubServer(seed)
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    fun waitFor(text: String, substring: Boolean = false, timeout: Long = 10_000) {
        rule.waitUntil(timeout) { rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
    }

    fun node(text: String, substring: Boolean = false): SemanticsNodeInteraction {
        waitFor(text, substring)
        return rule.onAllNodesWithText(text, substring).onFirst()
    }

    fun click(text: String, substring: Boolean = false) {
        node(text, substring).performClick()
        rule.waitForIdle()
    }

    fun type(label: String, text: String) {
        node(label).performTextInput(text)
        rule.waitForIdle()
    }

    fun setOnBoarded(seen: Boolean) = runBlocking {
        ReachDataStoreManager(rule.activity.applicationContext).saveOnBoardingState(seen)
    }

    /** Picks the pub on the start screen and signs in. */
    fun signIn(user: String = "manager", password: String = "secret", pub: String = "DOVE") {
        click(pub)
        type("Username", user)
        type("Password", password)
        click("Sign in")
    }

    /** Signs in with the welcome pages already seen, so the main menu opens. */
    fun toMainMenu() {
        setOnBoarded(true)
        signIn()
        waitFor("Search products")
    }

    /** Opens a screen of the side drawer. */
    fun fromDrawer(item: String) {
        rule.onRoot().performTouchInput { swipeRight() }
        rule.waitForIdle()
        click(item)
    }

    /** Runs a step of the user's and checks that it held the screen for less than a second. */
    fun quickly(step: () -> Unit) {
        val start = System.nanoTime()
        step()
        val ms = (System.nanoTime() - start) / 1_000_000
        assertTrue("the step took $ms ms", ms < 1000)
    }

    /** The system back button. */
    fun back() {
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
    }

    /** The innermost node that holds a node matching [inside] and a Save button: one card. */
    fun card(inside: SemanticsMatcher) =
        rule.onAllNodes(hasAnyDescendant(inside) and hasAnyDescendant(hasContentDescription("Save"))).onLast()

    fun card(text: String) = card(hasText(text))

    fun field(card: SemanticsNodeInteraction, label: String) =
        card.onChildren().filterToOne(hasText(label) and hasSetTextAction())

    /** Presses a card's button as a user does: scrolled into view, tapped, then the frame drawn. */
    fun press(card: SemanticsNodeInteraction, description: String) {
        card.onChildren().filterToOne(hasContentDescription(description) and hasText(description))
            .performScrollTo().performClick()
        rule.waitForIdle()
    }
}

/** A copy of the stand-in's seed with one text replaced, for a server started from it. */
fun seedWith(old: String, new: String): String = File.createTempFile("seed", ".json").apply {
    writeText(File("stubs/seed.json").readText().also { check(old in it) }.replace(old, new))
}.path
