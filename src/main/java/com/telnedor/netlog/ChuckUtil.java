/*
 * Appends each logged call to one static list shared by every instance, under a lock on that list,
 * and trims the list to the 200 most recent.
 */
package com.telnedor.netlog;

import android.content.Context;

import com.telnedor.netlog.data.HttpTransaction;

import java.util.ArrayList;
import java.util.List;

/** Keeps the latest logged network calls of a test build in memory, newest last. */
public class ChuckUtil {
    private static final int MAX_TRANSACTIONS = 200;
    private static final List<HttpTransaction> TRANSACTIONS = new ArrayList<>();

    private final Context context;

    public ChuckUtil(Context context) {
        this.context = context;
    }

    public void create(HttpTransaction transaction) {
        synchronized (TRANSACTIONS) {
            TRANSACTIONS.add(transaction);
            if (TRANSACTIONS.size() > MAX_TRANSACTIONS) {
                // Removing index 0 evicts the oldest, so the 201st add drops the first.
                TRANSACTIONS.remove(0);
            }
        }
    }
}
