/*
 * Mutable message record stored by UnsentMessageDao_Impl, which locates its rows by client_id. The
 * no-argument constructor fills client_id, text, audio and author with non-null defaults, and the
 * setters for client_id, text and author refuse null, so those fields stay non-null while written
 * through setters. The fields are public, though, and direct writes skip these checks. compareTo
 * and the derived flags forward to MessageEntity.DefaultImpls, so both message types share one
 * rule for ordering, audio and incoming.
 */
package com.evroren.recradio.chat.database;

import kotlin.jvm.internal.Intrinsics;

public final class UnsentMessage implements MessageEntity {
    public String client_id;
    /**
     * prev_id and id stay 0 until set.
     */
    public long prev_id;
    public String text;
    public long created_at;
    public long id;
    public String audio;
    public Author author;

    public UnsentMessage() {
        this.client_id = "";
        this.text = "";
        this.audio = "";
        this.author = new Author();
    }


    public UnsentMessage(String client_id, String text, String audio, long created_at) {
        // Chaining to the no-argument constructor first gives author its default, since this
        // constructor takes no author.
        this();
        if (client_id == null) {
            Intrinsics.checkParameterIsNotNull(client_id, "client_id");
            throw null;
        } else if (text == null) {
            Intrinsics.checkParameterIsNotNull(text, "text");
            throw null;
        } else {
            this.setClient_id(client_id);
            this.setText(text);
            // audio is not null-checked, so it may end up null here, and isAudio treats null like
            // an empty string.
            this.setAudio(audio);
            this.setCreated_at(created_at);
        }
    }


    public int compareTo(MessageEntity other) {
        // null is rejected by throwing before the comparison runs.
        if (other == null) {
            Intrinsics.checkParameterIsNotNull(other, "other");
            throw null;
        }
        return MessageEntity.DefaultImpls.compareTo(this, other);
    }

    public boolean isAudio() {
        return MessageEntity.DefaultImpls.isAudio(this);
    }

    public boolean isIncome() {
        return MessageEntity.DefaultImpls.isIncome(this);
    }

    public long getCreatedAtMilliseconds() {
        return MessageEntity.DefaultImpls.getCreatedAtMilliseconds(this);
    }

    public String getClient_id() {
        return this.client_id;
    }

    public void setClient_id(String client_id) {
        if (client_id == null) {
            Intrinsics.checkParameterIsNotNull(client_id, "<set-?>");
            throw null;
        } else {
            this.client_id = client_id;
        }
    }

    public long getPrev_id() {
        return this.prev_id;
    }

    public void setPrev_id(long prev_id) {
        this.prev_id = prev_id;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        if (text == null) {
            Intrinsics.checkParameterIsNotNull(text, "<set-?>");
            throw null;
        } else {
            this.text = text;
        }
    }

    public long getCreated_at() {
        return this.created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAudio() {
        return this.audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public Author getAuthor() {
        return author;

    }

    public void setAuthor(Author author){
        // Refusing null keeps isIncome, which calls getName on the author, from dereferencing a
        // missing author.
        if (author== null) {
            Intrinsics.checkParameterIsNotNull(author, "<set-?>");
            throw null;

        }else {

            this.author = author;
        }
    }
}
