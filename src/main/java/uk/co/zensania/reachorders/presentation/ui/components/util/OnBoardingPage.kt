/*
 * Defines a fixed set of onboarding screens, each pairing a drawable with a title and a
 * description. Because the class is sealed, these three objects are its only subtypes, so a when
 * over them can be exhaustive.
 */
package uk.co.zensania.reachorders.presentation.ui.components.util

import androidx.annotation.DrawableRes
import uk.co.zensania.reachorders.R

/**
 * The DrawableRes annotation lets lint check that image holds a drawable resource id.
 */
sealed class OnBoardingPage(
    @DrawableRes val image: Int,
    val title: String,
    val description: String
) {
    data object First : OnBoardingPage(
        image = R.drawable.ic_orders,
        title = "R.E.A.C.H. Orders",
        description = "R.E.A.C.H. orders lets you select products required to be ordered"
    )

    data object Second : OnBoardingPage(
        image = R.drawable.ic_find_suppliers,
        title = "Find suppliers",
        description = "Once the products have been selected the cheapest supplier will be selected"
    )

    data object Third : OnBoardingPage(
        image = R.drawable.ic_prices,
        title = "Pricing",
        description = "The product price from each supplier can be entered to find the cheapest"
    )

}
