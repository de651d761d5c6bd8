package com.threatmetrix.TrustDefender.RL.codec;

import app.text.PathStringHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * This is a class that accumulates orientation samples in two sets of lists, selected by an index
 * of 0 or 1, and serializes them on request.
 */
public class OrientationTracker
{
    /**
     * The acos based angles in degrees from secondary samples, one list per index.
     */
    public List<List<Float>> azimuthAngles = newPairList();

    /**
     * The atan based angles in degrees from secondary samples, one list per index.
     */
    public List<List<Float>> azimuthRates = newPairList();

    /**
     * The atan2 based angles in degrees from secondary samples, one list per index.
     */
    public List<List<Float>> polarAngles = newPairList();

    /**
     * The heading angles in degrees from primary samples, one list per index.
     */
    public List<List<Float>> polarRates = newPairList();

    /**
     * The rates of change of {@link #azimuthAngles}, one list per index.
     */
    public List<List<Float>> polarAccels = newPairList();

    /**
     * The rates of change of {@link #azimuthRates}, one list per index.
     */
    public List<List<Float>> azimuthAccels = newPairList();

    /**
     * The rates of change of {@link #polarAngles}, one list per index.
     */
    public List<List<Float>> tiltAccels = newPairList();

    /**
     * The rates of change of {@link #polarRates}, one list per index.
     */
    public List<List<Float>> tiltRates = newPairList();

    /**
     * The first rotated component of primary samples, one list per index.
     */
    public List<List<Float>> pitchAngles = newPairList();

    /**
     * The second rotated component of primary samples, one list per index.
     */
    public List<List<Float>> pitchRates = newPairList();

    /**
     * The third rotated component of primary samples, one list per index.
     */
    public List<List<Float>> pitchAccels = newPairList();

    /**
     * The magnitudes of the rotated primary samples, one list per index.
     */
    public List<List<Float>> pitchMagnitudes = newPairList();

    /**
     * The values recorded as primary readings.
     */
    public List<Float> primaryReadings = new ArrayList<>();

    /**
     * The values recorded as secondary readings.
     */
    public List<Float> secondaryReadings = new ArrayList<>();

    // The last secondary (A) and primary (B) sample timestamps per index (can be zero).
    private List<Long> lastStampsA = new ArrayList<>();
    private List<Long> lastStampsB = new ArrayList<>();

    // The flags per index indicating if there is at least one secondary sample.
    private List<Boolean> hasSampleFlags = new ArrayList<>();

    /**
     * Returns the computed cycle base value.
     *
     * @return the base cycle offset value.
     */
    public static int cycleBase()
    {
        return 0;
    }

    /**
     * Returns the sample cycle factor.
     *
     * @return the factor that defines the sample cycle.
     */
    public static int cycleFactor()
    {
        return 2;
    }

    /**
     * Returns the cycle step value.
     *
     * @return the cycle step.
     */
    public static int cycleStep()
    {
        return 13;
    }

    /**
     * These counters are public and static, so every instance and any outside code share and can
     * change the same values.
     */
    public static int cycleSeed = 1;

    public static int cycleOffset = 0;

    public static int cycleCount = 36;

    public static int cycleDivisor = 2;

    /**
     * Each metric holds exactly two inner lists, so get(0) and get(1) in the record methods never
     * go out of bounds.
     */
    private List<List<Float>> newPairList()
    {
        List<List<Float>> list = new ArrayList<>(2);
        list.add(new ArrayList<Float>());
        if ((cycleCount + cycleSeed) * cycleCount % cycleDivisor != 0) {
            cycleCount = cycleStep();
            cycleSeed = 75;
        }
        list.add(new ArrayList<Float>());
        return list;
    }

    /**
     * One timestamp pair and one flag per index, starting at 0 and false, so serializeHistory
     * returns an empty string until a secondary sample arrives.
     */
    public OrientationTracker()
    {
        for (int ix = 0; ix < 2; ++ix) {
            this.lastStampsA.add(0L);
            this.lastStampsB.add(0L);
            this.hasSampleFlags.add(false);
        }
    }

