package app.social;

import a.e.f_2;
import a.e.h_2;
import a.e.s0.d_2;
import a.e.t0.q;
import a.e.t0.u;
import a.k.a.e_2;
import a.k.a.g_2;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

public class SocialLoginManager {
  public q loginManager;
  public h_2<u> facebookCallback;
  public g_2<e_2> vkCallback;
  public f_2 callbackManager;

  public SocialLoginManager() {
    super();
  }

  public g.a.l_2<u> loginWithPermissions(Activity activity, boolean publish, List<String> permissions) {
    // The login manager is fetched once and then reused across calls.
    if (loginManager == null) {
      loginManager = q.a();
    }
    return g.a.l_2
        .a((g.a.o_2<u>) emitter -> {
          // Each subscription replaces callbackManager and facebookCallback, so only the latest
          // login gets results.
          FacebookLoginCallback callback = new FacebookLoginCallback(SocialLoginManager.this, emitter);
          callbackManager = new d_2();
          facebookCallback = callback;
          loginManager.a(callbackManager, facebookCallback);
          // publish selects loginManager.b, otherwise c, with the same permission list.
          if (publish) {
            loginManager.b(activity, permissions);
          } else {
            loginManager.c(activity, permissions);
          }
        });
  }

  public g.a.l_2<e_2> loginWithVkPermissions(Activity activity, String... permissions) {
    return g.a.l_2
        .a((g.a.o_2<e_2>) emitter -> {
          // Each subscription replaces vkCallback, and handleActivityResult routes VK results to
          // the latest one.
          vkCallback = new VkLoginCallback(SocialLoginManager.this, emitter);
        })
        .a(new PermissionRequestCallback(activity, permissions));
  }

  public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
    boolean facebookLoginHandled = false;
    if (callbackManager != null) {
      // A callback registered for this request code comes first; the static lookup by code is only
      // the fallback.
      d_2.a_2 facebookCallback = ((d_2)callbackManager).a_5.get(requestCode);
      if (facebookCallback != null) {
        facebookLoginHandled = facebookCallback.a(resultCode, data);
      } else {
        facebookCallback = d_2.a(Integer.valueOf(requestCode));
        if (facebookCallback != null) {
          facebookLoginHandled = facebookCallback.a(resultCode, data);
        }
      }
    }
    // The VK check runs even when Facebook already handled the result; either one returning true
    // counts as handled.
    boolean vkLoginHandled = vkCallback != null && a.k.a.i_2.a(requestCode, resultCode, data, vkCallback);
    return vkLoginHandled || facebookLoginHandled;
  }
}
