/*
 * Gives the UI read-only access to the session held by SessionRepository. Every instance returns
 * the same LiveData object, so no state lives in the view model.
 */
package app.viewmodel.session;

import androidx.lifecycle.AndroidViewModel;
import app.core.marker.Pageable;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.evroren.recradio.data.model.session.Session;

public class SessionViewModel extends AndroidViewModel implements Pageable {
    public SessionViewModel(Application application) {
        super(application);
    }

    public LiveData<Session> getSessionLiveData() {
        return SessionRepository.InstanceHolder.instance.getSessionLiveData();
    }

}
