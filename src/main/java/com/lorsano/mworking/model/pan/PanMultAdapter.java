/*
 * Shows drive entries in a RecyclerView as three row kinds: directories, files in personal mode
 * and files in public mode. getItemViewType picks the kind for each item, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder hands the item to that holder's
 * own bind method. The holders read the adapter's personal flag, its context and both click
 * listeners. A listener is attached only when it is non-null at bind time, so it must be set
 * before rows bind in order to reach every row. Row views and check icons are tagged with the item
 * id, which getItemPosById maps back to a position.
 */
package com.lorsano.mworking.model.pan;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import library.base.MyBaseRA;
import library.util.LogUtil;
import library.util.TimeUtil;
import library.util.UriUtil;

import mvp.model.bean.category.PMultData;

/**
 * The kind of a file row depends on the adapter-wide personal flag, so one adapter never mixes
 * personal and public file rows.
 */
public class PanMultAdapter extends MyBaseRA<PMultData, PanMultAdapter.BasePViewHolder> {

    /**
     * The three view-type codes must stay distinct, because getItemViewType and both switches in
     * onCreateViewHolder key on them.
     */
    private final int TYPE_DIR = 0;
    private final int TYPE_FILE_PERSONAL = 1;
    private final int TYPE_FILE_PUBLIC = 2;
    Context context;

    /**
     * The personal argument overrides the field's default of true, because field initializers run
     * before the constructor body. It decides which layout and holder every file row gets and
     * whether directory rows show their check icon.
     */
    public PanMultAdapter(Context context, boolean personal) {
        super(context);
        this.context = context;
        this.personal = personal;
    }

