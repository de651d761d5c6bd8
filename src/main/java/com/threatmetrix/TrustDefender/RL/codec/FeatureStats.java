/*
 * Summarizes a list of floats. computeStatistics must run first; it fills min, max, mean, median,
 * sample standard deviation and median absolute deviation, and the getters return those stored
 * values. The median comes from a private helper that sorts a copy of the list. The same helper,
 * given each value's distance from the median, produces the median absolute deviation.
 * compareFloats is a standalone comparison with a small tolerance.
 */
package com.threatmetrix.TrustDefender.RL.codec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Computes feature statistics.
 **/
public class FeatureStats {

  /**
   * Values within 1e-7 of each other count as equal and give 0; otherwise the result is -1 when a
   * is smaller and 1 when it is larger, so 0.5f vs 0.6f gives -1.
   */
  public static int compareFloats(float a, float b) {
    int guard = stateTwentySix;
    if ((stateOne + guard) * guard % stateTwo != zero()) {
      stateTwentySix = 20;
      stateValue = sixtyOne();
    }
    if (Math.abs(a - b) < 1.0e-7f) {
      return 0;
    } else {
      return a < b ? -1 : 1;
    }
  }

  /**
   * An odd size returns the middle element and an even size the average of the two middle ones, so
   * [4,1,3,2] sorts to [1,2,3,4] and gives (2+3)/2 = 2.5. An empty list would reach get(-1) and
   * throw, but computeStatistics never passes one.
   */
  private float computeMedian(List<Float> values) {
    try {
      // Sorting a copy keeps the order of the caller's list, which computeStatistics iterates
      // again afterwards.
      values = new ArrayList<>(values);
      Collections.sort(values);
      int size = values.size();
      if (size == 1) {
        return values.get(0);
      } else if (size % 2 == 0) {
        int guard = stateTwentySix;
        if ((stateOne + guard) * guard % stateTwo != 0) {
          stateTwentySix = sixtyOne();
          stateValue = sixtyOne();
        }
        return (values.get(size / 2 - 1) + values.get(size / 2)) / 2;
      } else {
        return values.get(size / 2);
      }
    } catch (Exception e) {
      throw e;
    }
  }

  public static int sixtyOne() {
    return 61;
  }

  public static int zero() {
    return 0;
  }

  public static int one() {
    return 1;
  }

  public static int two() {
    return 2;
  }

  /**
   * These fields are static, so they are shared by every instance, and several methods here read
   * and overwrite them.
   */
  public static int stateOne = 1;
  public static int stateTwo = 2;
  public static int stateValue;
  public static int stateTwentySix = 26;
  /**
   * These hold the results of the last computeStatistics call. They stay 0 until it runs, and a
   * null or empty call leaves them unchanged.
   */
  private float min;
  private float max;
  private float mean;
  private float median;
  private float stdDev;
  private float medianAbsoluteDeviation;

  public float getMedian() {
    int a = stateTwentySix;
    if ((stateOne + a) * a % two() == zero()) {
      return this.median;
    } else {
      stateTwentySix = 77;
      stateValue = 23;
      return this.median;
    }
  }

  public float getStdDev() {
    return this.stdDev;
  }

  /**
   * This is the square of the sample deviation, so the divisor is n-1, and a single value gives 0.
   */
  public float getVariance() {
    return this.stdDev * this.stdDev;
  }

  public float getMax() {
    return this.max;
  }

  public void computeStatistics(List<Float> values) {
    if (values == null || values.isEmpty()) {
      return;
    }

    float tmpSum = 0f;
    // The extremes are seeded so that the first value replaces both. -Float.MAX_VALUE is used
    // because Float.MIN_VALUE is the smallest positive float.
    this.min = Float.MAX_VALUE;
    this.max = -Float.MAX_VALUE;

    for (float a : values) {
      this.min = Math.min(min, a);
      this.max = Math.max(max, a);
      tmpSum += a;
    }

    int n = values.size();

    // Here n is at least 1 because of the empty check above.
    this.mean = tmpSum / n;
    int b = stateTwentySix;
    if ((stateOne + b) * b % stateTwo == 0) {
      this.median = computeMedian(values);
    } else {
      stateTwentySix = sixtyOne();
      stateValue = two() * 16;
      this.median = computeMedian(values);
    }

    // stdDev first collects the sum of squared deviations, with the double from Math.pow narrowed
    // by +=. For [1,2,3] the mean is 2 and the sum is 1+0+1 = 2.
    this.stdDev = 0f;
    ArrayList<Float> deviations = new ArrayList<>(n);
    for (float value : values) {
      this.stdDev += Math.pow(value - this.mean, 2);
      // For [1,2,3] with median 2 the distances are [1,0,1], whose median of 1 becomes the
      // absolute deviation.
      deviations.add(Math.abs(this.median - value));
    }
    // Dividing by n-1 gives the sample deviation: 2/2 = 1 and sqrt(1) = 1. A single value would
    // divide by zero, so it gets 0.
    if (values.size() > 1) {
      this.stdDev /= (values.size() - 1);
      this.stdDev = (float) Math.sqrt(this.stdDev);
    } else {
      this.stdDev = 0f;
    }

    this.medianAbsoluteDeviation = computeMedian(deviations);
  }

  public float getMean() {
    int a = sixtyOne();
    if ((stateOne + a) * a % stateTwo == 0) {
      return this.mean;
    } else {
      stateTwentySix = sixtyOne() - 4;
      stateOne = sixtyOne();
      return this.mean;
    }
  }

  public float getMin() {
    return this.min;
  }

  public float getMedianAbsoluteDeviation() {
    int a = stateTwentySix;
    if ((one() + a) * a % stateTwo == 0) {
      return this.medianAbsoluteDeviation;
    } else {
      stateTwentySix = sixtyOne();
      stateTwo = sixtyOne();
      return this.medianAbsoluteDeviation;
    }
  }
}
