package app.social;

import a.e.a_2;

import android.text.TextUtils;

public class SocialCredentials {
  public final String userId;
  public a_2 token;

  /**
   * Only userId and token are kept, and token can be reassigned later.
   */
  public SocialCredentials(String userId, String gender, a_2 token) {
    this.userId = userId;
    if (!TextUtils.isEmpty(gender) && !"male".equals(gender)) {
      "female".equals(gender);
    }
    this.token = token;
  }
}
