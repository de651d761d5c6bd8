/*
 * Turns the check-in JSON object into a CheckInBean: scalar fields are copied one to one under
 * keys of the same names, and the loginDaysPointsList array becomes a list of integers. Missing
 * keys become 0, false or an empty string through the opt getters, so no key is required.
 */
package com.zalleren.android.model.checkIn;

import java.io.Serializable;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The customer's check-in state: days in a row, points and rewards of today and tomorrow.
 */
public class CheckInBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public int signInDaysCount;
    public int period;
    public int points;
    public int pointsToday;
    public int pointsTomorrow;
    public double rewardsToday;
    public double rewardsTomorrow;
    public boolean rewardsCharged;
    public String currency;
    public String loginDayRewards;
    public boolean isCheckInOperation;
    public boolean hasCheckInToday;
    public boolean hasGetPointsToday;
    public boolean hasGetRewardToday;
    public ArrayList<Integer> loginDaysPointsList = new ArrayList<>();

    public static CheckInBean parseJsonObject(JSONObject json) {
        CheckInBean bean = new CheckInBean();
        // A null object still yields a bean, all zeros and false with an empty list, so callers
        // need not null-check the result.
        if (json == null) {
            return bean;
        }
        bean.signInDaysCount = json.optInt("signInDaysCount");
        bean.period = json.optInt("period");
        bean.points = json.optInt("points");
        bean.pointsToday = json.optInt("pointsToday");
        bean.pointsTomorrow = json.optInt("pointsTomorrow");
        // The two reward amounts are read as doubles so fractional values survive, unlike the int
        // point counts above.
        bean.rewardsToday = json.optDouble("rewardsToday", 0);
        bean.rewardsTomorrow = json.optDouble("rewardsTomorrow", 0);
        bean.rewardsCharged = json.optBoolean("rewardsCharged");
        bean.currency = json.optString("currency");
        bean.loginDayRewards = json.optString("loginDayRewards");
        bean.isCheckInOperation = json.optBoolean("isCheckInOperation");
        bean.hasCheckInToday = json.optBoolean("hasCheckInToday");
        bean.hasGetPointsToday = json.optBoolean("hasGetPointsToday");
        bean.hasGetRewardToday = json.optBoolean("hasGetRewardToday");
        JSONArray points = json.optJSONArray("loginDaysPointsList");
        if (points != null) {
            for (int i = 0; i < points.length(); i++) {
                // optInt turns an unconvertible element into 0 instead of dropping it, so the list
                // keeps one entry per array element; for example [5, "x", "10"] gives [5, 0, 10].
                bean.loginDaysPointsList.add(points.optInt(i));
            }
        }
        return bean;
    }
}
