/*
 * Shows chat posts for one scene chosen by id, with a slide-in side list for switching scenes.
 * onCreate reads the id and name from the intent built by getIntent, puts a FragmentChatterList
 * for that id into R.id.container, and loads the work-content classifications into the side
 * ListView through MyAdapter. A title-bar button toggles the list and its backdrop with
 * animations, tracked by the show flag. Tapping the backdrop or a row closes the list through
 * closeSliding. A row tap checks only that classification and passes its tag and name to change,
 * which retargets the fragment and retitles the bar.
 */
package com.lorsano.mworking.model.chatter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.lorsano.mworking.base.BaseSubscriber;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

import library.widget.RippleView;

import mvp.model.bean.category.Classification;
import mvp.usecase.domain.category.ClassificationU;

public class ChatterChangJing extends BaseBackActionBar implements AdapterView.OnItemClickListener {
    @Bind(R.id.view_container)
    ListView view_container;
    @Bind(R.id.classification_container)
    FrameLayout classificationContainer;
    /**
     * Scene id taken from the intent; loadData pre-checks the classification whose tag matches it.
     */
    String changjing_id;
    String changjing_name;
    FragmentChatterList fChatterL;
    private List<Classification> beanList;
    private MyAdapter mAdapter;
    /**
     * True while the side list is shown or sliding in, so it decides which animation the title
     * button plays.
     */
    boolean show = false;
    /**
     * Length in ms of the slide and fade animations; the fade-in in the show branch uses a fixed
     * 200 instead.
     */
    int duration = 200;
    public static final String KEY_TOPIC = "changjing";
    /**
     * The extras are read back in onCreate under the same keys changjing_id and changjing.
     */
    public static Intent getIntent(Context context, String changjing_id, String changjing) {
        Intent intent = new Intent(context, ChatterChangJing.class);
        intent.putExtra("changjing_id", changjing_id);
        intent.putExtra("changjing", changjing);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_chatterc);
        ButterKnife.bind(this);
        changjing_id = mReceivedIntent.getStringExtra("changjing_id");
        changjing_name = mReceivedIntent.getStringExtra("changjing");
        // The scene name is framed with dashes, and change later writes a new name in the same
        // form.
        mTitleTextView.setText("-" + changjing_name + "-");
        mTitleTextView.setMaxEms(15);

        RippleView x = getDefaultImageView(mContext, R.drawable.kq_menu);
        // When hidden, the list slides in from 500 px to the right after a 50 ms delay while the
        // backdrop fades in, each made visible as its animation starts. When shown, the list
        // slides out first and only its end starts the backdrop fade-out, after which both are
        // GONE.
        addTitleRightView(x, v -> {
            if(!show) {
                show = true;

                ObjectAnimator moveIn2 = ObjectAnimator.ofFloat(view_container, "translationX", 500f, 0f);
                moveIn2.setDuration(duration);
                moveIn2.setInterpolator(new LinearInterpolator());
                moveIn2.setStartDelay(50);
                moveIn2.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        view_container.setVisibility(View.VISIBLE);
                    }
                });

                moveIn2.start();


