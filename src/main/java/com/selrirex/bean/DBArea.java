/*
 * Gives lookups over a bundled province, city and zone SQLite database. On first use the database
 * file is copied from the app's assets into the app's data directory, then opened there. Each
 * query method opens the database, runs one query, builds its list from the rows and closes it
 * again, so calls need no prior setup and do not keep the connection open. Failures are logged and
 * turned into a null database or a shorter or empty list instead of thrown.
 */
package com.selrirex.bean;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DBArea {
	/**
	 * Copy buffer of 1024 bytes, so the asset is streamed in chunks of at most that size.
	 */
	private final int BUFFER_SIZE = 1024;
	/**
	 * Used both as the asset name to copy from and as the file name inside the data directory.
	 */
	public static final String DB_NAME = "china_province_city_zone"; // 保存的数据库文件名
	private String packageName;
	private SQLiteDatabase database;
	private Context context;
	private String dbPath;
	/**
	 * Set by each call of the private openDatabase to the target path, whether or not that file
	 * already exists.
	 */
	private File file = null;

	/**
	 * Reads the package name and data directory once, so the database path is fixed for this
	 * instance's lifetime.
	 */
	public DBArea(Context context) {
		this.context = context;
		packageName = context.getPackageName(); // 获取程序包名
		// The database file is DB_NAME inside this directory: the app's own data directory
		// (/data/data/<package> on a device).
		dbPath = context.getApplicationInfo().dataDir;
	}

	/**
	 * Replaces the database field with the result of the private overload, so a failed open leaves
	 * the field null.
	 */
	public void openDatabase() {
		this.database = this.openDatabase(dbPath + "/" + DB_NAME);
	}

	public SQLiteDatabase getDatabase() {
		return database;
	}

	/**
	 * Copies the asset only when the target file is missing, writing to a ".tmp" file and renaming
	 * it into place; an interrupted copy therefore leaves no file at the final path, and the next
	 * call copies again instead of opening a partial file.
	 */
	private SQLiteDatabase openDatabase(String dbfile) {
		SQLiteDatabase database = null;
		try {
			file = new File(dbfile);
			if (!file.exists()) {
				// 欲导入的数据库
				InputStream is = context.getAssets().open(DB_NAME);
				FileOutputStream fos = new FileOutputStream(dbfile + ".tmp");
				byte[] buffer = new byte[BUFFER_SIZE];
				int count = 0;
				// read returns -1 at end of stream, so the loop stops there; a 0 return would also
				// end it.
				while ((count = is.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
					fos.flush();
				}
				fos.close();
				is.close();
				// If the rename fails the IOException is caught below, the database is not opened,
				// and null is returned.
				if (!new File(dbfile + ".tmp").renameTo(file)) {
					throw new IOException("Cannot rename " + dbfile + ".tmp");
				}
			}
			// The file now exists, so this opens the copied database rather than creating an empty
			// one, unless the path was deleted in between.
			this.database = SQLiteDatabase.openOrCreateDatabase(dbfile, null);
			// Sets both the field and the returned local, so callers of either openDatabase see
			// the same handle.
			database = this.database;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null on any failure, since the local keeps its initial null until the open succeeds.
		return database;
	}

	/**
	 * Safe to call when the open failed, because a null handle is skipped.
	 */
	public void closeDatabase() {
		if (this.database != null) {
			this.database.close();
		}
	}

	/**
	 * 查询1级地址
	 */
	public List<Item> getArea1s() {
		// Each call does a full open, read and close cycle, so the copy check and open happen
		// again on every query.
		List<Item> data = new ArrayList<Item>();
		Cursor cursor = null;
		try {
			openDatabase();
			String qString = "select * from T_Province";
			cursor = database.rawQuery(qString, null);
			// Rows are read with a loop that stops at the last row and then a separate read of
			// that row, so n rows give n items; with no rows the first read fails inside the try,
			// the catch logs it, and the empty list is returned.
			cursor.moveToFirst();
			while (!cursor.isLast()) {
				String sortString = cursor.getString(cursor
						.getColumnIndex("ProSort"));
				String nameString = cursor.getString(cursor
						.getColumnIndex("ProName"));
				Item item = new Item();
				item.setName(nameString);
				// The province's ProSort column, not its ProID, is stored as the code.
				item.setPcode(sortString);
				data.add(item);
				cursor.moveToNext();
			}
			String sortString = cursor.getString(cursor
					.getColumnIndex("ProSort"));
			String nameString = cursor.getString(cursor
					.getColumnIndex("ProName"));
			Item item = new Item();
			item.setName(nameString);
			item.setPcode(sortString);
			data.add(item);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after the try and catch on both success and caught failure, so the database is
		// closed before returning.
		closeDatabase();
		return data;
	}

	/**
	 * 查询2级地址
	 */
	public List<Item> getArea2s(String area1Id) {
		List<Item> list = new ArrayList<Item>();
		Cursor cursor = null;
		try {
			openDatabase();
			String sql = "select * from T_City where ProID=?";
			// The id is bound as a parameter and compared with ProID; String.valueOf turns a null
			// id into the text "null", which is what gets bound.
			cursor = database.rawQuery(sql, new String[] { String.valueOf(area1Id) });
			cursor.moveToFirst();
			while (!cursor.isLast()) {
				String sortString = cursor.getString(cursor
						.getColumnIndex("CitySort"));
				String nameString = cursor.getString(cursor
						.getColumnIndex("CityName"));
				Item item = new Item();
				item.setName(nameString);
				// City codes come from CitySort, following the same pattern as provinces.
				item.setPcode(sortString);
				list.add(item);
				cursor.moveToNext();
			}
			String sortString = cursor.getString(cursor
					.getColumnIndex("CitySort"));
			String nameString = cursor.getString(cursor
					.getColumnIndex("CityName"));
			Item item = new Item();
			item.setName(nameString);
			item.setPcode(sortString);
			list.add(item);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Closes the database whether or not the query failed, as in the other lookups.
		closeDatabase();
		return list;
	}

	/**
	 * 查询3级地址
	 */
	public List<Item> getArea3s(String area2Id) {
		List<Item> list = new ArrayList<Item>();
		Cursor cursor = null;
		try {
			openDatabase();
			String sql = "select * from T_Zone where CityID=?";
			// Zones are filtered by CityID with the same binding, so a null id is also bound as
			// "null".
			cursor = database.rawQuery(sql, new String[] { String.valueOf(area2Id) });
			cursor.moveToFirst();
			while (!cursor.isLast()) {
				String sortString = cursor.getString(cursor
						.getColumnIndex("ZoneID"));
				String nameString = cursor.getString(cursor
						.getColumnIndex("ZoneName"));
				Item item = new Item();
				item.setName(nameString);
				// Zone items use ZoneID as their code, unlike the levels above, which use their
				// sort columns.
				item.setPcode(sortString);
				list.add(item);
				cursor.moveToNext();
			}
			String sortString = cursor.getString(cursor
					.getColumnIndex("ZoneID"));
			String nameString = cursor.getString(cursor
					.getColumnIndex("ZoneName"));
			Item item = new Item();
			item.setName(nameString);
			item.setPcode(sortString);
			list.add(item);
		} catch (Exception e) {
			e.printStackTrace();
		}
		closeDatabase();
		return list;
	}

	/**
	 * 查询所有2级地址名称
	 */
	public List<String> getArea2Names() {
		// Returns every city name with no filter, in the order the query yields them.
		List<String> list = new ArrayList<String>();
		Cursor cursor = null;
		try {
			openDatabase();
			String qString = "select * from T_City";
			cursor = database.rawQuery(qString, null);
			cursor.moveToFirst();
			while (!cursor.isLast()) {
				list.add(cursor.getString(cursor.getColumnIndex("CityName")));
				cursor.moveToNext();
			}
			// Adds the last row, which the loop stops before; an empty table fails here or earlier
			// and leaves the list as read so far.
			list.add(cursor.getString(cursor.getColumnIndex("CityName")));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Closed after the read, as in the other query methods.
		closeDatabase();
		return list;
	}

}
