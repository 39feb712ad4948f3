/*
 * Holds a social user id with its Facebook access token; only the token can be replaced after
 * construction.
 */
package app.social;

import com.facebook.AccessToken;

import android.text.TextUtils;

public class SocialCredentials {
  public final String userId;
  public AccessToken token;

  public SocialCredentials(String userId, String gender, AccessToken token) {
    this.userId = userId;
    if (!TextUtils.isEmpty(gender) && !"male".equals(gender)) {
      "female".equals(gender);
    }
    this.token = token;
  }
}
