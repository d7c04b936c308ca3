/*
 * Sends local notifications through NotificationUtil and uses the launcher icon for each one. init
 * stores the ThirdPlatform and calls NotificationUtil.restart with its activity; pushNotification
 * reads that activity, so init must come first.
 */
package com.eldavo.thirdplatform;

import com.baidu.sakurayatai.R;

public class ThirdPlatformNotify {
    private ThirdPlatform mThirdPlatform;

    public void init(ThirdPlatform thirdPlatform) {
        mThirdPlatform = thirdPlatform;
        NotificationUtil.restart(mThirdPlatform.mActivity);
    }

    public void pushNotification(String title, String content, String ticker, String group, boolean autoCancel) {
        NotificationUtil.pushNotification(mThirdPlatform.mActivity, R.mipmap.ic_launcher, title, content, ticker, group, autoCancel);
    }
}
