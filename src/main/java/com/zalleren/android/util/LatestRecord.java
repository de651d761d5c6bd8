/*
 * Keeps a short history of visited items and a separate list of favourited items in memory, and
 * saves each list as a Properties file in the app cache directory. Each list holds up to ten
 * entries; when it is full, a new entry evicts the oldest. Each Record is stored as a five-field
 * string joined by "::", and load() turns those strings back into the queues. Before saving or
 * building JSON-style text, entries with the same itemId are merged into one entry that carries a
 * visit count. A single instance is created on first use, and if there is no cache directory every
 * load and save does nothing.
 */
package com.zalleren.android.util;

import android.content.Context;
import android.text.TextUtils;

import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Properties;
import java.util.Queue;
import java.util.Set;

public class LatestRecord {

    private static final ILogger logger = LoggerFactory.getLogger("LatestRecord");

    /**
     * Capacity of both the history queue and the favourites queue: once a queue holds 10 records,
     * record() or recordFav() polls the head before adding, so the eleventh visit drops the oldest
     * one.
     */
    private final int mTotalNum = 10;

    /**
     * Upper bound on how many merged entries recommendToString() writes.
     */
    private final int mRecommendTotalNum = 10;

    /**
     * Recent visits in insertion order, with the oldest at the head. One itemId may appear several
     * times here until parse() merges the copies.
     */
    private final Queue<Record> mRecord = new LinkedList<>();

    private final Queue<RecommendRecord> mRecommendRecord = new LinkedList<>();

    private final Queue<Record> mFavRecord = new LinkedList<>();

    /**
     * Stays null when getCacheDir() returns null; every load and save method checks it with
     * TextUtils.isEmpty and returns early.
     */
    private String mLocalPath;

    private String mFavPath;

    private final Context mContext;

    private static LatestRecord mLatestRecord;

    private LatestRecord() {
        // Takes the application-wide context, so the singleton keeps no reference to a
        // shorter-lived component.
        mContext = BoxApplication.getInstance();
        File dir = mContext.getCacheDir();
        if (dir == null) {
            return;
        }
        mLocalPath = dir.getPath() + "/temp_local";
        mFavPath = dir.getPath() + "/temp_favorite";
    }

    public static ILogger getLogger() {
        return logger;
    }

    /**
     * Created on first call; the cache paths are fixed at that moment.
     */
    public static LatestRecord getInstance() {
        if (mLatestRecord == null) {
            mLatestRecord = new LatestRecord();
        }
        return mLatestRecord;
    }

    private void loadFav() {
        if (TextUtils.isEmpty(mFavPath)) {
            return;
        }
        // A null or empty result, for example when no file exists yet, returns before parsing, so
        // the queue keeps its current contents.
        Properties prop = FileUtil.readFileProperties(mFavPath);
        if (prop == null || prop.size() == 0) {
            return;
        }
        // parseFavoritesMap clears the queue first, so a successful load replaces the favourites
        // rather than appending to them.
        parseFavoritesMap(prop);
    }

    private void loadLocal() {
        if (TextUtils.isEmpty(mLocalPath)) {
            return;
        }
        Properties prop = FileUtil.readFileProperties(mLocalPath);
        if (prop == null || prop.size() == 0) {
            return;
        }
        parseLocal(prop);
    }

    /**
     * Collapses repeated visits of one itemId into a single Record. The last Record seen is kept,
     * with its own later timestamp and dateText, and each duplicate's count is set to one more than
     * the count before it. For example, three visits to item "7" yield one entry with count 3 (or
     * higher if stored counts were already above 1), however often this runs. The queued Record
     * objects themselves are changed, so later saves, which keep the last Record of each itemId,
     * write the merged count.
     */
    private synchronized HashMap<String, Record> parse() {
        HashMap<String, Record> tempHashMap = new HashMap<>();
        if (mRecord != null) {
            for (final Record record : mRecord) {
                if (record == null) {
                    continue;
                }
                if (tempHashMap.containsKey(record.itemId)) {
                    final Record tempRecord = tempHashMap.get(record.itemId);
                    if (tempRecord != null) {
                        record.count = tempRecord.count + 1;
                        tempHashMap.put(record.itemId, record);
                    }
                } else {
                    tempHashMap.put(record.itemId, record);
                }
            }
        }
        return tempHashMap;
    }

    /**
     * Applies the same merge rule as parse() to favourites: the last Record for each itemId is
     * kept, its count becomes the previous count plus one, and the queued objects are changed in
     * place.
     */
    private HashMap<String, Record> parseFav() {
        HashMap<String, Record> tempHashMap = new HashMap<>();
        for (final Record record : mFavRecord) {
            if (record == null) {
                continue;
            }
            if (tempHashMap.containsKey(record.itemId)) {
                final Record tempRecord = tempHashMap.get(record.itemId);
                record.count = tempRecord.count + 1;
                tempHashMap.put(record.itemId, record);
            } else {
                tempHashMap.put(record.itemId, record);
            }
        }
        return tempHashMap;
    }

