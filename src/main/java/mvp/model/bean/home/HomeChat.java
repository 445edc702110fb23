/*
 * Chat row for the mixed home list: the title is passed up to HomeInfo, and this class keeps the
 * description, timestamp, unread count, id and group flag. getViewType always reports
 * VIEW_TYPE_CHAT, so callers can choose a chat layout from the base type alone.
 */
package mvp.model.bean.home;

import android.content.Context;

import library.util.TimeUtil;

public class HomeChat extends HomeInfo {

    private String mDiscribe;
    private long mTimeStamp;
    private int mUnreadCount;
    private String id;
    /**
     * Fixed at construction and has no setter, unlike the unread count.
     */
    private final boolean isGroup;

    /**
     * The only chat field that can change after construction, apart from the inherited title.
     */
    public void setmUnreadCount(int mUnreadCount) {
        this.mUnreadCount = mUnreadCount;
    }

    public HomeChat(String title, String discribe, long timeStamp,int unreadCount,String id, boolean isGroup) {
        super(title);
        mDiscribe = discribe;
        mTimeStamp = timeStamp;
        mUnreadCount = unreadCount;
        this.id = id;
        this.isGroup = isGroup;
    }

    public boolean isGroup() {
        return isGroup;
    }

    @Override
    public int getViewType() {
        return HomeInfo.VIEW_TYPE_CHAT;
    }

    public int getUnreadCount(){
        return mUnreadCount;
    }

    public String getDiscribe(){
        return mDiscribe;
    }

    public long getTimeStamp(){
        return mTimeStamp;
    }

    /**
     * Returns null when the timestamp is zero or negative, so callers must handle a missing time
     * string; otherwise TimeUtil formats the time using the given Context.
     */
    public String getTimeStr(Context context){
        return mTimeStamp > 0 ? TimeUtil.long2ChatterDetailData(context, mTimeStamp) : null;
    }

    public String getId() {
        return id;
    }
}
