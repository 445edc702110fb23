/*
 * SQLite helper for the database file "coll.db", kept as one process-wide instance that init sets
 * and getMTrainingDBHelper returns. onCreate and onUpgrade do nothing; tables are instead created
 * per user by createUserTable, with the cleaned user id appended to each table name. getDatabase
 * and closeDatabase reference-count one shared writable connection, so each getDatabase must be
 * paired with exactly one closeDatabase. init must run before any other static access.
 */
package mvp.model.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.atomic.AtomicInteger;

public class MainDBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "coll.db";
    /**
     * Raising this number calls onUpgrade, which is empty. Existing per-user tables keep their old
     * schema, because createUserTable only creates tables that do not exist yet.
     */
    private static final int DB_VERSION = 3;


    private SQLiteDatabase mDatabase;
    /**
     * Number of callers currently holding the shared connection: it is opened when the count goes
     * from 0 to 1 and closed when it goes from 1 to 0.
     */
    private AtomicInteger mOpenCounter = new AtomicInteger();

    public static final String MESSAGE_CENTER_ADD = "adds";
    public static final String MESSAGE_CENTER_DESCRIPTION = "description";
    public static final String MESSAGE_CENTER_TYPE = "type";
    public static final String MESSAGE_CENTER_READ = "read";
    public static final String MESSAGE_CENTER_TS = "ts";

    public static final String PRIMARY_ID = "_id";

    public static final String TBL_NAME_MESSAGE_CENTER = "messagecenter";
    public static final String TBL_NAME_EMCHAT_DEPARTMENT = "emdpt";
    public static final String TBL_NAME_EMCHAT_ROLE = "emrole";
    public static final String TBL_NAME_EMCHAT_USER = "emuser";

    public static final String EMCHAT_DEPARTMENT = "department";
    public static final String EMCHAT_ROLE = "role";
    public static final String EMCHAT_USER_NAME = "username";
    public static final String EMCHAT_NICK_NAME = "nickname";
    public static final String EMCHAT_DEPARTMENT_NAME = "name";
    public static final String EMCHAT_DEPARTMENT_NAME_EN = "name_en";
    public static final String EMCHAT_DEPARTMENT_PARENT = "parent";
    public static final String EMCHAT_DEPARTMENT_SON = "son";
    public static final String EMCHAT_SPELL = "spell";
    public static final String EMCHAT_ROLE_NAME = "name";
    public static final String EMCHAT_IMG_URL = "imgurl";

    /**
     * Singleton; it stays null until init is called.
     */
    private static MainDBHelper MTDBHelper;

    public MainDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
    }

    /**
     * Each call replaces the previous instance, so callers holding the old one keep a separate
     * connection counter.
     */
    public static void init(Context context) {
        MTDBHelper = new MainDBHelper(context);
    }

    /**
     * Throws IllegalStateException instead of returning null when init has not run yet.
     */
    public static MainDBHelper getMTrainingDBHelper() {
        if (MTDBHelper == null) {
            throw new IllegalStateException("MainDBHelper 初始化失败");

        }
        return MTDBHelper;
    }

    /**
     * Synchronized together with closeDatabase so that the counter change and the open or close
     * happen as one step. Only the first holder opens the connection; later callers get the same
     * object until it is released.
     */
    public synchronized SQLiteDatabase getDatabase() {
        if (mOpenCounter.incrementAndGet() == 1) {
            // Opening new database
            mDatabase = MTDBHelper.getWritableDatabase();
        }
        return mDatabase;
    }

    /**
     * Must follow a matching getDatabase; the connection is closed only when the last holder
     * releases it.
     */
    public synchronized void closeDatabase() {
        if (mOpenCounter.decrementAndGet() == 0) {
            // Closing database
            mDatabase.close();
        }
    }

    public void createUserTable(String tableId) {
        SQLiteDatabase db = getDatabase();
        String regex = "@";
        String replace = "";
        tableId = tableId.replace(regex, replace);
        regex = "-";
        replace = "";
        tableId = tableId.replace(regex, replace);
        regex = ".";
        replace = "";
        tableId = tableId.replace(regex, replace);
        // Message-center table: _id is an autoincrementing key, read is stored as an INTEGER, and
        // ts as LONG.
        String message_center = "CREATE TABLE IF NOT EXISTS " +
                TBL_NAME_MESSAGE_CENTER + tableId +
                " ( " + PRIMARY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                MESSAGE_CENTER_TYPE + " TEXT, " +
                MESSAGE_CENTER_DESCRIPTION + " TEXT, " +
                MESSAGE_CENTER_ADD + " TEXT, " +
                MESSAGE_CENTER_READ + " INTEGER, " +
                MESSAGE_CENTER_TS + " LONG" +
                " )";
        db.execSQL(message_center);
        // Department table: _id is supplied by the caller, not generated, and parent holds another
        // department's _id.
        String dropTable2 = "CREATE TABLE IF NOT EXISTS " +
                TBL_NAME_EMCHAT_DEPARTMENT + tableId +
                " ( " + PRIMARY_ID + " LONG PRIMARY KEY," +
                EMCHAT_DEPARTMENT_NAME + " TEXT, " +
                EMCHAT_DEPARTMENT_NAME_EN + " TEXT, " +
                EMCHAT_DEPARTMENT_PARENT + " LONG, " +
                EMCHAT_DEPARTMENT_SON + " TEXT" + " )";
        db.execSQL(dropTable2);

        // Role table, keyed by a caller-supplied integer id.
        String dropTable3 = "CREATE TABLE IF NOT EXISTS " +
                TBL_NAME_EMCHAT_ROLE + tableId +
                " ( " + PRIMARY_ID + " INTEGER PRIMARY KEY," +
                EMCHAT_ROLE_NAME + " TEXT )";
        db.execSQL(dropTable3);

        // Contact table keyed by username; department and role hold ids from the two tables above.
        String dropTable4 = "CREATE TABLE IF NOT EXISTS " +
                TBL_NAME_EMCHAT_USER + tableId +
                " ( " + EMCHAT_USER_NAME + " TEXT PRIMARY KEY," +
                EMCHAT_NICK_NAME + " TEXT, " +
                EMCHAT_DEPARTMENT + " LONG, " +
                EMCHAT_ROLE + " INTEGER, " +
                EMCHAT_IMG_URL + " TEXT" + " )";
        db.execSQL(dropTable4);

        // Releases the connection acquired at the start of this method, so the counter returns to
        // its previous value.
        MTDBHelper.closeDatabase();
    }
}
