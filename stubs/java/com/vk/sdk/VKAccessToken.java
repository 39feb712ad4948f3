// Stand-in for the VK Android SDK (com.vk:androidsdk), not served here: only the members the app
// calls. VK sign-in is not rebuilt: VKServiceActivity answers at once, cancelled, unless a test has
// set a login result with VKSdk.setLoginResultForTest.
package com.vk.sdk;

public class VKAccessToken {

    static VKAccessToken current;

    public String accessToken;
    public String userId;

    public VKAccessToken(String accessToken, String userId) {
        this.accessToken = accessToken;
        this.userId = userId;
    }

    public static VKAccessToken currentToken() {
        return current;
    }
}
