package com.lorsano.mworking.model.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseActivity;

/**
 * First-run guide, shown once after a new version is installed: a few pages to swipe through;
 * the last page's button goes on to the login screen.
 */
public class Guides extends BaseActivity {

    /**
     * Picture, title and text of each page, in order.
     */
    private static final int[] IMAGES = {R.drawable.guide_page1, R.drawable.guide_page2, R.drawable.guide_page3};
    private static final int[] TITLES = {R.string.guide_title1, R.string.guide_title2, R.string.guide_title3};
    private static final int[] TEXTS = {R.string.guide_text1, R.string.guide_text2, R.string.guide_text3};

    @Bind(R.id.guide_pager)
    ViewPager mPager;
    @Bind(R.id.guide_indicator)
    LinearLayout mIndicator;
    @Bind(R.id.guide_start)
    Button mStart;

    public static Intent getIntent(Context context) {
        return new Intent(context, Guides.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_guide);
        ButterKnife.bind(this);
        disableSwipeBack();

        int size = getResources().getDimensionPixelSize(R.dimen.guide_dot_size);
        for (int i = 0; i < IMAGES.length; i++) {
            View dot = new View(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            dot.setLayoutParams(params);
            mIndicator.addView(dot);
        }
        mPager.setAdapter(new GuideAdapter());
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        mStart.setOnClickListener(v -> toLogin());
        showPage(0);
    }

    /**
     * Marks the page's dot; the start button shows on the last page only.
     */
    private void showPage(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            mIndicator.getChildAt(i).setBackgroundResource(i == position ? R.drawable.guide_dot_on : R.drawable.guide_dot_off);
        }
        mStart.setVisibility(position == IMAGES.length - 1 ? View.VISIBLE : View.INVISIBLE);
    }

    private void toLogin() {
        startActivity(Logins.getIntent(mContext));
        finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return IMAGES.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = getLayoutInflater().inflate(R.layout.it_guide, container, false);
            ((ImageView) page.findViewById(R.id.guide_image)).setImageResource(IMAGES[position]);
            ((TextView) page.findViewById(R.id.guide_title)).setText(TITLES[position]);
            ((TextView) page.findViewById(R.id.guide_text)).setText(TEXTS[position]);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
