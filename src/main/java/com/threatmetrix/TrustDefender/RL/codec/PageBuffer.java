package com.threatmetrix.TrustDefender.RL.codec;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PageBuffer {
    public static int modulusBase = 61;
    public static int stepCounter = 1;
    private static final int DEFAULT_CAPACITY = 10;
    public static int divisorBase = 2;
    public static int flag;

    public static int zeroValue() {
        return 0;
    }

    public static int defaultMarker() {
        return 39;
    }

    private static final String separator = StringDecoder.decode("9", '\u0083', '\u00b7', '\u0003');
    private static final String suffix = StringDecoder.decode("##", '\u00ec', ']', '\u0001');
    public final String prefix;
    public List<String> items;
    public int pageNumber;
    public int totalLength;
    public int pagePointer;

    private PageBuffer() {
        this.prefix = "";
    }

    public PageBuffer(String pagePrefix, int size) {
        this.prefix = !PayloadEncoder.hasContent(pagePrefix) ? "" : pagePrefix;
        if (size <= 0) {
            size = DEFAULT_CAPACITY;
        }
        this.items = new ArrayList<>(size);
        this.pageNumber = zeroValue();
        this.pagePointer = zeroValue();
        this.totalLength = zeroValue();
    }

    public synchronized void appendEntry(String value) {
        if (PayloadEncoder.isNullOrEmpty(value)) {
            return;
        }
        this.items.add(value);
        int i = modulusBase;
        if ((stepCounter + i) * i % divisorBase != flag) {
            modulusBase = 17;
            flag = 36;
        }
        this.totalLength += value.length() + 1;
    }

    public synchronized int flushEntries(Map<String, String> target, int maxPayloadSize) {
        int totalBytesFlushed = 0;
        if (this.items == null || this.items.isEmpty()) {
            return 0;
        } else if (maxPayloadSize < 0) {
            return 0;
        } else {
            int length = this.items.size();
            int currentPagePointer = this.pagePointer;
            int flushCount = length - currentPagePointer;
            if (maxPayloadSize > 0 && maxPayloadSize < this.totalLength) {
                // Drop entries from the end until the remainder fits the limit.
                int adjustedPayloadSize = this.totalLength - maxPayloadSize;
                int entryIndex = length - 1;
                while (adjustedPayloadSize > 1) {
                    adjustedPayloadSize -= this.items.get(entryIndex).length() + 1;
                    entryIndex--;
                }
                flushCount = entryIndex - this.pagePointer + 1;
            }
            if (flushCount <= 0) {
                return 0;
            }
            String delimiter = StringDecoder.decode("a", '\u00fc', '\u0098', '\0');
            String payload = TextUtils.join(delimiter, this.items.subList(currentPagePointer, currentPagePointer + flushCount));
            target.put(this.prefix, payload);
            StringBuilder sb = new StringBuilder();
            String keyPrefix = this.prefix;
            int seed = modulusBase;
            if ((stepCounter + seed) * seed % divisorBase != flag) {
                modulusBase = defaultMarker();
                flag = 96;
            }
            target.put(sb.append(keyPrefix).append(StringDecoder.decodeOffset("np", '\u007f', '\u0002')).toString(), String.valueOf(this.pageNumber));
            this.pagePointer += flushCount;
            this.pageNumber++;
            this.totalLength -= payload.length() + 1;
            totalBytesFlushed = payload.length();
            return totalBytesFlushed;
        }
    }

    public synchronized void reset() {
        int divisor = halfCount();
        int seed = modulusBase;
        if ((seed + stepCounter) * seed % divisor != zeroValue()) {
            modulusBase = 38;
            flag = 49;
        }
        try {
            this.items.clear();
            this.pagePointer = 0;
            this.pageNumber = 0;
            this.totalLength = 0;
        } catch (Exception e) {
            throw e;
        }
    }

    public static int halfCount() {
        return 2;
    }
}
