/*
 * Stores and reads the rows of the SQLite table `pdfs` through Room, turning each row into a
 * MyFile with sixteen columns and using `path` as the lookup key. The constructor prepares three
 * entity adapters and five shared statements. The adapters insert with replace-on-conflict, insert
 * with ignore-on-conflict, or update by path; the statements delete rows or reset one flag column
 * on every row. Each write method runs its adapter or statement inside a Room transaction, and it
 * releases any shared statement in a finally block. Each read binds its arguments to a pooled
 * RoomSQLiteQuery, finds the columns by name, turns 0/1 integers back into booleans and builds
 * MyFile objects from a four-argument constructor plus setters. Every instance method first
 * asserts that no suspending transaction is active.
 */
package com.sollalor.pdf.reader.objs;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the DAO interface nested in MyFile against one RoomDatabase. All SQL text is fixed
 * here, so any change to the columns of `pdfs` must be made in the column lists, the bind
 * positions and the cursor reads together.
 */
public final class MyFile_MyPdfFileDatabaseDao_Impl
  implements MyFile.MyPdfFileDatabaseDao
{
  /**
   * The database that every adapter, statement and query in this class runs against. Its
   * transaction calls bracket each write.
   */
  private final RoomDatabase __db;
  
  /**
   * Used only by insert(MyFile). Because of INSERT OR REPLACE, a row that clashes on a unique
   * constraint is replaced by the new values.
   */
  private final EntityInsertionAdapter<MyFile> __insertionAdapterOfMyFile;
  
  /**
   * Used only by inserts(List). Because of INSERT OR IGNORE, a row that clashes on a unique
   * constraint is skipped and the stored row stays as it was.
   */
  private final EntityInsertionAdapter<MyFile> __insertionAdapterOfMyFile_1;
  
  /**
   * Used only by update(MyFile). It writes all sixteen columns of the row whose path equals the
   * object's path.
   */
  private final EntityDeletionOrUpdateAdapter<MyFile> __updateAdapterOfMyFile;
  
  /**
   * These five shared statements are compiled lazily and reused. Each acquire must be paired with
   * a release in the same method, as the write methods below do in their finally blocks.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;
  
  private final SharedSQLiteStatement __preparedStmtOfRemove;
  
  private final SharedSQLiteStatement __preparedStmtOfNewToOld;
  
  private final SharedSQLiteStatement __preparedStmtOfClearStar;
  
  private final SharedSQLiteStatement __preparedStmtOfClearRecent;
  
  /**
   * Builds the adapters and statements once per DAO instance. No SQL runs here; each query string
   * is only compiled when its adapter or statement is first used.
   */
  public MyFile_MyPdfFileDatabaseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyFile = new EntityInsertionAdapter<MyFile>(__db) {
        public String createQuery() {
          // The sixteen placeholders follow this column order exactly. bind() below relies on it,
          // so position 1 is path and position 16 is dateRecentName.
          return "INSERT OR REPLACE INTO `pdfs` (`path`,`ext`,`fileName`,`sizeNumber`,`pathFather`,`dirFather`,`sizeName`,`dateModifier`,`isNew`,`dateModifierName`,`isRecent`,`isStar`,`dateRecent`,`dateStar`,`dateStarName`,`dateRecentName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
        
        // Copies a MyFile into placeholders 1 to 16. A null String becomes SQL NULL, a long is
        // bound directly, and each boolean becomes 1 or 0. For example, a file with isNew=true,
        // isRecent=false and isStar=true binds 1, 0 and 1 at positions 9, 11 and 12.
        public void bind(SupportSQLiteStatement stmt, MyFile value) {
          if (value.getPath() == null) {
            stmt.bindNull(1);
          } else {
            stmt.bindString(1, value.getPath());
          } 
          if (value.getExt() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.getExt());
          } 
          if (value.getFileName() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.getFileName());
          } 
          // sizeNumber is a primitive long, so it is never null and needs no null check.
          stmt.bindLong(4, value.getSizeNumber());
          if (value.getPathFather() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, value.getPathFather());
          } 
          if (value.getDirFather() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, value.getDirFather());
          } 
          if (value.getSizeName() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, value.getSizeName());
          } 
          stmt.bindLong(8, value.getDateModifier());
          // SQLite has no boolean type, so isNew is stored as the integer 1 or 0. The readers
          // below treat any nonzero value as true.
          int _tmp_1 = value.isNew() ? 1 : 0;
          stmt.bindLong(9, _tmp_1);
          if (value.getDateModifierName() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, value.getDateModifierName());
          } 
          // The int temporary is reused for isRecent. isStar on the next lines is written as 1L or
          // 0L, which gives the same stored values.
          _tmp_1 = value.isRecent() ? 1 : 0;
          stmt.bindLong(11, _tmp_1);
          boolean _tmp_2 = value.isStar();
          stmt.bindLong(12, _tmp_2 ? 1L : 0L);
          // dateRecent and dateStar are primitive longs and are bound without a null check, just
          // like dateModifier at position 8.
          stmt.bindLong(13, value.getDateRecent());
          stmt.bindLong(14, value.getDateStar());
          if (value.getDateStarName() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, value.getDateStarName());
          } 
          if (value.getDateRecentName() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, value.getDateRecentName());
          } 
        }
      };
    this.__insertionAdapterOfMyFile_1 = new EntityInsertionAdapter<MyFile>(__db) {
        public String createQuery() {
          // Same column list and bind order as the replace adapter; only the conflict clause
          // differs. Within one batch, when a later entry clashes with an earlier one, the later
          // entry is dropped.
          return "INSERT OR IGNORE INTO `pdfs` (`path`,`ext`,`fileName`,`sizeNumber`,`pathFather`,`dirFather`,`sizeName`,`dateModifier`,`isNew`,`dateModifierName`,`isRecent`,`isStar`,`dateRecent`,`dateStar`,`dateStarName`,`dateRecentName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
        
        // Same position mapping as the replace adapter's bind. Keep the two in step whenever a
        // column changes.
        public void bind(SupportSQLiteStatement stmt, MyFile value) {
          if (value.getPath() == null) {
            stmt.bindNull(1);
          } else {
            stmt.bindString(1, value.getPath());
          } 
          if (value.getExt() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.getExt());
          } 
          if (value.getFileName() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.getFileName());
          } 
          stmt.bindLong(4, value.getSizeNumber());
          if (value.getPathFather() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, value.getPathFather());
          } 
          if (value.getDirFather() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, value.getDirFather());
          } 
          if (value.getSizeName() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, value.getSizeName());
          } 
          stmt.bindLong(8, value.getDateModifier());
          int _tmp_1 = value.isNew() ? 1 : 0;
          stmt.bindLong(9, _tmp_1);
          if (value.getDateModifierName() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, value.getDateModifierName());
          } 
          _tmp_1 = value.isRecent() ? 1 : 0;
          stmt.bindLong(11, _tmp_1);
          boolean _tmp_2 = value.isStar();
          stmt.bindLong(12, _tmp_2 ? 1L : 0L);
          stmt.bindLong(13, value.getDateRecent());
          stmt.bindLong(14, value.getDateStar());
          if (value.getDateStarName() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, value.getDateStarName());
          } 
          if (value.getDateRecentName() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, value.getDateRecentName());
          } 
        }
      };
    this.__updateAdapterOfMyFile = new EntityDeletionOrUpdateAdapter<MyFile>(__db) {
        public String createQuery() {
          // Placeholders 1 to 16 set the new values and placeholder 17 selects the row by path. OR
          // ABORT means a constraint clash rolls back this statement and raises an error instead
          // of replacing the row.
          return "UPDATE OR ABORT `pdfs` SET `path` = ?,`ext` = ?,`fileName` = ?,`sizeNumber` = ?,`pathFather` = ?,`dirFather` = ?,`sizeName` = ?,`dateModifier` = ?,`isNew` = ?,`dateModifierName` = ?,`isRecent` = ?,`isStar` = ?,`dateRecent` = ?,`dateStar` = ?,`dateStarName` = ?,`dateRecentName` = ? WHERE `path` = ?";
        }
        
        // Binds the same sixteen values as the insert adapters, then binds the path again for the
        // WHERE clause.
        public void bind(SupportSQLiteStatement stmt, MyFile value) {
          if (value.getPath() == null) {
            stmt.bindNull(1);
          } else {
            stmt.bindString(1, value.getPath());
          } 
          if (value.getExt() == null) {
            stmt.bindNull(2);
          } else {
            stmt.bindString(2, value.getExt());
          } 
          if (value.getFileName() == null) {
            stmt.bindNull(3);
          } else {
            stmt.bindString(3, value.getFileName());
          } 
          stmt.bindLong(4, value.getSizeNumber());
          if (value.getPathFather() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindString(5, value.getPathFather());
          } 
          if (value.getDirFather() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, value.getDirFather());
          } 
          if (value.getSizeName() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, value.getSizeName());
          } 
          stmt.bindLong(8, value.getDateModifier());
          int _tmp_1 = value.isNew() ? 1 : 0;
          stmt.bindLong(9, _tmp_1);
          if (value.getDateModifierName() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, value.getDateModifierName());
          } 
          _tmp_1 = value.isRecent() ? 1 : 0;
          stmt.bindLong(11, _tmp_1);
          boolean _tmp_2 = value.isStar();
          stmt.bindLong(12, _tmp_2 ? 1L : 0L);
          stmt.bindLong(13, value.getDateRecent());
          stmt.bindLong(14, value.getDateStar());
          if (value.getDateStarName() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, value.getDateStarName());
          } 
          if (value.getDateRecentName() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, value.getDateRecentName());
          } 
          // The path is bound both as the new value at position 1 and as the key at position 17,
          // so the row's path is rewritten with the same value. If no row has that path, nothing
          // changes. A null path binds NULL, and `path = NULL` never matches in SQL.
          if (value.getPath() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, value.getPath());
          } 
        }
      };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
        public String createQuery() {
          // Deletes every row in the table. It has no parameters, so nothing is bound before it
          // runs.
          return "DELETE FROM pdfs";
        }
      };
    this.__preparedStmtOfRemove = new SharedSQLiteStatement(__db) {
        public String createQuery() {
          // Takes one parameter, which remove() binds at position 1.
          return "DELETE from pdfs WHERE path = ?";
        }
      };
    this.__preparedStmtOfNewToOld = new SharedSQLiteStatement(__db) {
        public String createQuery() {
          // Resets the isNew flag on all rows at once; it has no WHERE clause.
          return "Update pdfs set isNew = 0";
        }
      };
    this.__preparedStmtOfClearStar = new SharedSQLiteStatement(__db) {
        public String createQuery() {
          // Resets the isStar flag on all rows. dateStar and dateStarName are left as they are.
          return "Update pdfs set isStar = 0";
        }
      };
    this.__preparedStmtOfClearRecent = new SharedSQLiteStatement(__db) {
        public String createQuery() {
          // Resets the isRecent flag on all rows. dateRecent and dateRecentName are left as they
          // are.
          return "Update pdfs set isRecent = 0";
        }
      };
  }
  
  /**
   * Inserts or replaces one row inside its own transaction. The transaction is committed only if
   * the insert returns normally; if it throws, endTransaction in the finally block rolls it back.
   */
  public void insert(final MyFile myFile) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfMyFile.insert(myFile);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    } 
  }
  
  /**
   * Inserts the whole list in one transaction, so either all accepted rows are committed or none
   * are. Entries that clash are skipped without error, and an empty list commits an empty
   * transaction.
   */
  public void inserts(final List<MyFile> myFiles) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfMyFile_1.insert(myFiles);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    } 
  }
  
  /**
   * Updates one row inside a transaction. handle() returns the number of rows changed, but this
   * method discards it, so a caller cannot tell whether a matching row existed.
   */
  public void update(final MyFile myFile) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__updateAdapterOfMyFile.handle(myFile);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    } 
  }
  
  /**
   * Empties the table inside a transaction.
   */
  public void clear() {
    this.__db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins. It is released only after
    // endTransaction, so it is returned to the pool whether the delete succeeds or throws.
    SupportSQLiteStatement _stmt = this.__preparedStmtOfClear.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfClear.release(_stmt);
    } 
  }
  
  /**
   * Deletes the row whose path equals key. A null key is bound as NULL, which matches no row, so
   * nothing is deleted.
   */
  public void remove(final String key) {
    this.__db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = this.__preparedStmtOfRemove.acquire();
    // The bind happens before beginTransaction. A failure here would skip the try block, and the
    // acquired statement would not be released.
    if (key == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, key);
    } 
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfRemove.release(_stmt);
    } 
  }
  
  /**
   * Sets isNew to 0 on every row in one statement inside a transaction. It follows the same
   * acquire, run and release order as clear().
   */
  public void newToOld() {
    this.__db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = this.__preparedStmtOfNewToOld.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfNewToOld.release(_stmt);
    } 
  }
  
  /**
   * Sets isStar to 0 on every row. Afterwards getStars() returns an empty list until some file is
   * starred again through insert or update.
   */
  public void clearStar() {
    this.__db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = this.__preparedStmtOfClearStar.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfClearStar.release(_stmt);
    } 
  }
  
  /**
   * Sets isRecent to 0 on every row. Afterwards getRecents() returns an empty list until a file is
   * marked recent again.
   */
  public void clearRecent() {
    this.__db.assertNotSuspendingTransaction();
    SupportSQLiteStatement _stmt = this.__preparedStmtOfClearRecent.acquire();
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfClearRecent.release(_stmt);
    } 
  }
  
  /**
   * Looks up one file by path and returns null when no row matches. A null key also returns null,
   * because `path = NULL` never matches.
   */
  public MyFile get(final String key) {
    final String _sql = "SELECT * from pdfs WHERE path = ?";
    // Takes a pooled query with room for one argument. The finally block below must call release()
    // to return it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, key);
    } 
    this.__db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal. The cursor
    // stays open until the finally block closes it.
    Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any row is read. Each lookup throws if a
      // column is missing, so a table without all sixteen columns fails here rather than giving
      // partial objects.
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfSizeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeNumber");
      final int _cursorIndexOfPathFather = CursorUtil.getColumnIndexOrThrow(_cursor, "pathFather");
      final int _cursorIndexOfDirFather = CursorUtil.getColumnIndexOrThrow(_cursor, "dirFather");
      final int _cursorIndexOfSizeName = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeName");
      final int _cursorIndexOfDateModifier = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModifier");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfDateModifierName = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModifierName");
      final int _cursorIndexOfIsRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecent");
      final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
      final int _cursorIndexOfDateRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "dateRecent");
      final int _cursorIndexOfDateStar = CursorUtil.getColumnIndexOrThrow(_cursor, "dateStar");
      final int _cursorIndexOfDateStarName = CursorUtil.getColumnIndexOrThrow(_cursor, "dateStarName");
      final int _cursorIndexOfDateRecentName = CursorUtil.getColumnIndexOrThrow(_cursor, "dateRecentName");
      final MyFile _result;
      // Only the first row is converted. Any further rows with the same path are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        } 
        final boolean _tmpIsNew;
        final int _tmp;
        // The stored integer becomes a boolean by comparing it with zero. Both 1 and any other
        // nonzero value give true.
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = (_tmp != 0);
        final boolean _tmpIsStar;
        final boolean _tmpIsRecent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRecent);
        _tmpIsRecent = (_tmp_1 != 0);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStar);
        _tmpIsStar = (_tmp_2 != 0);
        // The constructor takes only the path and the three flags. The twelve remaining columns
        // are copied in through the setters that follow.
        _result = new MyFile(_tmpPath, _tmpIsNew, _tmpIsRecent, _tmpIsStar);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        } 
        _result.setExt(_tmpExt);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        } 
        _result.setFileName(_tmpFileName);
        final long _tmpSizeNumber;
        // Numeric columns are read with getLong without a null check, unlike the String columns,
        // which are checked with isNull first.
        _tmpSizeNumber = _cursor.getLong(_cursorIndexOfSizeNumber);
        _result.setSizeNumber(_tmpSizeNumber);
        final String _tmpPathFather;
        if (_cursor.isNull(_cursorIndexOfPathFather)) {
          _tmpPathFather = null;
        } else {
          _tmpPathFather = _cursor.getString(_cursorIndexOfPathFather);
        } 
        _result.setPathFather(_tmpPathFather);
        final String _tmpDirFather;
        if (_cursor.isNull(_cursorIndexOfDirFather)) {
          _tmpDirFather = null;
        } else {
          _tmpDirFather = _cursor.getString(_cursorIndexOfDirFather);
        } 
        _result.setDirFather(_tmpDirFather);
        final String _tmpSizeName;
        if (_cursor.isNull(_cursorIndexOfSizeName)) {
          _tmpSizeName = null;
        } else {
          _tmpSizeName = _cursor.getString(_cursorIndexOfSizeName);
        } 
        _result.setSizeName(_tmpSizeName);
        final long _tmpDateModifier;
        _tmpDateModifier = _cursor.getLong(_cursorIndexOfDateModifier);
        _result.setDateModifier(_tmpDateModifier);
        final String _tmpDateModifierName;
        if (_cursor.isNull(_cursorIndexOfDateModifierName)) {
          _tmpDateModifierName = null;
        } else {
          _tmpDateModifierName = _cursor.getString(_cursorIndexOfDateModifierName);
        } 
        _result.setDateModifierName(_tmpDateModifierName);
        final long _tmpDateRecent;
        _tmpDateRecent = _cursor.getLong(_cursorIndexOfDateRecent);
        _result.setDateRecent(_tmpDateRecent);
        final long _tmpDateStar;
        _tmpDateStar = _cursor.getLong(_cursorIndexOfDateStar);
        _result.setDateStar(_tmpDateStar);
        final String _tmpDateStarName;
        if (_cursor.isNull(_cursorIndexOfDateStarName)) {
          _tmpDateStarName = null;
        } else {
          _tmpDateStarName = _cursor.getString(_cursorIndexOfDateStarName);
        } 
        _result.setDateStarName(_tmpDateStarName);
        final String _tmpDateRecentName;
        if (_cursor.isNull(_cursorIndexOfDateRecentName)) {
          _tmpDateRecentName = null;
        } else {
          _tmpDateRecentName = _cursor.getString(_cursorIndexOfDateRecentName);
        } 
        _result.setDateRecentName(_tmpDateRecentName);
      } else {
        // No matching row gives null rather than an empty MyFile, so callers must check for null.
        _result = null;
      } 
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool. Both steps run even if
      // reading a column throws.
      _cursor.close();
      _statement.release();
    } 
  }
  
  /**
   * Returns every row whose isRecent column equals exactly 1. There is no ORDER BY, so the order
   * of the list is not defined by this query.
   */
  public List<MyFile> getRecents() {
    final String _sql = "SELECT * from pdfs WHERE isRecent = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfSizeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeNumber");
      final int _cursorIndexOfPathFather = CursorUtil.getColumnIndexOrThrow(_cursor, "pathFather");
      final int _cursorIndexOfDirFather = CursorUtil.getColumnIndexOrThrow(_cursor, "dirFather");
      final int _cursorIndexOfSizeName = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeName");
      final int _cursorIndexOfDateModifier = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModifier");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfDateModifierName = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModifierName");
      final int _cursorIndexOfIsRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecent");
      final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
      final int _cursorIndexOfDateRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "dateRecent");
      final int _cursorIndexOfDateStar = CursorUtil.getColumnIndexOrThrow(_cursor, "dateStar");
      final int _cursorIndexOfDateStarName = CursorUtil.getColumnIndexOrThrow(_cursor, "dateStarName");
      final int _cursorIndexOfDateRecentName = CursorUtil.getColumnIndexOrThrow(_cursor, "dateRecentName");
      // The list is sized from the cursor's row count, so it does not have to grow while rows are
      // added.
      final List<MyFile> _result = new ArrayList<MyFile>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row. If no rows match,
      // the loop never runs and an empty list is returned, never null.
      while (_cursor.moveToNext()) {
        final MyFile _item;
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        } 
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = (_tmp != 0);
        final boolean _tmpIsStar;
        final boolean _tmpIsRecent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRecent);
        _tmpIsRecent = (_tmp_1 != 0);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStar);
        _tmpIsStar = (_tmp_2 != 0);
        // Each row is built the same way as in get(): path and flags through the constructor,
        // everything else through setters.
        _item = new MyFile(_tmpPath, _tmpIsNew, _tmpIsRecent, _tmpIsStar);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        } 
        _item.setExt(_tmpExt);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        } 
        _item.setFileName(_tmpFileName);
        final long _tmpSizeNumber;
        _tmpSizeNumber = _cursor.getLong(_cursorIndexOfSizeNumber);
        _item.setSizeNumber(_tmpSizeNumber);
        final String _tmpPathFather;
        if (_cursor.isNull(_cursorIndexOfPathFather)) {
          _tmpPathFather = null;
        } else {
          _tmpPathFather = _cursor.getString(_cursorIndexOfPathFather);
        } 
        _item.setPathFather(_tmpPathFather);
        final String _tmpDirFather;
        if (_cursor.isNull(_cursorIndexOfDirFather)) {
          _tmpDirFather = null;
        } else {
          _tmpDirFather = _cursor.getString(_cursorIndexOfDirFather);
        } 
        _item.setDirFather(_tmpDirFather);
        final String _tmpSizeName;
        if (_cursor.isNull(_cursorIndexOfSizeName)) {
          _tmpSizeName = null;
        } else {
          _tmpSizeName = _cursor.getString(_cursorIndexOfSizeName);
        } 
        _item.setSizeName(_tmpSizeName);
        final long _tmpDateModifier;
        _tmpDateModifier = _cursor.getLong(_cursorIndexOfDateModifier);
        _item.setDateModifier(_tmpDateModifier);
        final String _tmpDateModifierName;
        if (_cursor.isNull(_cursorIndexOfDateModifierName)) {
          _tmpDateModifierName = null;
        } else {
          _tmpDateModifierName = _cursor.getString(_cursorIndexOfDateModifierName);
        } 
        _item.setDateModifierName(_tmpDateModifierName);
        final long _tmpDateRecent;
        _tmpDateRecent = _cursor.getLong(_cursorIndexOfDateRecent);
        _item.setDateRecent(_tmpDateRecent);
        final long _tmpDateStar;
        _tmpDateStar = _cursor.getLong(_cursorIndexOfDateStar);
        _item.setDateStar(_tmpDateStar);
        final String _tmpDateStarName;
        if (_cursor.isNull(_cursorIndexOfDateStarName)) {
          _tmpDateStarName = null;
        } else {
          _tmpDateStarName = _cursor.getString(_cursorIndexOfDateStarName);
        } 
        _item.setDateStarName(_tmpDateStarName);
        final String _tmpDateRecentName;
        if (_cursor.isNull(_cursorIndexOfDateRecentName)) {
          _tmpDateRecentName = null;
        } else {
          _tmpDateRecentName = _cursor.getString(_cursorIndexOfDateRecentName);
        } 
        _item.setDateRecentName(_tmpDateRecentName);
        // The item is added only after all sixteen columns are set, so the list never holds a
        // half-filled object.
        _result.add(_item);
      } 
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    } 
  }
  
  /**
   * Returns every row whose isStar column equals exactly 1, in an order the query does not define.
   * The row mapping is the same as in getRecents().
   */
  public List<MyFile> getStars() {
    final String _sql = "SELECT * from pdfs WHERE isStar = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfSizeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeNumber");
      final int _cursorIndexOfPathFather = CursorUtil.getColumnIndexOrThrow(_cursor, "pathFather");
      final int _cursorIndexOfDirFather = CursorUtil.getColumnIndexOrThrow(_cursor, "dirFather");
      final int _cursorIndexOfSizeName = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeName");
      final int _cursorIndexOfDateModifier = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModifier");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfDateModifierName = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModifierName");
      final int _cursorIndexOfIsRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecent");
      final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
      final int _cursorIndexOfDateRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "dateRecent");
      final int _cursorIndexOfDateStar = CursorUtil.getColumnIndexOrThrow(_cursor, "dateStar");
      final int _cursorIndexOfDateStarName = CursorUtil.getColumnIndexOrThrow(_cursor, "dateStarName");
      final int _cursorIndexOfDateRecentName = CursorUtil.getColumnIndexOrThrow(_cursor, "dateRecentName");
      // Sized from the row count, as in getRecents(). If there are no starred rows, the list is
      // empty.
      final List<MyFile> _result = new ArrayList<MyFile>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MyFile _item;
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        } 
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = (_tmp != 0);
        final boolean _tmpIsStar;
        final boolean _tmpIsRecent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRecent);
        _tmpIsRecent = (_tmp_1 != 0);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStar);
        _tmpIsStar = (_tmp_2 != 0);
        // Same constructor call as in the other readers. isStar is true for every item here
        // because the WHERE clause matches only 1.
        _item = new MyFile(_tmpPath, _tmpIsNew, _tmpIsRecent, _tmpIsStar);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        } 
        _item.setExt(_tmpExt);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        } 
        _item.setFileName(_tmpFileName);
        final long _tmpSizeNumber;
        _tmpSizeNumber = _cursor.getLong(_cursorIndexOfSizeNumber);
        _item.setSizeNumber(_tmpSizeNumber);
        final String _tmpPathFather;
        if (_cursor.isNull(_cursorIndexOfPathFather)) {
          _tmpPathFather = null;
        } else {
          _tmpPathFather = _cursor.getString(_cursorIndexOfPathFather);
        } 
        _item.setPathFather(_tmpPathFather);
        final String _tmpDirFather;
        if (_cursor.isNull(_cursorIndexOfDirFather)) {
          _tmpDirFather = null;
        } else {
          _tmpDirFather = _cursor.getString(_cursorIndexOfDirFather);
        } 
        _item.setDirFather(_tmpDirFather);
        final String _tmpSizeName;
        if (_cursor.isNull(_cursorIndexOfSizeName)) {
          _tmpSizeName = null;
        } else {
          _tmpSizeName = _cursor.getString(_cursorIndexOfSizeName);
        } 
        _item.setSizeName(_tmpSizeName);
        final long _tmpDateModifier;
        _tmpDateModifier = _cursor.getLong(_cursorIndexOfDateModifier);
        _item.setDateModifier(_tmpDateModifier);
        final String _tmpDateModifierName;
        if (_cursor.isNull(_cursorIndexOfDateModifierName)) {
          _tmpDateModifierName = null;
        } else {
          _tmpDateModifierName = _cursor.getString(_cursorIndexOfDateModifierName);
        } 
        _item.setDateModifierName(_tmpDateModifierName);
        final long _tmpDateRecent;
        _tmpDateRecent = _cursor.getLong(_cursorIndexOfDateRecent);
        _item.setDateRecent(_tmpDateRecent);
        final long _tmpDateStar;
        _tmpDateStar = _cursor.getLong(_cursorIndexOfDateStar);
        _item.setDateStar(_tmpDateStar);
        final String _tmpDateStarName;
        if (_cursor.isNull(_cursorIndexOfDateStarName)) {
          _tmpDateStarName = null;
        } else {
          _tmpDateStarName = _cursor.getString(_cursorIndexOfDateStarName);
        } 
        _item.setDateStarName(_tmpDateStarName);
        final String _tmpDateRecentName;
        if (_cursor.isNull(_cursorIndexOfDateRecentName)) {
          _tmpDateRecentName = null;
        } else {
          _tmpDateRecentName = _cursor.getString(_cursorIndexOfDateRecentName);
        } 
        _item.setDateRecentName(_tmpDateRecentName);
        _result.add(_item);
      } 
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    } 
  }
  
  /**
   * Returns every row in the table with no filter and no ORDER BY. Flag values are converted the
   * same way as in the other readers.
   */
  public List<MyFile> getAlls() {
    final String _sql = "SELECT * FROM pdfs  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfSizeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeNumber");
      final int _cursorIndexOfPathFather = CursorUtil.getColumnIndexOrThrow(_cursor, "pathFather");
      final int _cursorIndexOfDirFather = CursorUtil.getColumnIndexOrThrow(_cursor, "dirFather");
      final int _cursorIndexOfSizeName = CursorUtil.getColumnIndexOrThrow(_cursor, "sizeName");
      final int _cursorIndexOfDateModifier = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModifier");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final int _cursorIndexOfDateModifierName = CursorUtil.getColumnIndexOrThrow(_cursor, "dateModifierName");
      final int _cursorIndexOfIsRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecent");
      final int _cursorIndexOfIsStar = CursorUtil.getColumnIndexOrThrow(_cursor, "isStar");
      final int _cursorIndexOfDateRecent = CursorUtil.getColumnIndexOrThrow(_cursor, "dateRecent");
      final int _cursorIndexOfDateStar = CursorUtil.getColumnIndexOrThrow(_cursor, "dateStar");
      final int _cursorIndexOfDateStarName = CursorUtil.getColumnIndexOrThrow(_cursor, "dateStarName");
      final int _cursorIndexOfDateRecentName = CursorUtil.getColumnIndexOrThrow(_cursor, "dateRecentName");
      // An empty table gives an empty list, never null.
      final List<MyFile> _result = new ArrayList<MyFile>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MyFile _item;
        final String _tmpPath;
        if (_cursor.isNull(_cursorIndexOfPath)) {
          _tmpPath = null;
        } else {
          _tmpPath = _cursor.getString(_cursorIndexOfPath);
        } 
        final boolean _tmpIsNew;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = (_tmp != 0);
        final boolean _tmpIsStar;
        final boolean _tmpIsRecent;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRecent);
        _tmpIsRecent = (_tmp_1 != 0);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsStar);
        _tmpIsStar = (_tmp_2 != 0);
        // The mapping here must match get(), getRecents() and getStars(). A change to MyFile's
        // columns has to be made in all four readers.
        _item = new MyFile(_tmpPath, _tmpIsNew, _tmpIsRecent, _tmpIsStar);
        final String _tmpExt;
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _tmpExt = null;
        } else {
          _tmpExt = _cursor.getString(_cursorIndexOfExt);
        } 
        _item.setExt(_tmpExt);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        } 
        _item.setFileName(_tmpFileName);
        final long _tmpSizeNumber;
        _tmpSizeNumber = _cursor.getLong(_cursorIndexOfSizeNumber);
        _item.setSizeNumber(_tmpSizeNumber);
        final String _tmpPathFather;
        if (_cursor.isNull(_cursorIndexOfPathFather)) {
          _tmpPathFather = null;
        } else {
          _tmpPathFather = _cursor.getString(_cursorIndexOfPathFather);
        } 
        _item.setPathFather(_tmpPathFather);
        final String _tmpDirFather;
        if (_cursor.isNull(_cursorIndexOfDirFather)) {
          _tmpDirFather = null;
        } else {
          _tmpDirFather = _cursor.getString(_cursorIndexOfDirFather);
        } 
        _item.setDirFather(_tmpDirFather);
        final String _tmpSizeName;
        if (_cursor.isNull(_cursorIndexOfSizeName)) {
          _tmpSizeName = null;
        } else {
          _tmpSizeName = _cursor.getString(_cursorIndexOfSizeName);
        } 
        _item.setSizeName(_tmpSizeName);
        final long _tmpDateModifier;
        _tmpDateModifier = _cursor.getLong(_cursorIndexOfDateModifier);
        _item.setDateModifier(_tmpDateModifier);
        final String _tmpDateModifierName;
        if (_cursor.isNull(_cursorIndexOfDateModifierName)) {
          _tmpDateModifierName = null;
        } else {
          _tmpDateModifierName = _cursor.getString(_cursorIndexOfDateModifierName);
        } 
        _item.setDateModifierName(_tmpDateModifierName);
        final long _tmpDateRecent;
        _tmpDateRecent = _cursor.getLong(_cursorIndexOfDateRecent);
        _item.setDateRecent(_tmpDateRecent);
        final long _tmpDateStar;
        _tmpDateStar = _cursor.getLong(_cursorIndexOfDateStar);
        _item.setDateStar(_tmpDateStar);
        final String _tmpDateStarName;
        if (_cursor.isNull(_cursorIndexOfDateStarName)) {
          _tmpDateStarName = null;
        } else {
          _tmpDateStarName = _cursor.getString(_cursorIndexOfDateStarName);
        } 
        _item.setDateStarName(_tmpDateStarName);
        final String _tmpDateRecentName;
        if (_cursor.isNull(_cursorIndexOfDateRecentName)) {
          _tmpDateRecentName = null;
        } else {
          _tmpDateRecentName = _cursor.getString(_cursorIndexOfDateRecentName);
        } 
        _item.setDateRecentName(_tmpDateRecentName);
        _result.add(_item);
      } 
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    } 
  }
  
  /**
   * Returns the given path when a row with that path exists, and null otherwise. The first
   * placeholder is selected as a value rather than a column, so the result echoes the argument.
   * For example, if "a/b.pdf" is stored, checkIsExsis("a/b.pdf") returns "a/b.pdf", and an unknown
   * path returns null.
   */
  public String checkIsExsis(final String path) {
    final String _sql = "SELECT ? FROM pdfs WHERE path = ? LIMIT 1";
    // Two arguments are declared: position 1 is the selected value and position 2 is the WHERE
    // key. Both receive the same path.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (path == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, path);
    } 
    // With a null path both positions are NULL. The WHERE test then matches nothing, so the method
    // returns null.
    if (path == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, path);
    } 
    this.__db.assertNotSuspendingTransaction();
    Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final String _result;
      // LIMIT 1 means the cursor has at most one row. moveToFirst returns false when no row
      // matched.
      if (_cursor.moveToFirst()) {
        // Column 0 holds the selected argument. It is null only when the argument was null, and
        // that case is already ruled out by the WHERE clause.
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        } 
      } else {
        _result = null;
      } 
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    } 
  }
  
  /**
   * Returns an empty list because every column is read and written with plain String, long or int
   * calls and needs no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
