package com.evroren.recradio.chat.database;

import android.text.TextUtils;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * AuthorConverter
 * Конвертер модели пользователя чата.
 */
public final class AuthorConverter {

    /**
     * Делитель.
     */
    public final String divider = "&*^";

    /**
     * Разбирает строку в модель автора.
     *
     * @param value строка с именем и фото через {@link #divider}
     * @return {@link Author}
     */
    public final Author fromValue(String value) {
        // A null or empty value gives an Author with empty name and photo.
        if (TextUtils.isEmpty(value)) return new Author();
        // value must contain the divider, and only the first two parts are read: "Ann&*^a.png"
        // gives name Ann and photo a.png.
        List<String> parts = StringsKt.split(value, new String[]{this.divider}, false, 0);
        return new Author(parts.get(0), parts.get(1));
    }

    /**
     * Собирает строку из модели автора.
     *
     * @param author автор
     * @return string
     */
    public final String toValue(Author author) {
        return author.getName() + this.divider + author.getPhoto();
    }
}
