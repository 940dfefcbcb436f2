package uk.co.zensania.reachorders.presentation.ui.components.util

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.MutableState

/**
 * The caller owns the text state, and every edit and every clear is written straight back into it.
 * The searchWidth value is the fraction of the available width to fill, so 0.5 fills half;
 * fillMaxWidth only accepts values from 0 to 1.
 */
@Composable
fun SearchView(
    state: MutableState<TextFieldValue>,
    searchWidth: Float,
) {
    // Autocorrect is off so search terms stay exactly as typed.
    TextField(
        // below line is use to set
        // value of our text field.
        value = state.value,

        // below line is use to get value
        // in our text field.
        onValueChange = { state.value = it },

        // below line is used to add modifier
        // to our text field.
        modifier = Modifier
            .fillMaxWidth(searchWidth),

        // below line is used to add icon to our text field.
        leadingIcon = { Icon(imageVector = Icons.Default.Search, "") },

        // below line is used to add trailing icon to our text field.
        // in this we are creating a clickable icon and on clicking
        // this icon we will be clearing this text field.
        trailingIcon = {
            if (state.value != TextFieldValue("")) {
                // The clear button shows only while the value differs from an empty
                // TextFieldValue. That comparison covers the selection and composition as well as
                // the text.
                IconButton(
                    onClick = {
                        state.value =
                            TextFieldValue("") // below line is use to update value of our text field.
                    }
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        "",
                    )
                }
            }
        },

        // below line is use to add single line to our text field.
        singleLine = true,

        // below line is use to add color for our text.
        textStyle = TextStyle(
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 28.sp
        ),

        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
        ),
        shape = RectangleShape

    )
}
