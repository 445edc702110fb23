package mvp.model.database;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import library.util.ShareUtil;

import mvp.model.bean.chat.User;
import mvp.model.bean.home.MainBanner;
import mvp.model.bean.home.MainData;
import mvp.model.bean.home.Shuffle;
import mvp.model.bean.home.UpMess;
import mvp.model.bean.performance.ZhiBiaoItem;
import mvp.model.bean.user.UserDetail;
import mvp.model.bean.user.UserInfo;

/**
 * The app's settings and small caches, in the SharedPreferences file ShareUtil.FILE_NAME (beans are
 * kept as JSON). Analytics counts (DaDian) are kept apart in the file {@link #DADIAN_FILE}, one
 * key per hour and event, which MainTabs reads directly. {@link #init} must run once, from the
 * Application, before any other method.
 */
public class SPHelper {

    public static final String DADIAN_FILE = "dadian";

    public static final String KEY_USER_INFO = "user_info";
    public static final String KEY_USER_ACCOUNT = "user_account";
    public static final String KEY_USER_DETAIL = "user_detail";
    public static final String KEY_USER_HEAD = "user_head";
    public static final String KEY_DPT = "dpt";
    public static final String KEY_ROLE = "role";
    public static final String KEY_SHUFFLE = "shuffle";
    public static final String KEY_ACCESS = "access";
    public static final String KEY_CHECK_UPDATE = "check_update";
    public static final String KEY_MAIN_BANNER = "main_banner";
    public static final String KEY_MAIN_TS = "main_ts";
    public static final String KEY_FIRST_LOGIN_DAY = "first_login_day";
    public static final String KEY_FIRST_NEW_VERSION = "first_new_version";
    public static final String KEY_FLASH_URL = "flash_url";
    public static final String KEY_LOGIN_URL = "login_url";
    public static final String KEY_LOGO_URL = "logo_url";
    public static final String KEY_LOGIN_CONTENT = "login_content";
    /**
     * Private cloud: the flag, the host (host[:port], without "http://") and the company name.
     */
    public static final String KEY_IS_CLOUD = "is_cloud";
    public static final String KEY_CLOUD_HOST = "cloud_host";
    public static final String KEY_CLOUD_NAME = "cloud_name";
    public static final String KEY_BIND_OPTION = "bind_option";
    public static final String KEY_SAVE_INTERNET = "save_internet";
    public static final String KEY_PUSH_OPTION = "push_option";
    public static final String KEY_EXPER = "exper";
    public static final String KEY_DAKA_ON_DAY = "daka_on_day";
    public static final String KEY_DAKA_OFF_DAY = "daka_off_day";
    public static final String KEY_DADIAN_DAY = "dadian_day";
    public static final String KEY_GAME_DAY = "game_day";
    public static final String KEY_GAME_FINISH = "game_finish_";
    public static final String KEY_GAME_HOT = "game_hot";
    public static final String KEY_JIFEN = "jifen";
    public static final String KEY_JIFEN_FINISH = "jifen_finish_";
    public static final String KEY_MID = "mid";
    public static final String KEY_MY_PAN_REFRESH = "my_pan_refresh";
    public static final String KEY_NOTICE_DELETE = "notice_delete";
    public static final String KEY_SYS_NOTE = "sys_note";
    public static final String KEY_TING_FIRST = "ting_first";
    public static final String KEY_PLAY_IMG = "play_img";
    public static final String KEY_LAST_TRACK_ID = "last_track_id";
    public static final String KEY_TRAIN_DIR = "train_dir";
    public static final String KEY_WKYD = "wkyd";
    public static final String KEY_HOT_LIST = "hot_list";
    /**
     * PingGuBase also removes this key through ShareUtil.removeSP.
     */
    public static final String KEY_ZHIBIAO = "zhibiao";
    public static final String KEY_HONOR_NEED_REFRESH = "honor_need_refresh";
    public static final String KEY_JIXIAO_TS = "jixiao_ts";
    public static final String KEY_JIXIAO_XIAO = "jixiao_xiao";
    public static final String KEY_CONTACT_UPDATE_TIME = "contact_update_time";
    public static final String KEY_TMP_USER = "tmp_user";
    public static final String KEY_USER_TAG = "user_tag";
    public static final String KEY_ASK_TAG = "ask_tag";

