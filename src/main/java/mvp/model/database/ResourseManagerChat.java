/*
 * Every public method first resolves the current account's table suffix through tableSuffix and
 * does nothing, or returns an empty list, when it is null. The three insert methods each replace
 * one table's whole content inside a single transaction, and the three get methods read every row
 * of the same table back into beans. Each call gets the database from
 * MainDBHelper.getMTrainingDBHelper and ends by calling closeDatabase, so no connection is held
 * between calls. An insert followed by the matching get gives back the same ids and names.
 */
package mvp.model.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import mvp.model.bean.chat.Department;
import mvp.model.bean.chat.Role;
import mvp.model.bean.chat.User;
import mvp.model.bean.user.UserInfo;

/**
 * Per-user store of the company address book: contacts, departments and roles, in the tables
 * MainDBHelper.createUserTable makes for the current account ("emuser", "emdpt" and "emrole" plus
 * the account with "@", "-" and "." removed). The beans have no setters for every column (a
 * contact's department and role ids among them), so rows are turned into beans, and back, through
 * their JSON form. With no current account the lists are empty and nothing is written.
 */
public class ResourseManagerChat {

    /**
     * One Gson instance serves every method, both to read bean fields into JSON on insert and to
     * build beans from JSON on read.
     */
    private static final Gson gson = new Gson();

