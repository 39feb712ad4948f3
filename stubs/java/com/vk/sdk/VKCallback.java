// Stand-in for the VK Android SDK (com.vk:androidsdk), not served here: only the members the app
// calls. VK sign-in is not rebuilt: VKServiceActivity answers at once, cancelled, unless a test has
// set a login result with VKSdk.setLoginResultForTest.
package com.vk.sdk;

import com.vk.sdk.api.VKError;

public interface VKCallback<RESULT> {
    void onResult(RESULT res);

    void onError(VKError error);
}
