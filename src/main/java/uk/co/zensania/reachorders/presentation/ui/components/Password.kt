/*
 * Lets a user enter a new password twice and then checks the server's reply before moving on.
 * Password keeps the typed text, the visibility toggle and the error and submitted flags as local
 * state. Pressing OK with matching entries sends an MD5 hash to LoginViewModel and sets submitted,
 * which brings CheckResponse into composition. CheckResponse watches the view model's login list
 * and error message and compares the first login's password with the same hash. It then either
 * shows an error whose confirm action leads to toReset, or marks the user and hands the three
 * navigation callbacks to GetStartEvent.
 */
package uk.co.zensania.reachorders.presentation.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.saveable.rememberSaveable
import uk.co.zensania.reachorders.R
import uk.co.zensania.reachorders.presentation.ui.components.util.ErrorMessage
import uk.co.zensania.reachorders.presentation.ui.events.LoginStateEvents
import uk.co.zensania.reachorders.presentation.ui.theme.failureColour
import uk.co.zensania.reachorders.presentation.ui.viewmodels.LoginViewModel
import uk.co.zensania.reachorders.utils.convertPassMd5
import uk.co.zensania.reachorders.utils.appContext
import uk.co.zensania.reachorders.presentation.ui.components.util.icons.Visibility
import uk.co.zensania.reachorders.presentation.ui.components.util.icons.VisibilityOff

/**
 * userId should be non-empty; an empty one raises the invalid-user error as soon as the screen
 * composes. The four navigation callbacks are not called here and are only passed on to
 * CheckResponse.
 */
@Composable
fun Password(
    userId: String,
    toReset: (String) -> Unit,
    toMain: () -> Unit,
    toHome: () -> Unit,
    toWelcome: () -> Unit
) {
    // The same view model instance is passed to CheckResponse, so the hashed password sent here
    // and the reply read there go through one object.
    val viewModel: LoginViewModel = hiltViewModel()
    val focusRequester = remember { FocusRequester() }
    // These flags use remember rather than rememberSaveable, so they reset when the activity is
    // recreated, while the typed text kept at 114 and 115 survives.
    val showError = remember { mutableStateOf(false) }
    val submitted = remember { mutableStateOf(false) }
    val hashedPassword = remember { mutableStateOf("") }

    // Both callbacks flip the same flag, so whichever one ErrorMessage invokes hides the message
    // again.
    if (showError.value) {
        ErrorMessage(viewModel.errorMessage.value, failureColour,
            { showError.value = !showError.value },
            { showError.value = !showError.value })
    }

    // CheckResponse stays composed while submitted is true, so its effect keeps reacting to later
    // changes in the view model's state.
    if (submitted.value) {
        CheckResponse(userId, hashedPassword.value, viewModel, toReset, toMain, toHome, toWelcome)
    }

    // The string is resolved here because the LaunchedEffect coroutine cannot call stringResource.
    // Keying the effect on userId makes the error fire once per value rather than on every
    // recomposition.
    if (userId.isEmpty()) {
        val error = stringResource(R.string.invalid_userid)
        LaunchedEffect(userId) {
            viewModel.onTriggeredEvent(LoginStateEvents.SetErrorEvent(error = error))
            showError.value = true
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.size(64.dp))

        // fillMaxHeight(0.3f) gives this image row 30% of the column's available height, which
        // leaves the rest for the fields and the button.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.3f)
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.size(30.dp))

            Image(
                painter = painterResource(R.drawable.ic_gladstonesmall),
                contentDescription = stringResource(R.string.location_gladstone)
            )
            Spacer(Modifier.size(20.dp))
            Image(
                painter = painterResource(R.drawable.ic_frontofpubsmall),
                contentDescription = stringResource(R.string.location_dove)
            )
        }
        Spacer(Modifier.size(30.dp))

        val keyboardController = LocalSoftwareKeyboardController.current
        val newPassword = rememberSaveable { mutableStateOf("") }
        val confirmPassword = rememberSaveable { mutableStateOf("") }
        // A single flag drives both fields, so either eye button shows or hides both passwords
        // together.
        val passwordVisible = remember { mutableStateOf(false) }

        Spacer(Modifier.size(20.dp))
        // The Next key moves focus to the confirm field through focusRequester, which is attached
        // to the second field's modifier.
        OutlinedTextField(
            value = newPassword.value,
            onValueChange = { newPassword.value = it },
            textStyle = TextStyle(fontSize = 32.sp),
            shape = RoundedCornerShape(20.dp),
            label = { Text(text = stringResource(R.string.label_password)) },
            trailingIcon = {
                val image = if (passwordVisible.value)
                    Icons.Filled.Visibility
                else Icons.Filled.VisibilityOff

                IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                    Icon(imageVector = image, "Password show")
                }
            },
            visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(onNext = {
                focusRequester.requestFocus()
            })
        )
        Spacer(Modifier.size(20.dp))
        // This field carries the focusRequester targeted by the first field's Next action, and its
        // Done action only hides the soft keyboard.
        OutlinedTextField(
            value = confirmPassword.value,
            onValueChange = { confirmPassword.value = it },
            textStyle = TextStyle(fontSize = 32.sp),
            shape = RoundedCornerShape(20.dp),
            label = { Text(text = stringResource(R.string.label_confirm_password)) },
            trailingIcon = {
                val image = if (passwordVisible.value)
                    Icons.Filled.Visibility
                else Icons.Filled.VisibilityOff

                IconButton(onClick = { passwordVisible.value = !passwordVisible.value }) {
                    Icon(imageVector = image, "Password show")
                }
            },
            visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password
            ),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
            }),
            modifier = Modifier.focusRequester(focusRequester)
        )
        Spacer(Modifier.size(30.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            Button(
                onClick = {
                    if (newPassword.value == confirmPassword.value) {
                        // The hash is computed twice from the same text, so the value sent to the
                        // view model equals the one CheckResponse later compares against. The !!
                        // makes a null result from convertPassMd5 throw. For example, entries
                        // "abc" and "abc" reach this branch, while "abc" and "abd" take the else
                        // branch.
                        viewModel.onTriggeredEvent(LoginStateEvents.SetPasswordEvent(user = userId, password = convertPassMd5(newPassword.value)!!))
                        hashedPassword.value = convertPassMd5(newPassword.value)!!
                        submitted.value = true
                    } else {
                        // onClick is not composable, so the text comes from appContext instead of
                        // stringResource.
                        viewModel.onTriggeredEvent(LoginStateEvents.SetErrorEvent(error = appContext.getString(R.string.different_password)))
                        showError.value = true
                        // Resetting submitted removes CheckResponse after a mismatch, so an
                        // earlier reply is not checked again.
                        submitted.value = false
                    }
                },
                modifier = Modifier.padding(8.dp),
                shape = RoundedCornerShape(10.dp)
            ) {
                Text(text = stringResource(R.string.ok))
            }
        }
    }
}

