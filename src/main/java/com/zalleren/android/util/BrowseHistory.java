/*
 * Keeps a per-product visit log in a local SQLite table and notifies Observable listeners when a
 * visit is recorded. A lazily created single instance owns a DBHelper, whose onCreate builds the
 * table and index and whose onUpgrade adds the priceUsd column. Each public method opens the
 * writable database, works inside a transaction, then closes the database, so no connection stays
 * open between calls. Rows are keyed by pid: update inserts or increments a row, get pages rows
 * newest first, and clear, delete, getTotalCount and getVisitDate remove, count or read them.
 */
package com.zalleren.android.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.BrowseHistoryData;
import com.zalleren.android.model.ProductInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observable;

public class BrowseHistory extends Observable {
	private static final String DB_TABLE = "browse_history";

	/**
	 * pid is the primary key, so each product has at most one row; times counts visits and
	 * visit_time holds the milliseconds from System.currentTimeMillis.
	 */
	private static final String CREATE_TABLE_BROWSE_HISTORY =
        "CREATE TABLE browse_history (pid TEXT PRIMARY KEY,times INTEGER NOT NULL,visit_time INTEGER NOT NULL,visit_date TEXT NOT NULL,priceUsd string)";
	/**
	 * Because this index is UNIQUE, an insert or update that repeats an existing visit_time fails,
	 * and update's catch block absorbs that failure.
	 */
	private static final String CREATE_INDEX_BROWSE_HISTORY =
        "CREATE UNIQUE INDEX browse_history_index on browse_history (visit_time DESC)";

	/**
	 * Run by onUpgrade only for databases at version 1 or 2 that lack the priceUsd column.
	 */
	private static final String ADD_PRICE_COLUMN_SQL =
		"ALTER TABLE " + DB_TABLE + " add column priceUsd string default null";

	private static final ILogger logger = LoggerFactory.getLogger("BrowseHistory");
	
	private static BrowseHistory mInstance = null;
	
	private final DBHelper mDBHelper;
	
	private BrowseHistory() {
		Context context = BoxApplication.getInstance();
		mDBHelper = new DBHelper(context);
	}

	/**
	 * Static bridge that lets the static DBHelper class reach the instance method
	 * checkColumnExist.
	 */
	public static boolean hasTableColumn(BrowseHistory history, SQLiteDatabase db,
		String tableName, String columnName) {
		return history.checkColumnExist(db, tableName, columnName);
	}

