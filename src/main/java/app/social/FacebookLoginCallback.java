package app.social;

import a.e.h_2;
import a.e.t0.u;

/**
 * Wraps the emitter of the login stream created in SocialLoginManager.loginWithPermissions.
 */
public class FacebookLoginCallback implements h_2<u> {
  public final g.a.m_2 emitter;

  public FacebookLoginCallback(SocialLoginManager manager, g.a.m_2 emitter) {
    this.emitter = emitter;
  }
}
