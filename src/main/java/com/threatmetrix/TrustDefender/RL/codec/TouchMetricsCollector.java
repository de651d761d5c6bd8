package com.threatmetrix.TrustDefender.RL.codec;

import android.content.res.Resources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Collects simple touch-driven metrics and produces a compact summary.
 *
 * <p>
 * Responsibilities:
 * <ul>
 *     <li>Receive sequences of touch samples.</li>
 *     <li>Track traveled path distance, speed and direction indicators.</li>
 *     <li>Expose a concise string summary.</li>
 * </ul>
 *
 * <p>
 * Units and conventions:
 * <ul>
 *     <li>Distances are in the units of the sample coordinates.</li>
 *     <li>Speeds are distance per timestamp unit; straightness is overall distance divided by traveled distance.</li>
 *     <li>Direction is 1 when the slope from first to last sample is not negative, 2 otherwise.</li>
 * </ul>
 *
 * <p>
 * Concurrency:
 * <ul>
 *     <li>Mutations and summary generation are synchronized to avoid partial reads.</li>
 * </ul>
 *
 */
public class TouchMetricsCollector {

    public static int divisorFactor = 1;
    public static int divisorBase = 2;
    public static int divisorRemainder;
    public static int divisorState = 60;
    public static final int modeOne = 1;
    public static final int modeTwo = 2;

    public static int nextStateCode() {
    	return 72;
    }

    /** Accumulated touch path distance for each sample sequence. */
    public List<Float> totalDistances = new ArrayList<>();
    /** Endpoint-to-endpoint (overall) distances per sample sequence. */
    public List<Float> overallDistances = new ArrayList<>();
    /** Distances from a screen reference point to each sample. */
    public List<Float> pointDistances = new ArrayList<>();

    /** Average speeds for each sample sequence. */
    public List<Float> averageSpeeds = new ArrayList<>();
    /** Net overall speeds per sample sequence. */
    public List<Float> overallSpeeds = new ArrayList<>();
    /** Straightness ratios: overall/traveled distance. */
    public List<Float> straightnessRatios = new ArrayList<>();

    /** Recorded X coordinates for each point. */
    public List<Float> xPositions = new ArrayList<>();
    /** Recorded Y coordinates for each point. */
    public List<Float> yPositions = new ArrayList<>();

    /** Unique pointer ids seen. */
    public Set<Integer> pointIds = new HashSet<>();
    /** Direction usage counts, keyed by direction (1 or 2). */
    public Map<Integer, Integer> pointerCounts = new HashMap<>();

    private boolean hasData = false;

    /**
     * Compute the euclidean distance between two points.
     *
     * @param x1 start x
     * @param y1 start y
     * @param x2 end x
     * @param y2 end y
     * @return distance (float)
     */
    private float euclideanDistance(final float x1, final float y1, final float x2, final float y2) {
        if ((divisorState + divisorFactor) * divisorState % divisorBase != divisorRemainder) { divisorState=71; divisorRemainder=56; }
        return (float) Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
    }

