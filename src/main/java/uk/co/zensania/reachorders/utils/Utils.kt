/*
 * Holds global state and two helpers. appContext must be assigned before beerColour runs, because
 * each of its comparisons reads a string resource through it; pickedLoc is a mutable global string
 * that any caller can change. convertPassMd5 turns text into a fixed-length lowercase hex MD5
 * digest. beerColour maps a colour label to a card and text colour pair for Compose UI.
 */
package uk.co.zensania.reachorders.utils

import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.text.Charsets
import uk.co.zensania.reachorders.R
import uk.co.zensania.reachorders.presentation.ui.theme.amberBeer
import uk.co.zensania.reachorders.presentation.ui.theme.brownBeer
import uk.co.zensania.reachorders.presentation.ui.theme.clearBeer
import uk.co.zensania.reachorders.presentation.ui.theme.copperBeer
import uk.co.zensania.reachorders.presentation.ui.theme.darkAmberBeer
import uk.co.zensania.reachorders.presentation.ui.theme.darkBeer
import uk.co.zensania.reachorders.presentation.ui.theme.darkCopperBeer
import uk.co.zensania.reachorders.presentation.ui.theme.goldBeer
import uk.co.zensania.reachorders.presentation.ui.theme.goldenBeer
import uk.co.zensania.reachorders.presentation.ui.theme.lightBeer
import uk.co.zensania.reachorders.presentation.ui.theme.mediumBeer
import uk.co.zensania.reachorders.presentation.ui.theme.paleBeer
import uk.co.zensania.reachorders.presentation.ui.theme.redBeer

// Global context
lateinit var appContext: Context

// Global ReCall triggers
var pickedLoc = String()

/*

    Functions

 */

/**
 * Main Password hashing function
 *
 * Hash password using MD5
 *
 * @param passin Original plain text password
 * @return MD5 hex digest of the password, padded to 32 characters, or null if MD5 is unavailable
 */
fun convertPassMd5(passin: String): String? {
    var password: String
    val messageDigest: MessageDigest
    var digest: ByteArray?
    var bigInt: BigInteger? = null
    try {
        messageDigest = MessageDigest.getInstance("MD5")
        // Encoding as UTF-8 keeps the digest the same whatever the platform's default charset.
        messageDigest.update(passin.toByteArray(Charsets.UTF_8))
        digest = messageDigest.digest()
        // Signum 1 reads the 16 digest bytes as a positive number, so the hex text never carries a
        // minus sign.
        bigInt = BigInteger(1, digest)
        password = bigInt.toString(16)
        // Restore leading zeros dropped by BigInteger
        while (password.length < 32) {
            // Example: a digest whose first byte is 0x0a prints as 31 hex characters, so one "0"
            // is added to reach 32.
            password = "0$password"
        }
        return password
    } catch (e: NoSuchAlgorithmException) {
        // Only a missing MD5 provider is caught here; the stack trace is printed and control falls
        // through to return null.
        e.printStackTrace()
    }
    return null
}

/**
 * Select colours for the beer
 *
 * Depending upon the beer colour field input, the colours are filtered up [ScreenColour] class
 *
 * @param colour String representing the text of the beer colour
 * @return [ScreenColour] Paired card colour and text colour
 */
@Composable
fun beerColour(colour: String): ScreenColour {

    // A new object is built on each call, so a caller that changes the var fields of the result
    // does not affect other results.
    var beerIn = ScreenColour(clearBeer, Color.Black)

    // Labels must equal the resource text exactly; a difference in case or spacing falls through
    // to the else branch, and the first match wins.
    if (colour == appContext.getString(R.string.bc_amber)) {
        beerIn.cardColour = amberBeer
        beerIn.textColour = Color.Black
    } else if (colour == appContext.getString(R.string.bc_brown)) {
        beerIn.cardColour = brownBeer
        beerIn.textColour = Color.Black
    } else if (colour == appContext.getString(R.string.bc_copper)) {
        beerIn.cardColour = copperBeer
        beerIn.textColour = Color.Black
    } else if (colour == appContext.getString(R.string.bc_dark)) {
        beerIn.cardColour = darkBeer
        // Dark is the only listed colour paired with white text; every other branch uses black.
        beerIn.textColour = Color.White
    } else if (colour == appContext.getString(R.string.bc_darkamber)) {
        beerIn.cardColour = darkAmberBeer
        beerIn.textColour = Color.Black
    } else if (colour == appContext.getString(R.string.bc_darkcopper)) {
        beerIn.cardColour = darkCopperBeer
        beerIn.textColour = Color.Black
    } else if (colour == appContext.getString(R.string.bc_gold)) {
        beerIn.cardColour = goldBeer
        beerIn.textColour = Color.Black
    } else if (colour == appContext.getString(R.string.bc_golden)) {
        beerIn.cardColour = goldenBeer
        beerIn.textColour = Color.Black
    } else if (colour == appContext.getString(R.string.bc_light)) {
        beerIn.cardColour = lightBeer
        beerIn.textColour = Color.Black
    } else if (colour == appContext.getString(R.string.bc_medium)) {
        beerIn.cardColour = mediumBeer
        beerIn.textColour = Color.Black
    } else if (colour == appContext.getString(R.string.bc_pale)) {
        beerIn.cardColour = paleBeer
        beerIn.textColour = Color.Black
    } else if (colour == appContext.getString(R.string.bc_red)) {
        beerIn.cardColour = redBeer
        beerIn.textColour = Color.Black
    } else {
        // Any unmatched label gets the theme's surface colour, and reading MaterialTheme here is
        // why the function must be @Composable.
        beerIn.cardColour = MaterialTheme.colorScheme.surface
        beerIn.textColour = Color.Black
    }
    return beerIn
}
