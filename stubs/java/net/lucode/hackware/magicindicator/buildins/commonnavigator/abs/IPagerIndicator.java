/*
 * Stand-in for MagicIndicator: the mark (a View) drawn under the selected title. It gets where
 * every title is and follows the paging.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Where each title is, by index; given after every layout of the titles. */
    void onPositionDataProvide(List<PositionData> dataList);
}
