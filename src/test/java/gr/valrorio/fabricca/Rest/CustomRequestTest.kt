/*
 * Checks that CustomRequest puts its parameters into the query, percent-encoded and in insertion
 * order. It also checks that AppController.rewrite swaps only the scheme and host, and only when
 * fabricca.api is set.
 */
package gr.valrorio.fabricca.Rest

import com.android.volley.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomRequestTest {

    @Test
    fun paramsGoEncodedInTheQueryToTheWrittenHostUnlessTheSettingIsSet() {
        val request = CustomRequest(Request.Method.GET, "https://api.loyalty.example/api/api/RewardStatus",
            linkedMapOf("email" to "a+b@example.com", "name" to "Μαρία Π", "deviceid" to null), {}, {})
        // Space becomes %20, + and @ are encoded, and a null value becomes an empty one.
        val query = "?email=a%2Bb%40example.com&name=%CE%9C%CE%B1%CF%81%CE%AF%CE%B1%20%CE%A0&deviceid="
        assertEquals("https://api.loyalty.example/api/api/RewardStatus$query", request.url)
        System.clearProperty("fabricca.api")
        assertEquals(request.url, AppController.rewrite(request.url))
        System.setProperty("fabricca.api", "http://127.0.0.1:8080")
        try {
            assertEquals("http://127.0.0.1:8080/api/api/RewardStatus$query", AppController.rewrite(request.url))
        } finally {
            // Cleared even on failure, so later tests see no rewrite.
            System.clearProperty("fabricca.api")
        }
    }
}
