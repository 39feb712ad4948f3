/*
 * Models one chat message with a server id, previous id, client id, text, optional audio, author
 * and creation time, all as public mutable fields with getters and setters. Ordering and the
 * audio, income and millisecond helpers delegate to MessageEntity's shared default
 * implementations. Equality is decided by client id or by id.
 */
package com.evroren.recradio.chat.database;

import android.text.TextUtils;

/**
 * Message
 * Модель сообщения чата.
 */
public final class Message implements MessageEntity {

    public long id;

    public long prev_id;

    public String client_id = "";

    public String text = "";

    public String audio = "";

    public Author author = new Author();

    public long created_at;

    public Message() {
        super();
    }

    /**
     * With this constructor prev_id stays 0 and client_id stays empty, so equals on such a message
     * falls back to comparing ids.
     */
    public Message(long id, String text, String audio, Author author, long created_at) {
        this.id = id;
        this.text = text;
        this.audio = audio;
        this.author = author;
        this.created_at = created_at;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPrev_id() {
        return this.prev_id;
    }

    public void setPrev_id(long prev_id) {
        this.prev_id = prev_id;
    }

    public String getClient_id() {
        return this.client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAudio() {
        return this.audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public Author getAuthor() {
        return this.author;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public long getCreated_at() {
        return this.created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    /*
     * Реализации по умолчанию из MessageEntity.
     */

    @Override
    public int compareTo(MessageEntity other) {
        // Delegates to MessageEntity.DefaultImpls, so Message uses the interface's shared
        // ordering.
        return MessageEntity.DefaultImpls.compareTo(this, other);
    }

    public long getCreatedAtMilliseconds() {
        return MessageEntity.DefaultImpls.getCreatedAtMilliseconds(this);
    }

    public boolean isAudio() {
        return MessageEntity.DefaultImpls.isAudio(this);
    }

    public boolean isIncome() {
        return MessageEntity.DefaultImpls.isIncome(this);
    }

    @Override
    public boolean equals(Object other) {
        // When this message has a non-empty client_id, only client ids are compared and id is
        // ignored; for example, client_id "a" with id 5 equals client_id "a" with id 7. An empty
        // client_id makes id the sole key.
        if (!(other instanceof Message)) return false;
        else if (getClient_id().length() > 0) return TextUtils.equals(getClient_id(), ((Message) other).getClient_id());
        else return ((Message) other).getId() == getId();
    }

    @Override
    public int hashCode() {
        // equals may match on client_id or on id depending on which message is asked, so
        // equal messages can differ in both fields; only a constant hash stays consistent.
        return 0;
    }
}
