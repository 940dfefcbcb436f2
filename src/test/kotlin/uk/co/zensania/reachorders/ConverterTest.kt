/*
 * Checks two utilities directly. The first test shows that NullOnEmptyConverterFactory yields null
 * for an empty body and hands a JSON body to Gson, the next factory, to be parsed. The second test
 * compares convertPassMd5 results with fixed hex digests.
 */
package uk.co.zensania.reachorders

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import uk.co.zensania.reachorders.netwok.responses.VersionGetResponse
import uk.co.zensania.reachorders.utils.NullOnEmptyConverterFactory
import uk.co.zensania.reachorders.utils.convertPassMd5

class ConverterTest {
    @Test
    fun emptyBodyGivesNullAndOtherBodiesGoToGson() {
        val factory = NullOnEmptyConverterFactory()
        // The factory is added before Gson, so nextResponseBodyConverter skips past it to Gson.
        // The base URL only satisfies the builder, and no request is made.
        val retrofit = Retrofit.Builder().baseUrl("http://127.0.0.1/")
            .addConverterFactory(factory).addConverterFactory(GsonConverterFactory.create()).build()
        val converter = factory.responseBodyConverter(VersionGetResponse::class.java, arrayOf(), retrofit)
        val json = "application/json".toMediaType()
        // An empty body has a content length of 0, so Gson is never reached.
        assertNull(converter.convert("".toResponseBody(json)))
        val reply = converter.convert("""{"version":[{"version":"1.0.0.0"}]}""".toResponseBody(json)) as VersionGetResponse
        assertEquals("1.0.0.0", reply.version[0].version)
    }

    @Test
    fun md5KeepsItsLeadingZeros() {
        // The expected digest begins with zeros, so it checks that the hex text keeps all 32
        // characters.
        assertEquals("00000fe1006c8ce47a15e096f1e3de66", convertPassMd5("pw443"))
        assertEquals("07117fe4a1ebd544965dc19573183da2", convertPassMd5("café")) // every UTF-8 byte
    }
}
