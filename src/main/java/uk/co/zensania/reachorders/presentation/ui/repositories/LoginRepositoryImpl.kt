/*
 * Sends user lookup and password change commands as JSON bodies through LoginService and maps the
 * reply's login DTO list to domain Login objects with LoginDtoMapper; both methods build the body,
 * serialise it, await the service, then map.
 */
package uk.co.zensania.reachorders.presentation.ui.repositories

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import uk.co.zensania.reachorders.domain.model.Login
import uk.co.zensania.reachorders.netwok.LoginService
import uk.co.zensania.reachorders.netwok.model.LoginDtoMapper

class LoginRepositoryImpl(
  private val loginService: LoginService,
  private val loginDtoMapper: LoginDtoMapper
) : LoginRepository {
  @Throws(JSONException::class)
  override suspend fun getUser(userId: String): List<Login> {
    val json = JSONObject()
    // The "request" value names the server command, so its key and value spelling must match what
    // the server expects.
    json.put("request", "GETUSER")
    json.put("userid", userId)
    val request = json.toString()
    val requestBody = request.toRequestBody("application/json".toMediaTypeOrNull())
    return loginDtoMapper.toDomainList(loginService.checkUser(requestBody).login)
  }

  @Throws(JSONException::class)
  override suspend fun changePassword(userId: String, password: String): List<Login> {
    val json = JSONObject()
    json.put("request", "PASSWORD")
    json.put("userid", userId)
    // The new password travels in the body next to the user id, and the caller gets back the login
    // list the server returns rather than a success flag.
    json.put("password", password)
    val request = json.toString()
    val requestBody = request.toRequestBody("application/json".toMediaTypeOrNull())
    return loginDtoMapper.toDomainList(loginService.changePassword(requestBody).login)
  }
}
