/*
 * Feeds a RecyclerView chat list of ChatMessageItem entries using four row kinds: day headers,
 * incoming messages, outgoing text and outgoing audio. getItemViewType maps each item's type to an
 * integer, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the holder.
 * Audio rows use the shared AudioPlayerManager: binding fetches the playback for clientMessageId,
 * draws its state and subscribes to its progress. That subscription is disposed on rebind and on
 * recycle.
 */
package com.evroren.recradio.chat.adapter

import app.list.adapter.base.items.BaseItemAdapter
import app.chat.audio.AudioPlayback
import app.chat.audio.AudioPlayerManager
import app.chat.audio2.AudioMessageClickListener
import app.chat.audio2.AudioProgressConsumer
import app.chat.model.ChatMessageItem
import app.playback2.FrescoImageLoader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import androidx.core.content.ContextCompat
import com.facebook.drawee.view.SimpleDraweeView
import com.evroren.recradio.black.R
import com.evroren.recradio.view.PlayerVisualizerView
import io.reactivex.disposables.Disposable
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ChatAdapter(@JvmField val playerManager: AudioPlayerManager) : BaseItemAdapter<RecyclerView.ViewHolder, ChatMessageItem>() {
    val dateViewType = 0
    /**
     * Returned for a position whose item is null; onCreateViewHolder has no branch for it and
     * falls through to the audio layout.
     */
    val unknownViewType = -1
    val incomeViewType = 1
    val outTextViewType = 2
    val outAudioViewType = 3

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        if (item != null) {
            when (item.type) {
                ChatMessageItem.ItemType.DATE -> return dateViewType
                ChatMessageItem.ItemType.INCOME -> return incomeViewType
                ChatMessageItem.ItemType.OUT_TEXT -> return outTextViewType
                ChatMessageItem.ItemType.OUT_AUDIO -> return outAudioViewType
            }
        }

        // Reached when getItem returns null or the type matches none of the four branches.
        return unknownViewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            dateViewType -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_recycler_chat_date_item, parent, false)
                return DateViewHolder(view)
            }
            incomeViewType -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_recycler_chat_income_message, parent, false)
                return IncomeMessageViewHolder(view)
            }
            outTextViewType -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_recycler_chat_out_text_message, parent, false)
                return OutTextMessageViewHolder(view)
            }
            outAudioViewType -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_recycler_chat_out_audio_message, parent, false)
                return OutAudioMessageViewHolder(view)
            }
        }

        // Any other view type, including unknownViewType, gets an outgoing audio row; binding a
        // null item then returns early, leaving it unfilled.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_recycler_chat_out_audio_message, parent, false)
        return OutAudioMessageViewHolder(view)
    }

    /**
     * Only audio rows hold a subscription, so only they need releasing when the row goes back to
     * the pool.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is OutAudioMessageViewHolder) {
            holder.disposePlayback()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item leaves the holder's views as they were.
        val item = getItem(position) ?: return

        if (holder is DateViewHolder) {
            val text = item.dayFormat.format(Date(item.timeMillis))
            holder.dateTextView!!.text = text
        } else if (holder is IncomeMessageViewHolder) {
            FrescoImageLoader.loadImage(holder!!.iconSquareImageView!!, item.message.author.photo, false)
            // Incoming names and text are encoded to bytes and rebuilt as UTF-8 strings before
            // display; outgoing text below is shown as is.
            holder.authorTextView!!.text = String(item.message.author.name.toByteArray(), Charset.forName("utf-8"))
            holder.messageTextView!!.text = String(item.messageText.toByteArray(), Charset.forName("utf-8"))

        } else if (holder is OutTextMessageViewHolder) {
            holder.timeTextView!!.text = item.formatTime()
            holder.messageTextView!!.text = item.messageText
            // The progress view shows while the message is still unsent and is hidden once it is
            // sent.
            holder!!.progressView!!.visibility =
                    if (item.isUnsent) View.VISIBLE
                    else View.GONE

        } else if (holder is OutAudioMessageViewHolder) {
            holder.timeTextView!!.text = item.formatTime()
            holder.progressView!!.visibility =
                    if (item.isUnsent) View.VISIBLE
                    else View.GONE

            // A new listener is set on every bind, so a recycled row's play button acts on the
            // current item, not the previous one.
            holder.playImageView!!.setOnClickListener(AudioMessageClickListener(holder, item))

            holder.trackView!!.setWaveform(item.audioBytes)
            // This 0 stays only when there is no playback. Otherwise updatePlayerState replaces
            // it with the real position.
            holder.trackView!!.setProgress(0f)

            // A null result leaves the row at 00:00 with no progress subscription.
            val playback = playerManager.getOrCreatePlayer(item.clientMessageId)
            holder.updatePlayerState(playback)
            // Drop the previous progress subscription before subscribing to this playback
            holder.disposePlayback()

            playback?.let {
                // The consumer is given this holder and item; the returned Disposable is kept so
                // disposePlayback can end it.
                holder.playbackSubscription = it.progress().subscribe(AudioProgressConsumer<Any>(holder, item))
            }
        }
    }

    class DateViewHolder constructor(view: View)
        : RecyclerView.ViewHolder(view) {

        var dateTextView: TextView? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    class IncomeMessageViewHolder constructor(view: View)
        : RecyclerView.ViewHolder(view) {

        var iconSquareImageView: SimpleDraweeView? = null
        var authorTextView: TextView? = null
        var messageTextView: TextView? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    class OutTextMessageViewHolder constructor(view: View)
        : RecyclerView.ViewHolder(view) {

        var timeTextView: TextView? = null
        var messageTextView: TextView? = null
        var progressView: View? = null

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    inner class OutAudioMessageViewHolder constructor(@JvmField val rootView: View) : RecyclerView.ViewHolder(rootView) {

        @JvmField val adapter: ChatAdapter = this@ChatAdapter

        var timeTextView: TextView? = null
        var playImageView: ImageView? = null
        @JvmField var trackView: PlayerVisualizerView? = null
        var progressView: View? = null
        var durationTextView: TextView? = null

        /**
         * Formats milliseconds as minutes and seconds in UTC, so no zone offset is added: 90000
         * gives 01:30, and 3725000 gives 02:05 because mm wraps at 60.
         */
        val durationFormat = SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }

        var playbackSubscription: Disposable? = null

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Draws a playback's state: a pause icon while playing and a play icon otherwise, track
         * progress as a 0 to 1 fraction, and the total duration.
         */
        fun updatePlayerState(playback: AudioPlayback?) {
            if (playback != null) {
                val imageRes =
                        if (playback.isPlaying) R.drawable.chat_ic_pause_circle_outline_white_72dp
                        else R.drawable.chat_ic_play_circle_outline_white_72dp
                playImageView!!.setImageDrawable(ContextCompat.getDrawable(rootView.context, imageRes))

                val total = playback.player.duration.toFloat()
                val current = playback.player.currentPosition.toFloat()
                // Example: position 30000 of duration 120000 gives 0.25.
                trackView!!.setProgress(current / total)

                durationTextView!!.setText(durationFormat.format(playback.player.duration))
            } else {
                // Without a playback only the duration is reset; the play icon keeps whatever the
                // row last showed.
                durationTextView!!.setText(durationFormat.format(0))
            }
        }

        /**
         * Can be called repeatedly: an already disposed subscription is skipped, and the field is
         * not cleared.
         */
        fun disposePlayback() {
            if (playbackSubscription != null && !playbackSubscription!!.isDisposed) {
                playbackSubscription?.dispose()
            }
        }
    }
}
