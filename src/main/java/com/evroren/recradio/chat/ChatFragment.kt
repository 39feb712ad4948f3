/*
 * Shows the chat screen: messages from MessageRepository are grouped under date headers and shown
 * in a RecyclerView, and one action button either sends typed text or, while held, records a voice
 * message. Text changes and recording switch inputMode, and updateActionButton turns that into an
 * icon and decides whether the microphone accepts touches. If the shared ChatClient socket is not
 * connected yet, onCreateView attaches its event handlers and connects it, and onResume marks
 * unread messages as read. Voice playback in the chat and recording stop the app-wide
 * PlaybackManager, which resumes once no chat player plays and nothing is recording.
 */
package com.evroren.recradio.chat

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.base.ui.BaseFragment
import app.chat.DurationConsumer
import app.chat.audio.AudioPlayback
import app.chat.audio.AudioPlayerManager
import app.chat.audio.AudioRecorder
import app.chat.audio.MessageRepository
import app.chat.send.ChatClient
import app.chat.send.TransportListener
import app.chat.model.ChatDate
import app.chat.model.ChatItemDiffCallback
import app.chat.model.ChatMessageItem
import app.chat.util.PrefKeys
import app.chat.util.SpacingItemDecoration
import app.playback.PlaybackManager
import com.evroren.recradio.App
import com.evroren.recradio.black.R
import com.evroren.recradio.chat.adapter.ChatAdapter
import com.evroren.recradio.chat.database.MessageEntity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.socket.client.Manager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

class ChatFragment : BaseFragment(), ChatClient.MessageListener, RecordVoiceView.TimeLimitListener {

