/*
 * Declares suspending login operations that look up a user by userId or change that user's
 * password, each returning a List<Login>.
 */
package uk.co.zensania.reachorders.presentation.ui.repositories

import org.json.JSONException
import uk.co.zensania.reachorders.domain.model.Login

public interface LoginRepository {
        @Throws(JSONException::class)
        suspend fun getUser(userId: String): List<Login>
        @Throws(JSONException::class)
        suspend fun changePassword(userId: String, password: String): List<Login>

}
