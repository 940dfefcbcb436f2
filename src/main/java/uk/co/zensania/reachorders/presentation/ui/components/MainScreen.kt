/*
 * Draws a home menu of seven tappable image cards in three rows and runs the matching callback
 * when a card is tapped. MainScreen lays out the rows and chooses light or dark artwork, and
 * MainCard draws each card from a drawable id and a string resource id. The layout relies on Row
 * and Column giving each child its fraction of the space that earlier children have left, not of
 * the whole screen.
 */
package uk.co.zensania.reachorders.presentation.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uk.co.zensania.reachorders.R

@Composable
fun MainScreen (
    toPrevious: () -> Unit,
    toSearchProduct: () -> Unit,
    toFindSuppliers: () -> Unit,
    toPrintOrder: () -> Unit,
    toSuppliers: () -> Unit,
    toPricing: () -> Unit,
    toDeliveries: () -> Unit
) {
    // Each child is measured against the height still free after the children above it. With 700dp
    // free below the spacer, the first row takes 0.35 × 700 = 245dp, the second takes 0.55 × 455 ≈
    // 250dp, and the last row fills the remaining ≈ 205dp.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    )
    {
        Spacer(Modifier.size(64.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.35f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        )
        {
            // The icon is chosen again on each recomposition, so it follows the system light or
            // dark setting. The first card gets 0.5 of the row and the second gets 1f of what is
            // left, so each takes half.
            MainCard(
                if (isSystemInDarkTheme()) R.drawable.ic_previous_orders_dark else R.drawable.ic_previous_orders,
                R.string.mnu_previous_orders,
                0.5f,
                toPrevious
            )
            MainCard(
                if (isSystemInDarkTheme()) R.drawable.ic_search_dark else R.drawable.ic_search,
                R.string.mnu_search_product,
                1f,
                toSearchProduct
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.55f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        )
        {
            MainCard(
                if (isSystemInDarkTheme()) R.drawable.ic_find_suppliers_dark else R.drawable.ic_find_suppliers,
                R.string.mnu_find_suppliers,
                0.5f,
                toFindSuppliers
            )
            MainCard(
                if (isSystemInDarkTheme()) R.drawable.ic_print_order_dark else R.drawable.ic_print_order,
                R.string.mnu_print_order,
                1f,
                toPrintOrder
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        )
        {
            // The fractions apply to the width still free. On a 360dp row, the first card takes
            // 0.34 × 360 ≈ 122dp, the second takes 0.5 × 238 = 119dp, and the third takes the last
            // 119dp, giving roughly equal thirds.
            MainCard(
                if (isSystemInDarkTheme()) R.drawable.ic_suppliers_dark else R.drawable.ic_suppliers,
                R.string.mnu_suppliers,
                0.34f,
                toSuppliers
            )
            MainCard(
                if (isSystemInDarkTheme()) R.drawable.ic_prices_dark else R.drawable.ic_prices,
                R.string.mnu_pricing,
                0.5f,
                toPricing
            )
            MainCard(
                if (isSystemInDarkTheme()) R.drawable.ic_deliveries_dark else R.drawable.ic_deliveries,
                R.string.mnu_deliveries,
                1f,
                toDeliveries
            )
        }
    }
}

/**
 * drawableName is passed to painterResource as a drawable id. contentDescription is one string id,
 * used for both the visible label and the image's accessibility text. columnWidth is a fraction of
 * the width the parent row still has free.
 */
@Composable
fun MainCard (
    drawableName: Int,
    contentDescription: Int,
    columnWidth: Float,
    toScreen: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(columnWidth),
        horizontalAlignment = Alignment.End,
    ) {
        // The padding comes before clickable, so the 4dp margin around the card does not respond
        // to taps.
        Card(
            modifier = Modifier
                .padding(4.dp)
                .clickable { toScreen() }
                .fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 8.dp)
        )
        {
            // The words stay readable whatever the art shows
            Text(text = stringResource(contentDescription), modifier = Modifier.padding(8.dp))
            // The Card stacks its content vertically, so the image sits under the label and
            // fillMaxSize gives it the rest of the card. The background comes after the padding,
            // so it fills only the area inside the 8dp inset.
            Image(
                painter = painterResource(drawableName),
                contentDescription = stringResource(contentDescription),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(8.dp)
                    .background(
                        MaterialTheme.colorScheme.surface
                    )
            )
        }
    }
}
