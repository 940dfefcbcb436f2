/*
 * Retrofit calls for checking a user and changing a password. Both post a raw body the caller has
 * encoded and decode the reply into LoginGetResponse.
 */
package uk.co.zensania.reachorders.netwok

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import uk.co.zensania.reachorders.netwok.responses.LoginGetResponse

interface LoginService {
	@POST("checkuser")
	suspend fun checkUser(
		@Body requestBody: RequestBody,
    ): LoginGetResponse

	@POST("changepassword")
	suspend fun changePassword(
		@Body requestBody: RequestBody,
    ): LoginGetResponse
}
