/*
 * Holds small Compose pieces shared by the screens: an extended floating button, an indeterminate
 * progress spinner, a scrollbar modifier for lazy lists and a product card. The scrollbar reads
 * only the list state's layout info while drawing, so it needs no state of its own. The product
 * card takes its colours from beerColour and shows a missing stock count as 0.
 */
package uk.co.zensania.reachorders.presentation.ui.components.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.zensania.reachorders.domain.model.ProductList
import uk.co.zensania.reachorders.utils.beerColour

/**
 * The screens' floating button: an icon and a label, calling onClick when pressed.
 */
@Composable
fun FloatingAB(label: String, icon: Int, onClick: () -> Unit) {
    // The icon has no content description, so accessibility services read only the label text.
    ExtendedFloatingActionButton(
        onClick = onClick,
        icon = { Icon(painter = painterResource(id = icon), contentDescription = null) },
        text = { Text(text = label) }
    )
}

/**
 * Calling CircularProgressIndicator without a progress value makes it spin indefinitely.
 */
@Composable
fun CircularIndeterminateProgressBar(widthFraction: Float) {
    // widthFraction is a share of the parent's maximum width; for example, 0.5f gives half the
    // width.
    CircularProgressIndicator(modifier = Modifier.fillMaxWidth(widthFraction))
}

/**
 * Draws a thumb at the right edge whose position and length follow the list's visible items.
 */
fun Modifier.simpleVerticalScrollbar(state: LazyListState, width: Dp = 8.dp): Modifier =
    drawWithContent {
        // The content is drawn first so the thumb lies on top of it.
        drawContent()
        val total = state.layoutInfo.totalItemsCount
        val visible = state.layoutInfo.visibleItemsInfo
        // No thumb is drawn for an empty list, before any item is laid out, or when every item is
        // already visible.
        if (total > 0 && visible.isNotEmpty() && visible.size < total) {
            // The thumb is placed by item index, not by pixels. For example, with 100 items, the
            // first visible index 25 and a height of 800, the top is 200, and 10 visible items
            // give a length of 80. It ignores partial scroll within a row and uneven row heights.
            val thumbTop = state.firstVisibleItemIndex * size.height / total
            drawRect(
                color = Color.Gray.copy(alpha = 0.6f),
                topLeft = Offset(size.width - width.toPx(), thumbTop),
                size = Size(width.toPx(), size.height * visible.size / total)
            )
        }
    }

/**
 * One product of the Products screen, in its beer colour.
 */
@Composable
fun DisplayProductRow(product: ProductList) {
    // beerColour turns the product's colour value into the card and text colours used below.
    val colours = beerColour(product.colour)
    Card(
        modifier = Modifier.padding(4.dp).fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        colors = CardDefaults.cardColors(containerColor = colours.cardColour, contentColor = colours.textColour)
    ) {
        Column(modifier = Modifier.padding(8.dp)) {
            Text(text = product.name, fontSize = 22.sp)
            // A null stock shows as 0. The two spaces between department and count form the text
            // the tests look for, such as "Spirits  5".
            Text(text = product.department + "  " + (product.inStock ?: 0), fontSize = 16.sp)
        }
    }
}
