/*
 * Hilt module that provides the application as BaseApplication. The injected Context is the
 * application instance, and the cast throws ClassCastException if that instance is not a
 * BaseApplication.
 */
package uk.co.zensania.reachorders.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import uk.co.zensania.reachorders.BaseApplication

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideApplication(@ApplicationContext app: Context): BaseApplication {
        return app as BaseApplication
    }
}
