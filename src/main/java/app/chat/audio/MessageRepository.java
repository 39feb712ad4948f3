/*
 * Stores chat messages and serves them as one list: saved messages from messageDao and pending
 * ones from unsentMessageDao are merged by getAllMessages. observeMessages emits the current
 * merged list, then relays messagesSubject, into which addUnsentMessage and removeUnsentMessage
 * push a fresh merged list after each change. A per-install client id kept in preferences prefixes
 * every generated client message id, and unread counts are published through unreadCountSubject.
 */
package app.chat.audio;

import app.chat.util.PrefKeys;

import android.content.Context;
import android.content.SharedPreferences;

import com.evroren.recradio.chat.database.AppDatabase;
import com.evroren.recradio.chat.database.MessageEntity;
import com.evroren.recradio.chat.database.UnsentMessage;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class MessageRepository
{
    public final String clientId;
    public final Context context;
    public final AppDatabase database;
    /**
     * PublishSubject keeps no past values, so subscribers see only later emissions;
     * observeMessages supplies the initial state separately.
     */
    public final PublishSubject<List<MessageEntity>> messagesSubject;
    public final PublishSubject<Integer> unreadCountSubject;
    public final String unreadCountPrefKey = "unread_count_pref";

    public MessageRepository(Context context , AppDatabase database){
        this.context = context;
        this.database = database;
        PublishSubject<List<MessageEntity>> create = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(create, "PublishSubject.create<List<MessageEntity>>()");
        this.messagesSubject = create;
        PublishSubject<Integer> create2 = PublishSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(create2, "PublishSubject.create<Int>()");
        this.unreadCountSubject = create2;
        CharSequence storedId = getClientMessageId(this.context);
        // An empty stored id, which is also the default when nothing is saved, means no id exists
        // yet: a random UUID becomes the client id and is written back so later instances reuse
        // it.
        if (storedId.length() == 0) {
            this.clientId = UUID.randomUUID().toString();
            SharedPreferences.Editor editor = PrefKeys.Companion.getPreferences(this.context).edit();
            editor.putString(PrefKeys.getClientMessageIdPrefKey(), clientId).apply();
        } else {
            this.clientId = this.getClientMessageId(this.context);
        }
    }

    public final String getClientMessageId(Context context) {
        return PrefKeys.Companion.getPreferences(context).getString(PrefKeys.getClientMessageIdPrefKey(), "");
    }

    public final List<MessageEntity> getAllMessages() {
        List<? extends MessageEntity> messages = this.database.messageDao().getAll();
        List<UnsentMessage> unsentMessages = this.database.unsentMessageDao().getAll();
        // Saved messages come first, then unsent ones, in the order each DAO returns them.
        ArrayList<MessageEntity> result = new ArrayList<>(messages.size() + unsentMessages.size());
        result.addAll(messages);
        result.addAll(unsentMessages);
        return result;
    }

    public final void saveUnreadCount(int count) {
        // Uses the preferences file named after the package, with mode 0 being private, then emits
        // the count so live observers update without rereading.
        SharedPreferences sharedPreferences = this.context.getSharedPreferences(this.context.getPackageName(), 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(this.unreadCountPrefKey, count);
        editor.apply();
        this.unreadCountSubject.onNext(count);
    }

    public final void addUnsentMessage(UnsentMessage message) {
        // Writes to the database first, then re-queries both tables, so observers receive the full
        // list rather than only the change.
        this.database.unsentMessageDao().insertAll(message);
        this.messagesSubject.onNext(this.getAllMessages());
    }

    public final void removeUnsentMessage(String client_id) {
        this.database.unsentMessageDao().deleteById(client_id);
        this.messagesSubject.onNext(this.getAllMessages());
    }

    // Emits the stored messages once, then every later update.
    public final Observable<List<MessageEntity>> observeMessages() {
        Observable<List<MessageEntity>> observable = Observable.create(new ObservableOnSubscribe<List<MessageEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MessageEntity>> emitter) {
                emitter.onNext(getAllMessages());
                // Completing after one item lets concat move on to messagesSubject; without
                // onComplete the subject would never be subscribed.
                emitter.onComplete();
            }
        });
        Observable<List<MessageEntity>> concat = Observable.concat(observable, this.messagesSubject);
        Intrinsics.checkExpressionValueIsNotNull(concat, "Observable.concat(Observ\u2026, messagesPublishSubject)");
        return concat;
    }

    public final String nextClientMessageId(Context context) {
        String prefix = this.clientId;
        // Ids take the form clientId_index, with the counter starting at 0 when absent; with
        // clientId "abc" and stored index 4 this returns "abc_4" and stores 5.
        int index = PrefKeys.Companion.getPreferences(context).getInt(PrefKeys.getClientMessageIdIndexPrefKey(), 0);
        PrefKeys.Companion.getPreferences(context).edit().putInt(PrefKeys.getClientMessageIdIndexPrefKey(), index + 1)
            .apply();
        return "" + prefix + "_" + index;
    }

}
