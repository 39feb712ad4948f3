/*
 * Used as a subscribe hook, it opens VK login with the stored permissions each time the Single is
 * subscribed; the Disposable argument is ignored.
 */
package app.social;

import android.app.Activity;

import com.vk.sdk.VKSdk;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class PermissionRequestCallback implements Consumer<Disposable> {
  private final Activity activity;
  private final String[] permissions;

  public PermissionRequestCallback(Activity activity, String[] permissions) {
    this.activity = activity;
    this.permissions = permissions;
  }

  @Override
  public final void accept(Disposable perm) {
    VKSdk.login(activity, permissions);
  }
}
