/*
 * Keeps pending analytics events in one SQLite table so they outlast the process until they are
 * sent. Each read or write first reopens the database if it is closed or was never opened. Each
 * one catches and logs errors instead of throwing, so a failure shows up as a skipped write or an
 * empty list. deleteEvent matches rows by event_id, and peekEvents hands rows back with stored set
 * to true. Only the id and info are saved, so events read back have a null url.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsStore {
    private SQLiteOpenHelper dbHelper;
    private SQLiteDatabase database;

    public AnalyticsStore(Context context) {
        dbHelper = new StoreDbHelper(context.getApplicationContext());
        // The field is always null during construction, so this always opens the database.
        if (database == null || !database.isOpen())
            openDatabase();
    }
	
	public synchronized SQLiteDatabase openDatabase() {
        try {
            // On failure the field keeps its old value, which may be null, and that value is
            // returned. Later calls then fail inside their own try blocks.
            database = dbHelper.getWritableDatabase();
        } catch (Exception e) {
        }
        return database;
    }
	
	public void storeEvent(AnalyticsEvent event) {
        ContentValues value = new ContentValues();
        value.put("event_id", event.eventId);
        value.put("event_info", event.eventInfo);
        
        if (database == null || !database.isOpen())
            openDatabase();
        
        try 
        {
        	database.insert("analytics_v3", null, value);
        } 
        catch (Exception e) 
        {
        	Log.e("AnalyticsStore", "storeEvent:" + e);
        }
    }
	
	public void deleteEvent(AnalyticsEvent event) {
        if (database == null || !database.isOpen())
            openDatabase();
        
        try {
        	// Removes every row with this event_id, so duplicate rows for one id go away together.
        	database.delete("analytics_v3", "event_id = ?", new String[]{event.eventId});
        } 
        catch (Exception e) 
        {
        	Log.e("AnalyticsStore", "deleteEvent:" + e);
        }
    }
	
	public List<AnalyticsEvent> peekEvents(int count) {
        List<AnalyticsEvent> eventList = new ArrayList<AnalyticsEvent>();
        if (database == null || !database.isOpen())
            openDatabase();
        
        // Offset 0 with count rows. There is no ORDER BY, so SQLite decides which rows come back
        // first.
        String sql = "select * from analytics_v3 limit 0," + count;
        try {
            Cursor cursor = database.rawQuery(sql, null);
            if (null != cursor) {
                while (cursor.moveToNext()) {
                    AnalyticsEvent event = new AnalyticsEvent();
                    event.eventId = cursor.getString(cursor.getColumnIndex("event_id"));
                    event.eventInfo = cursor.getString(cursor.getColumnIndex("event_info"));
                    // Marking the event as stored stops EventSender from inserting it a second
                    // time.
                    event.stored = true;
                    eventList.add(event);
                }
                cursor.close();
            }
        } 
        catch (Exception e) 
        {
        	Log.e("AnalyticsStore", "peekEventsError: " + e);
        }
        return eventList;
    }
	
	public void close() {
		if (database != null)
			database.close();
		database = null;
	}
	
	class StoreDbHelper extends SQLiteOpenHelper {
		
		StoreDbHelper (Context context) {
			super(context, "dopool_analytics.db", null, 1);
		}
		
		public void onCreate(SQLiteDatabase database) {
			// Both event columns are NOT NULL, so an event with a null id or info fails to insert.
			String sql = "create table analytics_v3 (_id integer primary key autoincrement, event_id text not null, event_info text not null);";
			database.execSQL(sql);
		}
		
		/**
		 * The schema is at version 1 and nothing migrates it.
		 */
		public void onUpgrade(SQLiteDatabase database, int version1, int version2) {
		
		}
	}
}
