package uk.co.zensania.reachorders.presentation.ui.repositories

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import uk.co.zensania.reachorders.domain.model.Email
import uk.co.zensania.reachorders.netwok.EmailService
import uk.co.zensania.reachorders.netwok.model.EmailDtoMapper
import uk.co.zensania.reachorders.utils.pickedLoc

class EmailRepositoryImpl(
    private val emailService: EmailService,
    private val emailDtoMapper: EmailDtoMapper,

    ) : EmailRepository {

    @Throws(JSONException::class)
    override suspend fun getEmail(): List<Email> {
        val json = JSONObject()
        // GETEMAIL is sent with only loc and no other keys.
        json.put("request", "GETEMAIL")
        json.put("loc", pickedLoc)
        val jsonObjectString = json.toString()
        val requestBody =
            jsonObjectString.toRequestBody("application/json".toMediaTypeOrNull())

        val reqResponse = emailService.getEmail(
            requestBody
        )


        // The result reflects what the service returned, not any list held locally.
        return emailDtoMapper.toDomainList(reqResponse.email)

    }

    @Throws(JSONException::class)
    override suspend fun newEmail(name: String, usage: String): List<Email> {

        val json = JSONObject()
        // A new entry is sent without an id; only name and usage go with the NEWEMAIL tag and loc.
        json.put("request", "NEWEMAIL")
        json.put("loc", pickedLoc)
        json.put("name", name)
        json.put("usage", usage)
        val jsonObjectString = json.toString()
        val requestBody =
            jsonObjectString.toRequestBody("application/json".toMediaTypeOrNull())

        val reqResponse = emailService.newEmail(
            requestBody
        )

        return emailDtoMapper.toDomainList(reqResponse.email)
    }

    @Throws(JSONException::class)
    override suspend fun updateEmail(id: Int, name: String, usage: String): List<Email> {

        val json = JSONObject()
        // id picks the entry to change, while name and usage are sent as given; for example, id 3
        // with usage "orders" yields {"request":"UPDATEEMAIL",…,"id":3,"usage":"orders"}.
        json.put("request", "UPDATEEMAIL")
        json.put("loc", pickedLoc)
        json.put("id", id)
        json.put("name", name)
        json.put("usage", usage)
        val jsonObjectString = json.toString()
        val requestBody =
            jsonObjectString.toRequestBody("application/json".toMediaTypeOrNull())

        val reqResponse = emailService.updateEmail(
            requestBody
        )

        return emailDtoMapper.toDomainList(reqResponse.email)
    }

    @Throws(JSONException::class)
    override suspend fun deleteEmail(id: Int, name: String): List<Email> {

        val json = JSONObject()
        // DELETEEMAIL sends both id and name but no usage key.
        json.put("request", "DELETEEMAIL")
        json.put("loc", pickedLoc)
        json.put("id", id)
        json.put("name", name)
        val jsonObjectString = json.toString()
        val requestBody =
            jsonObjectString.toRequestBody("application/json".toMediaTypeOrNull())

        val reqResponse = emailService.deleteEmail(
            requestBody
        )

        return emailDtoMapper.toDomainList(reqResponse.email)
    }

}