    private val AUDIO_PERMISSION_REQUEST_CODE = 10
    /**
     * Decides both the action icon and whether the microphone takes touches, so every change to it
     * is followed by updateActionButton.
     */
    private var inputMode = InputMode.VOICE_INACTIVE
    /**
     * Registered with priority 1 only between onResume and onPause; abortBroadcast on an ordered
     * broadcast stops receivers of lower priority from getting the chat notification while this
     * screen is in front.
     */
    private val notificationReceiver: BroadcastReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    abortBroadcast()
                }
            }
    lateinit var messageRepository: MessageRepository
    lateinit var chatSocket: ChatClient
    private var messagesSubscription: Disposable? = null
    private var sendSubscription: Disposable? = null
    private var playbackSubscription: Disposable? = null
    /**
     * Keeps the most recent recorder even after it stops, because sendVoiceMessage and
     * cancelVoiceRecording read its file path and duration after stopVoiceRecording has run.
     */
    var voiceRecorder: AudioRecorder? = null
    private var recordSubscription: Disposable? = null
    private lateinit var audioPlayerManager: AudioPlayerManager
    private lateinit var chatAdapter: ChatAdapter
    lateinit var actionView: View
    lateinit var recordVoiceStatusView: View
    lateinit var messageEditText: EditText
    lateinit var actionImageView: ImageView
    lateinit var recyclerView: RecyclerView
    lateinit var recordVoiceView: RecordVoiceView

    enum class InputMode { MESSAGE, VOICE_INACTIVE, VOICE_ACTIVE }

    companion object {
        /**
         * The arguments bundle is empty, so the fragment is set up only from App singletons in
         * onCreate.
         */
        fun newInstance(): ChatFragment {
            val fragment = ChatFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        messageRepository = App.getMessageRepository()
        chatSocket = App.getChatSocket()
        // The fragment stays a message listener of the shared client until onDestroyView removes
        // it.
        chatSocket.listeners.add(this)
        audioPlayerManager = AudioPlayerManager(activity!!)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.chat_fragment_chat, container, false)
        bind(view)
        chatAdapter = ChatAdapter(audioPlayerManager)
        chatAdapter.submitList(ArrayList())
        chatAdapter.loadMoreEnabled = false
        recyclerView.adapter = chatAdapter
        val layoutManager = LinearLayoutManager(activity)
        // With stackFromEnd the list fills from the bottom, so a short conversation sits next to
        // the input field.
        layoutManager.stackFromEnd = true
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(SpacingItemDecoration(activity!!, 0f, 0f, 0f, 0f, 30))
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only real vertical scrolling hides the keyboard; layout passes that report dy of
                // 0 leave it open.
                if (dy != 0) {
                    val inputManager = activity!!
                            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.hideSoftInputFromWindow(messageEditText.windowToken, 0)
                }
            }
        })
        messageEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the text, for example after onActionClicked sends a message, switches
                // the button back to the inactive microphone.
                inputMode = if (s.toString().isEmpty()) InputMode.VOICE_INACTIVE else InputMode.MESSAGE
                updateActionButton()
            }
        })
        recordVoiceView = RecordVoiceView(
                activity!!, recordVoiceStatusView, actionView, actionImageView,
                20500L
        )
        recordVoiceView.listener = this
        inputMode = InputMode.VOICE_INACTIVE
        updateActionButton()
        // Subscribe to the socket events and connect when not connected yet
        if (!chatSocket.connected) {
            chatSocket.socket.on(chatSocket.messageNotificationEvent, chatSocket.messageListener)
            chatSocket.socket.on(chatSocket.getMessagesEvent, chatSocket.messagesListener)
            chatSocket.socket.on(chatSocket.getInitialDataEvent, chatSocket.initialDataListener)
            chatSocket.socket.on(chatSocket.messageWasSentEvent, chatSocket.sendErrorListener)
            chatSocket.socket.on("reconnect", chatSocket.reconnectListener)
            chatSocket.socket.on(chatSocket.messagesReadEvent, chatSocket.unreadCountListener)
            chatSocket.socket.on("connect", chatSocket.connectListener)
            chatSocket.socket.on("disconnect", chatSocket.disconnectListener)
            chatSocket.socket.on("connect_error", chatSocket.errorListener)
            chatSocket.socket.on("connect_timeout", chatSocket.errorListener)
            chatSocket.socket.on("error", chatSocket.errorListener)
            // Transport events come from the socket's Manager rather than the socket, so they are
            // registered through io().
            chatSocket.socket.io().on(Manager.EVENT_TRANSPORT, TransportListener(chatSocket))
            chatSocket.socket.connect()
        }
        // Each emission replaces the whole list: the repository is read on the io scheduler and
        // submitMessages runs on the main thread, where the adapter may be touched.
        messagesSubscription = messageRepository.observeMessages()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe { messageEntities -> submitMessages(messageEntities) }
        playbackSubscription = audioPlayerManager.players.eventSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe { state ->
                    if (state != AudioPlayback.State.PAUSE && state != AudioPlayback.State.COMPLETE) {
                        pausePlayer()
                    } else {
                        stopPlayerWhenIdle()
                    }
                }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The request runs only once: hasRecordAudioPermission is true when the permission is
        // denied, and the stored flag is set by requestAudioPermission before the system dialog
        // appears.
        if (hasRecordAudioPermission() &&
                !PrefKeys.Companion.getPreferences(activity!!).getBoolean(PrefKeys.getAudioPermissionAskedPrefKey(), false)
        ) {
            requestAudioPermission()
        }
        // Posted so it runs after layout, when view.width is measured and can be used as the drag
        // range of the recording view.
        view.post {
            actionImageView.bringToFront()
            recordVoiceView.dragHelper.screenWidth = view.width.toFloat()
            recordVoiceView.updateTime(0)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops chat audio here, while the receiver registered in onResume is unregistered to keep
        // the two calls paired.
        audioPlayerManager.stopPlaying()
        activity!!.unregisterReceiver(notificationReceiver)
    }

    override fun onResume() {
        super.onResume()
        syncChatSocket()
        val chatIntent = IntentFilter()
        chatIntent.addAction("one_signal_message_notification_action")
        chatIntent.priority = 1
        activity!!.registerReceiver(notificationReceiver, chatIntent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Each player is refreshed, and only prepared players are stopped and released.
        for ((_, value) in audioPlayerManager.players.players) {
            value.refresh()
            if (value.prepared) {
                value.player.stop()
                value.player.release()
            }
        }
        chatSocket.listeners.remove(this)
        if (messagesSubscription != null) {
            messagesSubscription!!.dispose()
        }
        if (playbackSubscription != null) {
            playbackSubscription!!.dispose()
        }
    }

    override fun onRequestPermissionsResult(
            requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // Redrawing the button attaches the microphone touch listener if the user has just granted
        // the permission.
        updateActionButton()
    }

    // Returns true when the RECORD_AUDIO permission is denied
    fun hasRecordAudioPermission(): Boolean {
        // Runtime permissions exist from API 23 on; below that the permission counts as granted
        // and false is returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity!!.checkSelfPermission(Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_DENIED
        } else false
    }

    fun submitMessages(messages: List<MessageEntity>) {
        var messageEntities = messages
        // A single message needs no sorting; longer lists are ordered by MessageEntity's own
        // comparison.
        if (messageEntities.size > 1) {
            messageEntities = messageEntities.sorted()
        }
        val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        val items = arrayListOf<ChatMessageItem>()
        // Example: three messages, two on one day and one on the next, give five items: date,
        // message, message, date, message; an empty list gives no items.
        if (!messageEntities.isEmpty()) {
            var chatDate = ChatDate(
                    messageEntities[0].createdAtMilliseconds, dateFormat.format(Date(messageEntities[0].createdAtMilliseconds))
            )
            items.add(
                    ChatMessageItem.Companion.createDateItem(chatDate.timeMillis)
            )
            for (message in messageEntities) {
                val item = ChatMessageItem.Companion.createMessageItem(message)
                val messageDate = ChatDate(
                        message.createdAtMilliseconds,
                        dateFormat.format(Date(message.createdAtMilliseconds))
                )
                // A new header is added only when the formatted day string changes, so messages
                // with different times on the same day share one header.
                if (!TextUtils.equals(chatDate.formatDate, messageDate.formatDate)) {
                    items.add(
                            ChatMessageItem.Companion.createDateItem(messageDate.timeMillis)
                    )
                    chatDate = messageDate
                }
                items.add(item)
            }
        }
        // The diff is calculated from currentList before the adapter items are replaced, so it
        // compares what was shown with the new list.
        val diffResult = DiffUtil.calculateDiff(
                ChatItemDiffCallback(chatAdapter.currentList ?: mutableListOf(), items)
        )
        chatAdapter.clearItems()
        chatAdapter.addItems(items)
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(chatAdapter))
        // Scrolls to the last index, 4 in the five-item example, so the newest message is visible.
        recyclerView.scrollToPosition((chatAdapter.itemCount - 1))
    }

    fun syncChatSocket() {
        // Nothing is marked read while offline; onResume runs this again the next time the screen
        // comes back.
        if (!chatSocket.connected) {
            return
        }
        val context = messageRepository.context
        val unreadMessagesCount = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
                .getInt(messageRepository.unreadCountPrefKey, 0)
        // A stored count of 0, or no stored value, means there is nothing to mark read, so no
        // event is sent.
        if (unreadMessagesCount == 0) {
            return
        }
        val readEvent = chatSocket.messagesReadEvent
        if (chatSocket.connected) {
            chatSocket.socket.emit(readEvent)
        }
    }

    private fun updateActionButton() {
        val resources = resources
        val drawableId = when (inputMode) {
            InputMode.MESSAGE -> R.drawable.chat_ic_send_accent_24dp
            InputMode.VOICE_INACTIVE -> R.drawable.chat_ic_mic_accent_24dp
            InputMode.VOICE_ACTIVE -> R.drawable.chat_ic_mic_white_24dp
        }
        actionImageView.setImageDrawable(VectorDrawableCompat.create(resources, drawableId, activity!!.theme))
        // The microphone accepts touches only when the text field is empty and RECORD_AUDIO is
        // granted, that is when hasRecordAudioPermission returns false.
        if (inputMode != InputMode.MESSAGE && !hasRecordAudioPermission()) {
            recordVoiceView.micImageView.setOnTouchListener(recordTouchListener)
        } else {
            recordVoiceView.micImageView.setOnTouchListener(null)
        }
    }

    private fun pausePlayer() {
        if (PlaybackManager.getInstance().isPlaybackActive()) {
            val playbackManager = PlaybackManager.getInstance()
            // The stop call is passed whether an ad is playing, so PlaybackManager can treat an ad
            // differently.
            playbackManager.handleStop(playbackManager.isAdPlaying)
        }
    }

    override fun onPermissionGranted() {}

    /**
     * Only sends in MESSAGE mode; in the microphone modes recording is driven by the touch
     * listener instead.
     */
    fun onActionClicked() {
        if (inputMode == InputMode.MESSAGE) {
            chatSocket.sendMessage(messageEditText.text.toString())
            messageEditText.setText("")
        }
    }

    fun onAudioStopped() {}

    /**
     * Reached both from the touch listener on release and through
     * RecordVoiceView.TimeLimitListener; the recording is stopped first so the file is complete
     * before it is sent.
     */
    override fun sendVoiceMessage() {
        if (sendSubscription != null) {
            sendSubscription!!.dispose()
        }
        stopVoiceRecording()
        val voiceFile = if (voiceRecorder == null) null else File(voiceRecorder!!.filePath)
        // A recording longer than the recorder's maxDuration is not sent, and a null recorder
        // counts the same way, so nothing is sent without one.
        val audioException = voiceRecorder == null || voiceRecorder!!.recordedMillis > voiceRecorder!!.maxDuration
        val fileName = if (voiceRecorder == null) null else voiceRecorder!!.fileName
        if (!audioException && fileName != null) {
            chatSocket.sendAudioMessage(fileName, voiceFile!!)
        }
    }

    private fun requestAudioPermission() {
        // The flag is written before asking, so the automatic request in onViewCreated is not
        // repeated even if the dialog is dismissed.
        PrefKeys.Companion.getPreferences(activity!!).edit()
                .putBoolean(PrefKeys.getAudioPermissionAskedPrefKey(), true)
                .apply()
        requestPermissions(
                arrayOf(Manifest.permission.RECORD_AUDIO), AUDIO_PERMISSION_REQUEST_CODE
        )
    }

    /**
     * The radio resumes only when none of the chat players is playing and no recording is running,
     * so it does not play over chat audio.
     */
    private fun stopPlayerWhenIdle() {
        var allIdle = true
        for (audioPlayer in audioPlayerManager.players.players.values) {
            if (audioPlayer.isPlaying()) {
                allIdle = false
                break
            }
        }
        if (allIdle && voiceRecorder?.recording != true) {
            PlaybackManager.getInstance().resumeIfPossible()
        }
    }

    // Holding the microphone records; releasing sends the recording unless it was dragged away.
    private val recordTouchListener = View.OnTouchListener { view, event ->
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> startVoiceRecording()
            // Release and cancel act only while a recording is running, so a touch whose start
            // failed does not send or delete anything.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (voiceRecorder?.recording == true) {
                if (recordVoiceView.cancelled) cancelVoiceRecording() else sendVoiceMessage()
            }
        }
        // The drag helper sees every event, and its return value tells the view whether the touch
        // was consumed.
        recordVoiceView.dragHelper.onTouch(view, event)
    }

    private fun startVoiceRecording() {
        // Each recording gets a random name, so a new recording never overwrites an earlier file.
        val recorder = AudioRecorder(activity!!, UUID.randomUUID().toString(), recordVoiceView.maxDuration)
        try {
            // MediaRecorder must be set up in this order: source, output format, encoder, output
            // file, then prepare and start.
            recorder.recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            recorder.recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            recorder.recorder.setOutputFile(recorder.filePath)
            recorder.recorder.prepare()
            recorder.recorder.start()
        } catch (ex: Exception) {
            ex.printStackTrace()
            recorder.recorder.release()
            return
        }
        pausePlayer()
        recorder.recording = true
        voiceRecorder = recorder
        recordVoiceView.cancelled = false
        recordVoiceView.statusView.visibility = View.VISIBLE
        recordVoiceView.dragHelper.dragEnabled = true
        inputMode = InputMode.VOICE_ACTIVE
        updateActionButton()
        // Ticks right away and then every second, and DurationConsumer passes the elapsed time
        // back to this fragment in 1000 ms steps.
        recordSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DurationConsumer<Long>(this, 1000L))
    }

    private fun cancelVoiceRecording() {
        stopVoiceRecording()
        // Called only while a recording is running, so voiceRecorder is set; the file is deleted
        // after the recorder has released it.
        File(voiceRecorder!!.filePath).delete()
    }

    private fun stopVoiceRecording() {
        if (voiceRecorder != null && voiceRecorder!!.recording) {
            voiceRecorder!!.recording = false
            try {
                // MediaRecorder.stop throws a RuntimeException if no valid audio was captured,
                // such as after a very short press; the recorder is still released afterwards.
                voiceRecorder!!.recorder.stop()
            } catch (ex: RuntimeException) {
                ex.printStackTrace()
            }
            voiceRecorder!!.recorder.release()
            recordSubscription?.dispose()
            recordVoiceView.resetViews()
            recordVoiceView.dragHelper.dragEnabled = false
            inputMode = InputMode.VOICE_INACTIVE
            updateActionButton()
        }
        // Runs even when nothing was recording, so the radio can come back after a cancel or a
        // failed stop.
        stopPlayerWhenIdle()
    }
}
