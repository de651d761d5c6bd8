package com.zalleren.android.youtube.error;

/**
 * Why a YouTube request failed.
 */
public enum ErrorCode {
    /** Any failure without a more precise cause. */
    UNDEFINED,
    /** The Google account has no YouTube channel. */
    NOT_LOGGED_IN_ON_YOUTUBE
}