    private static Context sContext;
    private static SharedPreferences sp;
    private static final Gson gson = new Gson();

    public static void init(Context context) {
        sContext = context.getApplicationContext();
        sp = sContext.getSharedPreferences(ShareUtil.FILE_NAME, Context.MODE_PRIVATE);
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date());
    }

    // ---------------------------------------------------------------- user

    /**
     * The stored user, or null when nobody is signed in.
     */
    public static UserInfo getUserInfo() {
        String json = sp.getString(KEY_USER_INFO, "");
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, UserInfo.class);
    }

    /**
     * Stores the user; null removes it. The company's images of a user are kept under their own
     * keys, which stay after the user is removed.
     */
    public static void setUserInfo(UserInfo userInfo) {
        SharedPreferences.Editor editor = sp.edit();
        if (userInfo == null) {
            editor.remove(KEY_USER_INFO);
        } else {
            editor.putString(KEY_USER_INFO, gson.toJson(userInfo))
                    .putString(KEY_FLASH_URL, userInfo.getFlashUrl())
                    .putString(KEY_LOGIN_URL, userInfo.getLoginUrl())
                    .putString(KEY_LOGO_URL, userInfo.getLogoUrl())
                    .putString(KEY_LOGIN_CONTENT, userInfo.getLoginContent());
        }
        editor.apply();
    }

    /**
     * The name last signed in with; it stays after logout so the login page can show it.
     */
    public static String getUserAccount() {
        return sp.getString(KEY_USER_ACCOUNT, "");
    }

    public static void setUserAccount(String account) {
        sp.edit().putString(KEY_USER_ACCOUNT, account).apply();
    }

    /**
     * The employee id of the signed-in user, which is the account signed in with.
     */
    public static String getEid() {
        return getUserAccount();
    }

    /**
     * The signed-in user's last loaded profile, or null before the first load.
     */
    public static UserDetail getUserDetail() {
        String json = sp.getString(KEY_USER_DETAIL, "");
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, UserDetail.class);
    }

    public static void setUserDetail(UserDetail userDetail) {
        sp.edit().putString(KEY_USER_DETAIL, gson.toJson(userDetail)).apply();
    }

    public static String getUserHead() {
        return sp.getString(KEY_USER_HEAD, "");
    }

    public static void setUserHead(String url) {
        sp.edit().putString(KEY_USER_HEAD, url).apply();
    }

    /**
     * The signed-in user's department name.
     */
    public static String getDpt() {
        return sp.getString(KEY_DPT, "");
    }

    public static void setDpt(String dpt) {
        sp.edit().putString(KEY_DPT, dpt).apply();
    }

    /**
     * The signed-in user's position.
     */
    public static String getRole() {
        return sp.getString(KEY_ROLE, "");
    }

    public static void setRole(String role) {
        sp.edit().putString(KEY_ROLE, role).apply();
    }

    /**
     * 1 when the signed-in user's company uses honors.
     */
    public static boolean getHasHonor() {
        UserInfo userInfo = getUserInfo();
        return userInfo != null && userInfo.getHonor() == 1;
    }

    // ---------------------------------------------------------------- start-up check

    /**
     * The apps switched on for the company; an empty Shuffle (every app with its default name)
     * when none is stored.
     */
    public static Shuffle getShuffle() {
        String json = sp.getString(KEY_SHUFFLE, "");
        return TextUtils.isEmpty(json) ? new Shuffle() : gson.fromJson(json, Shuffle.class);
    }

    /**
     * Stores the apps; null removes them.
     */
    public static void setShuffle(Shuffle shuffle) {
        if (shuffle == null) {
            sp.edit().remove(KEY_SHUFFLE).apply();
        } else {
            sp.edit().putString(KEY_SHUFFLE, gson.toJson(shuffle)).apply();
        }
    }

    /**
     * The user's access bits (Shuffle.ACCESS_*).
     */
    public static int getAccess() {
        return sp.getInt(KEY_ACCESS, 0);
    }

    public static void setAccess(int access) {
        sp.edit().putInt(KEY_ACCESS, access).apply();
    }

    /**
     * Keeps the last answer of the start-up check.
     */
    public static void setCheckUpdate(MainData data) {
        sp.edit().putString(KEY_CHECK_UPDATE, gson.toJson(data)).apply();
    }

    /**
     * The home banners, or null when none are stored.
     */
    public static List<MainBanner> getMainBanner() {
        String json = sp.getString(KEY_MAIN_BANNER, "");
        return TextUtils.isEmpty(json) ? null
                : gson.<List<MainBanner>>fromJson(json, new TypeToken<List<MainBanner>>() {
        }.getType());
    }

    public static void setMainBanner(List<MainBanner> banner) {
        sp.edit().putString(KEY_MAIN_BANNER, gson.toJson(banner)).apply();
    }

    /**
     * When the start-up check last succeeded, in milliseconds; -1 before the first time.
     */
    public static long getMainTs() {
        return sp.getLong(KEY_MAIN_TS, -1);
    }

    public static void setMainTs(long ts) {
        sp.edit().putLong(KEY_MAIN_TS, ts).apply();
    }

    /**
     * True until setIsFirstLoginToday has been called today.
     */
    public static boolean isFirstLoginToday() {
        return !today().equals(sp.getString(KEY_FIRST_LOGIN_DAY, ""));
    }

    public static void setIsFirstLoginToday() {
        sp.edit().putString(KEY_FIRST_LOGIN_DAY, today()).apply();
    }

    /**
     * True on the first start after the app was updated: the version that ran last differs from
     * this one. A fresh install records its version at once and is not an update.
     */
    public static boolean isFirstNewVersion() {
        String last = sp.getString(KEY_FIRST_NEW_VERSION, null);
        if (last == null) {
            setIsFirstNewVersion(false);
            return false;
        }
        return !last.equals(versionName());
    }

    /**
     * false records this version as the one that ran last; true forgets it, so the next start
     * counts as the first of a new version.
     */
    public static void setIsFirstNewVersion(boolean first) {
        sp.edit().putString(KEY_FIRST_NEW_VERSION, first ? "" : versionName()).apply();
    }

    private static String versionName() {
        try {
            return sContext.getPackageManager().getPackageInfo(sContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The company's splash image.
     */
    public static String getFlashUrl() {
        return sp.getString(KEY_FLASH_URL, "");
    }

    /**
     * The company's logo on the login page.
     */
    public static String getLoginUrl() {
        return sp.getString(KEY_LOGIN_URL, "");
    }

    /**
     * The company's logo on the home page.
     */
    public static String getLogoUrl() {
        return sp.getString(KEY_LOGO_URL, "");
    }

    /**
     * The company's text on the login page.
     */
    public static String getLoginContent() {
        return sp.getString(KEY_LOGIN_CONTENT, "");
    }

    // ---------------------------------------------------------------- private cloud

    /**
     * Whether the app talks to the company's own server (getCloudHost) instead of the portal; see
     * Net.changeCloud.
     */
    public static boolean getIsCloud() {
        return sp.getBoolean(KEY_IS_CLOUD, false);
    }

    public static void setIsCloud(boolean cloud) {
        sp.edit().putBoolean(KEY_IS_CLOUD, cloud).apply();
    }

    public static String getCloudHost() {
        return sp.getString(KEY_CLOUD_HOST, "");
    }

    public static void setCloudHost(String host) {
        sp.edit().putString(KEY_CLOUD_HOST, host).apply();
    }

    public static void removeCloudHost() {
        sp.edit().remove(KEY_CLOUD_HOST).apply();
    }

    public static void setCloudName(String name) {
        sp.edit().putString(KEY_CLOUD_NAME, name).apply();
    }

    public static void removeCloudName() {
        sp.edit().remove(KEY_CLOUD_NAME).apply();
    }

    // ---------------------------------------------------------------- settings

    /**
     * Whether the account is bound to this phone.
     */
    public static boolean getBindOption() {
        return sp.getBoolean(KEY_BIND_OPTION, false);
    }

    public static void setBindOption(boolean bind) {
        sp.edit().putBoolean(KEY_BIND_OPTION, bind).apply();
    }

    /**
     * Whether images are loaded only on Wi-Fi.
     */
    public static boolean getSaveInternetOption() {
        return sp.getBoolean(KEY_SAVE_INTERNET, false);
    }

    public static void setSaveInternetOption(boolean save) {
        sp.edit().putBoolean(KEY_SAVE_INTERNET, save).apply();
    }

    public static boolean getPushOption() {
        return sp.getBoolean(KEY_PUSH_OPTION, true);
    }

    public static void setPushOption(boolean push) {
        sp.edit().putBoolean(KEY_PUSH_OPTION, push).apply();
    }

    /**
     * Whether the signed-in account is a trial account.
     */
    public static boolean getExper() {
        return sp.getBoolean(KEY_EXPER, false);
    }

    public static void setExper(boolean exper) {
        sp.edit().putBoolean(KEY_EXPER, exper).apply();
    }

    // ---------------------------------------------------------------- attendance

    /**
     * Marks (or clears) today's clock-in.
     */
    public static void setTodayDakaOn(boolean done) {
        sp.edit().putString(KEY_DAKA_ON_DAY, done ? today() : "").apply();
    }

    /**
     * Marks (or clears) today's clock-out.
     */
    public static void setTodayDakaOff(boolean done) {
        sp.edit().putString(KEY_DAKA_OFF_DAY, done ? today() : "").apply();
    }

    // ---------------------------------------------------------------- analytics

    /**
     * The count stored under key ("yyyyMMddHH-" plus the event code), 0 when none.
     */
    public static int getDaDian(String key) {
        return sContext.getSharedPreferences(DADIAN_FILE, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static void setDadian(String key, int count) {
        sContext.getSharedPreferences(DADIAN_FILE, Context.MODE_PRIVATE).edit().putInt(key, count).apply();
    }

    /**
     * Removes every count, once they have been uploaded.
     */
    public static void clearDadian() {
        sContext.getSharedPreferences(DADIAN_FILE, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * Records that today's counts have been uploaded.
     */
    public static void setDadianFirstToday() {
        sp.edit().putString(KEY_DADIAN_DAY, today()).apply();
    }

    // ---------------------------------------------------------------- game

    /**
     * True until setGameFirstToday has been called today.
     */
    public static boolean isGameFirstToday() {
        return !today().equals(sp.getString(KEY_GAME_DAY, ""));
    }

    public static void setGameFirstToday() {
        sp.edit().putString(KEY_GAME_DAY, today()).apply();
    }

    /**
     * Progress of the daily game task key ("1" to "6"), 0 when none.
     */
    public static int getGameFinish(String key) {
        return sp.getInt(KEY_GAME_FINISH + key, 0);
    }

    public static void setGameFinish(String key, int progress) {
        sp.edit().putInt(KEY_GAME_FINISH + key, progress).apply();
    }

    /**
     * Counts one more doing of the daily game task key, up to times; the doing that reaches times
     * adds the task's hot to today's activity score (as GameShare does for its share).
     */
    public static void addGameFinish(String key, int times, int hot) {
        if (getGameFinish(key) < times) {
            setGameFinish(key, getGameFinish(key) + 1);
            if (getGameFinish(key) == times) {
                setGameHot(hot);
            }
        }
    }

    /**
     * Clears the progress of every daily game task and the activity score they earned.
     */
    public static void clearGameFinish() {
        SharedPreferences.Editor editor = sp.edit();
        for (String key : sp.getAll().keySet()) {
            if (key.startsWith(KEY_GAME_FINISH)) {
                editor.remove(key);
            }
        }
        editor.remove(KEY_GAME_HOT).apply();
    }

    /**
     * Today's activity score.
     */
    public static int getGameHot() {
        return sp.getInt(KEY_GAME_HOT, 0);
    }

    /**
     * Adds hot to today's activity score.
     */
    public static void setGameHot(int hot) {
        sp.edit().putInt(KEY_GAME_HOT, getGameHot() + hot).apply();
    }

    /**
     * The credit each action gives, as JSON.
     */
    public static void setJifen(String json) {
        sp.edit().putString(KEY_JIFEN, json).apply();
    }

    /**
     * Marks whether the action with this code has earned its credit.
     */
    public static void setJifenFinish(String action, boolean finish) {
        sp.edit().putBoolean(KEY_JIFEN_FINISH + action, finish).apply();
    }

    // ---------------------------------------------------------------- screens

    /**
     * The meeting the user is in.
     */
    public static String getMid() {
        return sp.getString(KEY_MID, "");
    }

    public static void setMid(String mid) {
        sp.edit().putString(KEY_MID, mid).apply();
    }

    /**
     * Whether the personal disk list must be reloaded when shown next.
     */
    public static boolean getMyPanRefresh() {
        return sp.getBoolean(KEY_MY_PAN_REFRESH, false);
    }

    public static void setMyPanRefresh(boolean refresh) {
        sp.edit().putBoolean(KEY_MY_PAN_REFRESH, refresh).apply();
    }

    /**
     * Whether a task was deleted and the calendar must be reloaded.
     */
    public static boolean getNoticeDelete() {
        return sp.getBoolean(KEY_NOTICE_DELETE, false);
    }

    public static void setNoticeDelete(boolean deleted) {
        sp.edit().putBoolean(KEY_NOTICE_DELETE, deleted).apply();
    }

    /**
     * The system notes, as a JSON list.
     */
    public static String getSysNote() {
        return sp.getString(KEY_SYS_NOTE, "");
    }

    public static void setSysNote(String json) {
        sp.edit().putString(KEY_SYS_NOTE, json).apply();
    }

    /**
     * True until the audio module has been opened once.
     */
    public static boolean getTingFirst() {
        return sp.getBoolean(KEY_TING_FIRST, true);
    }

    public static void setTingFirst(boolean first) {
        sp.edit().putBoolean(KEY_TING_FIRST, first).apply();
    }

    /**
     * The cover of the track playing.
     */
    public static void setPlayImg(String url) {
        sp.edit().putString(KEY_PLAY_IMG, url).apply();
    }

    /**
     * The id of the track played last, -1 when none.
     */
    public static long getLastTrackId() {
        return sp.getLong(KEY_LAST_TRACK_ID, -1);
    }

    public static void setLastTrackId(long id) {
        sp.edit().putLong(KEY_LAST_TRACK_ID, id).apply();
    }

    /**
     * Whether trainings are shown as a directory tree.
     */
    public static boolean getTrainDir() {
        return sp.getBoolean(KEY_TRAIN_DIR, false);
    }

    public static void setTrainDir(boolean dir) {
        sp.edit().putBoolean(KEY_TRAIN_DIR, dir).apply();
    }

    /**
     * Whether the micro-class making guide is shown.
     */
    public static boolean getWKYD() {
        return sp.getBoolean(KEY_WKYD, true);
    }

    public static void setWKYD(boolean show) {
        sp.edit().putBoolean(KEY_WKYD, show).apply();
    }

    /**
     * The qids of the last hot list, joined.
     */
    public static String getHotList() {
        return sp.getString(KEY_HOT_LIST, "");
    }

    public static void setHotList(String qids) {
        sp.edit().putString(KEY_HOT_LIST, qids).apply();
    }

    /**
     * The performance indicators, or null when none are stored.
     */
    public static List<ZhiBiaoItem> getZhiBiao() {
        String json = sp.getString(KEY_ZHIBIAO, "");
        return TextUtils.isEmpty(json) ? null
                : gson.<List<ZhiBiaoItem>>fromJson(json, new TypeToken<List<ZhiBiaoItem>>() {
        }.getType());
    }

    public static void setZhiBiaoItem(List<ZhiBiaoItem> items) {
        sp.edit().putString(KEY_ZHIBIAO, gson.toJson(items)).apply();
    }

    /**
     * Whether the honor ranking must be reloaded when shown next.
     */
    public static boolean getHonorRNeedRF() {
        return sp.getBoolean(KEY_HONOR_NEED_REFRESH, false);
    }

    public static void setHonorRNeedRF(boolean refresh) {
        sp.edit().putBoolean(KEY_HONOR_NEED_REFRESH, refresh).apply();
    }

    /**
     * The ts of the newest performance message received, 0 before the first.
     */
    public static long getJixiaoTs() {
        return sp.getLong(KEY_JIXIAO_TS, 0);
    }

    public static void setJixiaoTs(long ts) {
        sp.edit().putLong(KEY_JIXIAO_TS, ts).apply();
    }

    /**
     * The performance messages received; an empty list when none.
     */
    public static List<UpMess> getJixiaoXiao() {
        String json = sp.getString(KEY_JIXIAO_XIAO, "");
        List<UpMess> list = TextUtils.isEmpty(json) ? null
                : gson.<List<UpMess>>fromJson(json, new TypeToken<List<UpMess>>() {
        }.getType());
        return list == null ? new ArrayList<UpMess>() : list;
    }

    public static void setJixiaoXiao(String json) {
        sp.edit().putString(KEY_JIXIAO_XIAO, json).apply();
    }

    public static void removeJixiaoXiao() {
        sp.edit().remove(KEY_JIXIAO_XIAO).apply();
    }

    /**
     * When the contacts were last loaded from the server, in milliseconds; 0 before the first.
     */
    public static long getContactLastUpdateTime(Context context) {
        return context.getSharedPreferences(ShareUtil.FILE_NAME, Context.MODE_PRIVATE)
                .getLong(KEY_CONTACT_UPDATE_TIME, 0);
    }

    public static void setContactLastUpdateTime(Context context, long time) {
        context.getSharedPreferences(ShareUtil.FILE_NAME, Context.MODE_PRIVATE).edit()
                .putLong(KEY_CONTACT_UPDATE_TIME, time).apply();
    }

    /**
     * The people picked lately in the performance screens; an empty list when none.
     */
    public static List<User> getTmpUser() {
        String json = sp.getString(KEY_TMP_USER, "");
        List<User> list = TextUtils.isEmpty(json) ? null
                : gson.<List<User>>fromJson(json, new TypeToken<List<User>>() {
        }.getType());
        return list == null ? new ArrayList<User>() : list;
    }

    /**
     * Adds users to the people picked lately, skipping those (by username) already there.
     */
    public static void addTmpUser(List<User> users) {
        List<User> list = getTmpUser();
        for (User user : users) {
            boolean found = false;
            for (User old : list) {
                if (TextUtils.equals(old.getUsername(), user.getUsername())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                list.add(user);
            }
        }
        sp.edit().putString(KEY_TMP_USER, gson.toJson(list)).apply();
    }

    public static void removeTmpUser() {
        sp.edit().remove(KEY_TMP_USER).apply();
    }

    /**
     * The tag classifications for users, as JSON.
     */
    public static void setUserTag(String json) {
        sp.edit().putString(KEY_USER_TAG, json).apply();
    }

    /**
     * The tag classifications for questions, as JSON.
     */
    public static void setAskTag(String json) {
        sp.edit().putString(KEY_ASK_TAG, json).apply();
    }

    /**
     * Removes every setting of the main file (not the analytics counts).
     */
    public static void clearSP() {
        sp.edit().clear().apply();
    }
}
