/*
 * Compose screens for choosing a pub, checking the app version and signing in. EnvironmentChoice
 * asks SettingViewModel for the published version. On a mismatch with ProductVersion it shows an
 * error whose action calls getNewVersion; otherwise it offers one PubButton per pub, and each
 * button stores its name in pickedLoc before calling toStart. LoginScreen collects a username,
 * password and pub and asks LoginViewModel for the user record. It then compares the stored
 * password with convertPassMd5 of the typed one, and on a match saves the user and pub before
 * LoginViewModel picks among the three start routes.
 */
package uk.co.zensania.reachorders

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlin.system.exitProcess
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import uk.co.zensania.reachorders.presentation.ui.components.util.ErrorMessage
import uk.co.zensania.reachorders.presentation.ui.components.util.selectDropdown
import uk.co.zensania.reachorders.presentation.ui.components.util.icons.Visibility
import uk.co.zensania.reachorders.presentation.ui.components.util.icons.VisibilityOff
import uk.co.zensania.reachorders.presentation.ui.events.LoginStateEvents
import uk.co.zensania.reachorders.presentation.ui.events.SettingStateEvent
import uk.co.zensania.reachorders.presentation.ui.theme.failureColour
import uk.co.zensania.reachorders.presentation.ui.viewmodels.LoginViewModel
import uk.co.zensania.reachorders.presentation.ui.viewmodels.SettingViewModel
import uk.co.zensania.reachorders.utils.DOVEPUB
import uk.co.zensania.reachorders.utils.GLADSTONEPUB
import uk.co.zensania.reachorders.utils.ProductVersion
import uk.co.zensania.reachorders.utils.appContext
import uk.co.zensania.reachorders.utils.convertPassMd5
import uk.co.zensania.reachorders.utils.pickedLoc

/**
 * Draws nothing until versions holds at least one entry, and only the first entry is ever compared
 * with ProductVersion.
 */
@Composable
fun EnvironmentChoice(toStart: () -> Unit) {
    val settingViewModel = hiltViewModel<SettingViewModel>()
    settingViewModel.onTriggeredEvent(SettingStateEvent.VersionEvent)
    // An empty list means no reply has arrived yet; the else branch below asks again instead of
    // drawing anything.
    val version = settingViewModel.versions.value

    val showVersionError = remember { mutableStateOf(false) }

    if (version.isNotEmpty()) {
        // This is a plain string comparison, so any difference counts. For example "1.10" against
        // "1.9" is simply unequal and is never judged older or newer.
        if (version.get(0).version != ProductVersion) {
            showVersionError.value = true
            // The third argument only flips the flag back. The fourth flips it and also calls
            // getNewVersion, which can end the process.
            ErrorMessage(
                stringResource(R.string.version_message),
                failureColour, { showVersionError.value = !showVersionError.value },
                {
                    showVersionError.value = !showVersionError.value
                    getNewVersion()
                })
        } else {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each row holds one pub button built from its name constant and a matching
                    // round icon, and both buttons share toStart.
                    PubButton(DOVEPUB, toStart, R.drawable.ic_doveround)
                }
                Spacer(modifier = Modifier.size(20.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    PubButton(GLADSTONEPUB, toStart, R.drawable.ic_gladstoneround)
                }
            }
        }
    } else {
        // While no version has arrived, the request is sent again on this composition.
        settingViewModel.onTriggeredEvent(SettingStateEvent.VersionEvent)
    }
}

/**
 * Uses the application context rather than an activity, which is why the intent needs
 * FLAG_ACTIVITY_NEW_TASK before startActivity.
 */
fun getNewVersion() {
    val context = appContext
    val intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("https://orders.pub.example/"),
    )
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // resolveActivity returns null when no installed app can handle the view intent; in that case
    // a toast is shown and the app keeps running.
    if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
        // exitProcess(0) ends this app's process right after the intent is sent, so nothing in
        // this app runs after the handoff.
        exitProcess(0)
    } else {
        // The message text is fixed in code rather than taken from a string resource.
        Toast.makeText(context, "There is no app to handle this", Toast.LENGTH_LONG).show()
    }

}

