/*
 * Turns a saved item or a message-center entry into the Intent that opens its detail screen. Saved
 * items are routed by a numeric type and messages by a string type. Category-like types go through
 * CategoryIntentFactory, while posts, asks, meetings and approval items open their own screens.
 * When no branch matches, the result is null.
 */
package com.lorsano.mworking.receiver;

import android.content.Context;
import android.content.Intent;

import com.lorsano.mworking.model.ask.AskDetail;
import com.lorsano.mworking.model.attend.AttendAudits;
import com.lorsano.mworking.model.chatter.ChatterDetail;
import com.lorsano.mworking.model.meet.MeetingDetail;
import com.lorsano.mworking.model.performance.shenpi.ApprovalActivity;

import mvp.model.bean.chatter.Chatter;
import mvp.model.bean.home.MessageCenter;
import mvp.model.bean.user.Store;

public class ResourceIntentF {
    /**
     * Codes 1–4 and 9–13 are mapped to a category type and opened by sid, 7 opens the post detail,
     * and 5 opens the ask detail. Any other code, such as 6 or 8, returns null, as does 7 when the
     * item has no Chatter.
     */
    public static Intent getIntentFromStore(Context context, Store store) {
        Intent resourceIntent = null;
        if (store.getType() == 1
                || store.getType() == 2
                || store.getType() == 3
                || store.getType() == 4
                || store.getType() == 9
                || store.getType() == 10
                || store.getType() == 11
                || store.getType() == 12
                || store.getType() == 13) {
            resourceIntent = CategoryIntentFactory.getIntent(context, Store.getCategoryTypeFromStore(store.getType()), store.getSid());
        } else if (store.getType() == 7) {
            Chatter chatter = store.getChatter();
            if (chatter == null) return null;
            // The reply count is passed as the post screen's isSpread argument.
            int isSpread = chatter.getReplyNumber();
            resourceIntent = ChatterDetail.getIntent(context, store.getSid(), isSpread);
        } else if (store.getType() == 5) {
            resourceIntent = AskDetail.getIntent(context, store.getSid());
        }
        return resourceIntent;
    }

    /**
     * getType() is compared with equals, so a null type throws NullPointerException. getAdd() is
     * the resource id for most types, but for process types it is a module key such as "perf",
     * "kaoqin" or "payroll". The "process_todo" with "perf" case is tested before the attendance
     * and payroll case.
     */
    public static Intent getIntentFromMessage(Context context, MessageCenter mMessage) {
        Intent resourceIntent = null;
        if (mMessage.getType().equals("notice")
                || mMessage.getType().equals("exam")
                || mMessage.getType().equals("training")
                || mMessage.getType().equals("task")
                || mMessage.getType().equals("shelf")
                || mMessage.getType().equals("entry")
                || mMessage.getType().equals("plan")
                || mMessage.getType().equals("survey")
                || mMessage.getType().equals("live")) {
            resourceIntent = CategoryIntentFactory.getIntent(context, mMessage.getCategoryType(), mMessage.getAdd(), true, null);
        } else if (mMessage.getType().equals("post")) {
            // -1 is passed where the saved-item path passes a reply count.
            resourceIntent = ChatterDetail.getIntent(context, mMessage.getAdd(), -1);
        } else if (mMessage.getType().equals("ask")) {
            resourceIntent = AskDetail.getIntent(context, mMessage.getAdd());
        } else if (mMessage.getType().equals("meeting")) {
            resourceIntent = MeetingDetail.getIntent(context, mMessage.getAdd());
        } else if (mMessage.getType().equals("process_todo") && "perf".equals(mMessage.getAdd())) {
            // a plan, score or appeal waits for this approver
            resourceIntent = new Intent(context, ApprovalActivity.class);
        } else if ((mMessage.getType().equals("process_todo") || mMessage.getType().equals("process_done"))
                && ("kaoqin".equals(mMessage.getAdd()) || "payroll".equals(mMessage.getAdd()))) {
            // an attendance request or payroll review to decide, or the decision of one's own
            resourceIntent = AttendAudits.getIntent(context, mMessage.getType().equals("process_todo"), mMessage.getAdd());
        }
        // For example, type "process_done" with add "perf" matches no branch and returns null
        // here.
        return resourceIntent;
    }
}
