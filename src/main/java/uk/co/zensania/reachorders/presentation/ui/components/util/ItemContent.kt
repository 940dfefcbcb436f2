/*
 * Draws a radio-button row for a string option picked by index from items. The row and its radio
 * button show as selected only when the option equals selectedOption. A tap on either one passes
 * that option to onOptionSelected.
 */
package uk.co.zensania.reachorders.presentation.ui.components.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ItemContent(val items: Array<Any?>, private val selectedOption: String, val onOptionSelected: (String) -> Unit) {
    @Composable
    fun LazyItemScope.Item(index: Int) {
        // Every entry must be a String, so a null or any other type throws ClassCastException
        // here.
        val option = items[index] as String
        // Kept across recompositions until the callback or option changes, so the row and the
        // radio button share one handler.
        val onClick = remember(onOptionSelected, option) { { onOptionSelected(option) } }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .selectable(
                    selected = (option == selectedOption),
                    onClick = onClick
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            RadioButton(
                selected = (option == selectedOption),
                onClick = onClick
            )
            // Adds a small start gap so the label sits clear of the radio button.
            Text(
                text = option,
                textAlign = TextAlign.Center,
                fontSize = 18.sp,
                modifier = Modifier.padding(start = 4.dp)
            )
        }
    }
}