	private boolean checkColumnExist(SQLiteDatabase db, String tableName, String columnName) {
		boolean result = false;
		Cursor cursor = null;
		try {
			// LIMIT 0 returns no rows, but the cursor still carries the table's column names,
			// which is all getColumnIndex needs; any failure, such as a missing table, yields
			// false.
			String sql = "SELECT * FROM " + tableName + " LIMIT 0";
			cursor = db.rawQuery(sql, null);        //（不会）执行查询
			if ((cursor != null) && (cursor.getColumnIndex(columnName) != -1)) {
				result = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if ((cursor != null) && (!cursor.isClosed())) {
				cursor.close();
			}
		}
		return result;
	}
	
	/**
	 * Created on first call from the application context; later calls return the same object.
	 */
	public static BrowseHistory getInstance() {
		if (null == mInstance) {
			mInstance = new BrowseHistory();
		}
		return mInstance;
	}
	
	/**
	 * 获得SQLiteDatabase
	 */
	private SQLiteDatabase getWritableDatabase() {
		// Returns null instead of throwing when the helper cannot open the file; every public
		// method checks for null and returns its own failure value.
		try {
			return mDBHelper.getWritableDatabase();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 删除所有的浏览记录
	 * 
	 * @return 删除条数
	 */
	public int clear() {
		SQLiteDatabase db = getWritableDatabase();
		if (db == null) {
			return -1;
		}

		// -1 means no database or a failed delete; otherwise it is the number of rows removed, 0
		// for an empty table.
		int count = -1;
		try {
			db.beginTransaction();
			count = db.delete(DB_TABLE, null, null);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		} finally {
			// endTransaction commits only if setTransactionSuccessful ran and rolls back
			// otherwise; closing here makes the next call reopen the database.
			db.endTransaction();
			db.close();
		}

		return count;
	}
	
	/**
	 * 删除指定的浏览记录
	 * 
	 * @return 删除条数
	 */
	public int delete(List<ProductInfo> list) {
		SQLiteDatabase db = getWritableDatabase();
		if (db == null) {
			return -1;
		}
		int count = -1;
		try {
			db.beginTransaction();
			// All deletions share one transaction, so a failure on any pid rolls back the whole
			// list. count keeps only the rows removed for the last pid, and an empty list returns
			// -1.
			for (ProductInfo info : list) {
				String where = "pid=?";
				count = db.delete(DB_TABLE, where, new String[] { String.valueOf(info.item_id) });
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		} finally {
			db.endTransaction();
			db.close();
		}
		return count;
	}
	
	/**
	 * 更新访问次数
	 * 
	 * @param pid
	 *            	商品Id
	 * 
	 */
	public int update(String pid) {
		// The older product screens know no USD price; the visit is counted without one.
		return update(pid, null);
	}

	public int update(String pid, String priceUsd) {
		SQLiteDatabase db = getWritableDatabase();
		if (db == null) {
			return -1;
		}
		// The local yyyy-MM-dd date stored next to the timestamp is the value getVisitDate later
		// returns.
		long visit_time = System.currentTimeMillis();
		SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd");
		String visit_date = simpleFormat.format(new Date(visit_time));
		ContentValues values = new ContentValues();
		values.put("visit_time", visit_time);
		values.put("visit_date", visit_date);
		Cursor cursor = null;
		try {
			db.beginTransaction();
			cursor = db.query(DB_TABLE, new String[] { "times" }, "pid=?", new String[] { pid }, null,
					null, null, null);
			// A first visit inserts times=1; a repeat visit reads the stored count and writes
			// times+1 with a new visit_time, visit_date and priceUsd, e.g. times 3 becomes 4. A
			// null priceUsd overwrites any stored price with null.
			if (cursor.getCount() == 0) {
				values.put("pid", pid);
				values.put("times", 1);
				values.put("priceUsd", priceUsd);
				db.insertOrThrow(DB_TABLE, null, values);
			} else {
				cursor.moveToNext();
				int times = cursor.getInt(0);
				values.put("times", times + 1);
				values.put("priceUsd", priceUsd);
				db.update(DB_TABLE, values, "pid=?", new String[] { pid });
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			db.endTransaction();
			db.close();
		}
		// Notification goes through the singleton after the database is closed, so observers that
		// call get or getTotalCount read the committed row.
		mInstance.setChanged();
		mInstance.notifyObservers();
		return -1;
	}
	
	/**
	 * 获取浏览记录
	 * 
	 * @return 返回浏览记录的list
	 */
	public List<BrowseHistoryData> get(int start, int limit) {
		SQLiteDatabase db = getWritableDatabase();
		if (db == null) {
			return null;
		}
		List<BrowseHistoryData> list = new ArrayList<BrowseHistoryData>(limit);
		Cursor cursor = null;
		try {
			db.beginTransaction();
			// SQLite's LIMIT offset,count form: start is the number of newest rows skipped and
			// limit is the page size, e.g. start 20 and limit 10 return the 21st to 30th most
			// recent visits.
			String sql = "SELECT * FROM " + DB_TABLE + " ORDER BY visit_time DESC"
					+ " LIMIT " + start + "," + limit + ";";
			cursor = db.rawQuery(sql, null);

			logger.d(DB_TABLE + " has " + cursor.getCount() + " row");

			BrowseHistoryData info = null;
			while (cursor.moveToNext()) {
				info = new BrowseHistoryData();
				info.item_id = cursor.getString(cursor.getColumnIndex("pid"));
				info.times = cursor.getInt(cursor.getColumnIndex("times"));
				info.visit_time = cursor.getLong(cursor.getColumnIndex("visit_time"));
				// priceUsd is null for rows recorded without a price or added before the column
				// existed.
				info.priceUsd = cursor.getString(cursor.getColumnIndex("priceUsd"));
				list.add(info);
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			db.endTransaction();
			db.close();
		}
		// On a query error the rows read so far are returned, possibly none; null comes back only
		// when no database opened.
		return list;
	}
	
	/**
	 * 获取浏览记录的总数
	 * 
	 * @return 浏览记录的总数
	 */
	public int getTotalCount() {
		SQLiteDatabase db = getWritableDatabase();
		if (db == null) {
			return 0;
		}
		int total_count = 0;
		Cursor cursor = null;
		try {
			db.beginTransaction();
			// count(*) yields a single row whose long value is narrowed to int; errors or a
			// missing database give 0.
			cursor = db.rawQuery("select count (*) from " + DB_TABLE, null);
			logger.d(DB_TABLE + " has " + cursor.getCount() + " row");
			cursor.moveToFirst();
			long count = cursor.getLong(0);
			total_count = (int) count;
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			db.endTransaction();
			db.close();
		}
		return total_count;
	}
	
	/**
	 * Database name and version are supplied by MatchInterfaceFactory, not fixed here.
	 */
	public static class DBHelper extends SQLiteOpenHelper {
		public DBHelper(Context context) {
			super(context, MatchInterfaceFactory.getMatchInterface().getDatabaseName(), null,
					MatchInterfaceFactory.getMatchInterface().getDatabaseVersion());
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(CREATE_TABLE_BROWSE_HISTORY);
			db.execSQL(CREATE_INDEX_BROWSE_HISTORY);
		}

		@Override
		public void onDowngrade(SQLiteDatabase db, int oldVersion,
				int newVersion) {
			// Overriding this replaces SQLiteOpenHelper's default downgrade handling, which
			// throws, so a lower requested version opens the file without schema changes.
			db.setVersion(oldVersion);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// The column check avoids a duplicate-column error when the table already has
			// priceUsd.
			if (oldVersion == 1 || oldVersion == 2) {
				if (!hasTableColumn(BrowseHistory.getInstance(), db, DB_TABLE, "priceUsd")) {
					db.execSQL(ADD_PRICE_COLUMN_SQL);
				}
			}
		}

	}
	
	/**
	 * 根据商品Id获取商品上次访问的日期
	 * 
	 * @param pid
	 *            	商品Id
	 * 
	 */
	public String getVisitDate(String pid) {
		SQLiteDatabase db = getWritableDatabase();
		if (db == null) {
			return null;
		}
		String visit_date = null;
		Cursor cursor = null;
		try {
			db.beginTransaction();
			cursor = db.query(DB_TABLE, new String[] { "visit_date" }, "pid=?",
					new String[] { pid }, null, null, null, null);
			// Returns the yyyy-MM-dd string written by the last update for this pid, or null if
			// the pid has no row or the query failed.
			if (cursor.getCount() > 0) {
				cursor.moveToNext();
				visit_date = cursor.getString(0);
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			db.endTransaction();
			db.close();
		}
		return visit_date;
	}
}
