package uk.co.zensania.reachorders.utils

import androidx.compose.ui.graphics.Color

/**
 * Data class object to pass the card colour and text together
 */
data class ScreenColour (
        var cardColour: Color,
        var textColour: Color
)
