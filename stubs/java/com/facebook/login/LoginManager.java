// Stand-in for the Facebook Android SDK (com.facebook.android:facebook-login/-core), not on the build
// path here: only the members the app calls. Facebook sign-in is not rebuilt: FacebookActivity
// answers at once, cancelled, unless a test has set a result with LoginManager.setLoginResultForTest.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookActivity;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;
import java.util.HashSet;

public class LoginManager {

    public static final int LOGIN_REQUEST_CODE = 64206;

    private static final LoginManager instance = new LoginManager();

    private static AccessToken testLoginResult;

    private Collection<String> permissions = new HashSet<>();

    /**
     * For tests only: the token the next sign-in returns instead of being cancelled.
     */
    public static void setLoginResultForTest(AccessToken token) {
        testLoginResult = token;
    }

    public static AccessToken takeLoginResultForTest() {
        AccessToken token = testLoginResult;
        testLoginResult = null;
        return token;
    }

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra(FacebookActivity.EXTRA_ACCESS_TOKEN)) {
                AccessToken token = new AccessToken(data.getStringExtra(FacebookActivity.EXTRA_ACCESS_TOKEN),
                        data.getStringExtra(FacebookActivity.EXTRA_APPLICATION_ID),
                        data.getStringExtra(FacebookActivity.EXTRA_USER_ID));
                callback.onSuccess(new LoginResult(token, new HashSet<>(permissions), new HashSet<>()));
            } else {
                callback.onCancel();
            }
            return true;
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        logIn(activity, permissions);
    }

    public void logInWithPublishPermissions(Activity activity, Collection<String> permissions) {
        logIn(activity, permissions);
    }

    private void logIn(Activity activity, Collection<String> permissions) {
        this.permissions = permissions;
        activity.startActivityForResult(new Intent(activity, FacebookActivity.class), LOGIN_REQUEST_CODE);
    }
}
