// Stand-in for the VK Android SDK (com.vk:androidsdk), not served here: only the members the app
// calls. VK sign-in is not rebuilt: VKServiceActivity answers at once, cancelled, unless a test has
// set a login result with VKSdk.setLoginResultForTest.
package com.vk.sdk.api;

public class VKError {

    public static final int VK_CANCELED = -102;

    public int errorCode;
    public String errorMessage;

    public VKError(int errorCode) {
        this.errorCode = errorCode;
    }
}
