/*
 * Implements the settings operations by sending JSON commands to one remote service and mapping
 * the replies into domain lists. Each method builds an org.json object whose "request" key names
 * the operation, then adds its arguments and serializes it. The text is wrapped in an OkHttp
 * request body typed application/json before the method awaits the matching SettingService call.
 * The setting calls also send the picked location from shared state, so a location should be
 * chosen before they run. The version call instead names the app through a string resource, and
 * the injected DTO mappers convert each reply.
 */
package uk.co.zensania.reachorders.presentation.ui.repositories

import android.util.Log
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import uk.co.zensania.reachorders.R
import uk.co.zensania.reachorders.domain.model.Setting
import uk.co.zensania.reachorders.domain.model.Versions
import uk.co.zensania.reachorders.netwok.SettingService
import uk.co.zensania.reachorders.netwok.model.SettingDtoMapper
import uk.co.zensania.reachorders.netwok.model.VersionsDtoMapper
import uk.co.zensania.reachorders.utils.appContext
import uk.co.zensania.reachorders.utils.pickedLoc

class SettingRepositoryImpl(
    private val settingService: SettingService,
    private val settingDtoMapper: SettingDtoMapper,
    private val versionDtoMapper: VersionsDtoMapper
) : SettingRepository {
    @Throws(JSONException::class)
    override suspend fun getSetting(): List<Setting> {
        val jsonObject = JSONObject()
        jsonObject.put("request", "GETSETTING")
        // pickedLoc is read when the request is built, not when the repository is created, so a
        // change of location takes effect on the next call.
        jsonObject.put("loc", pickedLoc)
        val jsonObjectString = jsonObject.toString()
        val requestBody =
            jsonObjectString.toRequestBody("application/json".toMediaTypeOrNull())
        val response = settingService.getSetting(requestBody)
        return settingDtoMapper.toDomainList(response.setting)
    }

    @Throws(JSONException::class)
    override suspend fun updateSetting(type: String, name: String, value: String): List<Setting> {
        val jsonObject = JSONObject()
        jsonObject.put("request", "UPDATESETTING")
        jsonObject.put("loc", pickedLoc)
        jsonObject.put("type", type)
        jsonObject.put("name", name)
        jsonObject.put("value", value)
        val jsonObjectString = jsonObject.toString()
        val TAG = "TAG"
        // The logged text is the whole serialized request, including the new value.
        Log.d(TAG, "updateSetting: $jsonObjectString")
        val requestBody =
            jsonObjectString.toRequestBody("application/json".toMediaTypeOrNull())
        val response = settingService.updateSetting(requestBody)
        return settingDtoMapper.toDomainList(response.setting)
    }

    @Throws(JSONException::class)
    override suspend fun deleteSetting(type: String, name: String): List<Setting> {
        val jsonObject = JSONObject()
        jsonObject.put("request", "DELETESETTING")
        jsonObject.put("loc", pickedLoc)
        jsonObject.put("type", type)
        jsonObject.put("name", name)
        val jsonObjectString = jsonObject.toString()
        val requestBody =
            jsonObjectString.toRequestBody("application/json".toMediaTypeOrNull())
        val response = settingService.deleteSetting(requestBody)
        return settingDtoMapper.toDomainList(response.setting)
    }

    @Throws(JSONException::class)
    override suspend fun versions(): List<Versions> {
        val jsonObject = JSONObject()
        jsonObject.put("request", "VERSIONS")
        // No loc is sent here, so the version list does not depend on the picked location; the
        // product name comes from the app resources through the shared application context.
        jsonObject.put(
            "product", appContext.getString(R.string.app_name1)
        )
        val jsonObjectString = jsonObject.toString()
        val requestBody =
            jsonObjectString.toRequestBody(
                "application/json"
                    .toMediaTypeOrNull()
            )
        val response = settingService.getVersion(requestBody)
        return versionDtoMapper.toDomainList(response.version)
    }

}
