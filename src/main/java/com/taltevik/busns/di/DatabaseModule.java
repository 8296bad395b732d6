/*
 * Builds the data access object: a BusInfoSqlHelper over the stored Context, wrapped in a
 * BusInfoDbHelper and returned as a TransitDao. Each call to provideDataRepository creates a new
 * pair of these objects.
 */
package com.taltevik.busns.di;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.taltevik.busns.db.BusInfoDbHelper;
import com.taltevik.busns.db.BusInfoSqlHelper;
import com.taltevik.busns.db.TransitDao;

public class DatabaseModule {

	private Context context;

    public DatabaseModule(final Context context) {
		this.context = context;
	}

    SQLiteOpenHelper provideSqliteHelper() {
        return  new BusInfoSqlHelper(context);
    }

    public TransitDao provideDataRepository() {
        return new BusInfoDbHelper(provideSqliteHelper());
    }
}
