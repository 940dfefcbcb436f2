/*
 * Stores three app flags in one Preferences DataStore named "reach_preferences", which every
 * instance reaches through a Context extension property. Each setter suspends while it writes one
 * key, and each reader maps the DataStore data flow to that key with a default, so collectors
 * receive a new value after each edit.
 */
package uk.co.zensania.reachorders.utils

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

class ReachDataStoreManager(private val context: Context) {

    private object PreferencesKey {
        val onBoardingKey = booleanPreferencesKey(name = "on_boarding_completed")
        val PUB_KEY = stringPreferencesKey(name ="pub_key")
        val USER_KEY = booleanPreferencesKey(name = "user_key")
    }

    /**
     * edit applies the change atomically and suspends until it has been written to disk.
     */
    suspend fun setPub(pubValue : String) {
        context.reachDataStore.edit { pubVal ->
            pubVal[PreferencesKey.PUB_KEY] = pubValue
        }
    }

    /**
     * Emits DOVEPUB until a pub value is stored; this flow has no catch, so read errors reach the
     * collector.
     */
    fun getPub(): Flow<String> {
        return context.reachDataStore.data.map { preferences ->
            preferences[PreferencesKey.PUB_KEY] ?: DOVEPUB
        }
    }

    suspend fun setUser(completed : Boolean) {
        context.reachDataStore.edit { isLoggedInPref ->
            isLoggedInPref[PreferencesKey.USER_KEY] = completed
        }
    }

    fun readUser(): Flow<Boolean> {
        // An IOException while reading is replaced by empty preferences, so the flow emits false;
        // any other exception is rethrown.
        return context.reachDataStore.data.catch { exception ->
            if (exception is IOException) {
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }.map { preferences ->
            preferences[PreferencesKey.USER_KEY] ?: false
        }
    }

    companion object {
        private const val DATASTORE_NAME = "reach_preferences"

        /**
         * Because the delegate sits in the companion object, all managers share a single DataStore
         * for this file name.
         */
        private val Context.reachDataStore : DataStore<Preferences>
                by preferencesDataStore(name = DATASTORE_NAME)
    }
    // save on boarding state
    suspend fun saveOnBoardingState(completed: Boolean) {
        context.reachDataStore.edit { preferences ->
            preferences[PreferencesKey.onBoardingKey] = completed
        }
    }

    //read on boarding state
    fun readOnBoardingState(): Flow<Boolean> {
        // Recovers from read errors the same way readUser does, yielding false.
        return context.reachDataStore.data.catch { exception ->
            if (exception is IOException) {
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }.map { preferences ->
            preferences[PreferencesKey.onBoardingKey] ?: false
        }
    }
}
