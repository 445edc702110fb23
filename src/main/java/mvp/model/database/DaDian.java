/*
 * Defines event-tracking keys and counts how often each key is hit in each hour. Every key is the
 * four-digit module prefix followed by a four-digit event number. daDian builds a storage key from
 * the current hour stamp, a dash and the event code. It then reads that key's stored count through
 * SPHelper and writes it back incremented by one.
 */
package mvp.model.database;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Description : 打点数据类
 */
public class DaDian {
    /**
     * Module prefix shared by every event code, so codes from this module all start with 0001; for
     * example ActMainBannerClick is "0001" + "0003" = "00010003".
     */
    private static final String Model = "0001"; // 模块编码

    /**
     * Each code must stay unique: two constants with the same sequence number would add up into
     * one counter in daDian. New events should take the next unused number after 0046.
     */
    public static final String ActMainNavSearchBtnClick = Model + "0001"; // 主界面导航栏搜索按钮点击数据
    public static final String ActMainNavAddressBtnClick = Model + "0002"; // 主界面导航栏通讯录按钮点击数据
    public static final String ActMainBannerClick = Model + "0003"; // 主界面banner点击数据
    public static final String ActMainSysNoticeClick = Model + "0004"; // 主界面系统通知点击数据
    public static final String ActMainNoticeDelBtnClick = Model + "0005"; // 主界面通知关闭按钮点击数据
    public static final String ActChatMsgSendBtnClick = Model + "0006"; // 聊天界面消息发送按钮点击数据
    public static final String ActChatKeFuClick = Model + "0007"; // 聊天界面客服按钮点击数据
    public static final String ActChatTotalCount = Model + "0008"; // 聊天界面聊天成功总次数数据
    public static final String ActNoticeClick = Model + "0009"; // 通知类型按钮点击数据
    public static final String ActNoticeDetailCheck = Model + "0010"; // 浏览通知落地页
    public static final String ActNoticeClassChoice = Model + "0011"; // 通知筛选类别
    public static final String ActTrainingClick = Model + "0012"; // 练习功能入口点击数据
    public static final String ActExamClick = Model + "0013"; // pk功能入口点击数据
    public static final String ActSurveyClick = Model + "0014"; // 问卷功能入口点击数据
    public static final String ActAskClick = Model + "0015"; // 提问功能入口点击数据
    public static final String ActAnswerDetailCheck = Model + "0016"; // 查看问答详情数据
    public static final String ActTaskClick = Model + "0017"; // 知识任务入口点击数据
    public static final String ActLiveClick = Model + "0018"; // 直播点击数据
    public static final String ActShelfClick = Model + "0019"; // 推荐查看书籍数量及内容
    public static final String ActPlanClick = Model + "0020"; // 学习计划入口点击数据
    public static final String ActDiskClick = Model + "0021"; // 网盘入口点击量
    public static final String ActScheduleClick = Model + "0022"; // 日程管理功能入口点击量
    public static final String ActCircleRemenClick = Model + "0023"; // 热门圈子点击
    public static final String ActCircleContentPub = Model + "0024"; // 圈子内容发布入口点击量
    public static final String ActCircleTopicPub = Model + "0025"; // 圈子话题发布入口点击量
    public static final String ActCircleContentPubSuccess = Model + "0026"; // 圈子内容发布成功量
    public static final String ActCircleTopicPubSuccess = Model + "0027"; // 圈子话题发布成功量
    public static final String ActCenterUserInfoCheck = Model + "0028"; // 个人信息点击量
    public static final String ActCenterLogoutClick = Model + "0029"; // 退出按钮点击量
    public static final String ActCenterPowerClick = Model + "0030"; // 通行证点击量
    public static final String ActCenterStudyClick = Model + "0031"; // 学习信息点击量
    public static final String ActCenterExamClick = Model + "0032"; // 考试信息点击量
    public static final String ActCenterMyCircleClick = Model + "0033"; // 我的圈子点击量
    public static final String ActCenterStoreClick = Model + "0034"; // 我的收藏点击量
    public static final String ActCenterJifenClick = Model + "0035"; // 积分信息点击量
    public static final String ActCenterKefuClick = Model + "0036"; // 联系客服点击量
    public static final String ActCenterFeedBackClick = Model + "0037"; // 意见反馈点击量
    public static final String ActCenterSettingClick = Model + "0038"; // 设置点击量
    public static final String ActCenterCheckUpClick = Model + "0039"; // 软件检查更新点击量
    public static final String ActCenterCackeManageClick = Model + "0040"; // 缓存管理点击量
    public static final String ActCenterCallMeClick = Model + "0041"; // 联系我们点击量
    public static final String ActNoticeUnReadCheck = Model + "0042"; // 顶部通知条点击量
    public static final String ActTabMainClick = Model + "0043"; // Tab首页点击量
    public static final String ActTabCategoryClick = Model + "0044"; // Tab分类点击量
    public static final String ActTabCircleClick = Model + "0045"; // Tab发现点击量
    public static final String ActTabCenterClick = Model + "0046"; // Tab我的点击量

    /**
     * 打点统计：按小时累计该键的次数
     */
    public static void daDian(String GA) {
        // Formatting only down to the hour puts all hits within the same clock hour into one
        // bucket. The stamp uses the device's default locale and time zone. A new formatter is
        // built on each call rather than shared, because SimpleDateFormat is not safe to use from
        // several threads at once.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHH", Locale.getDefault());
        // The result is a ten-digit hour stamp, a dash and the eight-digit event code, for example
        // "<yyyyMMddHH>-00010003" for a banner click.
        String currentDate = sdf.format(new Date()) + "-" + GA;
        // Read-then-write increment: the value stored for this hour key goes up by one. A new hour
        // produces a new key, so its count starts again from whatever SPHelper returns for a key
        // it has not stored.
        SPHelper.setDadian(currentDate, SPHelper.getDaDian(currentDate) + 1);
    }

}
