/*
 * Declares suspend operations to read, update and delete settings, each addressed by a type and
 * name pair, and to fetch version data; every call returns a list of domain models.
 */
package uk.co.zensania.reachorders.presentation.ui.repositories

import org.json.JSONException
import uk.co.zensania.reachorders.domain.model.Setting
import uk.co.zensania.reachorders.domain.model.Versions

interface SettingRepository {
    @Throws(JSONException::class)
    suspend fun getSetting(): List<Setting>

    @Throws(JSONException::class)
    suspend fun updateSetting(type: String, name: String, value: String): List<Setting>

    @Throws(JSONException::class)
    suspend fun deleteSetting(type: String, name: String): List<Setting>

    @Throws(JSONException::class)
    suspend fun versions(): List<Versions>
}