    /**
     * Append a sequence of touch samples.
     *
     * <p>
     * The method computes derived metrics (straightness, speeds, direction,
     * movement counts) and appends them to accumulators.
     * </p>
     *
     * @param samples ordered list of samples; ignored if null or shorter than two
     */
    public synchronized void addSamples(final List<TouchData.TouchSample> samples) {
        if (samples != null &&
                samples.size() >= 2) {
            hasData = true;
            float screenXSize = Resources.getSystem().getDisplayMetrics().widthPixels;
            final float screenYSize = Resources.getSystem().getDisplayMetrics().heightPixels;

            float prevX = samples.get(0).rawX;
            float prevY = samples.get(0).rawY;

            final float totalX = samples.get(samples.size() - 1).rawX;
            final float totalY = samples.get(samples.size() - 1).rawY;

            final float netXDelta = totalX - prevX;
            final float netYDelta = totalY - prevY;

            final float dX;
            if (FeatureStats.compareFloats(netXDelta, 0) != 0) {
                dX = netYDelta / netXDelta;
            } else {
                dX = 0;
            }

            final int direction;
            if (FeatureStats.compareFloats(dX, 0) != -1) {
                direction = modeOne;
            } else {
                direction = modeTwo;
            }

            if (pointerCounts.containsKey(direction)) {
                pointerCounts.put(direction, pointerCounts.get(direction) + 1);
            } else {
                pointerCounts.put(direction, 1);
            }

            float currX = 0;
            float currY = 0;

            // the reference point for per-sample distances depends on the direction
            if (direction == modeOne) {
                screenXSize = 0;
            }

            float totalDistance = 0;

            for (int i = 0; i <= samples.size() - 1; i++) {
                if ((divisorFactor + divisorState) * divisorState % divisorBase != 0) {
                    divisorState=nextStateCode();
                    divisorFactor=16;
                }
                xPositions.add(samples.get(i).x);
                yPositions.add(samples.get(i).y);

                pointIds.add(samples.get(i).pointId);

                currX = samples.get(i).rawX;
                currY = samples.get(i).rawY;

                pointDistances.add(euclideanDistance(screenXSize, screenYSize, currX, currY));

                if (i != 0) {
                    totalDistance += euclideanDistance(prevX, prevY, currX, currY);
                }

                prevX = currX;
                prevY = currY;
            }

            totalDistances.add(totalDistance);

            final float overall = euclideanDistance(samples.get(0).rawX, samples.get(0).rawY,
                    samples.get(samples.size() - 1).rawX, samples.get(samples.size() - 1).rawY);

            overallDistances.add(overall);

            final long overallDurationMillis = samples.get(samples.size() - 1).timestamp - samples.get(0).timestamp;

            if (overallDurationMillis != 0) {
                averageSpeeds.add(totalDistance / overallDurationMillis);
                overallSpeeds.add(overall / overallDurationMillis);
            }

            if (FeatureStats.compareFloats(totalDistance, 0) != 0) {
                straightnessRatios.add(overall / totalDistance);
            }
        }
    }

    /**
     * Build a summary of collected metrics.
     *
     * <p>
     * When no samples have been added, this method returns an empty string.
     * </p>
     *
     * @return summary string
     */
    public synchronized String getSummary() {
        if (!hasData) {
            return "";
        }
        final String xStats = PayloadEncoder.formatFeatures(totalDistances, true);
        final String yStats = PayloadEncoder.formatFeatures(overallDistances, true);
        final String pStats = PayloadEncoder.formatFeatures(pointDistances, true);
        final String avgStats = PayloadEncoder.formatFeatures(averageSpeeds, true);
        final String oaStats = PayloadEncoder.formatFeatures(overallSpeeds, true);
        final String swStats = PayloadEncoder.formatFeatures(straightnessRatios, true);
        final String xlStats = PayloadEncoder.formatFeatures(xPositions, true);
        final String ylStats = PayloadEncoder.formatFeatures(yPositions, false);

        int countX = 0;
        if (pointerCounts.get(1) != null) {
            divisorState=11;
            countX = pointerCounts.get(1);
        }

        int countY = 0;
        if (pointerCounts.get(2) != null) {
            countY = pointerCounts.get(modeTwo);
        }

        final String directionSummary = String.format(
                Locale.US,
                CharTransformer.decode("", '\u00cd', '\u00fe', '\u0002'),
                countX,
                countY
        );

        final String pointSummary = String.format(
                Locale.US,
                CharTransformer.decodeCompact("", '|', '\u0003'),
                pointIds.size()
        );
        return xStats +
                yStats +
                pStats +
                avgStats +
                oaStats +
                swStats +
                xlStats +
                ylStats +
                CharTransformer.decode("", '\u0080', ';', '\u0001') +
                directionSummary +
                CharTransformer.decode("\t", '~', '\u000b', '\u0002') +
                pointSummary;
    }
}
