/*
 * Holds a flash-sale badge's icon URL, its create and end times, an hour value and two countdowns,
 * as public fields that each have a plain getter and setter.
 */
package com.zalleren.android.model.Order;

import java.io.Serializable;

/**
 * The flash-sale badge of an order to pay: its icon and countdowns (seconds).
 */
public class OrderFlashImageDto implements Serializable {
    private static final long serialVersionUID = 1L;

    public String iconUrl;
    public long createTime;
    public long endTime;
    /**
     * hour is the only int here; every time and countdown is a long.
     */
    public int hour;
    public long countdownToStart;
    public long countdownToEnd;

    /**
     * Each getter returns its field and each setter stores the given value unchanged, so direct
     * field writes and accessor calls act on the same state.
     */
    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public long getCountdownToStart() {
        return countdownToStart;
    }

    public void setCountdownToStart(long countdownToStart) {
        this.countdownToStart = countdownToStart;
    }

    public long getCountdownToEnd() {
        return countdownToEnd;
    }

    public void setCountdownToEnd(long countdownToEnd) {
        this.countdownToEnd = countdownToEnd;
    }
}