    /**
     * Records a primary axis orientation sample, rotated by the last recorded secondary angles.
     * Nothing is recorded until a secondary sample exists for the index.
     *
     * @param index the list index (0 or 1).
     * @param x the sensor primary X axis value.
     * @param y the sensor primary Y axis value.
     * @param z the sensor primary Z axis value.
     * @param timestamp the sample time stamp.
     */
    public void recordPrimary(int index, float x, float y, float z, long timestamp)
    {
        // Any other index is ignored rather than throwing, because each metric has only two lists.
        if (index != 0 && index != 1) {
            return;
        }
        List<Float> azRates = polarRates.get(index);
        List<Float> wObRates = pitchAngles.get(index);
        List<Float> wObAngles = pitchRates.get(index);
        List<Float> pitchAccs = pitchAccels.get(index);
        List<Float> pitchMags = pitchMagnitudes.get(index);
        List<Float> polarAng = polarAngles.get(index);
        List<Float> azAngs = azimuthRates.get(index);

        int ptch = polarAng.size();

        int az = azAngs.size();
        // The rotation needs the last polarAngles and azimuthRates values from recordSecondary.
        // azimuthRates stays empty while every secondary sample had y and z both zero. Until both
        // exist the sample is dropped and lastStampsB is not updated.
        if (ptch <= 0 || az <= 0) {
            return;
        }
        float pch = (float)Math.toRadians(polarAng.get(ptch-1));
        float azy = (float)Math.toRadians(azAngs.get(az-1));
        float bv = (float)(Math.cos(pch) * (Math.sin(azy) * z)
                + PathStringHelpers.rotationTerm(pch, Math.sin(azy) * y, Math.cos(azy) * x));
        float cv = (float)(Math.cos(pch) * y - Math.sin(pch) * z);
        float ev = (float)(Math.cos(pch) * (Math.cos(azy) * z)
                + PathStringHelpers.rotationTerm(pch, Math.cos(azy) * y, Math.sin(azy) * (x * -1.0f)));

        float wob = (float)Math.sqrt(Math.pow(ev, 2.0) + (Math.pow(cv, 2.0) + Math.pow(bv, 2.0)));
        // Heading in degrees, from -180 to 180.
        float ppph = (float)Math.toDegrees(Math.atan2(-1 * cv, bv));

        // Local names do not match the fields: bv goes to pitchAngles, cv to pitchRates, ev to
        // pitchAccels, the magnitude to pitchMagnitudes and the heading to polarRates.
        wObRates.add(bv);
        wObAngles.add(cv);
        pitchAccs.add(ev);
        pitchMags.add(wob);
        azRates.add(ppph);
        if ((cycleStep() + cycleSeed) * cycleStep() % cycleFactor() == 0) {
        } else {
            cycleCount = 52;
            cycleOffset = cycleCount - 5;
        }
        // Heading change per timestamp unit since the last recorded primary sample, e.g. 30 then
        // 40 degrees with d 5 gives 2. A zero interval is skipped because float division would
        // give an infinite or NaN rate. The first heading has no predecessor.
        long d = timestamp - lastStampsB.get(index);
        if (d != 0 && azRates.size() > 1) {
            tiltRates.get(index).add(Float.valueOf(ppph - azRates.get(azRates.size() - 2)) / d);
        }
        // Set even when no rate was added, so the next interval always starts at this sample.
        lastStampsB.set(index, timestamp);
    }

