/*
 * Shows the three onboarding pages in one scrolling column, each as an icon, a title and a
 * description, with a Finish button as the last item. Pressing Finish sends a SetOnBoardingEvent
 * with the value true to LoginViewModel. The event also carries all three navigation callbacks,
 * and this screen never calls them itself.
 */
package uk.co.zensania.reachorders.presentation.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import uk.co.zensania.reachorders.R
import uk.co.zensania.reachorders.presentation.ui.components.util.OnBoardingPage
import uk.co.zensania.reachorders.presentation.ui.events.LoginStateEvents
import uk.co.zensania.reachorders.presentation.ui.viewmodels.LoginViewModel

/**
 * The welcome pages shown after the first sign-in; Finish stores that they have been seen.
 */
@Composable
fun Welcome(toMain: () -> Unit, toHome: () -> Unit, toWelcome: () -> Unit) {
    // hiltViewModel returns the instance scoped to the nearest ViewModelStoreOwner, so
    // recompositions keep the same view model.
    val viewModel: LoginViewModel = hiltViewModel()
    // The page order is fixed as First, Second, Third, and the list is built again on each
    // composition.
    val pages = listOf(OnBoardingPage.First, OnBoardingPage.Second, OnBoardingPage.Third)
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each page becomes one lazy item with no key, so items are told apart by their position.
        items(pages) { page ->
            Column(modifier = Modifier.fillMaxWidth().padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // The title is also the image's content description, so a screen reader announces
                // the title for the picture as well.
                Image(painter = painterResource(id = page.image), contentDescription = page.title, modifier = Modifier.size(96.dp))
                Text(text = page.title, fontSize = 26.sp, textAlign = TextAlign.Center)
                Text(text = page.description, fontSize = 18.sp, textAlign = TextAlign.Center)
            }
        }
        // The button is its own item after the pages, so when the pages overflow the screen it
        // appears only after scrolling to the end.
        item {
            // The callbacks go into the event untouched, so navigating away from here is left to
            // whatever handles the event.
            Button(onClick = {
                viewModel.onTriggeredEvent(LoginStateEvents.SetOnBoardingEvent(true, toMain, toHome, toWelcome))
            }) {
                Text(text = stringResource(R.string.finish), fontSize = 24.sp)
            }
        }
    }
}
