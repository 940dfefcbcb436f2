/*
 * Provides shared Compose parts for forms: two buttons and two outlined text fields. Each button
 * is a clickable rounded Surface, one showing an icon with a caption and one showing text only.
 * Each part's width is a fraction of the parent's available width, given by the caller. Labels and
 * icons come from resource ids that are resolved during composition. The editable field keeps its
 * own text in remembered state and returns the current text, so callers read input by calling it
 * during composition instead of through a callback.
 */
package uk.co.zensania.reachorders.presentation.ui.components.util

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun IconButton(onClick: () -> Unit,
               iconImage: Int,
               iconDescription: Int,
               buttonWidth: Float) {
    // The whole rounded Surface is the tap target. buttonWidth is a fraction of the available
    // width, so 0.5 fills half the parent.
    Surface(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(buttonWidth)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(20.dp),
        color = MaterialTheme.colorScheme.secondary,
        contentColor = MaterialTheme.colorScheme.onSecondary
    ) {
        // The same string resource is both this image's accessibility description and the visible
        // caption, so iconDescription must name text that suits both uses.
        Image(
            painter = painterResource(iconImage),
            contentDescription = stringResource(iconDescription),
            modifier = Modifier
                .padding(8.dp)
                .fillMaxSize()
        )
        // Surface stacks its children, so this caption is drawn on top of the image at its top
        // start corner.
        Text(text = stringResource(iconDescription), modifier = Modifier.padding(8.dp))
    }
}

@Composable
fun TextButton(onClick: () -> Unit,
               buttonText: String,
               buttonWidth: Float) {
    // Unlike IconButton, this sets no contentColor, so the text colour comes from Surface's
    // default pairing for the primary colour.
    Surface(
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(buttonWidth)
            .clickable(onClick = onClick),
        shape = RoundedCornerShape(20.dp),
        color = MaterialTheme.colorScheme.primary
    ) {
        Text(
            text = buttonText,
            modifier = Modifier.padding(8.dp),
            fontSize = 24.sp,
            textAlign = TextAlign.Center
        )
    }
}

// Editable text field; returns the text currently entered.
@Composable
fun stringField(
    startValue: String,
    fieldWidth: Float,
    fieldLabel: Int,
    fontSize: Int = 28,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    modifier: Modifier = Modifier
): String {

    // This may be null when no software keyboard controller is available, which is why onDone uses
    // a safe call.
    val keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current
    // The Next action uses this to move focus to the field below, so a column of these fields can
    // be filled in order.
    val focusManager = LocalFocusManager.current
    // remember has no key, so startValue is read only on first composition. A later, different
    // startValue does not reset the text.
    val newText: MutableState<String> = remember {
        mutableStateOf(startValue)
    }

    // Each keystroke writes to newText, and the field then recomposes showing that value. Only the
    // Done and Next IME actions are handled here.
    OutlinedTextField(
        value = newText.value,
        onValueChange = { updatedText: String ->
            newText.value = updatedText
        },
        modifier = modifier
            .padding(8.dp)
            .fillMaxWidth(fieldWidth),
        textStyle = TextStyle(fontSize = fontSize.sp, textAlign = TextAlign.Start),
        label = {
            Text(text = stringResource(id = fieldLabel), fontSize = 20.sp)
        },
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = keyboardType,
            imeAction = imeAction
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                keyboardController?.hide()
            },
            onNext = {
                focusManager.moveFocus(FocusDirection.Down)
            }
        ),
        shape = RoundedCornerShape(20.dp)
    )
    // The state is read in this body and the function returns a value, so each edit recomposes the
    // caller, which then receives the new text.
    return newText.value
}

// Read-only text field showing the given value.
@Composable
fun displayStringField(
    startValue: String,
    fieldWidth: Float,
    fieldLabel: Int,
    fontSize: Int = 28,
    keyboardType: KeyboardType
): String {

    // Only Done is wired, and it just hides the keyboard. Input is discarded because readOnly is
    // set and onValueChange ignores its argument.
    val keyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current

    OutlinedTextField(
        value = startValue,
        onValueChange = { updatedText: String ->},
        modifier = Modifier
            .padding(8.dp)
            .fillMaxWidth(fieldWidth),
        readOnly = true,
        textStyle = TextStyle(fontSize = fontSize.sp, textAlign = TextAlign.Start),
        label = {
            Text(text = stringResource(id = fieldLabel), fontSize = 20.sp)
        },
        keyboardOptions = KeyboardOptions(
            autoCorrectEnabled = false,
            keyboardType = keyboardType,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                keyboardController?.hide()
            }
        ),
        shape = RoundedCornerShape(20.dp)
    )
    // The input is returned unchanged, so the result always equals startValue.
    return startValue
}
