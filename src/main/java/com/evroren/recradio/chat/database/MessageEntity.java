/*
 * Describes a chat message as ids, client_id, text, audio, author and a creation time in seconds,
 * ordered by that time. DefaultImpls holds the shared logic that UnsentMessage forwards compareTo,
 * isAudio, isIncome and getCreatedAtMilliseconds to.
 */
package com.evroren.recradio.chat.database;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public interface MessageEntity extends Comparable<MessageEntity> {
    @Override
    public int compareTo(MessageEntity other);

    long getId();

    long getPrev_id();

    String getClient_id();

    String getText();

    String getAudio();

    Author getAuthor();

    long getCreated_at();

    void setId(long id);

    void setPrev_id(long prev_id);

    void setClient_id(String client_id);

    void setText(String text);

    void setAudio(String audio);

    void setAuthor(Author author);

    void setCreated_at(long created_at);

    boolean isAudio();

    boolean isIncome();

    long getCreatedAtMilliseconds();

    static final class DefaultImpls {
        public static int compareTo(MessageEntity $this, MessageEntity other) {
            if (other == null) {
                Intrinsics.checkParameterIsNotNull(other, "other");
                throw null;
            } else {
                // Sorts by created_at ascending: 100 against 200 gives -1, and equal times give 0
                // even for different messages.
                return $this.getCreated_at() < other.getCreated_at() ? -1 :
                        $this.getCreated_at() == other.getCreated_at() ? 0 : 1;
            }
        }

        public static boolean isAudio(MessageEntity $this) {
            // A message counts as audio if it has audio, or if it has no text at all: audio "" and
            // text "" still gives true.
            if (!TextUtils.isEmpty($this.getAudio())) {
                return true;
            } else {
                return TextUtils.isEmpty($this.getText());
            }
        }

        public static boolean isIncome(MessageEntity $this) {
            // Any author with a non-empty name gives true, and an empty name gives false.
            return $this.getAuthor().getName().length() > 0;
        }

        // даты в базе - в секундах, переводим в миллисекунды.
        public static long getCreatedAtMilliseconds(MessageEntity $this) {
            // Example: 1500 stored seconds become 1500000 milliseconds.
            return TimeUnit.SECONDS.toMillis($this.getCreated_at());
        }
    }
}