    /**
     * The current account as it appears in table names, or null when there is none.
     */
    private static String tableSuffix() {
        // Goes through UserInfo.getUserInfo, so after a restart the account stored by SPHelper is
        // used.
        UserInfo userInfo = UserInfo.getUserInfo();
        // A missing user and an empty account are treated alike; an empty suffix would point every
        // call at the bare table names.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getAccount())) {
            return null;
        }
        return userInfo.getAccount().replace("@", "").replace("-", "").replace(".", "");
    }

    /**
     * Replaces the stored contacts with contacts.
     */
    public static void insertContacts(List<User> contacts) {
        String suffix = tableSuffix();
        if (suffix == null) {
            return;
        }
        String table = MainDBHelper.TBL_NAME_EMCHAT_USER + suffix;
        MainDBHelper helper = MainDBHelper.getMTrainingDBHelper();
        SQLiteDatabase db = helper.getDatabase();
        // Both the delete and the inserts belong to this transaction: if any step throws,
        // setTransactionSuccessful is skipped, endTransaction rolls back, and the old rows stay.
        db.beginTransaction();
        try {
            // Clearing first makes this a full replace, so contacts missing from the new list
            // disappear; an empty list leaves the table empty.
            db.delete(table, null, null);
            for (User user : contacts) {
                // The department and role ids are read from the JSON tree because User offers no
                // getters for them; the keys "dptid" and "roleid" must match User's serialized
                // field names.
                JsonObject json = gson.toJsonTree(user).getAsJsonObject();
                ContentValues cv = new ContentValues();
                cv.put(MainDBHelper.EMCHAT_USER_NAME, user.getUsername());
                cv.put(MainDBHelper.EMCHAT_NICK_NAME, user.getNick());
                cv.put(MainDBHelper.EMCHAT_IMG_URL, user.getAvatar());
                cv.put(MainDBHelper.EMCHAT_DEPARTMENT, json.get("dptid").getAsLong());
                cv.put(MainDBHelper.EMCHAT_ROLE, json.get("roleid").getAsInt());
                // With CONFLICT_REPLACE, an entry that clashes with an earlier one on a unique
                // column replaces it instead of failing the whole transaction.
                db.insertWithOnConflict(table, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Runs after endTransaction in every case, so the database is closed whether the
            // insert succeeded or rolled back.
            helper.closeDatabase();
        }
    }

    /**
     * Replaces the stored departments with departments.
     */
    public static void insertDepartments(List<Department> departments) {
        String suffix = tableSuffix();
        if (suffix == null) {
            return;
        }
        String table = MainDBHelper.TBL_NAME_EMCHAT_DEPARTMENT + suffix;
        MainDBHelper helper = MainDBHelper.getMTrainingDBHelper();
        SQLiteDatabase db = helper.getDatabase();
        db.beginTransaction();
        try {
            db.delete(table, null, null);
            for (Department department : departments) {
                ContentValues cv = new ContentValues();
                // The server's department id becomes the row id, so a department repeated in the
                // list ends up as one row holding the later name.
                cv.put(MainDBHelper.PRIMARY_ID, department.getId());
                cv.put(MainDBHelper.EMCHAT_DEPARTMENT_NAME, department.getName());
                db.insertWithOnConflict(table, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            helper.closeDatabase();
        }
    }

    /**
     * Replaces the stored roles with roles.
     */
    public static void insertRoles(List<Role> roles) {
        String suffix = tableSuffix();
        if (suffix == null) {
            return;
        }
        String table = MainDBHelper.TBL_NAME_EMCHAT_ROLE + suffix;
        MainDBHelper helper = MainDBHelper.getMTrainingDBHelper();
        SQLiteDatabase db = helper.getDatabase();
        db.beginTransaction();
        try {
            db.delete(table, null, null);
            for (Role role : roles) {
                ContentValues cv = new ContentValues();
                // Role ids are stored as row ids in the same way as department ids.
                cv.put(MainDBHelper.PRIMARY_ID, role.getId());
                cv.put(MainDBHelper.EMCHAT_ROLE_NAME, role.getName());
                db.insertWithOnConflict(table, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            helper.closeDatabase();
        }
    }

    /**
     * Every stored contact, with its department and role ids (resolve them with User.setTag).
     */
    public static List<User> getContacts() {
        List<User> users = new ArrayList<>();
        String suffix = tableSuffix();
        if (suffix == null) {
            return users;
        }
        MainDBHelper helper = MainDBHelper.getMTrainingDBHelper();
        SQLiteDatabase db = helper.getDatabase();
        // All columns and all rows are read with no ordering, so the list comes back in whatever
        // order SQLite returns.
        Cursor cursor = db.query(MainDBHelper.TBL_NAME_EMCHAT_USER + suffix,
                null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            // The JSON uses the same keys that insertContacts read, so fromJson also fills the
            // department and role ids that have no setters.
            JsonObject json = new JsonObject();
            json.addProperty("username", cursor.getString(cursor.getColumnIndex(MainDBHelper.EMCHAT_USER_NAME)));
            json.addProperty("nick", cursor.getString(cursor.getColumnIndex(MainDBHelper.EMCHAT_NICK_NAME)));
            json.addProperty("avatar", cursor.getString(cursor.getColumnIndex(MainDBHelper.EMCHAT_IMG_URL)));
            json.addProperty("dptid", cursor.getLong(cursor.getColumnIndex(MainDBHelper.EMCHAT_DEPARTMENT)));
            json.addProperty("roleid", cursor.getInt(cursor.getColumnIndex(MainDBHelper.EMCHAT_ROLE)));
            users.add(gson.fromJson(json, User.class));
        }
        // The cursor is closed before the database it reads from.
        cursor.close();
        helper.closeDatabase();
        return users;
    }

    /**
     * Every stored department (id and name).
     */
    public static List<Department> getDepartments() {
        List<Department> departments = new ArrayList<>();
        String suffix = tableSuffix();
        if (suffix == null) {
            return departments;
        }
        MainDBHelper helper = MainDBHelper.getMTrainingDBHelper();
        SQLiteDatabase db = helper.getDatabase();
        Cursor cursor = db.query(MainDBHelper.TBL_NAME_EMCHAT_DEPARTMENT + suffix,
                null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            JsonObject json = new JsonObject();
            // Department ids are read as long here, while role ids are read as int in getRoles,
            // matching the types the beans are built with.
            json.addProperty("id", cursor.getLong(cursor.getColumnIndex(MainDBHelper.PRIMARY_ID)));
            json.addProperty("name", cursor.getString(cursor.getColumnIndex(MainDBHelper.EMCHAT_DEPARTMENT_NAME)));
            departments.add(gson.fromJson(json, Department.class));
        }
        cursor.close();
        helper.closeDatabase();
        return departments;
    }

    /**
     * Every stored role (id and name).
     */
    public static List<Role> getRoles() {
        List<Role> roles = new ArrayList<>();
        String suffix = tableSuffix();
        if (suffix == null) {
            return roles;
        }
        MainDBHelper helper = MainDBHelper.getMTrainingDBHelper();
        SQLiteDatabase db = helper.getDatabase();
        Cursor cursor = db.query(MainDBHelper.TBL_NAME_EMCHAT_ROLE + suffix,
                null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            JsonObject json = new JsonObject();
            json.addProperty("id", cursor.getInt(cursor.getColumnIndex(MainDBHelper.PRIMARY_ID)));
            json.addProperty("name", cursor.getString(cursor.getColumnIndex(MainDBHelper.EMCHAT_ROLE_NAME)));
            // Each row gives a new Role bean, so changing a returned role does not change the
            // stored row.
            roles.add(gson.fromJson(json, Role.class));
        }
        cursor.close();
        helper.closeDatabase();
        return roles;
    }
}
