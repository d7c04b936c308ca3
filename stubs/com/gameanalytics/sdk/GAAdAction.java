/*
 * Part of a small working replacement for the GameAnalytics SDK, which can't be had here: it
 * records each event with its fields in the log instead of sending it.
 */
package com.gameanalytics.sdk;

public enum GAAdAction { FailedShow, Show, RewardReceived }
