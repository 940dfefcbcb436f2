package uk.co.zensania.reachorders.presentation.ui.theme

import androidx.compose.ui.graphics.Color

val Purple700 = Color(0xFF3700B3)
val Purple200 = Color(0xFFBB86FC)
val Teal200 = Color(0xFF03DAC5)

// Shown behind a message that reports a failure
val failureColour = Color(0xFFE57373)

// Card colours of the beer colours (Product.colour)
val clearBeer = Color(0xFFF5F5F0)
val paleBeer = Color(0xFFF6E7A1)
val lightBeer = Color(0xFFEFD27A)
val goldBeer = Color(0xFFE8B94A)
val goldenBeer = Color(0xFFDDA23A)
val amberBeer = Color(0xFFD08A2C)
val darkAmberBeer = Color(0xFFB86E22)
val copperBeer = Color(0xFFC46A3C)
val darkCopperBeer = Color(0xFFA1512E)
val redBeer = Color(0xFFA8322D)
val mediumBeer = Color(0xFF9B7A4A)
val brownBeer = Color(0xFF7A4E2A)
val darkBeer = Color(0xFF2E1B12)
