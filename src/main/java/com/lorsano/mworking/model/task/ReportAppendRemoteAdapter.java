/*
 * Lists ReportAppend attachments with the same row layout, listeners and icons as the local file
 * list. The data comes from the append object instead of the file system. onCreateViewHolder wires
 * the shared item and delete listeners once per holder, and hides the delete view whenever the
 * delete listener is null. Binding fills name, size and icon, and stores the row position as the
 * tag of the row and delete views so the listeners know which attachment was clicked.
 */
package com.lorsano.mworking.model.task;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.facebook.drawee.view.SimpleDraweeView;

import library.base.MyBaseRA;
import library.util.FileUtil1;
import library.util.UriUtil;

import mvp.model.bean.task.ReportAppend;

/**
 * 文件列表
 */
public class ReportAppendRemoteAdapter extends MyBaseRA<ReportAppend, ReportAppendRemoteAdapter.MyFileViewHolder> {

    /**
     * Each listener is shared by all holders. A null mDeleteClickListener makes every row
     * read-only.
     */
    View.OnClickListener mItemClickListener, mDeleteClickListener;
    Context context;

    public ReportAppendRemoteAdapter(Context context, View.OnClickListener clickListener, View.OnClickListener mDeleteClickListener) {
        super(context);
        this.mItemClickListener = clickListener;
        this.mDeleteClickListener = mDeleteClickListener;
        this.context = context;
    }

    @Override
    public MyFileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = mInflater.inflate(R.layout.it_report_append, parent, false);
        MyFileViewHolder viewHolder = new MyFileViewHolder(viewItem);
        viewHolder.parentView.setOnClickListener(mItemClickListener);
        // Checked only at holder creation; binding never changes the delete view's visibility.
        if (mDeleteClickListener == null) {
            viewHolder.delete.setVisibility(View.GONE);
        } else {
            viewHolder.delete.setOnClickListener(mDeleteClickListener);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyFileViewHolder holder, int position) {
        // The bound position indexes straight into the base class's item list.
        ReportAppend append = mItemList.get(position);
        holder.onBindViewHolder(position, append);
    }

    class MyFileViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.type)
        SimpleDraweeView image;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.size)
        TextView size;
        @Bind(R.id.deleteImageView)
        ImageView delete;
        View parentView;

        MyFileViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.parentView = view;
        }

        public void onBindViewHolder(int position, ReportAppend append) {
            // The append's name goes through the same getFileName helper used for local paths.
            name.setText(FileUtil1.getFileName(append.getName()));
            // The append's stored size is divided by 1024 before formatting, so 2048 reaches
            // getSizeName as 2.
            size.setText(FileUtil1.getSizeName(append.getSize() / 1024));
            setIcon(image, append);
            parentView.setTag(position);
            delete.setTag(position);
        }

        /**
         * The icon comes from the append's format field, not its name, so an append named "a.pdf"
         * with format "doc" gets the word icon. Matching ignores case, and any unlisted format
         * falls back to the picture icon.
         */
        public void setIcon(SimpleDraweeView image, ReportAppend append) {
            String type = append.getFormat();
            if (type.equalsIgnoreCase("jpg") || type.equalsIgnoreCase("png")
                    || type.equalsIgnoreCase("jpeg") || type.equalsIgnoreCase("gif")
                    || type.equalsIgnoreCase("bmp")) {
                image.setImageURI(UriUtil.getResourceUri(R.drawable.ic_type_picture));
            } else if (type.equalsIgnoreCase("mp3")) {
                image.setImageURI(UriUtil.getResourceUri(R.drawable.ic_type_mp3));
            } else if (type.equalsIgnoreCase("mp4") || type.equalsIgnoreCase("wmv")
                    || type.equalsIgnoreCase("wma") || type.equalsIgnoreCase("flv")
                    || type.equalsIgnoreCase("rmvb") || type.equalsIgnoreCase("rm")
                    || type.equalsIgnoreCase("avi")) {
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

}
