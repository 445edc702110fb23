package mvp.model.bean.home;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mvp.model.R;

/**
 * The apps the company has switched on, as the server sends them: a JSON object from key
 * ("button_notice", "button_chatter" ...) to MainIcon (priority, name, cascade). Gson reads and
 * writes it as that object. The app adds the icon, colour and default name of each key it knows.
 */
public class Shuffle extends LinkedHashMap<String, MainIcon> {

    /**
     * Bits of the access value: apps shown only to users holding that bit.
     */
    public static final int ACCESS_PAYROLL = 1;
    public static final int ACCESS_PERFORMANCE = 2;

    /**
     * Key to {default name, icon, background colour}.
     */
    private static final Map<String, int[]> LOCAL = new LinkedHashMap<>();

    /**
     * Key to the access bit it needs.
     */
    private static final Map<String, Integer> NEED_ACCESS = new HashMap<>();

    static {
        put("button_notice", R.string.module_default_title_notice, R.drawable.apps_notice, R.color.module_color_notice);
        put("button_training", R.string.module_default_title_training, R.drawable.apps_training, R.color.module_color_training);
        put("button_exam", R.string.module_default_title_exam, R.drawable.apps_exam, R.color.module_color_exam);
        put("button_task", R.string.module_default_title_task, R.drawable.apps_task, R.color.module_color_task);
        put("button_shelf", R.string.module_default_title_shelf, R.drawable.apps_shelf, R.color.module_color_shelf);
        put("button_plan", R.string.module_default_title_plan, R.drawable.apps_plan, R.color.module_color_plan);
        put("button_survey", R.string.module_default_title_survey, R.drawable.apps_survey, R.color.module_color_survey);
        put("button_live", R.string.module_default_title_live, R.drawable.apps_live, R.color.module_color_live);
        put("button_ask", R.string.module_default_title_ask, R.drawable.apps_ask, R.color.module_color_ask);
        put("button_chatter", R.string.module_default_title_chatter, R.drawable.apps_chatter, R.color.module_color_chatter);
        put("button_schedule", R.string.module_default_title_schedule, R.drawable.apps_schedule, R.color.module_color_schedule);
        put("button_attend", R.string.module_default_title_attend, R.drawable.apps_attend, R.color.module_color_attend);
        put("button_performance", R.string.module_default_title_performance, R.drawable.apps_performance, R.color.module_color_performance);
        put("button_payroll", R.string.module_default_title_payroll, R.drawable.apps_payroll, R.color.module_color_payroll);
        put("button_news", R.string.module_default_title_news, R.drawable.apps_news, R.color.module_color_news);
        put("button_weike", R.string.module_default_title_weike, R.drawable.apps_weike, R.color.module_color_weike);
        put("button_ting", R.string.module_default_title_ting, R.drawable.apps_ting, R.color.module_color_ting);
        put("button_meeting", R.string.module_default_title_meeting, R.drawable.apps_meeting, R.color.module_color_meeting);
        put("button_shop", R.string.module_default_title_shop, R.drawable.apps_shop, R.color.module_color_shop);
        put("button_game", R.string.module_default_title_game, R.drawable.apps_game, R.color.module_color_game);
        put("button_pan", R.string.module_default_title_pan, R.drawable.apps_pan, R.color.module_color_pan);

        NEED_ACCESS.put("button_payroll", ACCESS_PAYROLL);
        NEED_ACCESS.put("button_performance", ACCESS_PERFORMANCE);
    }

    private static void put(String key, int nameResId, int iconResId, int colorResId) {
        LOCAL.put(key, new int[]{nameResId, iconResId, colorResId});
    }

    /**
     * A new icon for key, filled in with this app's icon and colour; the name is the server's, or
     * the default name when the server gave none. A key this app doesn't know gives the
     * "new feature" icon. The stored icons are not changed.
     */
    public MainIcon getMainIcon(Context context, String key) {
        int[] local = LOCAL.get(key);
        if (local == null) {
            return MainIcon.createForNewFeature(context, key);
        }
        MainIcon stored = get(key);
        String name = stored == null || TextUtils.isEmpty(stored.getName())
                ? context.getString(local[0]) : stored.getName();
        MainIcon icon = new MainIcon(stored == null ? "0" : stored.getPriority(), name);
        icon.setCascade(stored == null ? 0 : stored.getCascade());
        icon.setKey(key);
        icon.setResId(local[1]);
        icon.setBackgroudColorResId(local[2]);
        return icon;
    }

    /**
     * The icons of the apps tab, highest priority first. Apps needing an access bit the user lacks
     * are left out; keys this app doesn't know are shown as "new feature" icons only when
     * withNewFeature is set.
     */
    public List<MainIcon> getMainIconList(Context context, int access, boolean withNewFeature) {
        List<MainIcon> list = new ArrayList<>();
        for (String key : keySet()) {
            Integer need = NEED_ACCESS.get(key);
            if (need != null && (access & need) == 0) {
                continue;
            }
            if (!LOCAL.containsKey(key) && !withNewFeature) {
                continue;
            }
            list.add(getMainIcon(context, key));
        }
        Collections.sort(list, (a, b) -> Integer.compare(priority(b), priority(a)));
        return list;
    }

    /**
     * The priority as a number; a missing or non-numeric one sorts last.
     */
    private static int priority(MainIcon icon) {
        try {
            return Integer.parseInt(icon.getPriority());
        } catch (NumberFormatException e) {
            return Integer.MIN_VALUE;
        }
    }
}
