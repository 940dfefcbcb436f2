/*
 * Wraps content in MaterialTheme, using the dark or light scheme chosen by darkTheme, which
 * defaults to the system setting. Only primary and secondary are set; every other role keeps the
 * Material 3 defaults.
 */
package uk.co.zensania.reachorders.presentation.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

private val LightColours = lightColorScheme(
    primary = Purple700,
    secondary = Teal200,
)

private val DarkColours = darkColorScheme(
    primary = Purple200,
    secondary = Teal200,
)

@Composable
fun REACHOrdersTheme(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = if (darkTheme) DarkColours else LightColours,
        content = content
    )
}
