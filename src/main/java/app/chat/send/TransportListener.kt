/*
 * Attaches to a socket.io engine transport and adds identifying headers to its HTTP requests. When
 * called with a Transport, it registers a type 0 TransportCallback on requestHeaders and a type 1
 * callback on close. The type 0 callback writes device code, device id, phone, player id and OS
 * into the outgoing header map. These values are read again on every requestHeaders event rather
 * than cached.
 */
package app.chat.send

import app.util.AppUtils
import io.socket.emitter.Emitter
import io.socket.engineio.client.Transport
import java.util.TreeMap

internal class TransportListener(
    internal val chatClient: ChatClient
) : Emitter.Listener {
    internal class TransportCallback (
        internal val type: Int,
        internal val owner: TransportListener
    ) : Emitter.Listener {
        override fun call(vararg args: Any) {
            when (type) {
                0 -> {
                    val namespace = owner.chatClient.apiNamespace
                    val deviceCode = owner.chatClient.deviceInfo.getDeviceCode(owner.chatClient.context)

                    "Request headers device code = " +deviceCode+ " phone = " +
                            owner.chatClient.deviceInfo.getPhone(owner.chatClient.context)+
                            " player id = "+ owner.chatClient.playerId

                    // The header map arrives as the first argument, and each assignment replaces
                    // any existing value for that key with a one-element list.
                    val headers = args[0] as TreeMap<String, List<String?>>
                    val code = owner.chatClient.deviceInfo.getDeviceCode(owner.chatClient.context)
                    headers["device_code"] = listOf(code)
                    headers["device_id"] = listOf(AppUtils.getUuid())
                    val phone = owner.chatClient.deviceInfo.getPhone(owner.chatClient.context)
                    headers["phone"] = listOf(phone)
                    headers["player_id"] = listOf(owner.chatClient.playerId)
                    headers["os"] = listOf("Android")
                }
                1 -> {
                   val namespace = owner.chatClient.apiNamespace

                }
            }
        }
    }
    override fun call(vararg objects: Any) {
        val transport = objects[0] as Transport
        // Both callbacks are registered for every transport passed in, so each new transport gets
        // its own pair.
        transport.on("requestHeaders", TransportCallback(0, this))
        transport.on("close", TransportCallback(1, this))
    }
}
