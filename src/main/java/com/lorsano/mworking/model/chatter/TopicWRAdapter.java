/*
 * Shows a list of topics with one row per Topic2 item, each row holding an optional picture, the
 * topic name and a participant count. Each row's root view carries the caller's click listener
 * and, after binding, its adapter position as the tag, so the listener can tell which topic was
 * tapped.
 */
package com.lorsano.mworking.model.chatter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.model.category.CategoryBaseAdapter;
import com.facebook.drawee.view.SimpleDraweeView;

import library.base.MyBaseRA;
import library.util.UriUtil;

import mvp.model.bean.chatter.Topic2;

public class TopicWRAdapter extends MyBaseRA<Topic2, TopicWRAdapter.MyViewHolder> {

    Context context;
    View.OnClickListener mPraiseListener;

    public TopicWRAdapter(Context context, View.OnClickListener mPraiseListener) {
        super(context);
        this.context = context;
        this.mPraiseListener = mPraiseListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = mInflater.inflate(R.layout.it_topic_wrapper, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        // The listener is set once per holder, and later binds only update the position tag.
        holder.parentView.setOnClickListener(mPraiseListener);
        return holder;
    }



    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int position) {
        Topic2 creditPerson = getItem(position);
        String img = creditPerson.getPic();
        // Visibility is set in both branches because a recycled holder may still have the image
        // hidden from an earlier row.
        if (TextUtils.isEmpty(img)) {
            viewHolder.image.setVisibility(View.GONE);
        } else {
            viewHolder.image.setVisibility(View.VISIBLE);
            viewHolder.image.setImageURI(UriUtil.getHttpUri(creditPerson.getPic()));
        }

        viewHolder.topic.setText(creditPerson.getTopicname());
        // The count is followed directly by a localized suffix string.
        viewHolder.count.setText(creditPerson.getCount() + context.getString(R.string.topic_ren_canyu));
        viewHolder.parentView.setTag(position);
    }

    public static class MyViewHolder extends CategoryBaseAdapter.BaseViewHolder {

        @Bind(R.id.image)
        SimpleDraweeView image;

        @Bind(R.id.topic)
        TextView topic;

        @Bind(R.id.count)
        TextView count;

        @Bind(R.id.line)
        View line;

        /**
         * The row's root view, kept so it can hold the click listener and the position tag.
         */
        View parentView;

        public MyViewHolder(View view) {
            super(view);
            parentView = view;
            ButterKnife.bind(this, view);
        }
    }
}
