package app.social;

import android.app.Activity;

import a.k.a.i_2;
import g.a.r.b_2;
import g.a.t.c_2;

public final class PermissionRequestCallback implements c_2 {
  private final Activity activity;
  private final String[] permissions;

  public PermissionRequestCallback(Activity activity, String[] permissions) {
    this.activity = activity;
    this.permissions = permissions;
  }

  /**
   * Every call passes the stored activity and permissions on, whatever the argument is.
   */
  @Override
  public final void a(Object o) {
    b_2 perm = (b_2)o;
    i_2.a(activity, permissions);
  }
}
