/*
 * Hilt application root that generates the singleton component all other injections draw from.
 */
package uk.co.zensania.reachorders

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class BaseApplication : Hilt_BaseApplication() {

    override fun onCreate() {
        super.onCreate()
    }

}