                ObjectAnimator moveIn = ObjectAnimator.ofFloat(classificationContainer, "alpha", 0f, 1f);
                moveIn.setDuration(200);
                moveIn.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        classificationContainer.setVisibility(View.VISIBLE);
                    }
                });
                moveIn.start();
            } else {
                show = false;

                ObjectAnimator moveIn = ObjectAnimator.ofFloat(classificationContainer, "alpha", 1f, 0f);
                moveIn.setDuration(duration);
                moveIn.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        classificationContainer.setVisibility(View.GONE);
                    }
                });


                ObjectAnimator moveIn2 = ObjectAnimator.ofFloat(view_container, "translationX", 0f, 500f);
                moveIn2.setDuration(duration);
                moveIn2.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        view_container.setVisibility(View.GONE);
                        moveIn.start();
                    }
                });
                moveIn2.start();
            }
        });
        classificationContainer.setOnClickListener(v -> closeSliding());
        fChatterL = FragmentChatterList.getFragment("", changjing_id);
        beanList = new ArrayList<>();
        mAdapter = new MyAdapter();
        view_container.setAdapter(mAdapter);
        view_container.setOnItemClickListener(this);
        // The request is asynchronous, so the ListView starts empty and is filled when the
        // classifications arrive.
        loadData();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container,fChatterL);
        transaction.commit();
    }

    /**
     * Plays the same hide sequence as the toggle's else branch but does nothing while show is
     * false. show is cleared at once, before the animations finish.
     */
    public void closeSliding() {
        if(show) {
            ObjectAnimator moveIn = ObjectAnimator.ofFloat(classificationContainer, "alpha", 1f, 0f);
            moveIn.setDuration(duration);
            moveIn.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    classificationContainer.setVisibility(View.GONE);
                }
            });


            ObjectAnimator moveIn2 = ObjectAnimator.ofFloat(view_container, "translationX", 0f, 500f);
            moveIn2.setDuration(duration);
            moveIn2.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    view_container.setVisibility(View.GONE);
                    moveIn.start();
                }
            });
            moveIn2.start();

            show = false;
        }
    }

    /*select type*/
    private void loadData() {
        // Requests the workcontent classifications. On success the first entry is dropped, the
        // rest replace beanList, and any entry whose tag as text equals changjing_id is checked,
        // e.g. tag 3 becomes "3" and matches an id of "3". A null result leaves the list
        // unchanged.
        new ClassificationU("workcontent")
                .execute(new BaseSubscriber<List<Classification>>(mContext) {
                    @Override
                    public void onResponseSuccess(List<Classification> data) {
                        if (data != null ) {
                            // The size check keeps remove(0) from failing, and an empty result
                            // then just clears beanList.
                            if(data.size() > 0)
                                data.remove(0);
                            beanList.clear();
                            beanList.addAll(data);
                            for (Classification classification : beanList) {
                                if (("" + classification.getTag()).equals(changjing_id)) {
                                    classification.setChecked(true);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        closeSliding();
        // Every flag is cleared first so that only the tapped row stays checked.
        for (Classification classification : beanList) {
            classification.setChecked(false);
        }
        Classification x = beanList.get(position);
        x.setChecked(true);
        mAdapter.notifyDataSetChanged();
        change("" + x.getTag(),x.getName());
    }

    /**
     * Nothing happens while fChatterL is null; changjing_id itself is not updated here.
     */
    private void change(String tagid, String tagname) {
        if (fChatterL != null) {
            fChatterL.setChangjing("" + tagid);
            mTitleTextView.setText("-" + tagname + "-");
        }
    }

    public static class ViewHolder {
        @Bind(R.id.rl_choose_time)
        View rl_choose_time;
        @Bind(R.id.circle)
        View circle;
        @Bind(R.id.tv_title)
        TextView title;
        @Bind(R.id.iv_check)
        ImageView check;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Item ids are just positions, and getCount treats a null list as empty.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return beanList == null ? 0 : beanList.size();
        }

        @Override
        public Object getItem(int position) {
            return beanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Classification entity = beanList.get(position);
            ChooseDoingActivity.ViewHolder viewHolder;
            // A recycled row carries its holder in its tag, so inflating and binding happen only
            // for new rows.
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.item_target_type_select, null);
                viewHolder = new ChooseDoingActivity.ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ChooseDoingActivity.ViewHolder) convertView.getTag();
            }
            // The colour is set in both branches because a reused row may still show the other
            // state.
            if(entity.isChecked()) {
                viewHolder.title.setTextColor(mContext.getResources().getColor(R.color.new_blue));
            } else {
                viewHolder.title.setTextColor(mContext.getResources().getColor(R.color.color_99));
            }
            // The check icon and circle are hidden on every row, so the title colour alone marks
            // the selection.
            viewHolder.check.setVisibility(View.GONE);
            viewHolder.circle.setVisibility(View.GONE);
            viewHolder.title.setText(entity.getName());
            return convertView;
        }
    }
}