    private void parseFavoritesMap(Properties properties) {
        mFavRecord.clear();
        final Set<Map.Entry<Object, Object>> entrySet = properties.entrySet();
        for (Map.Entry<Object, Object> entry : entrySet) {
            // Only the values are used, because each value already contains its itemId. A value
            // with fewer than five fields becomes null and is skipped. A non-numeric timestamp or
            // count throws NumberFormatException out of load().
            final Record record = Record.parseObjFromString((String) entry.getValue());
            if (record != null) {
                mFavRecord.add(record);
            }
        }
    }

    /**
     * Properties has no defined iteration order, so after a reload the queue order does not follow
     * visit time, and neither does which entry record() evicts first.
     */
    private void parseLocal(Properties properties) {
        mRecord.clear();
        final Set<Map.Entry<Object, Object>> entrySet = properties.entrySet();
        for (Map.Entry<Object, Object> entry : entrySet) {
            final Record record = Record.parseObjFromString((String) entry.getValue());
            if (record != null) {
                mRecord.add(record);
            }
        }
    }

    /**
     * Merges differently from parse(): the first RecommendRecord for an itemId is kept and
     * receives each later copy's timestamp and dateText, and its count is incremented. Three
     * copies of item "9" give one object with count 3 and the newest time.
     */
    private HashMap<String, RecommendRecord> recommendParse() {
        HashMap<String, RecommendRecord> tempHashMap = new HashMap<>();
        for (final RecommendRecord record : mRecommendRecord) {
            if (tempHashMap.containsKey(record.itemId)) {
                final RecommendRecord tempRecord = tempHashMap.get(record.itemId);
                tempRecord.timestamp = record.timestamp;
                tempRecord.dateText = record.dateText;
                tempRecord.count++;
            } else {
                tempHashMap.put(record.itemId, record);
            }
        }
        return tempHashMap;
    }

    /**
     * Returns null when there are no favourites, whereas toString() returns "" for an empty
     * history. Entries follow HashMap order, not time order.
     */
    public String favToString() {
        if (mFavRecord.isEmpty()) {
            return null;
        }
        final HashMap<String, Record> tempHashMap = parseFav();
        final StringBuffer buffer = new StringBuffer("[");
        String format;
        for (Record record : tempHashMap.values()) {
            // visitTime joins the timestamp and the itemId, so timestamp 123 for item "42" gives
            // "123_42".
            format = String.format("{\"visitTime\":\"%s\",\"times\":%s,\"catId\":\"%s\"},",
                    String.valueOf(record.timestamp + "_" + record.itemId),
                    Integer.valueOf(record.count),
                    record.categoryId);
            buffer.append(format);
        }
        // Each object is written with a trailing comma; the last one is overwritten with ']'. Two
        // entries give [{...},{...}].
        buffer.setCharAt(buffer.length() - 1, ']');
        return buffer.toString();
    }

    /**
     * History is loaded first, then favourites; each replaces its own queue.
     */
    public void load() {
        loadLocal();
        loadFav();
    }

    public String recommendToString() {
        if (mRecommendRecord.isEmpty()) {
            return null;
        }
        final HashMap<String, RecommendRecord> tempHashMap = recommendParse();
        final StringBuffer buffer = new StringBuffer("[");
        int i = 0;
        String format;
        for (RecommendRecord record : tempHashMap.values()) {
            format = String.format("{\"visitDate\":\"%s\",\"item_id\":\"%s\"},", record.dateText, record.itemId);
            buffer.append(format);
            i++;
            // Stops after ten objects, so further merged items are left out of the text.
            if (i >= mRecommendTotalNum) {
                break;
            }
        }
        buffer.setCharAt(buffer.length() - 1, ']');
        return buffer.toString();
    }

    public boolean read() {
        return true;
    }

    /**
     * A null or empty categoryId is rejected, and so is a null itemId, which cannot be the
     * Properties key on save.
     */
    public boolean record(String categoryId, String itemId) {
        if (categoryId == null || categoryId.length() == 0 || itemId == null) {
            return false;
        }
        // A new Record takes the current time and count 1; parse() raises the count later when it
        // merges.
        final Record record = new Record(categoryId, itemId);
        try {
            if (mRecord.size() < mTotalNum) {
                mRecord.add(record);
            } else {
                // Polls the head, which is the earliest record still in the queue, to keep the
                // size at the cap.
                mRecord.poll();
                mRecord.add(record);
            }
        } catch (IllegalStateException e) {
            logger.w("Item " + categoryId + " cannot be added at this time due to capacity restrictions");
        } catch (NullPointerException e) {
            logger.w("Item " + categoryId + " is null");
        }
        // Every accepted visit rewrites the whole history file with the merged entries.
        saveLocal();
        return true;
    }

