package uk.co.zensania.reachorders

import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.rules.ExternalResource

/**
 * Runs the stand-in API server of stubs/ on a free loopback port for one test and points the app
 * at it through the system properties that NetworkModule reads.
 */
class StubServer(private val seed: String? = null) : ExternalResource() {
    private lateinit var process: Process
    private var base = ""

    override fun before() {
        process = ProcessBuilder(listOfNotNull("python3", "stubs/api_server.py", "0", seed))
            .redirectError(ProcessBuilder.Redirect.INHERIT).start()
        val port = process.inputStream.bufferedReader().readLine().removePrefix("PORT ").trim()
        base = "http://127.0.0.1:$port"
        System.setProperty("reachorders.orders.url", base)
        System.setProperty("reachorders.cellar.url", base)
    }

    override fun after() {
        process.destroy()
    }

    /** Stops the stand-in mid-test, so the app's next call fails as on a lost connection. */
    fun stop() {
        process.destroy()
        process.waitFor()
    }

    /** Asks the stand-in directly, to read data that no screen shows. */
    fun post(path: String, body: String): JSONObject {
        val connection = URL(base + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write(body.toByteArray()) }
        return JSONObject(connection.inputStream.bufferedReader().readText())
    }

    /** The rows of the reply's list [key]. */
    fun rows(path: String, body: String, key: String): List<JSONObject> {
        val list = post(path, body).getJSONArray(key)
        return (0 until list.length()).map { list.getJSONObject(it) }
    }
}
