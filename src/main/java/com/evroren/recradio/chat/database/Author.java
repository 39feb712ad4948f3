/*
 * Holds a chat author's name and photo as plain mutable strings; both start empty, so the
 * no-argument constructor yields an author with an empty name and photo.
 */
package com.evroren.recradio.chat.database;

/**
 * Author
 * Модель автора чата.
 */
public final class Author {

    public String name = "";

    public String photo = "";

    public Author() {
        super();
    }

    public Author(String name, String photo) {
        super();
        this.name = name;
        this.photo = photo;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getPhoto() {
        return photo;
    }

    public final void setPhoto(String photo) {
        this.photo = photo;
    }
}
