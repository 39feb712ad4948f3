package app.base;

import a.c.a.g_2;
import app.util.n_2;
import a.f.c.e0.t;
import a.f.c.g0.a_2;
import a.f.c.k_2;

import app.playback2.SystemBarsUtils;
import app.presenter.MessageView;
import app.presenter.PresenterFactory;
import app.presenter.ViewModelPresenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import b.a.b.b.a.m_2;

import c.o.u;
import c.o.v;
import c.o.w;

import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.error.ErrorResponse;

import java.net.UnknownHostException;
import java.util.List;

import l.h_2;
import l.o_2;

import okhttp3.ResponseBody;

/**
 * The presenter is held by a PresenterFactory view model. The view is attached only between
 * onStart and onStop.
 */
public abstract class MvpActivity<T extends ViewModelPresenter> extends BaseActivity implements MessageView {

    public PresenterFactory viewModel;
    
    public T presenter;
    
    public abstract T createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        v.b_2 factory = v.a_2.a(m_2.a(this));
        w store = i();
        String canonicalName = PresenterFactory.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Same key format as the lifecycle ViewModelProvider default key, so code fetching
        // PresenterFactory through a provider gets this same instance.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        u model = store.a.get(key);
        // A stored model is reused. Otherwise a new one is created and stored, and any different
        // object previously at that key has b() called on it.
        if (!PresenterFactory.class.isInstance(model)) {
            model = factory instanceof v.c_2
                    ? ((v.c_2) factory).a(key, PresenterFactory.class)
                    : factory.a(PresenterFactory.class);
            u previous = store.a.put(key, model);
            if (previous != null) {
                previous.b();
            }
        }
        viewModel = (PresenterFactory) model;
        presenter = (T) viewModel.getPresenter(this);
        presenter.onCreate();
    }
    
    @Override
    public void onStart() {
        super.onStart();
        presenter.attachView(this);
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Nulling the view detaches it, so presenter work finishing between onStop and the next
        // onStart must handle a missing view.
        presenter.view = null;
        presenter.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the presenter's disposables are released here; the presenter itself stays with the
        // view model.
        presenter.disposables.a();
    }

    @Override
    public void showMessage(String message) {
        // Nothing is shown once finishing, since the content view is on its way out.
        if (isFinishing()) {
            return;
        }
        View view = findViewById(android.R.id.content);
        if (view != null) {
            g_2 snackbar = new g_2(g_2.a(view),
                    R.layout.custom_topsnackbar_layout);
            snackbar.a(message);
            snackbar.c(0);

            View snackbarView = snackbar.b();
            // Top padding equals the status bar height, so the top snackbar's content sits below
            // the status bar.
            snackbarView.setPadding(
                    snackbarView.getPaddingLeft(),
                    SystemBarsUtils.getStatusBarHeight(this),
                    snackbarView.getPaddingRight(),
                    snackbarView.getPaddingBottom()
            );

            snackbarView.setBackgroundColor(getResources().getColor(R.color.snackBarBg));

            TextUtils.isEmpty(null);
            snackbar.d();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = l().b();
        for (Fragment fragment : fragments) {
            if (fragment.w()) {
                fragment.a(requestCode, resultCode, data);
            }
        }
    }

    public void showDialog(String title, String message) {
        n_2.a(this, title, message, null, null);
    }
    
    public void showDialog(String title, String message, 
            DialogInterface.OnClickListener positiveListener, 
            DialogInterface.OnClickListener negativeListener) {
        n_2.a(this, title, message, positiveListener, negativeListener);
    }
    
    /**
     * Precedence: the server's message from the HTTP error body, then a text chosen by status,
     * then the connection or general text.
     */
    @Override
    public void showError(Throwable throwable) {
        String message;
        if (throwable == null) {
            message = getString(R.string.error_general);
        } else if (throwable instanceof h_2) {
            // Its a field is switched on below as the HTTP status.
            h_2 errorException = (h_2) throwable;
            o_2 httpResponse = errorException.b;
            if (httpResponse != null) {
                try {
                    ResponseBody errorBody = httpResponse.c;
                    if (errorBody != null) {
                        k_2 gson = new k_2();
                        a_2 reader = gson.a(errorBody.charStream());
                        // Any parse failure, or a body without an error object, throws here. The
                        // catch logs it and the status text is used.
                        Object res = gson.a(reader, ErrorResponse.class);
                        k_2.a(res, reader);
                        ErrorResponse response = t.a(ErrorResponse.class).cast(res);
                        message = response.getError().getMessage();
                        // A non-empty server message is shown as is and ends the method. An empty
                        // one falls through to the status mapping.
                        if (!TextUtils.isEmpty(message)) {
                            n_2.a(this, message, null, null);
                            return;
                        }
                    }
                } catch (Throwable t) {
                    o.a.a_2.d.a(t);
                }
            }
            switch (errorException.a) {
                case 401:
                    message = getString(R.string.error_autorization_401);
                    break;
                case 403:
                    message = getString(R.string.error_no_rights_403);
                    break;
                case 500:
                    message = getString(R.string.error_server_error_500);
                    break;
                case 422:
                    message = getString(R.string.error_unprocessable_422);
                    break;
                // Any other status, including other 4xx and 5xx codes, is shown as a connection
                // error.
                default:
                    message = getString(R.string.error_internet_connection);
                    break;
            }
        } else if (throwable instanceof UnknownHostException) {
            message = getString(R.string.error_internet_connection);
        } else {
            message = getString(R.string.error_general);
        }
        n_2.a(this, message, null, null);
    }

    public void showMessage2(String message) {
        n_2.a(this, message, null, null);
    }
}
