/*
 * Activity base that creates a presenter through a PresenterFactory view model in onCreate and
 * keeps it in step with the activity lifecycle. It attaches this activity as the presenter's view
 * from onStart to onStop and disposes the presenter's subscriptions in onDestroy. As a
 * MessageView, it shows messages as a snackbar below the status bar and turns errors into
 * localized dialog text. It also passes results from other activities on to visible fragments.
 */
package app.base;

import app.util.AppUtils;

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
import androidx.lifecycle.ViewModelProviders;

import com.androidadvance.topsnackbar.TSnackbar;
import com.evroren.recradio.black.R;
import com.evroren.recradio.data.model.error.ErrorResponse;
import com.google.gson.Gson;

import java.net.UnknownHostException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

public abstract class MvpActivity<T extends ViewModelPresenter> extends BaseActivity implements MessageView {

    /**
     * Scoped to this activity through ViewModelProviders, so the same factory survives
     * configuration changes.
     */
    public PresenterFactory viewModel;
    
    /**
     * Non-null from onCreate on, since each lifecycle method here dereferences it without a check.
     */
    public T presenter;
    
    public abstract T createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(PresenterFactory.class);
        // The cast is unchecked at runtime, so the factory must hand back the T the subclass
        // expects.
        presenter = (T) viewModel.create(this);
        // Runs after BaseActivity.onCreate, that is after onBeforeCreate and the platform
        // onCreate.
        presenter.onCreate();
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // Attached before presenter.onStart, so the presenter is started with a view.
        presenter.attachView(this);
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unlike BaseFragment, the view is cleared before presenter.onStop, so onStop runs with no
        // view attached.
        presenter.viewRef = null;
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
        // Disposes the presenter's subscriptions once the activity is destroyed.
        presenter.disposables.dispose();
    }

    @Override
    public void showMessage(String message) {
        // Nothing is shown on an activity that is finishing.
        if (isFinishing()) {
            return;
        }
        View view = findViewById(android.R.id.content);
        if (view != null) {
            TSnackbar snackbar = TSnackbar.make(view, message, TSnackbar.LENGTH_LONG);

            View snackbarView = snackbar.getView();
            // The top padding equals the status bar height, so the content of this top-anchored
            // snackbar sits below the status bar.
            snackbarView.setPadding(
                    snackbarView.getPaddingLeft(),
                    SystemBarsUtils.getStatusBarHeight(this),
                    snackbarView.getPaddingRight(),
                    snackbarView.getPaddingBottom()
            );

            snackbarView.setBackgroundColor(getResources().getColor(R.color.snackBarBg));

            snackbar.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Only visible fragments in the manager's top-level list are passed the result, besides
        // whatever super delivers.
        for (Fragment fragment : fragments) {
            if (fragment.isVisible()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    public void showDialog(String title, String message) {
        // Shows the dialog with null for both the positive and the negative listener.
        AppUtils.showDialog(this, title, message, null, null);
    }
    
    public void showDialog(String title, String message, 
            DialogInterface.OnClickListener positiveListener, 
            DialogInterface.OnClickListener negativeListener) {
        AppUtils.showDialog(this, title, message, positiveListener, negativeListener);
    }
    
    @Override
    public void showError(Throwable throwable) {
        String message;
        if (throwable == null) {
            // A null throwable falls back to the general error text.
            message = getString(R.string.error_general);
        } else if (throwable instanceof HttpException) {
            // Its code is switched on below as the HTTP status.
            HttpException errorException = (HttpException) throwable;
            Response httpResponse = errorException.response();
            if (httpResponse != null) {
                try {
                    ResponseBody errorBody = httpResponse.errorBody();
                    if (errorBody != null) {
                        // The body is parsed as ErrorResponse. If parsing fails or getError()
                        // returns null, the Throwable is caught and logged, and the status-code
                        // mapping below is used instead.
                        ErrorResponse response = new Gson().fromJson(errorBody.charStream(), ErrorResponse.class);
                        message = response.getError().getMessage();
                        // A non-empty server message is shown as is and skips the status mapping;
                        // an empty or null one falls through.
                        if (!TextUtils.isEmpty(message)) {
                            AppUtils.showDialog(this, message, null, null);
                            return;
                        }
                    }
                } catch (Throwable t) {
                    Timber.e(t);
                }
            }
            // For example, a 404 with no usable error body ends up as error_internet_connection
            // through the default branch.
            switch (errorException.code()) {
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
                default:
                    message = getString(R.string.error_internet_connection);
                    break;
            }
        } else if (throwable instanceof UnknownHostException) {
            // UnknownHostException, thrown when a host name cannot be resolved, is shown as a
            // connection error.
            message = getString(R.string.error_internet_connection);
        } else {
            message = getString(R.string.error_general);
        }
        AppUtils.showDialog(this, message, null, null);
    }

    public void showMessage2(String message) {
        // The dialog counterpart to showMessage; BaseFragment.showMessage calls it.
        AppUtils.showDialog(this, message, null, null);
    }
}