    public boolean recordFav(String categoryId, String itemId) {
        if (categoryId == null || categoryId.length() == 0 || itemId == null) {
            return false;
        }
        final Record record = new Record(categoryId, itemId);
        try {
            // Favourites have the same cap of 10, so adding an eleventh favourite evicts the
            // oldest one.
            if (mFavRecord.size() < mTotalNum) {
                mFavRecord.add(record);
            } else {
                mFavRecord.poll();
                mFavRecord.add(record);
            }
        } catch (IllegalStateException e) {
            logger.w("Item " + categoryId + " cannot be added to fav at this time due to capacity restrictions");
        } catch (NullPointerException e) {
            logger.w("Item " + categoryId + " is null");
        }
        saveFav();
        return true;
    }

    /**
     * Removes only the first record with a matching itemId. itemId must not be null.
     */
    public synchronized void removeFav(String itemId) {
        Record existItem = null;
        for (Record record : mFavRecord) {
            if (itemId.equals(record.itemId)) {
                existItem = record;
                break;
            }
        }
        if (existItem != null) {
            mFavRecord.remove(existItem);
        }
        // Saves even when no entry matched.
        saveFav();
    }

    public void save() {
        saveLocal();
        saveFav();
    }

    public void saveFav() {
        if (TextUtils.isEmpty(mFavPath)) {
            return;
        }
        Properties prop = new Properties();
        for (Record record : parseFav().values()) {
            // Records are keyed by itemId; duplicates are merged first, so the one kept on disk
            // carries the merged count.
            prop.put(record.itemId, record.toString());
        }
        // Unlike saveLocal(), there is no empty check here, so removing the last favourite writes
        // an empty Properties file.
        FileUtil.writeFileProperties(mFavPath, prop);
    }

    public void saveLocal() {
        // An empty history returns without writing, so the file on disk keeps its earlier
        // contents.
        if (TextUtils.isEmpty(mLocalPath) || mRecord.size() == 0) {
            return;
        }
        Properties prop = new Properties();
        for (Record record : parse().values()) {
            prop.put(record.itemId, record.toString());
        }
        FileUtil.writeFileProperties(mLocalPath, prop);
    }

    @Override
    public String toString() {
        // Callers must handle both "" from here and null from favToString() and
        // recommendToString().
        if (mRecord.isEmpty()) {
            return "";
        }
        final HashMap<String, Record> tempHashMap = parse();
        final StringBuffer buffer = new StringBuffer("[");
        String format;
        for (Record record : tempHashMap.values()) {
            format = String.format("{\"visitTime\":\"%s\",\"times\":%s,\"catId\":\"%s\"},",
                    String.valueOf(record.timestamp + "_" + record.itemId),
                    Integer.valueOf(record.count),
                    record.categoryId);
            buffer.append(format);
        }
        buffer.setCharAt(buffer.length() - 1, ']');
        return buffer.toString();
    }

    public boolean write() {
        return true;
    }

    /**
     * An inner (non-static) class, so each instance is tied to a LatestRecord. Only itemId is
     * stored from the constructor arguments.
     */
    public class RecommendRecord {

        public long timestamp = System.currentTimeMillis();

        /**
         * Field initializers run in declaration order, so timestamp is set before dateText formats
         * it, using the default locale and time zone.
         */
        public String dateText = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss zzz").format(new Date(timestamp));

        public int count = 1;

        public String itemId;

        public RecommendRecord(String itemId, String categoryId) {
            this.itemId = itemId;
            logger.d("new a record item_id " + itemId + " at " + dateText);
        }
    }

    /**
     * Fields are public and mutable; parse() and parseFav() rewrite count on the queued objects
     * directly.
     */
    public static class Record {

        public String categoryId;
        public long timestamp;
        public String dateText;
        public int count;
        public String itemId;

        /**
         * Used by parseObjFromString, which fills every field from the stored string.
         */
        public Record() {}

        public Record(String categoryId, String itemId) {
            this.categoryId = categoryId;
            timestamp = System.currentTimeMillis();
            // Date.toString() output contains single colons but never "::", so it stays one field
            // when the stored string is split.
            dateText = new Date(timestamp).toString();
            count = 1;
            this.itemId = itemId;
            logger.d("new a record item_id " + itemId + " at " + dateText);
        }

        /**
         * The reverse of toString(): "5::123::d::2::42" gives categoryId "5", timestamp 123,
         * dateText "d", count 2 and itemId "42". Fields after the fifth are ignored. Because split
         * drops trailing empty strings, a record with an empty itemId yields four fields and is
         * rejected.
         */
        public static Record parseObjFromString(String str) {
            Record record = new Record();
            String[] temp = str.split("::");
            if (temp.length < 5) {
                return null;
            }
            record.categoryId = temp[0];
            record.timestamp = Long.valueOf(temp[1]);
            record.dateText = temp[2];
            record.count = Integer.valueOf(temp[3]);
            record.itemId = temp[4];
            return record;
        }

        @Override
        public String toString() {
            final StringBuilder builder = new StringBuilder();
            // categoryId and itemId must not contain "::", or the fields shift when the string is
            // read back.
            builder.append(categoryId).append("::")
                    .append(timestamp).append("::")
                    .append(dateText).append("::")
                    .append(count).append("::")
                    .append(itemId);
            return builder.toString();
        }
    }
}
