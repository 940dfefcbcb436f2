/*
 * Retrofit calls for four email endpoints. Every one takes a raw RequestBody the caller has
 * already encoded and returns EmailGetResponse, so the caller can tell delete, fetch, create and
 * update results apart only by the method it called.
 */
package uk.co.zensania.reachorders.netwok

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import uk.co.zensania.reachorders.netwok.responses.EmailGetResponse

interface EmailService {
    @POST("deleteemail")
    suspend fun deleteEmail(@Body requestBody:  RequestBody): EmailGetResponse

    @POST("getemail")
    suspend fun getEmail(@Body requestBody:  RequestBody): EmailGetResponse

    @POST("newemail")
    suspend fun newEmail(@Body requestBody:  RequestBody): EmailGetResponse

    @POST("updateemail")
    suspend fun updateEmail(@Body requestBody:  RequestBody): EmailGetResponse
}
