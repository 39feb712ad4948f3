/*
 * Adapts Facebook login callbacks into a single RxJava result: success passes the LoginResult on,
 * while cancel and error end the Single with an AuthException.
 */
package app.social;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import io.reactivex.SingleEmitter;

public class FacebookLoginCallback implements FacebookCallback<LoginResult> {
  public final SingleEmitter<LoginResult> emitter;

  public FacebookLoginCallback(SocialLoginManager manager, SingleEmitter<LoginResult> emitter) {
    this.emitter = emitter;
  }

  @Override
  public void onSuccess(LoginResult result) {
    // Each handler returns early once the subscriber has disposed, so nothing is emitted to a
    // Single that is no longer observed.
    if (emitter.isDisposed()) {
      return;
    }
    emitter.onSuccess(result);
  }

  // Cancel maps to code 1 and any error to 3, as in VkLoginCallback.
  @Override
  public void onCancel() {
    if (emitter.isDisposed()) {
      return;
    }
    emitter.onError(new AuthException(1));
  }

  @Override
  public void onError(FacebookException error) {
    if (emitter.isDisposed()) {
      return;
    }
    emitter.onError(new AuthException(3, error));
  }
}
