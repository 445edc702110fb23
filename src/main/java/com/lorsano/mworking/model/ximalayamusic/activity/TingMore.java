/*
 * Shows the albums of one category as swipeable tabs, one tab per tag. getIntent packs the
 * category id and title into the Intent, and onCreate reads them back, sets the title and a search
 * button, then asks the tag service for that category's tags. Only the success callback builds one
 * FragmentAlbumList per tag, fills the parallel title list, and gives both to TitleAdapter, which
 * the ViewPager and SmartTabLayout then share. fragmentList and stringList must keep the same
 * length and order, because the adapter reads pages from one and titles from the other by the same
 * index.
 */
package com.lorsano.mworking.model.ximalayamusic.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lorsano.mworking.R;
import com.lorsano.mworking.base.BaseBackActionBar;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.tag.Tag;
import com.ximalaya.ting.android.opensdk.model.tag.TagList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.util.LogUtil;
import library.widget.smartlayout.SmartTabLayout;

public class TingMore extends BaseBackActionBar{

    @Bind(R.id.fragment_images_tab_smart)
    SmartTabLayout mSmartTabLayout;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    TitleAdapter titleAdapter;
    int pos = 0;
    @Bind(R.id.containerx)
    View containerx;

    /**
     * onCreate reads the "id" and "name" extras back under these exact keys, so the keys must
     * match in both places.
     */
    public static Intent getIntent(Context context, String id,String name) {
        Intent intent = new Intent(context, TingMore.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        return intent;
    }

    List<FragmentAlbumList> fragmentList = new ArrayList<>();
    List<String> stringList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_ting_more);
        // Binding must follow setContentView, since the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        final String name = getIntent().getStringExtra("name");
        final String id = getIntent().getStringExtra("id");
        setActionbarTitle(name);
        addTitleRightView(getDefaultImageView(mContext, R.drawable.ic_main_title_search), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MusicSearchActivity.class);
                startActivity(intent);
            }
        });

        // Concatenating with "" turns a null id into the text "null" instead of failing.
        Map<String, String> map2 = new HashMap<String, String>();
        map2.put("category_id", ""+id);
        map2.put("type", "0");
        CommonRequest.getTags(map2, new IDataCallBack<TagList>() {
            @Override
            public void onSuccess(TagList listData) {
                List<Tag> ll = listData.getTagList();
                // Builds a log line only: tags A and B give "A   ;\nB   ;\n".
                String s = "";
                for (Tag v : ll){
                    s+=v.getTagName()+"   ;\n";
                }
                LogUtil.l(s);
                // For each i, fragmentList and stringList hold the same tag at index i, which
                // getPageTitle relies on.
                for (int i=0; i<ll.size(); i++){
                    fragmentList.add(FragmentAlbumList.newInstance(id+"", ll.get(i).getTagName()));
                    stringList.add(ll.get(i).getTagName());
                }
                titleAdapter = new TitleAdapter(getSupportFragmentManager(), fragmentList);
                mViewPager.setAdapter(titleAdapter);
                mViewPager.setCurrentItem(0);
                // Keeps every tag page alive once it is created, instead of dropping pages the
                // user has swiped far away from.
                mViewPager.setOffscreenPageLimit(fragmentList.size());
                // The tabs are attached after the adapter is set, so the tab strip can read the
                // page count and titles from it.
                mSmartTabLayout.setViewPager(mViewPager);
                mSmartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Records the selected tab index, which starts at 0 to match
                        // setCurrentItem(0).
                        pos = position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

            }
            @Override
            public void onError(int i, String s) {
            }
        });
    }

    //标题的adpter
    class TitleAdapter extends FragmentStatePagerAdapter {
        /**
         * Receives the activity's fragmentList object itself, so both names refer to one list.
         */
        private List<FragmentAlbumList> fragments = null;

        public TitleAdapter(FragmentManager fm, List<FragmentAlbumList> fragments) {
            super(fm);
            this.fragments = fragments;
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int arg0) {
            return this.fragments.get(arg0);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the outer activity's stringList, indexed the same way as fragments.
            return stringList.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

}
