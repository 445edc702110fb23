/*
 * Keeps a persisted selection of Long ids as one comma-terminated string under the SPUtils key
 * "select_music"; every read re-parses that string and every write appends to or rewrites it, so
 * the singleton itself holds no data.
 */
package com.lorsano.mworking.model.ximalayamusic.utils;

import java.util.ArrayList;
import java.util.List;

public class MusicSelectUtils {

    private static MusicSelectUtils instance = null;
    private static String key = "select_music";

    private MusicSelectUtils() {

    }

    public static MusicSelectUtils getInstance() {
        if (instance == null) {
            synchronized (MusicSelectUtils.class) {
                if (instance == null) {
                    instance = new MusicSelectUtils();
                }
            }
        }
        return instance;
    }

    public ArrayList<Long> getSelectedList() {

        ArrayList<Long> list = new ArrayList<>();
        // Stored "12,34," yields 12 and 34; blank pieces, such as the one from a fresh "" value,
        // are skipped.
        String arr[] = ((String) SPUtils.get(key, "")).split(",");
        for (String item : arr) {
            if (!item.trim().isEmpty()) {
                list.add(Long.valueOf(item.trim()));
            }
        }
        return list;
    }

    public boolean isSelected(Long item) {

        List<Long> list = getSelectedList();

        if (list != null) {
            return list.contains(item);
        }
        return false;
    }

    public void putSelect(Long item) {
        List<Long> list = getSelectedList();

        // The contains check keeps ids unique; an accepted id is appended with a comma, so
        // "12,34," plus 56 becomes "12,34,56,".
        if (!list.contains(item)) {
            String data = (String) SPUtils.get(key, "");
            if (data != null) {
                StringBuffer buffer = new StringBuffer(data);
                buffer.append(item).append(",");
                SPUtils.put(key, buffer.toString());
            }
        }
    }

    public void deleteSelect(Long item) {

        List<Long> list = getSelectedList();

        if (list != null) {
            // item is a Long, so remove(Object) runs rather than remove(int index), dropping the
            // matching id instead of a position.
            list.remove(item);

            StringBuffer buffer = new StringBuffer("");
            for (Long data : list) {
                buffer.append(data).append(",");
            }
            SPUtils.put(key, buffer.toString());
        }
    }

    /**
     * Checks a list the caller already loaded, avoiding the preference read and parse that
     * isSelected does.
     */
    public boolean selected(List<Long> selectList, Long item) {
        if (selectList != null && item != null) {

            return selectList.contains(item);
        }
        return false;
    }

    public void clear() {
        SPUtils.put(key, "");
    }
}