    /**
     * A row gets this listener only when it is bound. If the listener is set after rows are
     * already bound, those rows reach it only when they rebind.
     */
    public void setClickListener(View.OnClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    private boolean personal = true;
    View.OnClickListener mItemClickListener;

    /**
     * Attached to the check icon of directory and personal-file rows; public-file rows never get
     * it. The clicked view's tag is the item's id.
     */
    public void setCheckListener(View.OnClickListener checkClickListener) {
        this.mCheckClickListener = checkClickListener;
    }

    View.OnClickListener mCheckClickListener;

    /**
     * Example: with personal false, an item whose download url is set maps to TYPE_FILE_PUBLIC
     * (2); with personal true it maps to TYPE_FILE_PERSONAL (1).
     */
    @Override
    public int getItemViewType(int position) {
        PMultData item = getItem(position);
        // Items without a download url are directories
        return item.getDown_url() == null ? TYPE_DIR : (personal ? TYPE_FILE_PERSONAL : TYPE_FILE_PUBLIC);
    }

    /**
     * The first switch throws for any unknown type, so the second switch only ever sees the three
     * known codes and never returns a null holder. Each code must pair a layout with a holder
     * whose bound view ids exist in that layout.
     */
    @Override
    public BasePViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem;
        int layoutResId;
        switch (viewType) {
            case TYPE_DIR: {
                layoutResId = R.layout.it_pan_d;
            }
            break;
            case TYPE_FILE_PERSONAL: {
                layoutResId = R.layout.it_pan_mf;
            }
            break;
            case TYPE_FILE_PUBLIC: {
                layoutResId = R.layout.it_pan_f;
            }
            break;
            default:
                throw new RuntimeException("unkown viewType:" + viewType);
        }
        viewItem = mInflater.inflate(layoutResId, parent, false);

        BasePViewHolder holder = null;
        switch (viewType) {
            case TYPE_DIR: {
                holder = new DirViewHolder(viewItem);
            }
            break;
            case TYPE_FILE_PERSONAL: {
                holder = new MyFileViewHolder(viewItem);
            }
            break;
            case TYPE_FILE_PUBLIC: {
                holder = new FileViewHolder(viewItem);
            }
            break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BasePViewHolder holder, int position) {
        // Binding is handed to the holder, whose subclass override fills the views for its row
        // kind after the shared tag and click setup.
        PMultData chatter = mItemList.get(position);
        holder.onBindViewHolder(position, chatter);
    }

    /**
     * Linear scan that compares ids with TextUtils.equals, which treats two nulls as equal. It
     * returns the first matching index, or -1 when the list is null or no item matches; for ids a,
     * b, c, looking up b gives 1.
     */
    public int getItemPosById(String id) {
        if (mItemList != null) {
            for (int i = 0; i < mItemList.size(); i++) {
                if (TextUtils.equals(mItemList.get(i).getId(), id)) {
                    return i;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    class BasePViewHolder extends RecyclerView.ViewHolder {

        public BasePViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Tags the row with the item id so one shared click listener can tell which item was
         * tapped; subclasses call this first, then fill their own views.
         */
        public void onBindViewHolder(int position, PMultData data) {
            parentView.setTag(data.getId());
            if (mItemClickListener != null) {
                parentView.setOnClickListener(mItemClickListener);
            }

        }

        View parentView;

        /**
         * The extension is lowercased before comparing, so JPG and jpg give the same icon; any
         * extension not listed falls back to the picture icon.
         */
        public void setIcon(SimpleDraweeView image, PMultData chatter) {
            String type = chatter.getExt().toLowerCase();
            if (type.equalsIgnoreCase("jpg") || type.equalsIgnoreCase("png") || type.equalsIgnoreCase("jpeg")
                    || type.equalsIgnoreCase("gif") || type.equalsIgnoreCase("bmp")) {
                // Only images whose getSize is below 20480 load a remote image from getPhone_url;
                // larger ones show the generic picture icon instead.
                if (chatter.getSize() < 20480) {
                     LogUtil.l(chatter.getShow_url().replace("oss","img")+"@70p");
                    image.setImageURI(UriUtil.getHttpUri(chatter.getPhone_url()));
                } else {
                    image.setImageURI(UriUtil.getResourceUri(R.drawable.ic_type_picture));
                }
            } else if (type.equalsIgnoreCase("mp3")) {
                image.setImageURI(UriUtil.getResourceUri(R.drawable.ic_type_mp3));
            } else if (type.equalsIgnoreCase("mp4") || type.equalsIgnoreCase("wmv") || type.equalsIgnoreCase("wma") ||
                    type.equalsIgnoreCase("flv") || type.equalsIgnoreCase("rmvb") || type.equalsIgnoreCase("rm") ||
                    type.equalsIgnoreCase("avi")) {
                image.setImageURI(UriUtil.getResourceUri(R.drawable.ic_type_mp4));
            } else if (type.equalsIgnoreCase("pdf")) {
                image.setImageURI(UriUtil.getResourceUri(R.drawable.ic_type_pdf));
            } else if (type.equalsIgnoreCase("pptx") || type.equalsIgnoreCase("ppt")) {
                image.setImageURI(UriUtil.getResourceUri(R.drawable.ic_type_ppt));
            } else if (type.equalsIgnoreCase("docx") || type.equalsIgnoreCase("doc")) {
                image.setImageURI(UriUtil.getResourceUri(R.drawable.ic_type_word));
            } else if (type.equalsIgnoreCase("xls") || type.equalsIgnoreCase("xlsx")) {
                image.setImageURI(UriUtil.getResourceUri(R.drawable.ic_type_excel));
            } else {
                image.setImageURI(UriUtil.getResourceUri(R.drawable.ic_type_picture));
            }
        }
    }

    /**
     * Directory row with a name, an update date after a string-resource prefix, and a check icon
     * that is visible only in personal mode.
     */
    class DirViewHolder extends BasePViewHolder {

        DirViewHolder(View view) {
            super(view);
        }

        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.date)
        TextView date;
        @Bind(R.id.check)
        ImageView check;

        @Override
        public void onBindViewHolder(int position, PMultData data) {
            super.onBindViewHolder(position, data);
            name.setText(data.getName());
            date.setText(context.getString(R.string.gengxinyu) + TimeUtil.yyyyMMdd(data.getUptime()));
            if (personal) {
                check.setVisibility(View.VISIBLE);
            } else {
                check.setVisibility(View.GONE);
            }

            // isExpand picks the checked or unchecked icon, so changing the selection means
            // updating the item and rebinding the row.
            if (data.isExpand()) {
                check.setImageResource(R.drawable.pan_check);
            } else {
                check.setImageResource(R.drawable.pan_nocheck);
            }

            parentView.setTag(data.getId());
            // Tagging the check with the item id lets the check listener find the item, for
            // example through getItemPosById.
            check.setTag(data.getId());
            if (mCheckClickListener != null) {
                check.setOnClickListener(mCheckClickListener);
            }
        }
    }

    /**
     * Public file row with uploader, department, size and hit count. It has no check icon, so the
     * check listener is never attached here.
     */
    class FileViewHolder extends BasePViewHolder {

        FileViewHolder(View view) {
            super(view);
        }

        @Bind(R.id.type)
        SimpleDraweeView image;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.user)
        TextView user;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.size)
        TextView size;
        @Bind(R.id.dpt)
        TextView dpt;
        @Bind(R.id.views)
        TextView views;

        @Override
        public void onBindViewHolder(int position, PMultData data) {
            super.onBindViewHolder(position, data);
            name.setText(data.getName());
            time.setText(TimeUtil.yyyyMMdd(data.getUptime()));
            user.setText(data.getUsername());
            dpt.setText(data.getDpt());
            size.setText(data.getSizeName());
            // Appending an empty string turns the hit count into a String, so setText receives
            // text rather than a number.
            views.setText(data.getHit() + "");

            setIcon(image, data);
            parentView.setTag(data.getId());
        }
    }

    /**
     * Personal file row: like the public row but with a shorter yyMMdd date, no uploader or
     * department, and an always-visible check icon.
     */
    class MyFileViewHolder extends BasePViewHolder {

        MyFileViewHolder(View view) {
            super(view);
        }

        @Bind(R.id.type)
        SimpleDraweeView image;
        @Bind(R.id.time_parent_name)
        TextView time;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.size)
        TextView size;
        @Bind(R.id.check)
        ImageView check;


        @Override
        public void onBindViewHolder(int position, PMultData chatter) {
            super.onBindViewHolder(position, chatter);
            name.setText(chatter.getName());
            time.setText(TimeUtil.yyMMdd(chatter.getUptime()));
            size.setText(chatter.getSizeName());
            // Same selection rule as directory rows: isExpand picks the checked icon.
            if (chatter.isExpand()) {
                check.setImageResource(R.drawable.pan_check);
            } else {
                check.setImageResource(R.drawable.pan_nocheck);
            }
            setIcon(image, chatter);
            parentView.setTag(chatter.getId());
            check.setTag(chatter.getId());
            if (mCheckClickListener != null) {
                check.setOnClickListener(mCheckClickListener);
            }
        }
    }

}
