/*
 * Retrofit calls for setting endpoints. Delete, fetch and update share SettingGetResponse, while
 * the version query decodes into its own VersionGetResponse. Each call suspends and posts a raw
 * body the caller has encoded.
 */
package uk.co.zensania.reachorders.netwok

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import uk.co.zensania.reachorders.netwok.responses.SettingGetResponse
import uk.co.zensania.reachorders.netwok.responses.VersionGetResponse

interface SettingService {
    @POST("deletesetting")
    suspend fun deleteSetting(@Body requestBody:  RequestBody): SettingGetResponse

    @POST("getsetting")
    suspend fun getSetting(@Body requestBody:  RequestBody): SettingGetResponse

    @POST("getversion")
    suspend fun getVersion(@Body requestBody:  RequestBody): VersionGetResponse

    @POST("updatesetting")
    suspend fun updateSetting(@Body requestBody:  RequestBody): SettingGetResponse
}
