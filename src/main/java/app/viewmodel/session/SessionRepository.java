/*
 * Tracks the signed-in session. AppUtils storage holds it, sessionData mirrors it for observers,
 * and registered SessionListener objects are told of each new non-null session. Writes go to
 * storage, then LiveData, then listeners, while getSession rereads storage. logout stores null
 * and, for each listener, refreshes that listener's app token and clears the favourite and
 * recent-track caches.
 */
package app.viewmodel.session;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.core.marker.Pageable;
import app.favorites.sync.FavoritesSyncManager;
import app.recenttracks.RecentTracksErrorConsumer;
import app.recenttracks.RecentTracksNoOpAction;
import app.recenttracks.RecentTracksRepositoryImpl;
import app.util.AppUtils;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import com.evroren.recradio.App;
import com.evroren.recradio.data.model.session.Session;
import com.evroren.recradio.data.model.user.User;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public class SessionRepository implements Pageable {
    public final Set<SessionListener> listeners = new HashSet<>();
    public final MutableLiveData<Session> sessionData = new MutableLiveData<>();

    private SessionRepository() {
        // setValue must run on the main thread, so the first access to InstanceHolder has to
        // happen there.
        sessionData.setValue(AppUtils.getSession(App.appContext));
    }

    public static class InstanceHolder {
        public static final SessionRepository instance = new SessionRepository();
    }

    public LiveData<Session> getSessionLiveData() {
        return sessionData;
    }

    public void setSession(Session session) {
        AppUtils.saveSession(App.appContext, session);

        sessionData.postValue(session);

        // A null session, as stored by logout, is posted to sessionData but not passed to
        // onSessionChanged.
        if (session != null) {
            for (SessionListener listener : listeners) {
                listener.onSessionChanged(session);
            }
        }
    }

    public void updateUser(User user) {
        Session session = getSession();

        // Does nothing when nobody is signed in or the user equals the stored one, so an unchanged
        // user causes no write and no callback.
        if (session != null && !Objects.equals(user, session.getUser())) {
            session.setUser(user);
            setSession(session);
        }
    }

    /**
     * Reads storage rather than sessionData, so it sees a setSession call at once.
     */
    public Session getSession() {
        return AppUtils.getSession(App.appContext);
    }

    public boolean isLoggedIn() {
        return getSession() != null;
    }

    public void logout() {
        setSession(null);

        // Each listener clears the user's local data in the background
        for (SessionListener listener : listeners) {
            // These steps repeat once per listener. With no listeners registered, none of them
            // run.
            App.refreshTokenFor(listener.getApp());

            FavoritesSyncManager.SingletonHolder.INSTANCE.clearLocalCache();

            Completable.fromAction(new RecentTracksRepositoryImpl(App.appContext)::clearRecentTracks)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RecentTracksNoOpAction.INSTANCE, RecentTracksErrorConsumer.INSTANCE);
        }
    }

    public interface SessionListener {

        void onSessionChanged(Session session);

        App getApp();

    }

}
