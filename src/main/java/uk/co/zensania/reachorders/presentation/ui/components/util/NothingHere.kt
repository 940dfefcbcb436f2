/*
 * Picks what to show when there are no results, based on the network state. CheckNetwork reads
 * connectivity as Compose state, so it recomposes and swaps between the loading spinner in
 * NothingHere and the message in NotConnected as the connection changes. Both screens use the same
 * full-screen box with a centred column.
 */
package uk.co.zensania.reachorders.presentation.ui.components.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import uk.co.zensania.reachorders.R

@Composable
fun CheckNetwork() {
    // Reading the state through delegation subscribes this composable, so a connectivity change
    // recomposes it.
    val connection by connectivityState()
    // Only Available counts as connected; any other state shows the not-connected message.
    val isConnected = connection === ConnectionState.Available
    if (isConnected) {
        NothingHere()
    } else {
        NotConnected()
    }
}

/**
 * Shows loading symbol if there are no results to display
 */
@Composable
fun NothingHere() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Aligning the column to Center overrides the box's TopStart content alignment, so the
        // content sits in the middle of the screen.
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CircularIndeterminateProgressBar(0.3f)
        }
    }
}

/**
 * Shows error message if no internet connection is detected
 */
@Composable
fun NotConnected() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.label_not_connected),
                fontSize = 28.sp
            )
        }
    }
}
