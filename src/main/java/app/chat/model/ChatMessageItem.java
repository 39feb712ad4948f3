/*
 * One row of the chat list: either a day separator holding only dateMillis, or a message wrapping
 * a MessageEntity. The Companion factory picks the row type from the entity, and an outgoing audio
 * row reads its recorded file into audioBytes when it is built. The getters read through to the
 * entity and throw an uninitialized-property exception when it is absent, as on date rows;
 * getTimeMillis alone serves both kinds.
 */
package app.chat.model;

import android.content.Context;

import app.chat.audio.AudioFiles;

import com.evroren.recradio.App;
import com.evroren.recradio.chat.database.MessageEntity;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class ChatMessageItem {
    public static final ChatMessageItemFactory Companion = new ChatMessageItemFactory();
    public long dateMillis;
    public final ItemType type;
    public byte[] audioBytes;
    public MessageEntity message;
    /**
     * Each item builds its own formatters with the device's default locale; formatTime uses the
     * hour:minute pattern.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public final SimpleDateFormat dayFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());

    public enum ItemType {
        INCOME,
        OUT_TEXT,
        OUT_AUDIO,
        DATE
    }

    public ChatMessageItem(ItemType itemType) {
        this.type = itemType;
    }

    public ChatMessageItem(MessageEntity message2, ItemType itemType) {
        this(itemType);
        this.message = message2;
        if (this.type == ItemType.OUT_AUDIO) {
            // Outgoing audio keeps the recorded file's bytes for playback.
            AudioFiles.Helper companion = AudioFiles.Companion;
            Context appContext = App.appContext;
            Intrinsics.checkExpressionValueIsNotNull(appContext, "App.getContext()");
            // The file is found by the message's client id through the application context, so
            // App.appContext must be non-null before items are built or the check above throws.
            File audioFile = companion.findAudioFile(appContext, message2.getClient_id());
            this.audioBytes = AudioFiles.Companion.readBytes(audioFile);
        }
    }

    /**
     * Date separator constructor; message stays null, so only getTimeMillis and formatTime can be
     * used on the result.
     */
    public ChatMessageItem(long j) {
        this(ItemType.DATE);
        this.dateMillis = j;
    }

    public static final class ChatMessageItemFactory {
        private ChatMessageItemFactory() {
        }

        public final ChatMessageItem createDateItem(long j) {
            return new ChatMessageItem(j);
        }

        public final ChatMessageItem createMessageItem(MessageEntity messageEntity) {
            ItemType itemType;
            if (messageEntity != null) {
                // Messages without a client id come from the other side.
                if (messageEntity.getClient_id().length() == 0) {
                    itemType = ItemType.INCOME;
                } else {
                    // Outgoing rows with a client id are split on isAudio: audio gives OUT_AUDIO
                    // and anything else gives OUT_TEXT.
                    itemType = messageEntity.isAudio() ? ItemType.OUT_AUDIO : ItemType.OUT_TEXT;
                }
                return new ChatMessageItem(messageEntity, itemType);
            }
            // A null entity fails with Intrinsics' null-argument exception.
            Intrinsics.checkParameterIsNotNull(null, "message");
            throw null;
        }
    }

    public final String getClientMessageId() {
        MessageEntity message2 = this.message;
        if (message2 != null) {
            return message2.getClient_id();
        }
        Intrinsics.throwUninitializedPropertyAccessException("message");
        throw null;
    }

    /**
     * Formats getTimeMillis in local time as hours and minutes; for example, a time at 14:05 local
     * yields "14:05".
     */
    public final String formatTime() {
        return timeFormat.format(Long.valueOf(getTimeMillis()));
    }

    public final long getMessageId() {
        MessageEntity message2 = this.message;
        if (message2 != null) {
            return message2.getId();
        }
        Intrinsics.throwUninitializedPropertyAccessException("message");
        throw null;
    }

    public final String getMessageText() {
        MessageEntity message2 = this.message;
        if (message2 != null) {
            return message2.getText();
        }
        Intrinsics.throwUninitializedPropertyAccessException("message");
        throw null;
    }

    /**
     * Date rows answer from dateMillis, and message rows from the entity's creation time.
     */
    public final long getTimeMillis() {
        if (this.type == ItemType.DATE) {
            return this.dateMillis;
        }
        MessageEntity message2 = this.message;
        if (message2 != null) {
            return message2.getCreatedAtMilliseconds();
        }
        Intrinsics.throwUninitializedPropertyAccessException("message");
        throw null;
    }

    // An outgoing message has no server id until it has been sent.
    public final boolean isUnsent() {
        MessageEntity message2 = this.message;
        if (message2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("message");
            throw null;
        } else if (message2.isIncome()) {
            return false;
        } else {
            MessageEntity message3 = this.message;
            if (message3 != null) {
                return message3.getId() == 0;
            }
            Intrinsics.throwUninitializedPropertyAccessException("message");
            throw null;
        }
    }
}
