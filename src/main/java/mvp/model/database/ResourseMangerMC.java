/*
 * Stores and reads message-center rows in a per-account SQLite table through MainDBHelper, and
 * every method pairs its getDatabase call with closeDatabase before returning. The table name is
 * "messagecenter" followed by the signed-in account with '@', '-' and '.' removed, so each
 * account's messages stay apart. Reads build MessageCenter objects from cursor rows, newest first
 * by ts, and the unread query keeps only objects whose ismIsUnread2() is 0. The category helpers
 * pass fixed type strings to the shared type queries. The kaoqin and gongzi helpers first read
 * their items, then delete or mark each one row by row.
 */
package mvp.model.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import mvp.model.bean.home.MessageCenter;
import mvp.model.bean.user.UserInfo;

public class ResourseMangerMC {

	/**
	 * Writes the message only when its type has an entry in MessageCenter.sMapTypeToIconResId;
	 * other types are dropped without opening the database. If no user is signed in, or the
	 * account name is empty, the database is opened and closed but nothing is inserted.
	 */
	public static void insertItem(MessageCenter message) {
		if (MessageCenter.sMapTypeToIconResId.containsKey(message.getType())) {
			MainDBHelper MtDBHelper = MainDBHelper
					.getMTrainingDBHelper();
			SQLiteDatabase dbWriter = MtDBHelper.getDatabase();
			UserInfo userInfo = UserInfo.getUserInfo();
			if (userInfo != null && !TextUtils.isEmpty(userInfo.getAccount())) {
				String userNum = userInfo.getAccount();
				// Example: account "a.b-c@d" gives the table name "messagecenterabcd". Every
				// method repeats the same stripping, so they all reach one table.
				dbWriter.insert("messagecenter" + userNum.replace("@", "")
								.replace("-", "").replace(".", ""), null,
						message.getContentValue());
			}
			MtDBHelper.closeDatabase();
		}
	}