/**
 * Reads the reply to the set-password request and turns it into either an error or navigation.
 * password is the hash that Password sent.
 */
@Composable
fun CheckResponse(
    userId: String,
    password: String,
    viewModel: LoginViewModel,
    toReset: (String) -> Unit,
    toMain: () -> Unit,
    toHome: () -> Unit,
    toWelcome: () -> Unit
) {
    // Reading .value subscribes this composable to the login list, and the list also serves as a
    // key for the effect below.
    val logins = viewModel.login.value
    // This flag is separate from Password's, so errors from the reply are dismissed independently
    // of the form's own errors.
    val showError = remember { mutableStateOf(false) }
    if (showError.value) {
        ErrorMessage(viewModel.errorMessage.value, failureColour,
            {
                showError.value = !showError.value
            },
            {
                // Unlike the first callback, this one also sends the user to toReset with the same
                // userId.
                showError.value = !showError.value
                toReset(userId)
            })
    }
    // Checks each reply once, so a dismissed error stays closed and a success navigates once; a
    // failed call shows the error that the view model set.
    LaunchedEffect(logins, viewModel.errorMessage.value) {
        // An empty list with an empty message means no reply has arrived yet, so nothing happens
        // until one of the keys changes.
        if (logins.isEmpty() && viewModel.errorMessage.value.isNotEmpty()) {
            showError.value = true
        } else if (logins.isNotEmpty()) {
            // A stored password equal to the not_found string marks an unknown user and is
            // reported as an invalid user ID.
            if (logins[0].password == appContext.getString(R.string.not_found)) {
                viewModel.onTriggeredEvent(LoginStateEvents.SetErrorEvent(error = appContext.getString(R.string.invalid_userid)))
                showError.value = true
            } else if (logins[0].password != password) {
                viewModel.onTriggeredEvent(LoginStateEvents.SetErrorEvent(error = appContext.getString(R.string.userid_password)))
                showError.value = true
            } else if (logins[0].password == password) {
                // The user flag is set before GetStartEvent, and the view model receives all three
                // routes and chooses among them.
                viewModel.onTriggeredEvent(LoginStateEvents.SetUserEvent(true))
                viewModel.onTriggeredEvent(
                    LoginStateEvents.GetStartEvent(
                        toMain, toHome, toWelcome
                    )
                )
            } else {
                viewModel.onTriggeredEvent(LoginStateEvents.SetErrorEvent(error = appContext.getString(R.string.userid_password)))
                showError.value = true
            }
        }
    }
}
