package com.lorsano.mworking.receiver;

import android.content.Context;
import android.content.Intent;

import com.lorsano.mworking.model.category.LiveBase;
import com.lorsano.mworking.model.category.NoticeBase;
import com.lorsano.mworking.model.category.SwitchBoth;
import com.lorsano.mworking.model.category.SwitchSingle;
import com.lorsano.mworking.model.plan.PlanInfos;

import mvp.model.bean.category.PlanInfo;

/**
 * Builds the intents of the category screens from a category code (0 notice, 1 training, 2 exam,
 * 3 check-in task, 4 bookshelf, 5 entry, 6 plan, 7 survey, 8 live).
 */
public class CategoryIntentFactory {

    /**
     * The detail screen of item rid of the given category, outside any plan.
     */
    public static Intent getIntent(Context context, int categoryType, String rid) {
        return getIntent(context, categoryType, rid, false, null);
    }

    /**
     * The detail screen of item rid of the given category. Live items open LiveBase, plans
     * PlanInfos (the plan with its sign-up); every other category opens NoticeBase, which shows
     * the item by its format (web page, PDF, video or audio). planInfo is the plan the item is
     * read in, or null. newTask adds FLAG_ACTIVITY_NEW_TASK, for starts from outside an activity
     * (a pushed message).
     */
    public static Intent getIntent(Context context, int categoryType, String rid, boolean newTask,
                                   PlanInfo planInfo) {
        Intent intent;
        if (categoryType == 8) {
            intent = LiveBase.getIntent(context, rid, planInfo, categoryType);
        } else if (categoryType == 6) {
            intent = PlanInfos.getIntent(context, rid);
        } else {
            intent = NoticeBase.getIntent(context, rid, planInfo, categoryType);
        }
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * The list screen of a category, as the apps tab opens it: plans and surveys in one list
     * (SwitchSingle), the others with all / unread (and hot) tabs (SwitchBoth).
     */
    public static Intent getListIntent(Context context, int categoryType) {
        Class<?> cls = categoryType == 6 || categoryType == 7 ? SwitchSingle.class : SwitchBoth.class;
        Intent intent = new Intent(context, cls);
        intent.putExtra("categoryType", categoryType);
        return intent;
    }
}
