/*
 * A ViewPager subclass that adds nothing beyond the two standard constructors; pager only holds a
 * reference to this instance.
 */
package library.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 个人
 */
public class MyViewPagerPer extends ViewPager{


    public MyViewPagerPer(Context context) {
        super(context);

    }
    public MyViewPagerPer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    MyViewPagerPer pager = this;



}
