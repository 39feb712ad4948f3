/*
 * Confirms a phone activation code with the server and keeps the phone number and device code in
 * shared preferences. confirmCode sends the request asynchronously through the shared OkHttp
 * client, parses the reply as JSON and passes it to handleDeviceCodeResponse, which calls the
 * success callback with the device code or the error callback with the server's message. Every
 * transport or parsing failure reaches the error callback with an empty string. Storing the
 * returned code is a separate step: the caller must pass it to saveDeviceCode.
 */
package app.chat.send

import android.content.Context
import android.text.TextUtils
import app.chat.util.PrefKeys
import app.logging.ErrorReporter
import app.util.AppUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

internal class PhoneConfirmApi {

    /**
     * The server comes from the "station.server" system property, with a default; it must end in a
     * slash because the paths are appended directly.
     */
    private val baseUrl = System.getProperty("station.server", "https://chat.station.example/") + "stationapi/"

    @JvmField val confirmPhoneUrl = baseUrl + "confirm/phone/"

    private val confirmCodeUrl = baseUrl + "confirm/phone/code/"

    /**
     * The server reports success as the string "1", so status is compared as text.
     */
    private val successStatus = "1"

    private val phoneApiTag = "phone_api"

    @JvmField val httpClient = OkHttpClient()

    fun getDeviceCode(context: Context): String {
        return PrefKeys.Companion.getDeviceCode(context) as String
    }

    fun saveDeviceCode(context: Context, deviceCode: String) {
        PrefKeys.Companion.getPreferences(context).edit().putString(PrefKeys.getDeviceCodePrefKey(), deviceCode).apply()
    }

    fun handleStatusResponse(onSuccess: () -> Unit, onError: (String) -> Unit, json: JSONObject?) {
        try {
            // A null json makes the !! throw; the catch turns that into onError with an empty
            // message, as it does for an exception thrown from onSuccess.
            val status = json!!.optString("status")
            if (TextUtils.equals(status, successStatus)) {
                onSuccess()
            } else {
                onError(json.optString("message"))
            }
        } catch (e: Exception) {
            onError("")
        }
    }

    /**
     * Подтвердить код активации
     */
    fun confirmCode(phone: String,
                    code: String,
                    name: String,
                    successCallback: (String) -> Unit,
                    errorCallback: (String) -> Unit) {
        val url = HttpUrl.parse(confirmCodeUrl)?.newBuilder()
                ?.addQueryParameter("code", code)
                ?.addQueryParameter("phone", phone)
                ?.addQueryParameter("name", name)
                ?.addQueryParameter("device_id", AppUtils.getUuid())
                ?.build()
        // All parameters travel in the query string, but OkHttp requires a non-null body for POST,
        // so an empty one is sent.
        val body = RequestBody.create(null, byteArrayOf())
        val request = Request.Builder()
                .url(url)
                .method("POST", body)
                .build()
        // enqueue runs these callbacks on an OkHttp background thread, not the main thread.
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call?, e: IOException?) {
                errorCallback("")
            }

            override fun onResponse(call: Call?, response: Response?) {
                if (response != null) {
                    try {
                        val responseStr = response.body()?.string()
                        // A null or non-JSON body throws here; it is reported and ends in
                        // errorCallback("").
                        val json = JSONObject(responseStr)
                        handleDeviceCodeResponse(
                                { deviceCode -> successCallback(deviceCode) },
                                { error -> errorCallback(error) },
                                json
                        )
                    } catch (t: Throwable) {
                        ErrorReporter.logError(t)
                        errorCallback("")
                    }
                }
            }
        })
    }

    private fun handleDeviceCodeResponse(onSuccess: (String) -> Unit, onError: (String) -> Unit, json: JSONObject?) {
        try {
            val status = json!!.optString("status")
            if (TextUtils.equals(status, successStatus)) {
                // optString returns an empty string when device_code is absent, so success can
                // deliver an empty code.
                val deviceCode = json.optString("device_code")!!
                onSuccess(deviceCode)
            } else {
                onError(json.optString("message"))
            }
        } catch (e: Exception) {
            onError("")
        }
    }

    fun savePhone(context: Context, phone: String) {
        PrefKeys.Companion.getPreferences(context).edit().putString(PrefKeys.getPhonePrefKey(), phone).apply()
    }

    fun getPhone(context: Context): String {
        return PrefKeys.Companion.getPhone(context) as String
    }
}
