/*
 * Reports that sharing is unavailable, and share accepts its arguments but does nothing.
 */
package com.eldavo.thirdplatform;

public class ThirdPlatformShare {
    public boolean canShare() {
        return false;
    }

    public void share(String thumb, String url, String cb) {
    }
}
