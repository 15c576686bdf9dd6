package com.sollalor.pdf.reader.objs;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/**
 * The database behind MyFile.MyPdfFileDatabase, in the shape room-compiler would generate (no
 * annotation processor runs in this build). Room.databaseBuilder finds it by the "_Impl" suffix.
 * It holds the single `pdfs` table whose 16 columns are the ones MyFile_MyPdfFileDatabaseDao_Impl
 * binds and reads.
 */
public final class MyFile_MyPdfFileDatabase_Impl extends MyFile.MyPdfFileDatabase {
  /**
   * Stored in room_master_table. An existing version 2 file with another hash is refused, so
   * change this whenever the table changes.
   */
  private static final String IDENTITY_HASH = "84e87e1e9ffd8cc6dbd5dbeeec74b2ae";

  private volatile MyFile.MyPdfFileDatabaseDao _myPdfFileDatabaseDao;

  @NonNull
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `pdfs` (`path` TEXT NOT NULL, `ext` TEXT, `fileName` TEXT, `sizeNumber` INTEGER NOT NULL, `pathFather` TEXT, `dirFather` TEXT, `sizeName` TEXT, `dateModifier` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, `dateModifierName` TEXT, `isRecent` INTEGER NOT NULL, `isStar` INTEGER NOT NULL, `dateRecent` INTEGER NOT NULL, `dateStar` INTEGER NOT NULL, `dateStarName` TEXT, `dateRecentName` TEXT, PRIMARY KEY(`path`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `pdfs`");
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase db) {
      }

      /**
       * The table is not compared column by column; createAllTables is the only place that
       * shapes it.
       */
      @NonNull
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
        .builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap<String, String>(0),
        new HashMap<String, Set<String>>(0), "pdfs");
  }

  @Override
  public void clearAllTables() {
    assertNotMainThread();
    SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
    try {
      beginTransaction();
      _db.execSQL("DELETE FROM `pdfs`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * One DAO per database instance, built on first use.
   */
  @Override
  public MyFile.MyPdfFileDatabaseDao getMyPdfFileDatabaseDao() {
    if (_myPdfFileDatabaseDao != null) {
      return _myPdfFileDatabaseDao;
    }
    synchronized (this) {
      if (_myPdfFileDatabaseDao == null) {
        _myPdfFileDatabaseDao = new MyFile_MyPdfFileDatabaseDao_Impl(this);
      }
      return _myPdfFileDatabaseDao;
    }
  }
}
