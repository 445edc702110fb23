/*
 * Stand-in for MagicIndicator: a text title that takes the selected colour when its page is
 * selected and the normal colour otherwise.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class SimplePagerTitleView extends TextView implements IPagerTitleView {
    private int normalColor;
    private int selectedColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        setGravity(Gravity.CENTER);
        setPadding(pad, 0, pad, 0);
        // Long titles are cut at one line here, without the end ellipsis that SimplePagerTitleView
        // adds.
        setSingleLine();
    }

    public void setNormalColor(int color) {
        this.normalColor = color;
        setTextColor(color);
    }

    public void setSelectedColor(int color) {
        this.selectedColor = color;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }
}