	/**
	 * Sets only the read column, to 1, and leaves the rest of the row unchanged. It matches on the
	 * adds column rather than _id, so every row whose adds equals message.getAdd() is marked. The
	 * same type check as insertItem gates the call.
	 */
	public static void updateItem(MessageCenter message) {
		if (MessageCenter.sMapTypeToIconResId.containsKey(message
				.getType())) {
			MainDBHelper MtDBHelper = MainDBHelper
					.getMTrainingDBHelper();
			SQLiteDatabase dbWriter = MtDBHelper.getDatabase();
			UserInfo userInfo = UserInfo.getUserInfo();
			if (userInfo != null && !TextUtils.isEmpty(userInfo.getAccount())) {
				String userNum = userInfo.getAccount();
				ContentValues cv = new ContentValues();
				cv.put("read", 1);
				String whereClause = "adds=?";
				dbWriter.update("messagecenter"
								+ userNum.replace("@", "").replace("-", "")
								.replace(".", ""), cv, whereClause,
						new String[] { message.getAdd() });
			}
			MtDBHelper.closeDatabase();
		}
	}
    /**
     * Returns the user's messages of the given types that are unread (ismIsUnread2() == 0), newest
     * first. With no signed-in account it returns an empty list. contain chooses between matching
     * any listed type and excluding all of them.
     */
    public static List<MessageCenter> getItemsByTypeUnread(Context context,
                                                     boolean contain, String... type) {
        MainDBHelper MtDBHelper = MainDBHelper.getMTrainingDBHelper();
        SQLiteDatabase dbReader = MtDBHelper.getDatabase();
        UserInfo userInfo = UserInfo.getUserInfo();
        List<MessageCenter> messageCenterList;
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getAccount())) {
            String userNum = userInfo.getAccount();
            messageCenterList = new ArrayList<MessageCenter>();
            String selection = "";
            // For ("post","topic") this yields "type=? or type=?"; with contain false it yields
            // "type!=? and type!=?". An empty type array leaves the selection empty, so the query
            // has no WHERE clause and returns all rows.
            if (contain) {
                for (int i = 0; i < type.length; i++) {
                    if (i != type.length - 1) {
                        selection += "type=? or ";
                    } else {
                        selection += "type=?";
                    }
                }
            } else {
                for (int i = 0; i < type.length; i++) {
                    if (i != type.length - 1) {
                        selection += "type!=? and ";
                    } else {
                        selection += "type!=?";
                    }
                }
            }
            // The varargs array doubles as the bind arguments, one per placeholder and in the same
            // order.
            String[] selectionArgs = type;
            Cursor cursor = dbReader.query("messagecenter"
                            + userNum.replace("@", "").replace("-", "").replace(".", ""),
                    null, selection, selectionArgs, null, null, "ts DESC");
            while (cursor.moveToNext()) {
                MessageCenter m = new MessageCenter(cursor, context);
                // The unread filter runs here, after each row becomes a MessageCenter, not in the
                // SQL selection.
                if (m.ismIsUnread2() == 0) {
                    messageCenterList.add(m);
                }
            }
            cursor.close();
            MtDBHelper.closeDatabase();
        } else {
            messageCenterList = new ArrayList<MessageCenter>();
            MtDBHelper.closeDatabase();
        }
        return messageCenterList;
    }

	/**
	 * Runs the same query as getItemsByTypeUnread but keeps every matching row, whether read or
	 * unread.
	 */
	public static List<MessageCenter> getItemsByType2(Context context,
													  boolean contain, String... type) {
		MainDBHelper MtDBHelper = MainDBHelper.getMTrainingDBHelper();
		SQLiteDatabase dbReader = MtDBHelper.getDatabase();
		UserInfo userInfo = UserInfo.getUserInfo();
		List<MessageCenter> messageCenterList;
		if (userInfo != null && !TextUtils.isEmpty(userInfo.getAccount())) {
			String userNum = userInfo.getAccount();
			messageCenterList = new ArrayList<MessageCenter>();
			String selection = "";
			if (contain) {
				for (int i = 0; i < type.length; i++) {
					if (i != type.length - 1) {
						selection += "type=? or ";
					} else {
						selection += "type=?";
					}
				}
			} else {
				for (int i = 0; i < type.length; i++) {
					if (i != type.length - 1) {
						selection += "type!=? and ";
					} else {
						selection += "type!=?";
					}
				}
			}
			String[] selectionArgs = type;
			Cursor cursor = dbReader.query("messagecenter"
							+ userNum.replace("@", "").replace("-", "").replace(".", ""),
					null, selection, selectionArgs, null, null, "ts DESC");
			while (cursor.moveToNext()) {
				MessageCenter m = new MessageCenter(cursor, context);
					messageCenterList.add(m);
			}
			cursor.close();
			MtDBHelper.closeDatabase();
		} else {
			messageCenterList = new ArrayList<MessageCenter>();
			MtDBHelper.closeDatabase();
		}
		return messageCenterList;
	}

	/**
	 * Loads every row of the account's table, newest first, with no type or read filter.
	 */
	public static List<MessageCenter> getAllItem(Context context) {
		MainDBHelper MtDBHelper = MainDBHelper.getMTrainingDBHelper();
		SQLiteDatabase dbReader = MtDBHelper.getDatabase();
		UserInfo userInfo = UserInfo.getUserInfo();
		List<MessageCenter> messageCenterList;
		if (userInfo != null && !TextUtils.isEmpty(userInfo.getAccount())) {
			String userNum = userInfo.getAccount();
			messageCenterList = new ArrayList<MessageCenter>();
			Cursor cursor = dbReader
					.query("messagecenter"
							+ userNum.replace("@", "").replace("-", "")
							.replace(".", ""), null, null, null,
							null, null, "ts DESC");

			while (cursor.moveToNext()) {
				messageCenterList.add(new MessageCenter(cursor, context));
			}
			cursor.close();
			MtDBHelper.closeDatabase();
		} else {
			messageCenterList = new ArrayList<MessageCenter>();
			MtDBHelper.closeDatabase();
		}
		return messageCenterList;
	}

	/**
	 * These wrappers only fix the type list. Names ending in Unread use the unread-filtered query,
	 * and names ending in 2 use getItemsByType2.
	 */
	public static List<MessageCenter> getAllChatterUnread(Context context) {
		return ResourseMangerMC.getItemsByTypeUnread(context, true,
				"post", "topic");
	}
	public static List<MessageCenter> getAllChatter2(Context context) {
		return ResourseMangerMC.getItemsByType2(context, true,
				"post", "topic");
	}
	public static List<MessageCenter> getAllAsk2(Context context) {
		return ResourseMangerMC.getItemsByType2(context, true,
				"ask");
	}

    public static List<MessageCenter> getAllWorkUnread(Context context) {
        return ResourseMangerMC.getItemsByTypeUnread(context, true,
                "note", "report");
    }
    public static List<MessageCenter> getAllAskUnread(Context context) {
        return ResourseMangerMC.getItemsByTypeUnread(context, true,
                "ask");
    }
	public static List<MessageCenter> getAllWork2(Context context) {
		return ResourseMangerMC.getItemsByType2(context, true,
				"note", "report");
	}
	public static List<MessageCenter> getAllRewardUnread(Context context) {
		return ResourseMangerMC.getItemsByTypeUnread(context, true,
				"reward");
	}

	/**
	 * Although its name has no suffix, this uses the unread-filtered query for process_todo and
	 * process_done.
	 */
	public static List<MessageCenter> getAllProcess(Context context) {
        return ResourseMangerMC.getItemsByTypeUnread(context, true,
                "process_todo", "process_done");
	}

	/**
	 * Narrows unread process_todo messages to those whose getAdd() is exactly "kaoqin".
	 * getAllGongzi and getAllJixiao do the same with "payroll" and "perf".
	 */
	public static List<MessageCenter> getAllKaoqin(Context context) {
		List<MessageCenter> l3 = new ArrayList<>();
		List<MessageCenter> ll = ResourseMangerMC.getItemsByTypeUnread(context, true,
				"process_todo");
		for (MessageCenter m : ll) {
			if (m.getAdd().equals("kaoqin")) {
				l3.add(m);
			}
		}
		return l3;
	}

	public static List<MessageCenter> getAllGongzi(Context context) {
		List<MessageCenter> l3 = new ArrayList<>();
		List<MessageCenter> ll = ResourseMangerMC.getItemsByTypeUnread(context, true,
				"process_todo");
		for (MessageCenter m : ll) {
			if (m.getAdd().equals("payroll")) {
				l3.add(m);
			}
		}
		return l3;
	}

	public static List<MessageCenter> getAllJixiao(Context context) {
		List<MessageCenter> l3 = new ArrayList<>();
		List<MessageCenter> ll = ResourseMangerMC.getItemsByTypeUnread(context, true,
				"process_todo");
		for (MessageCenter m : ll) {
			if (m.getAdd().equals("perf")) {
				l3.add(m);
			}
		}
		return l3;
	}

	/**
	 * Removes note and report rows whatever their read state. The delete methods take the account
	 * straight from UserInfo.getUserInfo(), so they expect a signed-in user.
	 */
	public static void deleteAllWork() {
		deleteItemsByType(true,
                "note",
				"report");
	}

	public static void deleteAllChatter() {
		deleteItemsByType(true,"post","topic");
	}

	public static void deleteAllAsk() {
		deleteItemsByType(true,"ask");
	}

	/**
	 * Deletes the single row whose _id equals message.getId(), so the message must come from this
	 * account's table for the id to match.
	 */
	public static void deleteItem(MessageCenter message) {
		MainDBHelper MtDBHelper = MainDBHelper.getMTrainingDBHelper();
		SQLiteDatabase dbWriter = MtDBHelper.getDatabase();
		String userNum = UserInfo.getUserInfo().getAccount();
		dbWriter.delete("messagecenter"
						+ userNum.replace("@", "").replace("-", "")
						.replace(".", ""), "_id= ?",
				new String[] {"" + message.getId()});
		MtDBHelper.closeDatabase();
	}

	/**
	 * Builds the same selection as the type queries and deletes the matching rows. With contain
	 * false it deletes every row whose type is none of the given ones.
	 */
	public static void deleteItemsByType(boolean contain,String... type) {
		MainDBHelper MtDBHelper = MainDBHelper.getMTrainingDBHelper();
		SQLiteDatabase dbWriter = MtDBHelper.getDatabase();
		String userNum = UserInfo.getUserInfo().getAccount();
		String selection = "";
		if (contain) {
			for (int i = 0; i < type.length; i++) {
				if (i != type.length - 1) {
					selection += "type=? or ";
				} else {
					selection += "type=?";
				}
			}
		} else {
			for (int i = 0; i < type.length; i++) {
				if (i != type.length - 1) {
					selection += "type!=? and ";
				} else {
					selection += "type!=?";
				}
			}
		}
		String[] selectionArgs = type;
		dbWriter.delete("messagecenter"
						+ userNum.replace("@", "").replace("-", "")
						.replace(".", ""),selection, selectionArgs);
		MtDBHelper.closeDatabase();
	}

	/**
	 * Empties the current account's table by passing a null where clause.
	 */
	public static void deleteAll() {
		MainDBHelper MtDBHelper = MainDBHelper.getMTrainingDBHelper();
		SQLiteDatabase dbWriter = MtDBHelper.getDatabase();
		String userNum = UserInfo.getUserInfo().getAccount();
		dbWriter.delete("messagecenter"
						+ userNum.replace("@", "").replace("-", "")
						.replace(".", ""), null,null);
		MtDBHelper.closeDatabase();
	}

	/**
	 * Reads the matching items first, then deletes each one by _id. Each deleteItem call opens and
	 * closes the database on its own.
	 */
	public static void deleteKaoqin(Context mc) {
		List<MessageCenter> y5 = ResourseMangerMC.getAllKaoqin(mc);
		for (int i = 0; i < y5.size(); i++) {
			MessageCenter d = y5.get(i);
            ResourseMangerMC.deleteItem(d);
		}
	}

	public static void deleteGongzi(Context mc) {
		List<MessageCenter> y5 = ResourseMangerMC.getAllGongzi(mc);
		for (int i = 0; i < y5.size(); i++) {
			MessageCenter d = y5.get(i);
            ResourseMangerMC.deleteItem(d);
		}
	}

	/**
	 * setmIsUnread2(1) changes only the in-memory object. The stored change comes from updateItem,
	 * which sets read to 1 on all rows that share the item's adds value.
	 */
	public static void setKaoqinReaded(Context mc) {
		List<MessageCenter> y5 = ResourseMangerMC.getAllKaoqin(mc);
		for (int i = 0; i < y5.size(); i++) {
			MessageCenter d = y5.get(i);
			d.setmIsUnread2(1);
            ResourseMangerMC.updateItem(d);
		}
	}

	public static void setGongziReaded(Context mc) {
		List<MessageCenter> y5 = ResourseMangerMC.getAllGongzi(mc);
		for (int i = 0; i < y5.size(); i++) {
			MessageCenter d = y5.get(i);
			d.setmIsUnread2(1);
            ResourseMangerMC.updateItem(d);
		}
	}
}
