/*
 * Lets the user narrow a report list by date range, content format and one person, then returns
 * the edited filter to the screen that started it. getIntent packs the filter, a period code and a
 * caller flag; onCreate unpacks them, clears the person and draws the form through setFilter. Date
 * picks, format taps and the person picker each change mFilter and redraw it, and confirm hands
 * mFilter back with the caller flag.
 */
package com.lorsano.mworking.model.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.chat.ChatGroupPresenterSingle;
import com.bigkoo.pickerview.TimePickerView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import library.util.TimeUtil;

import mvp.model.bean.chat.User;
import mvp.usecase.domain.task.ReportListU;

public class ReportFilter extends BaseBackActionBar {
    public static final String KEY_FILTER = "filter";
    public static final String KEY_CALLER = "caller";
    public static final String KEY_PERIOD = "period";

    public static final int REQUEST_WHOM = 12;

    /**
     * The filter is read back with getSerializableExtra, so it travels as a Serializable.
     */
    public static Intent getIntent(Context pContext, ReportListU.Filter filter, int period, boolean caller) {
        Intent intent = new Intent(pContext, ReportFilter.class);
        intent.putExtra(KEY_CALLER, caller);
        intent.putExtra(KEY_FILTER, filter);
        intent.putExtra(KEY_PERIOD, period);
        return intent;
    }

    @Bind({R.id.unlimitTextView, R.id.textTextView, R.id.voiceTextView, R.id.videoTextView})
    TextView[] mFormatTextViewList;
    @Bind({R.id.unlimitCheckImage, R.id.textCheckImage, R.id.voiceCheckImage, R.id.videoCheckImage})
    SimpleDraweeView[] mFormatCheckImageList;
    @Bind(R.id.whomTextView)
    TextView mWhomTextView;
    @Bind(R.id.whomTipTextView)
    TextView mWhomTipTextView;

