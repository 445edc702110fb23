/*
 * Shows a list of TaskDoc attachments in a RecyclerView. Each row has a type icon chosen from the
 * file format, the name, the size in megabytes and a delete button. The row view and the delete
 * button are both tagged with the item's download URL. The shared click listeners use that tag to
 * tell rows apart, and getItemPosByAid maps the URL back to a position.
 */
package com.lorsano.mworking.model.task;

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

import library.base.MyBaseRA;
import library.util.ToolsUtil;

import mvp.model.bean.task.TaskDoc;

public class TaskDocAdapter extends MyBaseRA<TaskDoc, TaskDocAdapter.MyViewHolder> {

    View.OnClickListener mOnItemClickListener;
    /**
     * When false, bound rows hide the delete button instead of wiring it up.
     */
    boolean deleteAble = true;

    public void setDeleteAble(boolean deleteAble) {
        this.deleteAble = deleteAble;
    }

    /**
     * This listener is attached to every row root as the row is created, so one listener serves
     * all rows and must use the tag to know which document was tapped.
     */
    public TaskDocAdapter(Context context, View.OnClickListener v) {
        super(context);
        mOnItemClickListener = v;
    }

    View.OnClickListener mDeleteClickListener;

    /**
     * Read only while binding, so it must be set before rows bind for it to reach their delete
     * buttons.
     */
    public void setDeleteClickListener(View.OnClickListener mDeleteClickListener) {
        this.mDeleteClickListener = mDeleteClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.it_task_doc, parent, false);
        view.setOnClickListener(mOnItemClickListener);
        return new MyViewHolder(view);
    }

    /**
     * Matches the extension case-insensitively against fixed groups. type must not be null, since
     * equalsIgnoreCase is called on it. An extension outside every group gets the same icon as
     * xls/xlsx.
     */
    public static void setIcon(ImageView image, String type) {
        if (type.equalsIgnoreCase("jpg") || type.equalsIgnoreCase("png")
                || type.equalsIgnoreCase("jpeg") || type.equalsIgnoreCase("gif") || type.equalsIgnoreCase("bmp")) {
            image.setImageResource(R.drawable.ic_type_picture);
        } else if (type.equalsIgnoreCase("mp3")) {
            image.setImageResource(R.drawable.ic_type_mp3);
        } else if (type.equalsIgnoreCase("mp4") || type.equalsIgnoreCase("wmv")
                || type.equalsIgnoreCase("wma") || type.equalsIgnoreCase("flv")
                || type.equalsIgnoreCase("rmvb") || type.equalsIgnoreCase("rm")
                || type.equalsIgnoreCase("avi")) {
            image.setImageResource(R.drawable.ic_type_mp4);
        } else if (type.equalsIgnoreCase("pdf")) {
            image.setImageResource(R.drawable.ic_type_pdf);
        } else if (type.equalsIgnoreCase("pptx") || type.equalsIgnoreCase("ppt")) {
            image.setImageResource(R.drawable.ic_type_ppt);
        } else if (type.equalsIgnoreCase("docx") || type.equalsIgnoreCase("doc")) {
            image.setImageResource(R.drawable.ic_type_word);
        } else if (type.equalsIgnoreCase("xls") || type.equalsIgnoreCase("xlsx")) {
            image.setImageResource(R.drawable.ic_type_excel);
        } else {
            image.setImageResource(R.drawable.ic_type_excel);
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final TaskDoc ask = getItem(position);
        setIcon(holder.image, ask.getFmt());
        holder.name.setText(ask.getName());
        // Treats the size as bytes: 1572864 / (1024 * 1024f) = 1.5, which ToolsUtil.scale2 formats
        // before "M" is appended.
        holder.size.setText(ToolsUtil.scale2(ask.getSize() / (1024 * 1024f)) + "M");

        if (deleteAble) {
            holder.delete.setTag(ask.getDownurl());
            if (mDeleteClickListener != null) {
                holder.delete.setOnClickListener(mDeleteClickListener);
            }
        } else {
            holder.delete.setVisibility(View.GONE);
        }
        // Set on every bind, so a recycled row always carries the URL of the document it now
        // shows.
        holder.parentView.setTag(ask.getDownurl());


    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        View parentView;
        @Bind(R.id.content_text_view)
        TextView name;
        @Bind(R.id.name_dpt)
        TextView size;
        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.delete)
        ImageView delete;

        MyViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Compares id with each item's download URL, the same value used for the row tags.
     * TextUtils.equals also matches two nulls. Returns the first matching index, or -1 when
     * nothing matches or the list is null.
     */
    public int getItemPosByAid(String id) {
        if (mItemList != null) {
            for (int i = 0; i < mItemList.size(); i++) {
                if (TextUtils.equals(mItemList.get(i).getDownurl(), id)) {
                    return i;
                }
            }

            return -1;
        } else {
            return -1;
        }

    }
}