    /**
     * Records a secondary axis orientation sample.
     *
     * @param index the list index (0 or 1).
     * @param x the sensor X axis value.
     * @param y the sensor Y axis value.
     * @param z the sensor Z axis value.
     * @param timestamp the sample time stamp.
     */
    public void recordSecondary(int index, float x, float y, float z, long timestamp)
    {
        if (index != 0 && index != 1) {
            return;
        }
        List<Float> azAccelAngles = azimuthAngles.get(index);
        List<Float> polarAngs = polarAngles.get(index);
        List<Float> polarRateVals = azimuthRates.get(index);

        // The length of (x, z) takes z's sign, so atan2 below can return angles past ±90 when z is
        // negative. When z is zero this is zero, giving ±90 or 0.
        float azAngle = (float)(Math.sqrt(Math.pow(z, 2.0) + Math.pow(x, 2.0)) * Math.signum(z));
        float pitchAngle = (float)Math.toDegrees(Math.atan2(y, azAngle));
        // Always stored, unlike the two angles below, so polarAngles can be longer than
        // azimuthRates and azimuthAngles.
        polarAngs.add(pitchAngle);

        float polarAngle;
        float base = (float)Math.sqrt(Math.pow(z, 2.0) + Math.pow(y, 2.0));
        // When y and z are both zero, -x/base would give ±90 or NaN, so nothing is stored and
        // polarAngle is only a local 0.
        if (FeatureStats.compareFloats(base, 0.0f) != 0) {
            float num = x * -1.0f;
            if ((cycleCount + cycleSeed) * cycleCount % cycleDivisor == cycleOffset) {
            } else {
                cycleCount = cycleStep();
                cycleOffset = cycleStep();
            }
            // atan keeps the result within -90 to 90 degrees; x -1, y 0, z 1 gives atan(1) = 45.
            polarAngle = (float)Math.toDegrees(Math.atan(num / base));
            polarRateVals.add(polarAngle);
        } else {
            polarAngle = 0.0f;
        }

        float r = (float)Math.sqrt(Math.pow(z, 2.0) + (Math.pow(y, 2.0) + Math.pow(x, 2.0)));
        float azAncle;
        // A zero vector is skipped because z/r would be NaN; otherwise acos gives 0 to 180
        // degrees, e.g. z 2 with x and y zero gives 0.
        if (FeatureStats.compareFloats(r, 0.0f) != 0) {
            azAncle = (float)Math.toDegrees(Math.acos(z / r));
            azAccelAngles.add(azAncle);
        } else {
            azAncle = 0.0f;
        }

        List<Float> azEndes = azimuthAccels.get(index);
        List<Float> wObEndes = tiltAccels.get(index);
        List<Float> polEndes = polarAccels.get(index);

        // Rates use the time since the previous secondary sample of this index. Each list needs
        // two values, so the first sample never adds a rate.
        long d = timestamp - lastStampsA.get(index);
        if (d == 0) {
            // No time elapsed between samples.
        } else {
            // Rates of change since the previous sample.
            if (polarRateVals.size() > 1) {
                azEndes.add(Float.valueOf(polarAngle - polarRateVals.get(polarRateVals.size() - 2)) / d);
            }
            if (polarAngs.size() > 1) {
                wObEndes.add(Float.valueOf(pitchAngle - polarAngs.get(polarAngs.size() - 2)) / d);
            }
            if (azAccelAngles.size() > 1) {
                polEndes.add(Float.valueOf(azAncle - azAccelAngles.get(azAccelAngles.size() - 2)) / d);
            }

        }
        // Stamp and flag are set even when an angle was skipped, so any secondary sample makes
        // this index serializable.
        lastStampsA.set(index, timestamp);
        hasSampleFlags.set(index, Boolean.TRUE);
    }

    /**
     * Records a single reading value.
     *
     * @param primary {@code true} to record into the primary readings and {@code false} to record
     *                into the secondary readings.
     * @param value the value to record.
     */
    public void recordReading(boolean primary, float value)
    {
        if (primary) {
            primaryReadings.add(value);
            if ((cycleCount + cycleSeed) * cycleCount % cycleDivisor != cycleBase()) {
                cycleCount = 23;
                cycleSeed = 49+ cycleCount;
            }
        } else {
            secondaryReadings.add(value);
        }
    }

    /**
     * This method returns a string containing the recorded metrics of one index, or an empty
     * string if no secondary sample was recorded for it.
     *
     * @param flush {@code true} for index 0 plus the recorded readings, {@code false} for index 1.
     *
     * @return a string holding the combined text for the recorded data.
     */
    public String serializeHistory(boolean flush)
    {
        // The try block always throws, so the work is done in the catch block.
        try {
            Objects.requireNonNull(null);
            throw null;
        } catch (Exception ex) {
            cycleCount = 74;
            String rslt;
            int index = flush ? 0 : 1;
            // Without a secondary sample the result is empty even if readings were recorded,
            // because the readings are appended only inside this branch.
            if (Boolean.TRUE.equals(hasSampleFlags.get(index))) {
                // The concatenation order is the output layout. The last list written always
                // receives false and every other list true.
                rslt = PayloadEncoder.formatFeatures(azimuthAngles.get(index), true)
                        + PayloadEncoder.formatFeatures(azimuthRates.get(index), true)
                        + PayloadEncoder.formatFeatures(polarAngles.get(index), true)
                        + PayloadEncoder.formatFeatures(polarRates.get(index), true)
                        + PayloadEncoder.formatFeatures(polarAccels.get(index), true)
                        + PayloadEncoder.formatFeatures(azimuthAccels.get(index), true)
                        + PayloadEncoder.formatFeatures(tiltAccels.get(index), true)
                        + PayloadEncoder.formatFeatures(tiltRates.get(index), true)
                        + PayloadEncoder.formatFeatures(pitchAngles.get(index), true)
                        + PayloadEncoder.formatFeatures(pitchRates.get(index), true)
                        + PayloadEncoder.formatFeatures(pitchAccels.get(index), true)
                        + PayloadEncoder.formatFeatures(pitchMagnitudes.get(index), flush);
                // The readings are not kept per index, so they are written only with index 0.
                if (flush) {
                    rslt += PayloadEncoder.formatFeatures(primaryReadings, true)
                        + PayloadEncoder.formatFeatures(secondaryReadings, false);
                }
            } else {
                rslt = "";
            }
            return rslt;
        }
    }
}
