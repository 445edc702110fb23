/*
 * Lists local File objects as rows that show the file name, a formatted size and a type icon
 * picked from the extension. onCreateViewHolder attaches the shared item and delete listeners once
 * per holder. Binding stores the row position as the tag of the row and delete views, so those
 * listeners can tell which file was clicked. A null delete listener hides the delete view in every
 * row, which gives a list without deletion.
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

import java.io.File;

import library.base.MyBaseRA;
import library.util.FileUtil1;
import library.util.UriUtil;

/**
 * 文件列表
 */
public class ReportAppendAdapter extends MyBaseRA<File, ReportAppendAdapter.MyFileViewHolder> {

    /**
     * Each listener is shared by all holders. Whether mDeleteClickListener is null decides whether
     * rows offer deletion.
     */
    View.OnClickListener mItemClickListener, mDeleteClickListener;
    Context context;

    public ReportAppendAdapter(Context context, View.OnClickListener clickListener, View.OnClickListener mDeleteClickListener) {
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
        // Decided only at holder creation. Binding never changes the delete view's visibility.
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
        File file = mItemList.get(position);
        holder.onBindViewHolder(position, file);
    }

    /**
     * An inner class; each holder keeps its row view as parentView, which the adapter wires for
     * clicks.
     */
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

        public void onBindViewHolder(int position, File file) {
            name.setText(FileUtil1.getFileName(file.getPath()));
            // The value from getFileSize is divided by 1024 before getSizeName formats it, so a
            // size of 5120 reaches getSizeName as 5.
            size.setText(FileUtil1.getSizeName(FileUtil1.getFileSize(file.getAbsolutePath()) / 1024));
            setIcon(image, file);
            parentView.setTag(position);
            delete.setTag(position);
        }

        /**
         * Extensions are compared ignoring case, so "PNG" and "png" both get the picture icon.
         * "wma" is grouped with the video icon, and any extension not listed falls back to the
         * picture icon.
         */
        public void setIcon(SimpleDraweeView image, File file) {
            String type = FileUtil1.getFileExtension(file.getPath());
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
