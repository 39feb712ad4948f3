package app.social;

import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.api.VKError;

import io.reactivex.SingleEmitter;

public class VkLoginCallback implements VKCallback<VKAccessToken> {
  public final SingleEmitter<VKAccessToken> emitter;

  public VkLoginCallback(SocialLoginManager manager, SingleEmitter<VKAccessToken> emitter) {
    this.emitter = emitter;
  }


  @Override
  public void onError(VKError error) {
    SingleEmitter<VKAccessToken> createEmitter = emitter;
    // Nothing is emitted once the emitter is disposed; the success path checks the same
    // condition.
    if (createEmitter.isDisposed()) {
      return;
    }
    // Error -102 maps to code 1 and every other error to 3, with errorMessage wrapped as the cause
    // message.
    if (error.errorCode == -102) {
      createEmitter.onError(new AuthException(1, new RuntimeException(error.errorMessage)));
    } else {
      createEmitter.onError(new AuthException(3, new RuntimeException(error.errorMessage)));
    }
  }

  @Override
  public void onResult(VKAccessToken token) {
    SingleEmitter<VKAccessToken> createEmitter = emitter;
    if (createEmitter.isDisposed()) {
      return;
    }
    createEmitter.onSuccess(token);
  }
}
