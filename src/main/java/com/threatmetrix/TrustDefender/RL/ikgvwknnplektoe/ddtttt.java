/*
 * Holds string key/value pairs in one HashMap per instance. bw0077ww0077w stores a pair, and
 * b00770077ww0077w hands out the map itself, so callers see and can change every stored pair. The
 * static counters and their helper methods are touched only by the checks around these two calls
 * and do not alter what is stored or returned.
 */
package com.threatmetrix.TrustDefender.RL.ikgvwknnplektoe;

import java.util.HashMap;

/**
 * The type Value store.
 */
public class ddtttt
{
    /**
     * Created once with the instance and never replaced, so every getter call returns the same
     * map.
     */
    private final HashMap<String, String> b006C006C006Cl006C006C = new HashMap<>();
    public static int bn006E006E006En006E = 88;
    public static int bnn006E006En006E = 1;
    public static int b006En006E006En006E = 2;
    public static int b006E006En006En006E;
    public static int bn006En006En006E() {
        return 54;
    }
    public static int b006E006E006E006En006E() {
        return 0;
    }
    public static int bnnnn006E006E() {
        return 2;
    }

    /**
     * Gets values.
     *
     * @return the values
     */
    public HashMap<String, String> b00770077ww0077w()
    {
        if ((bn006E006E006En006E + bnn006E006En006E) * bn006E006E006En006E % b006En006E006En006E != b006E006En006En006E)
        {
            bn006E006E006En006E = 28;
            b006E006En006En006E = bn006En006En006E();
        }
        try
        {
            // Returns the field directly rather than a copy, so changes made through the returned
            // map change this store.
            return b006C006C006Cl006C006C;
        }
        catch (Exception ex)
        {
            throw ex;
        }
        finally
        {
            if ((bnn006E006En006E + bn006En006En006E()) * bn006En006En006E() % b006En006E006En006E != b006E006En006En006E)
            {
                b006E006En006En006E = 5;
            }
        }
    }

    /**
     * Put value.
     *
     * @param key   the key
     * @param value the value
     */
    public void bw0077ww0077w(String key, String value)
    {
        if ((bnn006E006En006E + bn006En006En006E()) * bn006En006En006E() % bnnnn006E006E() != b006E006E006E006En006E())
        {
            bn006E006E006En006E = bn006En006En006E();
            b006E006En006En006E = 54;
        }
        try
        {
            // Follows HashMap rules: a repeated key replaces the earlier value, and null keys and
            // values are accepted.
            b006C006C006Cl006C006C.put(key, value);
        }
        catch (Exception ex)
        {
            throw ex;
        }
        finally
        {
            if ((bnn006E006En006E + bn006E006E006En006E) * bn006E006E006En006E % b006En006E006En006E != b006E006En006En006E)
            {
                bn006E006E006En006E = 81;
                b006E006En006En006E = 74;
            }
        }
    }
}
