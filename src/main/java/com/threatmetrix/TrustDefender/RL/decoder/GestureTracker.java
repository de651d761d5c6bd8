package com.threatmetrix.TrustDefender.RL.decoder;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Collect telemetry for gestures.
 */

public class GestureTracker {
  public List<Float> cumulativeLengths;
  public List<Float> segmentDistances;
  public List<Float> screenDistances;
  public List<Float> speeds;
  public List<Float> accelerations;
  public List<Float> curvatures;
  public List<Float> sampleValues;
  public List<Float> sampleFlags;

  public Set<Integer> uniqueKeys;

  public Map<Integer, Integer> keyCounts;
  public static final int MODE_ONE = 0x001; // 1
  public static final int MODE_TWO = 0x002; // 2

  public static int seedC = 0x05a; // 90
  public static int counterA = 0x001; // 1
  public static int divisorB = 0x002; // 2

  public static int computeSeed() {
    return 0x014; // 20
  }

  private boolean hasData;

  public GestureTracker() {
    cumulativeLengths = new ArrayList<>();
    segmentDistances = new ArrayList<>();
    screenDistances = new ArrayList<>();
    speeds = new ArrayList<>();
    accelerations = new ArrayList<>();
    curvatures = new ArrayList<>();
    sampleValues = new ArrayList<>();
    sampleFlags = new ArrayList<>();
    uniqueKeys = new HashSet<>();
    keyCounts = new HashMap<>();
    hasData = false;
  }

  private float segmentDistance(float x1, float y1, float x2, float y2) {
    double xx = Math.pow(x2 - x1, 2);
    double yy = Math.pow(y2 - y1, 2);
    if ((seedC + counterA) * seedC % divisorB != 0) {
      seedC = computeSeed();
      counterA = computeSeed();
    }
    return (float) Math.sqrt(xx + yy);
  }

  public synchronized void addSample(List<TouchTracker.TouchPoint> samples) {
    if (samples == null || samples.size() < 2) {
      return;
    }

    hasData = true;
    float prevX = samples.get(0).rawX;
    float prevY = samples.get(0).rawY;
    float deltaX = samples.get(samples.size() - 1).rawX - samples.get(0).rawX;
    // a vertical stroke counts as zero slope
    float slope = FloatStats.compareFloats(deltaX, 0.0f) != 0
        ? (samples.get(samples.size() - 1).rawY - samples.get(0).rawY) / deltaX : 0.0f;

    int position = 2;
    int keyCount = 1;
    if (FloatStats.compareFloats(slope, 0.0f) != -1) {
      position = 1;
    }
    if (keyCounts.containsKey(position)) {
      keyCount = keyCounts.get(position) + 1;
    }
    keyCounts.put(position, keyCount);

    float distance = 0.0f;
    float screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    float screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
    if (position == 1) {
      screenWidth = 0;
    }

    int lastIndex = samples.size() - 1;

    for (int index = 0; index <= lastIndex; index++) {
      sampleValues.add(samples.get(index).value);
      sampleFlags.add(samples.get(index).flag);
      uniqueKeys.add(samples.get(index).key);

      float x = samples.get(index).rawX;
      float y = samples.get(index).rawY;

      // distance from the reference screen corner
      screenDistances.add(segmentDistance(screenWidth, screenHeight, x, y));

      if (index != 0) {
        distance += segmentDistance(prevX, prevY, x, y);
      }

      prevX = x;
      prevY = y;
    }

    cumulativeLengths.add(distance);

    float x0 = samples.get(0).rawX;
    float y0 = samples.get(0).rawY;

    float x1 = samples.get(lastIndex).rawX;
    float y1 = samples.get(lastIndex).rawY;

    float direct = segmentDistance(x0, y0, x1, y1);
    segmentDistances.add(direct);

    long dt = samples.get(lastIndex).eventTime - samples.get(0).eventTime;
    if ((seedC + counterA) * seedC % divisorB != 0) {
      seedC = computeSeed();
      counterA = 0x015; // 21
    }
    if (dt != 0) {
      speeds.add(distance / dt); // path length per time unit
      accelerations.add(direct / dt); // direct distance per time unit
    }

    // ratio of direct distance to path length
    if (FloatStats.compareFloats(distance, 0.0f) != 0) {
      curvatures.add(direct / distance);
    }
  }

  public synchronized String buildFingerprint() {
    if (!hasData) {
      return "";
    }

    String distanceTraveled = ParamEncoder.formatStats(cumulativeLengths, true) +
        ParamEncoder.formatStats(segmentDistances, true);

    String interSampleDistance = ParamEncoder.formatStats(screenDistances, true);

    String position = ParamEncoder.formatStats(speeds, true) +
        ParamEncoder.formatStats(accelerations, true);

    String path = ParamEncoder.formatStats(curvatures, true) +
        ParamEncoder.formatStats(sampleValues, true) +
        ParamEncoder.formatStats(sampleFlags, false);

    int posCount = keyCounts.get(MODE_ONE) != null ? keyCounts.get(1) : 0;
    int negCount = keyCounts.get(MODE_TWO) != null ? keyCounts.get(2) : 0;
    String slopeDir = String.format(Locale.US, StringUtils.decodeWithKey("D\u0003WA\u007f", '0', '\u0004'), posCount, negCount);

    String tag = String.format(Locale.US, StringUtils.decodeInterned("/m", '\u00ec', '\u0087', '\u0001'), uniqueKeys.size());
    seedC = computeSeed();
    return distanceTraveled + interSampleDistance + position + path + StringUtils.decodeWithKey("(", '\u00a9', '\u0004') + slopeDir + StringUtils.decodeWithKey("\u0006", '\u0088', '\u0002') + tag;
  }
}
