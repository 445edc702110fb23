/*
 * Supplies the meeting-specific parts of the list presenter: the use case that fetches a page, how
 * the list is taken from its response, and the Gson type and cache key used for the stored list.
 * It also opens MeetingDetail for a tapped row, and applies that screen's result to the clicked
 * row.
 */
package com.lorsano.mworking.model.meet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lorsano.mworking.base.PresenterList;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import mvp.model.bean.category.Meeting;
import mvp.model.bean.category.MeetingWrapper;
import mvp.usecase.domain.meet.MettingListU;
import mvp.usecase.net.UseCase;

public class PresenterMeetingL extends PresenterList<Meeting> {

    public PresenterMeetingL(Context context) {
        super(context);
    }

    @Override
    protected Type getType() {
        return new TypeToken<List<Meeting>>() {
        }.getType();
    }

    @Override
    protected String getCacheKey() {
        return "meeting";
    }

    @Override
    protected boolean setData(Object result, int pnum) {
        // The result is cast to MeetingWrapper, and its list is passed with the page number to the
        // base setList.
        return setList(((MeetingWrapper) result).getMeetingList(), pnum);
    }

    /**
     * Created once and then reused; each refresh or page load only changes its page number.
     */
    MettingListU listUseCase;

    @Override
    protected UseCase getRefreshUseCase(int pnum) {
        if (listUseCase == null) {
            listUseCase = new MettingListU();
        }
        listUseCase.setPageNum(pnum);
        return listUseCase;
    }

    @Override
    public void toDetailPage(Meeting data) {
        ((Activity) mContext).startActivityForResult(MeetingDetail.getIntent(mContext, data), 5);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 9 removes the clicked row. RESULT_OK for request 5 replaces the row with the
        // Meeting returned under "ask". Every other result goes to the base presenter.
        if (resultCode == 9) {
            mVBaseL.removeItem(mClickPosition);
        } else if (resultCode == Activity.RESULT_OK && requestCode == 5) {
            mVBaseL.setItem(mClickPosition, (Meeting) data.getSerializableExtra("ask"));
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
