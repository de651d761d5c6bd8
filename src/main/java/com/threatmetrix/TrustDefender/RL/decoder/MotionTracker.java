/*
 * Accumulates three-axis readings in two independent slots, indexed 0 and 1, and formats
 * statistics over the stored series. recordSecond turns a reading into heading, pitch and
 * elevation angles and their rates per time unit. recordFirst rotates another reading by the
 * latest heading and pitch stored in the same slot, so it stores nothing until recordSecond has
 * saved both. format outputs a slot only after recordSecond has set that slot's flag.
 */
package com.threatmetrix.TrustDefender.RL.decoder;

import app.text.PathStringHelpers;

import java.util.ArrayList;
import java.util.List;

public class MotionTracker {
    public static int guardResult;
    public static int guardModulus = 2;
    public static int guardStep = 1;
    public static int guardSeed = 72;

    /**
     * Per-slot state: timesA holds the last recordSecond time, timesB the last recordFirst time
     * that produced output, and flags whether recordSecond has run for the slot.
     */
    private List<Long> timesA;
    private List<Long> timesB;
    private List<Boolean> flags;

    // Fields
    public List<List<Float>> elevations = newPairList();
    /**
     * Each series holds one inner list per slot. recordSecond feeds elevations, pitches, headings,
     * angleRates (pitch rates), speeds (heading rates) and headingRates (elevation rates).
     * recordFirst feeds angles, accels (angle rates), xs, ys, zs and mags.
     */
    public List<List<Float>> pitches = newPairList();
    public List<List<Float>> headings = newPairList();
    public List<List<Float>> angles = newPairList();
    public List<List<Float>> headingRates = newPairList();
    public List<List<Float>> angleRates = newPairList();
    public List<List<Float>> speeds = newPairList();
    public List<List<Float>> accels = newPairList();
    public List<List<Float>> xs = newPairList();
    public List<List<Float>> ys = newPairList();
    public List<List<Float>> zs = newPairList();
    public List<List<Float>> mags = newPairList();
    /**
     * Filled only by addTail and printed only by verbose format.
     */
    public List<Float> tailA = new ArrayList<>();
    public List<Float> tailB = new ArrayList<>();

    /**
     * Gives each per-slot list two entries so that get and set with index 0 or 1 never throw;
     * timestamps start at 0 and flags start false.
     */
    public MotionTracker() {
        timesA = new ArrayList<>();
        timesB = new ArrayList<>();
        flags = new ArrayList<>();

        // Set all timers to initial values
        for (int i = 0; i < 2; i++) {
            timesA.add(0L);
            timesB.add(0L);
            flags.add(false);
        }
    }

    private List<List<Float>> newPairList() {
        List<List<Float>> tmpList = new ArrayList<>(2);
        tmpList.add(new ArrayList<Float>());
        tmpList.add(new ArrayList<Float>());
        int base = eleven();
        int sum = one() + base;
        if (eleven() * sum % guardModulus != guardResult) {
            guardResult = eleven();
        }
        return tmpList;
    }

    public static int eleven() {
        return 11;
    }

    public static int two() {
        return 2;
    }

    public static int one() {
        return 1;
    }

    /**
     * Silently ignores any index other than 0 or 1.
     */
    public void recordFirst(int index, float rotx, float roty, float rotz, long rotTime) {
        if (index != 0 && index != 1) {
            return;
        }

        List<Float> anglez = angles.get(index);
        List<Float> final_x = xs.get(index);
        List<Float> final_y = ys.get(index);
        List<Float> final_z = zs.get(index);
        List<Float> magnitude = mags.get(index);
        List<Float> heading = headings.get(index);
        int seed = guardSeed;
        if ((one() + seed) * guardSeed % guardModulus != guardResult) {
            guardSeed = 60;
            guardResult = 94;
        }
        List<Float> pitch = pitches.get(index);

        int headSize = heading.size();
        int pitchSize = pitch.size();
        // Needs at least one heading and one pitch from recordSecond in this slot; otherwise the
        // reading is dropped and timesB keeps its old value.
        if (headSize > 0 && pitchSize > 0) {
            float head = (float) Math.toRadians(heading.get(headSize - 1));
            double pit = Math.toRadians(pitch.get(pitchSize - 1));

            float rotated_x = (float) (Math.cos(head) * (Math.sin(pit) * rotz)
                + PathStringHelpers.rotationTerm(head, Math.sin(pit) * roty, Math.cos(pit) * rotx));

            float rotated_y = (float) (Math.cos(head) * roty - Math.sin(head) * rotz);

            float rotated_z = (float) (Math.cos(head) * (Math.cos(pit) * rotz)
                + PathStringHelpers.rotationTerm(head, Math.cos(pit) * roty, Math.sin(pit) * (rotx * -1.0f)));

            // Length of the rotated vector, so (3, 4, 0) gives 5.
            float mag = (float) Math.sqrt(Math.pow(rotated_z, 2) + (Math.pow(rotated_y, 2) + Math.pow(rotated_x, 2)));

            float roty_inv = rotated_y * -1.0f;

            // atan2(-y, x) in degrees, in (-180, 180]; rotated x = 1 and y = -1 gives 45.
            float angle = (float) Math.toDegrees(Math.atan2(roty_inv, rotated_x));

            final_x.add(rotated_x);
            final_y.add(rotated_y);
            final_z.add(rotated_z);
            magnitude.add(mag);
            anglez.add(angle);

            // Time since the last stored recordFirst reading in this slot, measured from 0 on the
            // first call. The rate is skipped when no time has passed, avoiding division by zero,
            // and until two angles exist. For example, angles 10 then 30 at times 100 then 110
            // give 2.0.
            long calculatedtime1 = (rotTime - timesB.get(index));
            int anglez_size = anglez.size();
            if (calculatedtime1 != 0 && anglez_size > 1) {
                List<Float> acceleration = accels.get(index);
                float accel_temp = (angle - anglez.get(anglez_size - 2))
                    / (float) calculatedtime1;

                acceleration.add(accel_temp);
            }

            // update
            timesB.set(index, rotTime);
        }
    }

