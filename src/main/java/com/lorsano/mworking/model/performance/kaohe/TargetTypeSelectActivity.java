/*
 * Lets the user pick one Bean from the list passed in, and sends that Bean back. onCreate reads
 * beanList once. TypeAdapter draws from that same field, and the click listener indexes it by the
 * tapped position, so rows and returned Beans always match. Beans cross between activities as
 * Parcelables, written and read field by field in a fixed order.
 */
package com.lorsano.mworking.model.performance.kaohe;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;

import java.util.ArrayList;

/**
 * Single-choice list of types (categories). The choices come in under "beanList", the checked one
 * is marked; a tap returns the tapped Bean under "bean" with RESULT_OK.
 */
public class TargetTypeSelectActivity extends BaseBackActionBar {

    @Bind(R.id.type_list)
    ListView typeList;

    private ArrayList<Bean> beanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_target_type_select);
        ButterKnife.bind(this);
        setActionbarTitle(R.string.perf_type_select_title);

        // A missing extra becomes an empty list so getCount and the click listener never meet
        // null. The list is then blank and only back leaves, which returns no data.
        beanList = getIntent().getParcelableArrayListExtra("beanList");
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        typeList.setAdapter(new TypeAdapter());
        typeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The Bean goes back as it came in, with its checked flag unchanged. Callers tell
                // choices apart by tag, as PickTargetFragment does.
                setResult(RESULT_OK, new Intent().putExtra("bean", beanList.get(position)));
                finish();
            }
        });
    }

    class TypeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return beanList.size();
        }

        @Override
        public Bean getItem(int position) {
            return beanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is. Its name and check icon are set again below on every
            // call, so nothing of the previous Bean stays.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_target_type_select, parent, false);
            }
            // The icon is made INVISIBLE rather than GONE so it keeps its room, and names line up
            // in checked and unchecked rows.
            Bean bean = getItem(position);
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getTagName());
            ((ImageView) convertView.findViewById(R.id.iv_check)).setVisibility(bean.isChecked() ? View.VISIBLE : View.INVISIBLE);
            return convertView;
        }
    }

    /**
     * One choice: its tag (the category code), its name and whether it is the current choice.
     */
    public static class Bean implements Parcelable {

        private int tag;
        private boolean checked;
        private String tagName;

        public Bean(int tag, boolean checked, String tagName) {
            this.tag = tag;
            this.checked = checked;
            this.tagName = tagName;
        }

        public int getTag() {
            return tag;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getTagName() {
            return tagName;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.tag);
            // The boolean goes as one byte, 1 or 0, and reading treats any non-zero byte as true.
            dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
            dest.writeString(this.tagName);
        }

        /**
         * Reads the fields in the order writeToParcel writes them.
         */
        protected Bean(Parcel in) {
            this.tag = in.readInt();
            this.checked = in.readByte() != 0;
            this.tagName = in.readString();
        }

        /**
         * Parcelable looks up this static CREATOR field to rebuild Beans, for example when
         * getParcelableArrayListExtra reads beanList.
         */
        public static final Creator<Bean> CREATOR = new Creator<Bean>() {
            @Override
            public Bean createFromParcel(Parcel source) {
                return new Bean(source);
            }

            @Override
            public Bean[] newArray(int size) {
                return new Bean[size];
            }
        };
    }
}