    @Bind(R.id.beginTimeTextVIew)
    TextView mBeginTimeTextVIew;
    @Bind(R.id.endTimeTextVIew)
    TextView mEndTimeTextVIew;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_report_filter);
        // Binding must come before any view field is used below; until this call they are all
        // null.
        ButterKnife.bind(this);

        setActionbarTitle(getString(R.string.title_shaixuan));

        mFilter = (ReportListU.Filter) getIntent().getSerializableExtra(KEY_FILTER);
        // The person choice is dropped on every open, so setFilter empties the person text and the
        // user has to pick again.
        mFilter.setWhom(null);
        isCaller = getIntent().getBooleanExtra(KEY_CALLER, true);
        if(isCaller) {
            mWhomTipTextView.setText(R.string.report_jieshouren);
            mWhomTextView.setHint(R.string.report_select_jieshouren);
        } else {
            mWhomTipTextView.setText(R.string.report_fasongren);
            mWhomTextView.setHint(R.string.report_select_fasongren);
        }
        // Read before setFilter, which uses mPeriod to choose how the dates are shown; 1 is used
        // if the extra is absent.
        mPeriod = getIntent().getIntExtra(KEY_PERIOD, 1);
        setFilter(mFilter);

        initTimePickerView();
    }

    private void initTimePickerView() {
        mTimePickerView = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        // Only years 2000 through the current year can be picked.
        mTimePickerView.setRange(2000, Calendar.getInstance().get(Calendar.YEAR));
        mTimePickerView.setTime(null);
        mTimePickerView.setCancelable(true);
        mTimePickerView.setTitle(getString(R.string.select_date));
        mTimePickerView.setTextSize(18);
    }

    /**
     * Re-parses both date strings each time it runs, so mBeginDate and mEndDate follow what the
     * filter holds; a string that fails to parse leaves the old Date in place, which is null on
     * first open.
     */
    private void setFilter(ReportListU.Filter filter) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            mBeginDate = sdf.parse(filter.getBeginDate());
            mEndDate = sdf.parse(filter.getEndDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Period 3 shows only year and month
        mBeginTimeTextVIew.setText(mPeriod == 3 ? filter.getBeginDate().substring(0, 7) : filter.getBeginDate());
        mEndTimeTextVIew.setText(mPeriod == 3 ? filter.getEndDate().substring(0, 7) : filter.getEndDate());
        setFormat(filter.getFormat());
        // A chosen person stays on screen; the text is cleared only when the filter has none.
        if (filter.getWhom() == null) {
            mWhomTextView.setText(null);
        }
    }
    /**
     * Marks exactly one row: with format 1, row 1 (text) gets a visible check and the selected
     * color while rows 0, 2 and 3 are hidden and plain; a format outside 0 to 3 leaves all four
     * plain.
     */
    private void setFormat(int format) {
        for (int i = 0; i < mFormatTextViewList.length; i++) {
            if(i != format) {
                mFormatCheckImageList[i].setVisibility(View.INVISIBLE);
                mFormatTextViewList[i].setTextColor(0xFF333333);
            } else {
                mFormatCheckImageList[i].setVisibility(View.VISIBLE);
                mFormatTextViewList[i].setTextColor(0xFF569FF4);
            }
        }
    }

    @OnClick(R.id.confirmButton)
    void confirm() {
        // Only the filter and caller flag are returned; the period is not sent back.
        Intent intent = new Intent();
        intent.putExtra(KEY_FILTER, mFilter);
        intent.putExtra(KEY_CALLER, isCaller);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Picks which label and hint the person row shows, and is echoed in the result.
     */
    boolean isCaller;

    ReportListU.Filter mFilter;

    TimePickerView mTimePickerView;
    /**
     * Parsed bounds kept by setFilter, used to refuse a pick that would put the begin date after
     * the end date.
     */
    Date mBeginDate;
    Date mEndDate;
    int mPeriod;

    @OnClick(R.id.beginTimeLayout)
    void selectBeginDate() {
        // One picker serves both dates, so each click replaces the select listener to mark which
        // end is being edited.
        mTimePickerView.setTime(mBeginDate);
        mTimePickerView.setOnTimeSelectListener(date -> {
            // A begin equal to the end date passes; a later one is refused and the filter stays
            // unchanged.
            if(date.after(mEndDate)) {
                showToast(getString(R.string.report_beginend),1);
                return ;
            }
            mBeginDate = date;
            // The pick is written into the filter as a string and setFilter parses it back,
            // keeping the Date fields and labels in step.
            mFilter.setBeginDate(TimeUtil.yyyyMMdd(date.getTime()));
            setFilter(mFilter);
        });
        mTimePickerView.show();
    }

    @OnClick(R.id.endTimeLayout)
    void selectEndDate() {
        mTimePickerView.setTime(mEndDate);
        mTimePickerView.setOnTimeSelectListener(date -> {
            if(date.before(mBeginDate)) {
                showToast(getString(R.string.report_endbegin),1);
                return ;
            }
            mEndDate = date;
            mFilter.setEndDate(TimeUtil.yyyyMMdd(date.getTime()));
            setFilter(mFilter);
        });
        mTimePickerView.show();
    }

    @OnClick({R.id.videoLayout, R.id.voiceLayout, R.id.textLayout, R.id.unlimitLayout})
    void selectFormat(View view) {
        // The codes 0 to 3 are the indexes of the format arrays, so setFormat compares them
        // directly; an unmatched id keeps the old format.
        switch (view.getId()) {
            case R.id.videoLayout:
                mFilter.setFormat(3);
                break;
            case R.id.voiceLayout:
                mFilter.setFormat(2);
                break;
            case R.id.textLayout:
                mFilter.setFormat(1);
                break;
            case R.id.unlimitLayout:
                mFilter.setFormat(0);
                break;
        }
        setFormat(mFilter.getFormat());
    }

    @OnClick(R.id.whomLayout)
    void selectWhom() {
        startActivityForResult(ChatGroupPresenterSingle.getIntent(mContext), REQUEST_WHOM);
    }

    @Bind(R.id.confirmButton)
    Button mConfirmButton;

    @Bind(R.id.whomLayout)
    LinearLayout mWhomLayout;
    @Bind(R.id.endTimeLayout)
    LinearLayout mEndTimeLayout;
    @Bind(R.id.beginTimeLayout)
    LinearLayout mBeginTimeLayout;

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == REQUEST_WHOM && resultCode == RESULT_OK) {
            // The picker returns a User parcel under the key "user"; its nick is shown while its
            // username goes into the filter.
            User student = data.getParcelableExtra("user");
            mWhomTextView.setText(student.getNick());
            mFilter.setWhom(student.getUsername());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
