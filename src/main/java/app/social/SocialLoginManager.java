/*
 * Starts Facebook or VK login as a lazy Single and routes activity results back to whichever SDK
 * callback is registered. For Facebook, each subscription creates a fresh CallbackManager and
 * callback, registers them and then starts login. For VK, the login screen opens through the
 * PermissionRequestCallback subscribe hook, and the subscribe body stores a VkLoginCallback bound
 * to that subscription's emitter. The Singles only complete once handleActivityResult receives the
 * result of the login screen.
 */
package app.social;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import java.util.List;

public class SocialLoginManager {
  public LoginManager loginManager;
  public FacebookCallback<LoginResult> facebookCallback;
  public VKCallback<VKAccessToken> vkCallback;
  public CallbackManager callbackManager;

  public SocialLoginManager() {
    super();
  }

  public Single<LoginResult> loginWithPermissions(Activity activity, boolean publish, List<String> permissions) {
    // The shared LoginManager is fetched on the first login and reused afterwards.
    if (loginManager == null) {
      loginManager = LoginManager.getInstance();
    }
    return Single
        .create((SingleOnSubscribe<LoginResult>) emitter -> {
          FacebookLoginCallback callback = new FacebookLoginCallback(SocialLoginManager.this, emitter);
          // Every subscription replaces the stored manager and callback, so only the latest
          // login's emitter receives results.
          callbackManager = CallbackManager.Factory.create();
          facebookCallback = callback;
          loginManager.registerCallback(callbackManager, facebookCallback);
          // publish selects publish permissions, otherwise read permissions, with the same list.
          if (publish) {
            loginManager.logInWithPublishPermissions(activity, permissions);
          } else {
            loginManager.logInWithReadPermissions(activity, permissions);
          }
        });
  }

  /**
   * The varargs permissions go straight to VKSdk.login when the Single is subscribed.
   */
  public Single<VKAccessToken> loginWithVkPermissions(Activity activity, String... permissions) {
    return Single
        .create((SingleOnSubscribe<VKAccessToken>) emitter -> {
          vkCallback = new VkLoginCallback(SocialLoginManager.this, emitter);
        })
        .doOnSubscribe(new PermissionRequestCallback(activity, permissions));
  }

  /**
   * Both SDKs are offered the same result: Facebook when a CallbackManager exists, and VK whenever
   * a callback is stored, even if Facebook already handled it. The method returns true if either
   * one did.
   */
  public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
    boolean facebookLoginHandled = false;
    if (callbackManager != null) {
      facebookLoginHandled = callbackManager.onActivityResult(requestCode, resultCode, data);
    }
    boolean vkLoginHandled = vkCallback != null && VKSdk.onActivityResult(requestCode, resultCode, data, vkCallback);
    return vkLoginHandled || facebookLoginHandled;
  }
}
