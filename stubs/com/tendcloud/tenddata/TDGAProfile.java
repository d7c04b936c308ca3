/*
 * Part of a small working replacement for the TalkingData SDK, which can't be had here: it
 * records each event in the log instead of sending it.
 */
package com.tendcloud.tenddata;

import android.util.Log;

/** The player's profile, keyed by an account id. */
public class TDGAProfile {
    public enum ProfileType { ANONYMOUS }

    private final String mAccountId;

    private TDGAProfile(String accountId) {
        mAccountId = accountId;
    }

    public static TDGAProfile setProfile(String accountId) {
        Log.i(TalkingDataGA.TAG, "profile " + accountId);
        return new TDGAProfile(accountId);
    }

    public void setProfileType(ProfileType type) {
        Log.i(TalkingDataGA.TAG, "profile " + mAccountId + " type " + type);
    }
}
