/*
 * Wraps the SQLite database that holds one table of tracked locations (date, latitude, longitude,
 * address). openDatabase must run before any insert, query or delete, because those use the db
 * field it assigns. The table is created on first open.
 */
package com.valbezo.mobilelocationtracker;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBAdapter extends SQLiteOpenHelper {
    private static final String DB_NAME="locationdata";
    private static final String TAB_NAME="locations";
    private static final int VERSION=1;
    private static final String DATE="date";
    private static final String LATITUDE="lat";
    private static final String LONGITUDE="lon";
    private static final String ROW_ID="rowid";
    private static final String ADDRESS="address";
    /**
     * The column order here sets cursor indexes 0 to 3 for "select *".
     */
    String CREATE_TABLE="create table "+TAB_NAME+"("+DATE+" text not null,"+LATITUDE+" double not null,"+LONGITUDE+" double not null,"+ADDRESS+" text not null)";
    /**
     * Null until openDatabase; closeDatabase closes this handle.
     */
    SQLiteDatabase db;
	public DBAdapter(Context context) {
		super(context, DB_NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}
	public void openDatabase()
	{
		db=getWritableDatabase();
	}
	public void closeDatabase()
	{
		
		db.close();
	}
	public void InsertValues(String date,Double lat,Double lon,String add)
	{
		ContentValues cv=new ContentValues();
        cv.put(DATE, date);cv.put(LATITUDE, lat);cv.put(LONGITUDE, lon);cv.put(ADDRESS, add);
        db.insert(TAB_NAME, null, cv);
	}
	/**
	 * Returns every row in insertion order. The caller owns the cursor and must close it.
	 */
	public Cursor getavalues()
    {
    	return db.rawQuery("select * from locations",null);
    }
	/**
	 * Null selection arguments delete every row in the table.
	 */
	public void DeleteAllRecords() {
         db.delete(TAB_NAME, null, null);
	}

}
