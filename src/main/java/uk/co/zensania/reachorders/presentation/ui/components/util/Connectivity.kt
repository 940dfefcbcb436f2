/*
 * Gives the device's network state as Compose State. The state starts from the
 * ConnectivityManager's current reading, and a default-network callback then updates it until the
 * caller leaves composition, when the callback is unregistered.
 */
package uk.co.zensania.reachorders.presentation.ui.components.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.platform.LocalContext

/**
 * A null activeNetworkInfo, meaning no active network, counts as Unavailable.
 */
@Suppress("DEPRECATION")
private fun ConnectivityManager.currentState(): ConnectionState =
    if (activeNetworkInfo?.isConnected == true) ConnectionState.Available else ConnectionState.Unavailable

/**
 * The network state as the ConnectivityManager reports it, updated while the caller is composed.
 */
@Composable
fun connectivityState(): State<ConnectionState> {
    val manager = LocalContext.current.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // The manager is the producer's key, so a different manager restarts the producer with a new
    // callback.
    return produceState(initialValue = manager.currentState(), manager) {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) { value = ConnectionState.Available }
            // A loss reads the manager again instead of assuming Unavailable, so the state follows
            // whichever network is active afterwards.
            override fun onLost(network: Network) { value = manager.currentState() }
        }
        manager.registerDefaultNetworkCallback(callback)
        // awaitDispose suspends until the state leaves composition, then unregisters the callback.
        awaitDispose { manager.unregisterNetworkCallback(callback) }
    }
}
