package app.social;

import a.k.a.e_2;
import a.k.a.g_2;
import a.k.a.k.b_2;

import g.a.u.e.d.a_2;

public class VkLoginCallback implements g_2 {
  public final g.a.m_2 emitter;

  public VkLoginCallback(SocialLoginManager manager, g.a.m_2 emitter) {
    this.emitter = emitter;
  }


  @Override
  public void a(b_2 error) {
    a_2.a_3 createEmitter = (a_2.a_3)emitter;
    // Nothing is emitted once the emitter's b() returns true; the success path checks the same
    // condition.
    if (createEmitter.b()) {
      return;
    }
    // Error -102 maps to code 1 and every other error to 3, with error.g wrapped as the cause
    // message.
    if (error.f == -102) {
      createEmitter.a(new AuthException(1, new RuntimeException(error.g)));
    } else {
      createEmitter.a(new AuthException(3, new RuntimeException(error.g)));
    }
  }

  @Override
  public void a(Object o) {
    e_2 token = (e_2)o;
    a_2.a_3 createEmitter = (a_2.a_3)emitter;
    if (createEmitter.b()) {
      return;
    }
    createEmitter.a(token);
  }
}
