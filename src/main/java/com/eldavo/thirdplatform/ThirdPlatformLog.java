/*
 * Keeps a reference to the ThirdPlatform bridge that init is given.
 */
package com.eldavo.thirdplatform;

public class ThirdPlatformLog {
    private ThirdPlatform mThirdPlatform;

    public void init(ThirdPlatform thirdPlatform) {
        mThirdPlatform = thirdPlatform;
    }
}
