/*
 * Keeps a socket.io connection to the chat server and moves messages between it, the repository's
 * database and the registered chat fragments. Outgoing text and audio are first stored as unsent
 * entries and then posted with post_message. Each server reply, an incoming message or a send
 * error, clears an entry and calls sendNextUnsent, so the queue drains one entry per reply,
 * starting from its first. Audio goes through an HTTP multipart upload first, and only the
 * returned audio value is posted. The connected flag, set by the connect and disconnect callbacks,
 * gates every emit.
 */
package app.chat.send

import android.content.Context
import android.text.TextUtils
import app.chat.ConnectionErrorToast
import app.chat.HideKeyboardRunnable
import app.chat.SocketCloser
import app.chat.audio.AudioFiles
import app.chat.audio.MessageRepository
import app.chat.util.PrefKeys
import app.logging.ErrorReporter
import app.util.AppUtils
import com.google.gson.GsonBuilder
import com.evroren.recradio.chat.ChatFragment
import com.evroren.recradio.chat.database.Message
import com.evroren.recradio.chat.database.MessageEntity
import com.evroren.recradio.chat.database.UnsentMessage
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Calendar
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject

 /**
  * The repository owns both the message and unsent tables, and this class reads and writes them
  * from socket callbacks and from io-thread observables.
  */
 class ChatClient(
        internal val context: Context,
        @JvmField val repository: MessageRepository) {
        internal var socket: Socket
        internal val apiNamespace = "chat_api"
        /**
         * The server address comes from the station.server system property, with a fixed fallback
         * when that property is unset.
         */
        internal val socketUrl = System.getProperty("station.server", "http://chat.station.example:8090")
        internal val connectListener: Emitter.Listener
        internal val disconnectListener: Emitter.Listener
        internal val reconnectListener: Emitter.Listener
        internal val errorListener: Emitter.Listener
        internal val messagesListener: Emitter.Listener
        internal val messageListener: Emitter.Listener
        internal val unreadCountListener: Emitter.Listener
        internal val sendErrorListener: Emitter.Listener
        internal val initialDataListener: Emitter.Listener
        /**
         * Written by the connect (type 0) and disconnect (type 2) callbacks and read by emit; any
         * event emitted while this is false is dropped.
         */
        internal var connected: Boolean = false
        internal val getInitialDataEvent = "get_initial_data"
        internal val getMessagesEvent = "get_messages"
        @JvmField val postMessageEvent = "post_message"
        internal val messageNotificationEvent = "message_notification"
        internal val messageWasSentEvent = "message_was_send_notification"
        internal val messagesReadEvent = "messages_read_notification"
        internal val apiConfig = ChatUploader(context)
        internal val deviceInfo = PhoneConfirmApi()
        internal val playerId = PrefKeys.Companion.getPlayerId(context)
        /**
         * Every entry is cast to ChatFragment by the callbacks, so any other MessageListener
         * implementation would throw ClassCastException when an event arrives.
         */
        internal val listeners: MutableList<MessageListener> = ArrayList()
        internal val gson = GsonBuilder().create()

        init {
            val options = IO.Options()
            // Restricts socket.io to the websocket transport, so HTTP long-polling is never used.
            options.transports = arrayOf("websocket")
            socket = IO.socket(socketUrl, options)
            // All callbacks share one class and are told apart by their type number; these numbers
            // must stay in step with the when branches in ChatCallback.call.
            connectListener = ChatCallback(0, this)
            disconnectListener = ChatCallback(2, this)
            reconnectListener = ChatCallback(1, this)
            errorListener = ChatCallback(3, this)
            initialDataListener = ChatCallback(4, this)
            messagesListener = ChatCallback(5, this)
            messageListener = ChatCallback(6, this)
            sendErrorListener = ChatCallback(8, this)
            unreadCountListener = ChatCallback(7, this)
        }

        // Socket event handlers; the type selects which event is handled
        internal class ChatCallback (
            internal val type: Int,
            internal val owner: ChatClient
        )
            : Emitter.Listener {
            override fun call(vararg objects: Any) {
            when (type) {
                // On connect, marks the client usable for emit, tells each fragment to stop audio,
                // then asks the server for initial data.
                0 -> {
                    owner.connected = true
                    for (o in owner.listeners) {
                        (o as ChatFragment).onAudioStopped()
                    }
                    if (owner.connected) {
                        owner.socket.emit(owner.getInitialDataEvent)
                    }
                }
                2 -> {
                    owner.connected = false

                }
                3 -> {
                   // ErrorReporter is called only when the first argument is missing or is not a
                   // Throwable, because that failed cast is what lands in the catch.
                   try {
                        val e = objects[0] as Throwable
                        "error $e"
                    } catch (e: Throwable) {
                        ErrorReporter.instance.report(e)
                    }


                    // Every fragment gets a connection-error toast on its activity's UI thread;
                    // the activity is asserted non-null, so a detached fragment throws here.
                    for (listener in owner.listeners) {
                        val l = listener as ChatFragment
                        val activity = l.activity!!
                        activity.runOnUiThread(ConnectionErrorToast(l))
                    }

                }
                1 -> {

                }
                4 -> {
                    objects[0].toString()
                    val obj = objects[0] as JSONObject
                    // Only an exact status of ok starts draining the unsent queue, and the result
                    // is passed to SocketCloser for each fragment. A missing status key makes
                    // getString throw JSONException before any fragment is told.
                    val ok = TextUtils.equals(obj.getString("status"), "ok")
                    if (ok) {
                        sendNextUnsent(owner)
                    }
                    "Get initial: $ok"
                    for (listener in owner.listeners) {
                        val l = listener as ChatFragment
                        val activity = l.activity!!
                        activity.runOnUiThread(SocketCloser(l, ok))
                    }
                }
                5 -> {
                    val obj = objects[0] as JSONObject
                    val jsonArray = obj.getJSONArray("messages")
                    // The unread_count key is required, since getInt throws when it is absent, and
                    // its value replaces the saved count.
                    val unreadCount = obj.getInt("unread_count")
                    owner.repository.saveUnreadCount(unreadCount)

                    val messages = ArrayList<Message>()
                    // Keeps the highest id seen and never lowers the stored one: a stored 10 with
                    // a batch of ids 8, 12 and 11 saves 12, and an empty batch rewrites 10.
                    var lastMessageId = PrefKeys.Companion.getLastMessageId(owner.context)
                    for (i in 0 until jsonArray.length()) {
                        val
                                message = owner.gson.fromJson(jsonArray.getJSONObject(i).toString(), Message::class.java)
                        if (lastMessageId < message.id) {
                            lastMessageId = message.id
                        }
                        messages.add(message)
                    }
                    PrefKeys.Companion.getPreferences(owner.context).edit().putLong(
                        "last_message_id_pref", lastMessageId
                    ).apply()


                    val repository = owner.repository
                    // Deduplicates against every stored message with contains, so it relies on
                    // Message equality; messages already stored are skipped and the rest are
                    // inserted in server order.
                    val allMessages = repository.database.messageDao().getAll()

                    val messagesToSave = ArrayList<Message>()
                    for (m in messages) {
                        if (!allMessages.contains(m)) {
                            messagesToSave.add(m)
                        }
                    }
                    repository.database.messageDao().insertAll(messagesToSave)
                    // The subject receives the full list read back after the insert, not just the
                    // new batch.
                    repository.messagesSubject.onNext(repository.getAllMessages())
                     owner.listeners.forEach{(it as ChatFragment).syncChatSocket() }

                }
                6 -> {
                    val obj = objects[0]
                    owner.handleIncomingMessage(obj)
                    // Each received message advances the unsent queue by one post.
                    sendNextUnsent(owner)
                }
                7 -> {
                    // Any event on this callback resets the unread count to zero and ignores its
                    // arguments.
                    owner.repository.saveUnreadCount(0)
                }
                8 -> {
                    val `object` = objects[0] as JSONObject
                    val error = `object`.optString("error")
                    // When error is missing or blank no toast is shown, but the entry named by
                    // client_id is still removed and the next one is sent.
                    if (!TextUtils.isEmpty(error)) {
                        for (listener in owner.listeners) {
                            val l = listener as ChatFragment
                            val activity = l.activity!!
                            activity.runOnUiThread(HideKeyboardRunnable(l, error))
                        }
                    }
                    owner.repository.removeUnsentMessage(`object`.optString("client_id"))

                    sendNextUnsent(owner)
                }
            }

        }
    }

        interface MessageListener

        /**
         * Only text, audio and client_id are sent. The callers leave audio empty for text messages
         * and text empty for audio messages.
         */
        fun toJson(entity: MessageEntity): JSONObject {
            val obj = JSONObject()
            obj.put("text", entity.text)
            obj.put("audio", entity.audio)
            obj.put("client_id", entity.client_id)
            return obj
        }

        fun requestMessages() {
            val obj = JSONObject()
            obj.put("last_message_id", PrefKeys.Companion.getLastMessageId(context))
            // Sends the stored last message id with get_messages; like every emit, it is dropped
            // while disconnected.
            emit(getMessagesEvent, obj)
        }

        /**
         * Uploads the recorded file as the multipart form field file, with phone, device code and
         * device id in the query string. The message is posted only after the server returns the
         * audio value.
         */
        fun uploadAudio(file: File, clientId: String, createdAt: Long) {
            val uploader = apiConfig
            // On success, the unsent entry is rewritten with the returned audio, so a later
            // sendNextUnsent posts it without uploading again. The post is then emitted on an io
            // thread.
            val onUploaded: (String) -> Unit = { audio ->
                val message = UnsentMessage(clientId, "", audio, createdAt)
                repository.database.unsentMessageDao().update(message)
                val obj = toJson(message)
                Observable.create(ObservableOnSubscribe<Unit> { emit(postMessageEvent, obj) }).subscribeOn(Schedulers.io()).subscribe()
            }
            // A failed upload changes nothing and leaves the entry with empty audio.
            // sendNextUnsent uploads it again when it reaches that entry and the file still
            // exists.
            val onError: (String) -> Unit = { }
            val url = HttpUrl.parse(uploader.uploadUrl)
                ?.newBuilder()
                ?.addQueryParameter("phone", PrefKeys.Companion.getPhone(uploader.context))
                ?.addQueryParameter("device_code", PrefKeys.Companion.getDeviceCode(uploader.context))
                ?.addQueryParameter("device_id", AppUtils.getUuid())
                ?.build()
            val name = file.name
            val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", name, RequestBody.create(MediaType.parse("audio/acc"), file)).build()
            val request = Request.Builder().url(url).method("POST", body).build()
            uploader.httpClient.newCall(request).enqueue(UploadCallback(onError, onUploaded))
        }

        /**
         * Stores a message pushed by the server and clears its unsent copy, matched through a new
         * UnsentMessage built from its client_id, text, audio and created_at.
         */
        fun handleIncomingMessage(obj: Any) {
            val json = obj as JSONObject
            val message = gson.fromJson(json.toString(), Message::class.java)
            // An incoming message adds one to the unread count read from the package-named
            // preferences, so a saved 3 becomes 4; the user's own messages leave the count alone.
            if (message.isIncome) {
                val repositoryContext = repository.context
                repository.saveUnreadCount(
                    repositoryContext.getSharedPreferences(repositoryContext.packageName, 0)
                        .getInt(repository.unreadCountPrefKey, 0) + 1
                )
            }
            repository.database.unsentMessageDao().delete(
                UnsentMessage(message.client_id, message.text, message.audio, message.created_at)
            )
            repository.database.messageDao().insertAll(message)
            repository.messagesSubject.onNext(repository.getAllMessages())
            for (listener in listeners) {
                val messages = listOf(message)
                (listener as ChatFragment).syncChatSocket()
            }
            // A prev_id above the stored last id means messages in between were not received. A
            // stored 10 with prev_id 11 triggers a fetch, while prev_id 10 does not; this method
            // never updates the stored id itself.
            if (PrefKeys.Companion.getLastMessageId(context) < message.prev_id) {
                requestMessages()
            }
        }

        fun sendMessage(text: String) {
            "send message $text"
            // Creation time is kept in whole seconds, so 90,500 ms gives 90.
            val createdAt = TimeUnit.MILLISECONDS.toSeconds(Calendar.getInstance().timeInMillis)
            val message = UnsentMessage(repository.nextClientMessageId(context), text, "", createdAt)
            val obj = toJson(message)
            // The entry is stored before the post is emitted, both on an io thread, so the reply
            // handlers can find it by client_id. If the socket is down, only the store happens,
            // and sendNextUnsent posts the entry later.
            Observable.create(ObservableOnSubscribe<Unit> {
                repository.addUnsentMessage(message)
                emit(postMessageEvent, obj)
            }).subscribeOn(Schedulers.io()).subscribe()
        }

        fun sendAudioMessage(clientMessageId: String, file: File) {
            "send audio message $clientMessageId"
            val createdAt = TimeUnit.MILLISECONDS.toSeconds(Calendar.getInstance().timeInMillis)
            // Audio starts empty, which sendNextUnsent reads as not yet uploaded. The insert runs
            // on an io thread while the upload is queued right away.
            val message = UnsentMessage(clientMessageId, "", "", createdAt)
            Observable.create(ObservableOnSubscribe<Unit> { repository.addUnsentMessage(message) }).subscribeOn(Schedulers.io()).subscribe()
            uploadAudio(file, clientMessageId, createdAt)
        }

        /**
         * Drops the event without notice when not connected; retrying comes from the unsent table
         * through sendNextUnsent, not from this method.
         */
        fun emit(event: String, data: Any) {
            if (connected) {
                socket.emit(event, data)
            }
        }

        companion object {
            /**
             * Handles only the first unsent entry; the next one goes out when a reply callback
             * calls this again.
             */
            internal fun sendNextUnsent(client: ChatClient) {
                val all = client.repository.database.unsentMessageDao().getAll()
                val msg = all.firstOrNull()
                if (msg != null) {
                    // The file is looked up for every entry, though only audio entries without an
                    // uploaded value use it.
                    val file = AudioFiles.Companion.findAudioFile(client.context, msg.client_id)
                    if (msg.isAudio) {
                        // An uploaded file is posted as it is; one not yet uploaded is posted by its upload
                        if (!TextUtils.isEmpty(msg.audio)) {
                        val obj = client.toJson(msg)
                        client.emit(client.postMessageEvent, obj)
                        } else if (file != null) {
                            client.uploadAudio(
                                file,
                                msg.client_id,
                                msg.created_at
                            )
                        } else {
                            // An audio entry with neither an uploaded value nor a local file
                            // cannot be sent, so it is dropped from the queue and no later entry
                            // is sent in this call.
                            client.repository.removeUnsentMessage(msg.client_id)
                        }
                    } else {
                        val obj = client.toJson(msg)
                        client.emit(client.postMessageEvent, obj)
                    }
                }
            }
        }
    }
