package app.social;

import app.data.remote.AuthRepository;
import app.data.remote.SocialRepository;
import app.util.AppUtils;

import a.e.t0.u;
import a.k.a.e_2;

import com.evroren.recradio.data.model.auth.AuthTypeEnum;

import g.a.p;
import g.a.q.a.a_2;
import g.a.w.b_2;

public class SocialAuth {

  public SocialLoginManager loginHelper = new SocialLoginManager();

  /**
   * Authenticates with the Facebook user id and token; the third argument is always null.
   */
  public static p loginWithFacebook(SocialCredentials credentials) throws Exception {
    return AuthRepository.Holder.INSTANCE.authenticate(AuthTypeEnum.FB, credentials.userId, null, credentials.token.e)
        .b(b_2.b())
        .a(a_2.a());
  }

  public static p requestFacebookUserData(u loginResult) throws Exception {
    a.e.a_2 token = loginResult.a;
    return g.a.l_2
        .a((g.a.o_2<Object>) e -> AppUtils.fetchGraphProfile(token,"id,name,email,gender,birthday",e));
  }

  /**
   * The VK user id comes from e_2.c(), not from vkToken, which supplies only a_5.
   */
  public static p loginWithVk(e_2 vkToken) throws Exception {
    return AuthRepository.Holder.INSTANCE.authenticate(AuthTypeEnum.VK, e_2.c().g, null, vkToken.a_5)
        .b(b_2.b())
        .a(a_2.a());
  }

  /**
   * Registration passes the token before the user id, the reverse of the authenticate argument
   * order.
   */
  public static p registerWithFacebook(SocialCredentials credentials) throws Exception {
    return SocialRepository.Holder.INSTANCE.connect2(AuthTypeEnum.FB, credentials.token.e, credentials.userId)
        .b(b_2.b())
        .a(a_2.a());
  }

  public static p requestFacebookUserDetails(u loginResult) throws Exception {
    a.e.a_2 token = loginResult.a;
    return g.a.l_2
        .a((g.a.o_2<Object>) e -> AppUtils.fetchGraphProfile(token,"id,name,email,gender,birthday",e));
  }

  public static p registerWithVk(e_2 vkToken) throws Exception {
    // As in loginWithVk, the user id is read from e_2.c() rather than from vkToken.
    return SocialRepository.Holder.INSTANCE.connect2(AuthTypeEnum.VK, vkToken.a_5, e_2.c().g)
        .b(b_2.b())
        .a(a_2.a());
  }

  public SocialAuth() {
    super();
  }

  public SocialLoginManager getLoginHelper() {
    return loginHelper;
  }
}
