/*
 * Hilt entry activity that stores the application context in a shared global, then builds its
 * Compose UI from MainActivityContent.mainContent.
 */
package uk.co.zensania.reachorders

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import uk.co.zensania.reachorders.utils.appContext

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {

    @Inject lateinit var application: BaseApplication

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assigned before setContent, so composables reading appContext find it already set.
        appContext = applicationContext

        setContent {
            MainActivityContent.mainContent()
        }
    }
}