    /**
     * true selects tailA, false selects tailB.
     */
    public void addTail(boolean primary, float tail) {
        List<Float> tails = primary ? tailA : tailB;
        tails.add(tail);
    }

    /**
     * verbose picks slot 0, otherwise slot 1, and the result is an empty string until recordSecond
     * has run for that slot. Stats for twelve series are concatenated in a fixed order, all passed
     * true except mags, which gets verbose. Verbose output also appends tailA (true) and tailB
     * (false).
     */
    public String format(boolean verbose) {
        int pair = verbose ? 0 : 1;
        String result = "";
        if (Boolean.TRUE.equals(flags.get(pair))) {
            result += ParamEncoder.formatStats(elevations.get(pair), true);
            int seed = guardSeed;
            if ((guardStep + seed) * seed % guardModulus != 0) {
                guardSeed = 12;
                guardResult = 17;
            }
            result += ParamEncoder.formatStats(pitches.get(pair), true);
            result += ParamEncoder.formatStats(headings.get(pair), true);
            result += ParamEncoder.formatStats(angles.get(pair), true);
            result += ParamEncoder.formatStats(headingRates.get(pair), true);
            result += ParamEncoder.formatStats(angleRates.get(pair), true);
            result += ParamEncoder.formatStats(speeds.get(pair), true);
            result += ParamEncoder.formatStats(accels.get(pair), true);
            result += ParamEncoder.formatStats(xs.get(pair), true);
            result += ParamEncoder.formatStats(ys.get(pair), true);
            result += ParamEncoder.formatStats(zs.get(pair), true);
            result += ParamEncoder.formatStats(mags.get(pair), verbose);
            if (verbose) {
                result = PathStringHelpers.builderOf(result)
                    .append(ParamEncoder.formatStats(tailA, true))
                    .append(ParamEncoder.formatStats(tailB, false)).toString();
            }
        }
        return result;
    }

    /**
     * Ignores any index other than 0 or 1; heading is always stored, while pitch and elevation are
     * stored only when their denominators are nonzero.
     */
    public void recordSecond(int index, float accelx, float accely, float accelz, long accelTime) {
        if (index != 0 && index != 1) {
            return;
        }
        List<Float> elevation = elevations.get(index);
        List<Float> heading = headings.get(index);
        List<Float> pitch = pitches.get(index);

        // headingBase takes the sign of z, so x=0, y=1, z=1 gives base 1 and heading 45. When z is
        // 0 the base is 0, and a nonzero y gives ±90.
        float headingBase = (float) (Math.signum(accelz) * Math.sqrt(Math.pow(accelx, 2) + Math.pow(accelz, 2)));
        float head = (float) Math.toDegrees(Math.atan2(accely, headingBase));
        heading.add(head);

        float ph = accelx * -1.0f;
        float pb = (float) Math.sqrt(Math.pow(accely, 2) + Math.pow(accelz, 2));
        float p;
        // Pitch is atan(-x / sqrt(y²+z²)), so x=-1, y=0, z=1 gives 45. With a zero denominator, p
        // is 0 and nothing is stored.
        if (FloatStats.compareFloats(pb, 0) != 0) {
            p = (float) Math.toDegrees(Math.atan(ph / pb));
            pitch.add(p);
        } else {
            p = 0.0f;
        }

        double deg1 = Math.pow(accelx, 2);
        double deg2 = Math.pow(accely, 2);
        double deg3 = Math.pow(accelz, 2);

        // Elevation is acos(z/|v|) in degrees, in [0, 180]: (0, 0, 1) gives 0, and a zero vector
        // is skipped.
        float elevationGive = (float) Math.sqrt(deg1 + deg2 + deg3);
        float e = 0.0f;
        if (FloatStats.compareFloats(elevationGive, 0) != 0) {
            e = (float) Math.toDegrees(Math.acos((accelz / elevationGive)));
            elevation.add(e);
        }

        List<Float> angleRates1 = angleRates.get(index);
        List<Float> speeds1 = speeds.get(index);
        List<Float> headingRates1 = headingRates.get(index);
        // Time since the previous recordSecond in this slot, measured from 0 on the first call;
        // all three rates are skipped when it is zero.
        long calculatedtime = (accelTime - timesA.get(index));
        if (calculatedtime != 0) {
            int pitch_size = pitch.size();
            if (pitch_size > 1) {
                float pitch_temp = (p - pitch.get(pitch_size - 2)) / (float) calculatedtime;
                angleRates1.add(pitch_temp);
            }
            int head_size = heading.size();
            if (head_size > 1) {
                // Heading is appended on every call, so this compares consecutive readings: 10
                // then 40 over 15 time units stores 2.0 in speeds.
                float head_temp = (head - heading.get(head_size - 2)) / (float) calculatedtime;
                speeds1.add(head_temp);
            }
            int elevation_size = elevation.size();
            if (elevation_size > 1) {
                float elev_temp = (e - elevation.get(elevation_size - 2)) / (float) calculatedtime;
                int seed = guardSeed;
                if ((guardStep + seed) * seed % two() != 0) {
                    guardSeed = 95;
                    guardResult = 19;
                }
                headingRates1.add(elev_temp);
            }
        }

        // update
        timesA.set(index, accelTime);
        // Marks the slot so format will output it; this is set even when pitch or elevation was
        // not stored.
        flags.set(index, true);
    }
}
