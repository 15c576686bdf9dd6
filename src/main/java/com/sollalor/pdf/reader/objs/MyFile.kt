/*
 * Describes a file stored in a Room table keyed by its path, with flags for new, recent and
 * starred, plus size and date values read from disk when the object is built. The companion turns
 * byte counts and millisecond times into display strings. It also groups file lists into
 * MyDirectory and MyExtention entries that carry a count and a total size. The DAO reads and
 * writes rows, and is reached through the single shared database instance that getInstance hands
 * out.
 */
package com.sollalor.pdf.reader.objs

import android.content.Context
import androidx.room.Dao
import androidx.room.Database
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.Room
import androidx.room.RoomDatabase
import java.io.File
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.log10
import kotlin.math.pow

@Entity(tableName = "my_pdf_file_table")
class MyFile(
    @PrimaryKey
    var path: String,
    var isNew: Boolean,
    var isRecent: Boolean,
    var isStar: Boolean,
) {
    /**
     * These values are read from disk once, at construction, so they go stale if the file changes;
     * a missing file gives length 0 and time 0.
     */
    var ext = File(path).extension
    /**
     * The getter recomputes from path on each read, so the initial value is never returned.
     */
    var fileName = File(path).nameWithoutExtension
        get() = File(path).nameWithoutExtension
    var sizeNumber = File(path).length()
    var pathFather = File(path).parent
        get() = File(path).parent
    /**
     * Reads return only the parent folder's name: /a/b/x.pdf gives b, while pathFather gives /a/b.
     */
    var dirFather = File(path).parent
        get() = File(path).parentFile.name
    var sizeName: String = FileInfor.readableFileSize(sizeNumber)
    var dateModifier = File(path).lastModified()
    var dateModifierName = FileInfor.convertLongToTime(File(path).lastModified())
    /**
     * dateStar and dateRecent stay 0 until set, and their name getters format the current value
     * each time.
     */
    var dateStar: Long = 0L
    var dateStarName = ""
        get() = FileInfor.convertLongToTime(dateStar)
    var dateRecent: Long = 0L
    var dateRecentName = ""
        get() = FileInfor.convertLongToTime(dateRecent)

    companion object FileInfor {
        fun sizeAllFile(files: List<MyFile>): String {
            val mySize = files.sumOf { it.sizeNumber }
            if (mySize <= 0) return "0"
            val units = arrayOf("B", "kB", "MB", "GB", "TB")
            val digitGroups = (log10(mySize.toDouble()) / log10(1024.0)).toInt()
            return DecimalFormat("#,##0.#").format(mySize / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
        }

        fun sizeNameFromNumber(size: Long): String {
            if (size <= 0) return "0"
            val units = arrayOf("B", "kB", "MB", "GB", "TB")
            val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
            return DecimalFormat("#,##0.#").format(size / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
        }

        // A sum that is not positive comes back as 0.
        fun sizeNumber(files: List<MyFile>): Long {
            val mySize = files.sumOf { it.sizeNumber }
            if (mySize <= 0) return 0
            return mySize
        }

        // digitGroups is the whole power of 1024 below size: 1536 gives log1024 ≈ 1.06, so 1, and
        // 1536/1024 formats as 1.5 kB; 500 gives 500 B. Sizes of 0 or less return a bare 0 with no
        // unit.
        fun readableFileSize(size: Long): String {
            if (size <= 0) return "0"
            val units = arrayOf("B", "kB", "MB", "GB", "TB")
            val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
            return DecimalFormat("#,##0.#").format(size / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
        }

        // Uses the default time zone and locale; the pattern's trailing space ends up in the
        // returned string.
        fun convertLongToTime(time: Long): String {
            // Tạo một đối tượng Date từ giá trị thời gian
            val date = Date(time)
            // Định dạng thời gian theo định dạng bạn muốn
            val format = SimpleDateFormat("HH:mm:ss dd-MM-yyyy ")
            // Chuyển đổi thành chuỗi
            return format.format(date)
        }

        fun currentTimeToLong(): Long {
            return System.currentTimeMillis()
        }

        // parse throws ParseException when the text does not match yyyy-MM-dd HH:mm.
        fun convertDateToLong(date: String): Long {
            val f = SimpleDateFormat("yyyy-MM-dd HH:mm")
            val d = f.parse(date)
            return d.time
        }

        // Makes one MyDirectory per distinct parent path, in order of first appearance: /a/x,
        // /b/y, /a/z give /a with two files and /b with one.
        fun filesToDirectoryTree(files: List<MyFile>): MutableList<MyDirectory> {
            val directories = mutableListOf<MyDirectory>()
            files.forEach {
                // Folders are grouped by path, so two folders with the same name in different
                // places stay apart.
                if (directories.filter { d-> d.path == it.pathFather }.isEmpty())
                    directories.add(
                        MyDirectory(
                            it.dirFather, it.pathFather, mutableListOf()
                        )
                    )
            }

            // A second pass puts each file into the single entry made for its folder.
            files.forEach {
                directories.firstOrNull {d-> d.path == it.pathFather }?.files?.add(it)
            }

            directories.forEach {
                it.fileNumber = it.files.size
                it.sizeNumber = sizeNumber(it.files)
                it.sizeName = sizeNameFromNumber(it.sizeNumber)
            }
            return directories
        }

        // Uses the same three passes, keyed on extension; matching is case sensitive, so pdf and
        // PDF form separate groups.
        fun filesToExtention(files: List<MyFile>): List<MyExtention> {
            val extentions = mutableListOf<MyExtention>()
            files.forEach {
                if (extentions.filter { d-> d.ext == it.ext }.isEmpty())
                    extentions.add(
                        MyExtention(
                            it.ext, mutableListOf()
                        )
                    )
            }

            files.forEach {
                extentions.firstOrNull {d-> d.ext == it.ext }?.files?.add(it)
            }

            extentions.forEach {
                it.fileNumber = it.files.size
                it.sizeNumber = sizeNumber(it.files)
                it.sizeName = sizeNameFromNumber(it.sizeNumber)
            }
            return extentions
        }
    }

    @Dao
    interface MyPdfFileDatabaseDao {
        /**
         * The default conflict strategy aborts, so inserting a path already in the table throws.
         */
        @Insert
        fun insert(myFile: MyFile)

        @Insert
        fun inserts(myFiles: List<MyFile>)

        /**
         * REPLACE removes any row with the same path before inserting, so this also inserts new
         * paths.
         */
        @Insert(onConflict = OnConflictStrategy.REPLACE)
        fun update(myFile: MyFile)

        @Query("SELECT * from my_pdf_file_table WHERE path = :key")
        fun get(key: String): MyFile

        @Query("SELECT * from my_pdf_file_table ORDER BY path DESC")
        fun getAlls(): MutableList<MyFile>

        /**
         * Newest dateStar comes first; getRecents does the same with dateRecent.
         */
        @Query("SELECT * from my_pdf_file_table WHERE isStar = 1 ORDER BY dateStar DESC")
        fun getStars(): MutableList<MyFile>

        @Query("SELECT * from my_pdf_file_table WHERE isRecent = 1 ORDER BY dateRecent DESC")
        fun getRecents(): MutableList<MyFile>

        @Query("DELETE FROM my_pdf_file_table")
        fun clear()

        @Query("SELECT path from my_pdf_file_table WHERE path = :key")
        fun checkIsExsis(key: String): String

        @Query("DELETE FROM my_pdf_file_table WHERE path = :key")
        fun remove(key: String)

        /**
         * Clears the flag on every row at once; clearStar and clearRecent leave dateStar and
         * dateRecent as they were.
         */
        @Query("UPDATE my_pdf_file_table SET isNew = 0 WHERE isNew = 1")
        fun newToOld()

        @Query("UPDATE my_pdf_file_table SET isStar = 0 WHERE isStar = 1")
        fun clearStar()

        @Query("UPDATE my_pdf_file_table SET isRecent = 0 WHERE isRecent = 1")
        fun clearRecent()
    }

    /**
     * Raising the version without a migration makes Room drop and recreate the table, losing every
     * stored flag.
     */
    @Database(entities = [MyFile::class], version = 2, exportSchema = false)
    abstract class MyPdfFileDatabase : RoomDatabase() {
        abstract val myPdfFileDatabaseDao: MyPdfFileDatabaseDao

        companion object {
            @Volatile
            private var INSTANCE: MyPdfFileDatabase? = null

            /**
             * Every call takes the lock; the first builds the database from the application
             * context, and later calls return that same instance.
             */
            fun getInstance(context: Context): MyPdfFileDatabase {
                synchronized(this) {
                    var myPdfFileDatabase = INSTANCE

                    if (myPdfFileDatabase == null) {
                        myPdfFileDatabase = Room.databaseBuilder(
                            context.applicationContext,
                            MyPdfFileDatabase::class.java,
                            "files.db",
                        )
                            .fallbackToDestructiveMigration()
                            .build()
                        INSTANCE = myPdfFileDatabase
                    }
                    return myPdfFileDatabase
                }
            }
        }
    }
}
