/*
 * Declares suspending operations to list, create, update and delete email entries; every operation
 * returns a List<Email> and declares JSONException through @Throws.
 */
package uk.co.zensania.reachorders.presentation.ui.repositories

import org.json.JSONException
import uk.co.zensania.reachorders.domain.model.Email

public interface EmailRepository {
    @Throws(JSONException::class)
    suspend fun getEmail(): List<Email>
    @Throws(JSONException::class)
    suspend fun newEmail(name: String, usage: String): List<Email>
    @Throws(JSONException::class)
    suspend fun updateEmail(id: Int, name: String, usage: String): List<Email>
    @Throws(JSONException::class)
    suspend fun deleteEmail(id: Int, name: String): List<Email>
}