/**
 * showText is both the visible label and the value written to the global pickedLoc, so the label
 * must match whatever later reads pickedLoc.
 */
@Composable
fun PubButton(showText: String, toStart: () -> Unit, iconId: Int) {
    val elevation = ButtonDefaults.buttonElevation(defaultElevation = 16.dp)
    OutlinedButton(
        shape = RoundedCornerShape(40.dp),
        elevation = elevation,
        onClick = {
            pickedLoc = showText
            toStart()
        }
    ) {
        Text(showText, fontSize = 40.sp)
        Spacer(modifier = Modifier.size(20.dp))
        Icon(
            painter = painterResource(iconId),
            contentDescription = "icon",
            modifier = Modifier.size(64.dp)
        )
    }
}


/**
 * The screen itself only navigates through toReset. The other three lambdas are handed unchanged
 * to LoginStateEvents.GetStartEvent, which chooses among them.
 */
@Composable
fun LoginScreen(
    toMain: () -> Unit,
    toHome: () -> Unit,
    toWelcome: () -> Unit,
    toReset: (String) -> Unit
) {
    // Shared by both fields: the password field attaches this requester, and the username field's
    // Next action moves focus to it.
    val focusRequester = remember { FocusRequester() }

    //region toggle userNotFound message
    val userNotFound = remember {
        mutableStateOf(false)
    }
    // Only the sign-in and reset buttons set this flag, and each ErrorMessage callback flips it
    // back to false.
    if (userNotFound.value == true) {
        ErrorMessage(
            stringResource(R.string.user_not_exist),
            failureColour, { userNotFound.value = !userNotFound.value },
            { userNotFound.value = !userNotFound.value })
    }
    //endregion

    //region toggle invalidPassword message
    val invalidPassword = remember {
        mutableStateOf(false)
    }
    if (invalidPassword.value == true) {
        ErrorMessage(
            stringResource(R.string.invalid_password),
            failureColour, { invalidPassword.value = !invalidPassword.value },
            { invalidPassword.value = !invalidPassword.value })
    }
    //endregion

    val loginViewModel: LoginViewModel = hiltViewModel()
    // Starts as DOVEPUB on every composition and is overwritten further down by the dropdown
    // result when a stored pub exists. With no stored pub, sign-in always uses DOVEPUB.
    var selectedPub = DOVEPUB
    // The sign-in work runs in this scope, so a pending wait for the user record is cancelled when
    // the screen leaves composition.
    val scope = rememberCoroutineScope()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // May be null; then the password field's Done action simply does nothing.
        val keyboardController = LocalSoftwareKeyboardController.current
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.3f)
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.size(30.dp))
            Image(
                painter = painterResource(id = R.drawable.ic_gladstonesmall),
                contentDescription = stringResource(R.string.location_gladstone)
            )
            Spacer(modifier = Modifier.size(20.dp))
            Image(
                painter = painterResource(id = R.drawable.ic_frontofpubsmall),
                contentDescription = stringResource(R.string.location_dove)
            )
        }
        Spacer(modifier = Modifier.size(30.dp))
        // Kept with plain remember, so the username is lost on rotation, while the password below,
        // held with rememberSaveable, survives it.
        val username = remember {
            mutableStateOf("")
        }
        val password = rememberSaveable {
            mutableStateOf("")
        }
        val passwordVisible = remember { mutableStateOf(false) }
        // Next on the keyboard moves focus to the password field through focusRequester instead of
        // submitting.
        OutlinedTextField(value = username.value, onValueChange = { username.value = it },
            textStyle = TextStyle(fontSize = 28.sp),
            label = { Text("Username") },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text, imeAction = ImeAction.Next
            ), keyboardActions = KeyboardActions(
                onNext = {
                    focusRequester.requestFocus()
                }
            ), shape = RoundedCornerShape(20.dp)
        )
        Spacer(modifier = Modifier.size(20.dp))
        // Password is hidden unless visibility has been toggled on
        val visualTransformation = if (passwordVisible.value) VisualTransformation.None
        else PasswordVisualTransformation()
        // Done only hides the keyboard; signing in still needs the button.
        OutlinedTextField(value = password.value,
            onValueChange = { password.value = it },
            modifier = Modifier.focusRequester(focusRequester),
            textStyle = TextStyle(fontSize = 28.sp),
            label = { Text("Password") },
            trailingIcon = {

                //region Creating icon
                // Pick the icon matching the current visibility
                val image = if (passwordVisible.value) Icons.Filled.Visibility
                else Icons.Filled.VisibilityOff

                // Toggle the visibility
                IconButton(onClick = { passwordVisible.value = !passwordVisible.value }, ) {

                    // Change the icon
                    Icon(imageVector = image, "Password show")
                }
                //endregion
            },
            visualTransformation = visualTransformation,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password, imeAction = ImeAction.Done
            ), keyboardActions = KeyboardActions(
                onDone = {
                    keyboardController?.hide()
                }
            ), shape = RoundedCornerShape(20.dp)
        )
        Spacer(modifier = Modifier.size(30.dp))

        //region pub selection
        loginViewModel.onTriggeredEvent(LoginStateEvents.GetPubEvent)
        // The stored pub is requested on each composition, and the current answer is read from
        // pub.
        val location = loginViewModel.pub.value
        // An empty string means no stored pub yet, so the dropdown is left out and selectedPub
        // keeps DOVEPUB.
        if (location.length > 0) {
            // The pubs array gives the choices, and the stored pub is passed as the starting
            // value; the returned pick becomes selectedPub.
            val pubs = stringArrayResource(id = R.array.pubs)
            val hint = stringResource(id = R.string.pub)
            selectedPub = selectDropdown(
                location,
                pubs,
                dropDownTitle = hint,
                displaySize = 0.4f
            )
        }
        //endregion

        Spacer(modifier = Modifier.size(50.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            Button(
                onClick = { scope.launch {
                    // Clearing the list first means the wait below can only finish on the reply to
                    // this request, never on a record left from an earlier attempt.
                    loginViewModel.login.value = listOf()
                    loginViewModel.onTriggeredEvent(LoginStateEvents.FindUserEvent(username.value))
                    // Waits for the reply without blocking the main thread
                    val login = snapshotFlow { loginViewModel.login.value }.first { it.isNotEmpty() }
                    // After first { it.isNotEmpty() } this check always passes. If no reply ever
                    // arrives, the coroutine stays suspended until the scope is cancelled.
                    if (login.isNotEmpty()) {
                        // A record whose password equals the not_found string marks a missing user
                        // rather than a real password.
                        if (login[0].password == appContext.getString(R.string.not_found)) {
                            userNotFound.value = true
                        } else {
                            // The stored value is compared with convertPassMd5 of the typed text,
                            // never with the raw text.
                            if (login[0].password == convertPassMd5(password.value)) {
                                // The user flag, the pub and pickedLoc are all set before
                                // GetStartEvent is sent last.
                                loginViewModel.onTriggeredEvent(LoginStateEvents.SetUserEvent(true))
                                loginViewModel.onTriggeredEvent(LoginStateEvents.SetPubEvent(selectedPub))
                                pickedLoc = selectedPub
                                loginViewModel.onTriggeredEvent(LoginStateEvents.GetStartEvent(toMain, toHome, toWelcome))
                            } else {
                                invalidPassword.value = true
                            }
                        }
                    }
                } }, modifier = Modifier.padding(8.dp), shape = RoundedCornerShape(10.dp),
            ) {
                Text(
                    text = stringResource(R.string.sign_in), fontSize = 24.sp
                )
            }
            Button(
                onClick = {
                    when {
                        // An empty username reuses the user-not-found message instead of opening
                        // reset; otherwise the typed name is passed to toReset.
                        username.value.isEmpty() -> userNotFound.value = true
                        else -> toReset(username.value)
                    }
                }, modifier = Modifier.padding(8.dp), shape = RoundedCornerShape(10.dp)
            ) {
                Text(
                    text = stringResource(R.string.reset_password), fontSize = 24.sp
                )
            }
        }
    }
}
