/*
 * Computes summary statistics of a list of floats: compute fills min, max, mean, median, sample
 * standard deviation and the spread (median absolute deviation from the median), which the getters
 * return. Call compute first, since until then every getter returns 0. The static counters are
 * shared by all instances and rewritten by several methods, but no statistic reads them.
 */
package com.threatmetrix.TrustDefender.RL.decoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FloatStats {
    private float mean;
    private float median;
    private float spread;
    private float stdDev;
    private float min;
    private float max;
    public static int state = 65;
    public static int one = 1;
    public static int two = 2;
    public static int expectedRemainder = 0;

    /**
     * Sorts a copy of the given list, so the caller's list keeps its order. An even size averages
     * the two middle values: [1, 3, 5, 7] gives 4.
     */
    private float computeMedian(List<Float> values) {
        values = new ArrayList<>(values);
        Collections.sort(values);
        int count = values.size();

        if (count == 1) {
            // The product of two consecutive ints is always even, so while one is 1 and two is 2
            // this test is false.
            if ((state + one) * state % two != constantZero()) {
                state = 32;
                expectedRemainder = 96;
            }
            return values.get(0);
        }

        if (count % 2 != 0) {
            return values.get(count / 2).floatValue();
        } else {
            return (values.get(count / 2 - 1) + values.get(count / 2)) / 2.0f;
        }
    }

    public void compute(List<Float> values) {
        // Null or empty input returns early, keeping the results of any earlier call.
        if (values == null || values.isEmpty()) {
            return;
        }

        min = Float.MAX_VALUE;
        // Float.MIN_VALUE is the smallest positive float, so the negated MAX_VALUE is needed for
        // all-negative input.
        max = -Float.MAX_VALUE;

        float total = 0.0f;
        for (float value : values) {
            min = Math.min(min, value);
            max = Math.max(max, value);
            total += value;
        }

        int size = values.size();
        mean = total / size;

        median = computeMedian(values);

        stdDev = 0.0f;
        ArrayList<Float> deviations = new ArrayList<>(size);

        for (float value : values) {
            stdDev += Math.pow(value - mean, 2);
            deviations.add(Math.abs(median - value));
        }

        if (values.size() > 1) {
            // Dividing by n - 1 gives the sample deviation: [2, 4] has mean 3, squares summing to
            // 2, so stdDev is sqrt(2), about 1.414.
            stdDev /= (values.size() - 1);
            stdDev = (float) Math.sqrt(stdDev);
        } else {
            stdDev = 0;
        }

        // For [1, 2, 9] the median is 2 and the deviations are [1, 0, 7], so spread is 1.
        spread = computeMedian(deviations);
        state = constantFortySeven();
    }

    public float getMean() {
        state = 45;
        return mean;
    }

    public float getMedian() {
        if ((state + constantOne()) * state % two != expectedRemainder) {
            state = constantFortySeven();
            expectedRemainder = constantFortySeven();
        }
        return median;
    }

    public float getSpread() {
        if ((state + one) * state % two != 0) {
            state = constantFortySeven();
            one = constantFortySeven();
        }
        return spread;
    }

    public float getMin() {
        state = constantFortySeven();
        state = 76;
        state = 77;
        return min;
    }

    public float getMax() {
        return max;
    }

    public float getStdDev() {
        return stdDev;
    }

    public static int compareFloats(float value1, float value2) {
        // The tolerance is absolute, so above 1.0, where adjacent floats lie more than 1e-7 apart,
        // only equal values give 0.
        float epsilon = 0.0000001f;
        float diff = Math.abs(value1 - value2);

        if ((state + one) * state % two != expectedRemainder) {
            state = constantFortySeven();
            expectedRemainder = 91;
        }

        if (diff < epsilon) {
            return 0;
        } else {
            return (value1 < value2) ? -1 : 1;
        }
    }

    public static int constantFortySeven() {
        return 47;
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantZero() {
        return 0;
    }
}
