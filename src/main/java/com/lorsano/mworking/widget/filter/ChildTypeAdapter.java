/*
 * Adapts a list of FilterChildEntity to rows chosen by each entity's getType. Type 1 is a checkbox
 * option, type 2 is a date row drawn with KeyValueTextView that opens a date picker, and type 3 is
 * an editable text field. Clicks, date picks and typing write straight into the entities of the
 * list passed in. The caller owns that list and may swap its contents, and notifyDataSetChanged
 * redraws the rows. Checkbox clicks follow either single-type mode, tracked in singleTypeSelected,
 * or a clear-all-then-toggle mode.
 */
package com.lorsano.mworking.widget.filter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.lorsano.mworking.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChildTypeAdapter extends BaseAdapter {


    /**
     * Read live on every bind, so any change to its contents must be followed by
     * notifyDataSetChanged.
     */
    private List<FilterChildEntity> list;
    private Context mContext;
    /**
     * Holds the one checked entity in single-type mode, or null. It starts null and is set only by
     * row clicks, so an entity already checked when the list is loaded is not recorded here.
     */
    private FilterChildEntity singleTypeSelected;
    private boolean isSingleType;

    public ChildTypeAdapter(Context context, List<FilterChildEntity> list, boolean isSingleType) {
        mContext = context;
        this.list = list;
        this.isSingleType = isSingleType;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public FilterChildEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // getViewTypeCount returns 4, so getType values must lie in 0..3 for ListView recycling. A
        // recycled convertView always comes from a row of the same type. Type 0 matches no case
        // and returns convertView as given.
        switch (getItemViewType(position)) {
            case 1:
                final CheckboxViewHolder checkViewHolder;
                if (convertView == null) {
                    convertView = View.inflate(mContext, R.layout.item_single_layout, null);
                    checkViewHolder = new CheckboxViewHolder();
                    checkViewHolder.checkedTextView = (TextView) convertView.findViewById(R.id.tv_option);
                    checkViewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box);
                    convertView.setTag(checkViewHolder);
                } else {
                    checkViewHolder = (CheckboxViewHolder) convertView.getTag();
                }

                checkViewHolder.checkedTextView.setText(list.get(position).getKey());
                checkViewHolder.checkBox.setChecked(list.get(position).isChecked());

                // The listener is set again on every bind so the captured position matches the row
                // currently shown in this recycled view.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking another row moves the check to it, clicking the selected row
                        // unchecks it, and clicking with nothing selected checks the row. For
                        // example, with A selected, a click on B unchecks A and checks B, and a
                        // second click on B leaves nothing selected.
                        if (isSingleType) {
                            if (singleTypeSelected != null) {
                                if (singleTypeSelected != list.get(position)) {
                                    singleTypeSelected.setChecked(false);
                                    singleTypeSelected = list.get(position);
                                    singleTypeSelected.setChecked(true);
                                } else {
                                    singleTypeSelected.setChecked(false);
                                    singleTypeSelected = null;
                                }
                            } else {
                                singleTypeSelected = list.get(position);
                                singleTypeSelected.setChecked(true);
                            }
                            notifyDataSetChanged();
                        } else {
                            // The old state is read before the loop clears every entity, including
                            // type 2 date rows whose checked flag marks a picked date. The clicked
                            // row then gets the inverse. With A checked, a click on B leaves only
                            // B checked, and a second click on B leaves none checked.
                            boolean checked = list.get(position).isChecked();
                            for (FilterChildEntity filterChildEntity : list) {
                                filterChildEntity.setChecked(false);
                            }
                            list.get(position).setChecked(checked ? false : true);
                            notifyDataSetChanged();
                        }
                    }
                });
                break;
            case 2:

                final TextViewHolder textViewHolder;
                if (convertView == null) {
                    convertView = View.inflate(mContext, R.layout.item_filter_time, null);
                    textViewHolder = new TextViewHolder();
                    textViewHolder.textView = (KeyValueTextView) convertView.findViewById(R.id.tv_text);
                    convertView.setTag(textViewHolder);
                } else {
                    textViewHolder = (TextViewHolder) convertView.getTag();
                }

                // The checked flag becomes KeyValueTextView's isIntiv. A picked date shows a gray
                // key and a black value, and an unpicked row shows a black key and a gray value.
                textViewHolder.textView.setText(list.get(position).getKey(), list.get(position).getValue(), list.get(position).isChecked());

                textViewHolder.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectDate(list.get(position));
                    }
                });

                break;
            case 3:

                final EditViewHolder editViewHolder;
                if (convertView == null) {
                    convertView = View.inflate(mContext, R.layout.list_edittext_item, null);
                    editViewHolder = new EditViewHolder();
                    editViewHolder.editText = (EditText) convertView.findViewById(R.id.et_value);
                    editViewHolder.textView = (TextView) convertView.findViewById(R.id.tv_key);
                    editViewHolder.tvUnit = (TextView) convertView.findViewById(R.id.tv_unit);
                    editViewHolder.textChangeListener = new TextChangeListener();
                    convertView.setTag(editViewHolder);
                } else {
                    editViewHolder = (EditViewHolder) convertView.getTag();
                }
                // Removed before setText because the watcher still holds the recycled row's old
                // position. Otherwise filling in the new value would be written into the previous
                // row's entity.
                editViewHolder.editText.removeTextChangedListener(editViewHolder.textChangeListener);

                editViewHolder.textView.setText(list.get(position).getKey());
                if (!TextUtils.isEmpty(list.get(position).getValue())) {
                    editViewHolder.editText.setText(list.get(position).getValue());
                } else {
                    editViewHolder.editText.setText("");
                }
                // Category 1 gets the department-name hint and hides the unit label. Every other
                // category gets the number hint and shows the unit.
                if (list.get(position).getCategory() == 1) {
                    editViewHolder.editText.setHint(R.string.hint_please_input_dpt_name);
                    editViewHolder.tvUnit.setVisibility(View.INVISIBLE);
                } else {
                    editViewHolder.editText.setHint(R.string.hint_please_input_number);
                    editViewHolder.tvUnit.setVisibility(View.VISIBLE);
                }

                // The position must be updated before the watcher is attached again, so that
                // typing writes into this row's entity.
                editViewHolder.textChangeListener.setPosition(position);
                editViewHolder.editText.addTextChangedListener(editViewHolder.textChangeListener);
                break;
        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public int getItemViewType(int position) {

        // Positions outside the list fall back to BaseAdapter's default type.
        if (list != null && position < list.size()) {
            return list.get(position).getType();
        }

        return super.getItemViewType(position);
    }

    /**
     * Null when nothing is selected or when the adapter is not in single-type mode.
     */
    public FilterChildEntity getSingleTypeSelected() {
        return singleTypeSelected;
    }

    public boolean isSingleType() {
        return isSingleType;
    }

    /**
     * Switching mode does not clear singleTypeSelected or any checked flags.
     */
    public void setSingleType(boolean singleType) {
        isSingleType = singleType;
    }

    private static class CheckboxViewHolder {
        TextView checkedTextView;
        CheckBox checkBox;
    }

    private static class TextViewHolder {
        KeyValueTextView textView;
    }

    private static class EditViewHolder {
        EditText editText;
        TextView textView;
        TextView tvUnit;
        TextChangeListener textChangeListener;
    }

    /**
     * mContext must be an Activity, or the cast throws ClassCastException. The picker's range
     * starts at year 1970, month 8, day 1.
     */
    public void selectDate(final FilterChildEntity filterChildEntity) {
        DatePicker picker = new DatePicker((Activity) mContext);
        picker.setRangeStart(1970, 8, 1);
        picker.setRangeEnd(2099, 12, 31);
        // Only a row that already has a picked date preselects it. The value is parsed as
        // yyyy-MM-dd. Calendar.MONTH is zero-based, so a March value yields 2 and is passed to the
        // picker as 3.
        if (filterChildEntity.isChecked()) {
            //获取选中时间
            String str = filterChildEntity.getValue();
            SimpleDateFormat formatParser = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = formatParser.parse(str);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                picker.setSelectedItem(year, month+1, day);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picker's year, month and day strings are joined with dashes as they come.
                // The row is marked checked so it renders in the picked style and is restored by
                // yyyy-MM-dd parsing next time.
                filterChildEntity.setChecked(true);
                filterChildEntity.setValue(year + "-" + month + "-" + day);
                notifyDataSetChanged();
            }
        });
        picker.show();
    }

    /**
     * One instance lives in each recycled edit row's holder, and its position is repointed on
     * every bind. Each keystroke copies the whole text into the entity at that position.
     */
    private class TextChangeListener implements TextWatcher {
        private int position;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            FilterChildEntity filterChildEntity = list.get(position);
            filterChildEntity.setValue(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
