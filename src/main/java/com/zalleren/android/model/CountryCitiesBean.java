package com.zalleren.android.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The regions of a country with their cities, for the address form, and which one is chosen.
 */
public class CountryCitiesBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public int mSelectedZoneIndex = 0;
    public ArrayList<Zone> mZones = new ArrayList<>();

    /**
     * A region (or a city of it) and the chosen city's index. Zones sort by name, as the
     * region list groups them under their first letters.
     */
    public static class Zone implements Serializable, Comparable<Zone> {
        private static final long serialVersionUID = 1L;

        public String mId;
        public String mName;
        public int selectCityIndex = -1;
        public ArrayList<Zone> mCities = new ArrayList<>();

        @Override
        public int compareTo(Zone other) {
            return mName.compareTo(other.mName);
        }
    }
}
