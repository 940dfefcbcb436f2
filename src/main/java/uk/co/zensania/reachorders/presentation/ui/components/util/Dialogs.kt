/*
 * Holds two AlertDialog wrappers. Neither closes itself: each is shown only while the caller
 * composes it, so the caller's callbacks must stop composing it. ErrorMessage puts fixed black
 * text on the caller's background colour and has a single OK button. TextDialog keeps its own text
 * and passes it out only on confirm.
 */
package uk.co.zensania.reachorders.presentation.ui.components.util

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import uk.co.zensania.reachorders.R

/**
 * Shows an error on the given colour; OK calls toggle, dismissing the dialog calls dismiss.
 */
@Composable
fun ErrorMessage(error: String, colour: Color, toggle: () -> Unit, dismiss: () -> Unit) {
    // The text is always black whatever containerColor is given, so readability depends on the
    // caller passing a light colour such as failureColour.
    AlertDialog(
        onDismissRequest = dismiss,
        confirmButton = { TextButton(onClick = toggle) { Text(stringResource(R.string.ok)) } },
        text = { Text(text = error, color = Color.Black) },
        containerColor = colour
    )
}

/**
 * Asks for one text; confirm hands it to onDialogConfirm, cancel calls onDialogDismissCancel and
 * dismissing the dialog calls onDialogDismiss.
 */
@Composable
fun TextDialog(
    title: String,
    isSingleLine: Boolean,
    keyboardType: KeyboardType,
    label: String,
    confirmButtonText: String,
    dismissButtonText: String,
    onDialogDismiss: () -> Unit,
    onDialogDismissCancel: () -> Unit,
    onDialogConfirm: (String) -> Unit
) {
    // The text starts empty each time the dialog enters composition and survives recomposition
    // while it stays. Nothing here checks it, so confirm can hand over an empty string.
    val text = remember { mutableStateOf("") }
    // Cancel and an outside dismiss are separate callbacks, so a caller can react to them
    // differently.
    AlertDialog(
        onDismissRequest = onDialogDismiss,
        title = { Text(text = title) },
        text = {
            OutlinedTextField(
                value = text.value,
                onValueChange = { text.value = it },
                label = { Text(text = label) },
                singleLine = isSingleLine,
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType)
            )
        },
        confirmButton = { TextButton(onClick = { onDialogConfirm(text.value) }) { Text(confirmButtonText) } },
        dismissButton = { TextButton(onClick = onDialogDismissCancel) { Text(dismissButtonText) } }
    )
}
