/*
 * Holds the server host, fixed web page addresses, response field names and status codes shared by
 * the network layer. Http_Host is mutable: changeCloud switches it between the default host and
 * one stored in SPHelper, then calls RestRepository.change. EXAM_ITEM reads Http_Host at call
 * time, so exam links follow the current host, while the constant page addresses always keep the
 * default host.
 */
package mvp.usecase.net;

import mvp.model.bean.user.UserInfo;
import mvp.model.database.SPHelper;

public class Net {

    public static final String CODE = "errcode";
    public static final String DATA = "data";

    public static String Http_Host = "http://portal.example";

    public static void changeCloud(boolean cloud) {
        if (cloud) {
            String cloudHost = SPHelper.getCloudHost();
            Http_Host = "http://" + cloudHost;
        } else {
            Http_Host = "http://portal.example";
        }
        // This runs only after Http_Host has been reassigned, so anything it reads from Net sees
        // the new host.
        RestRepository.change();
    }

    public static final String PAN_UPLOAD = "http://portal.example/appdisk/post_file";
    public static final String GAME_RULES = "http://portal.example/app/webapp/webview/taskRule.html";
    public static final String QA = "http://portal.example/app/webapp/webview/problem.html";
    public static String QWKS = "http://portal.example/app/webpc/webview/examgame/#/";
    public static final String FDZS_SHARE = "http://portal.example/app/webapp/webview_attendance/index.html?t=2#!/rule";
    public static final String FDZS = "http://portal.example/app/webapp/webview_attendance/index.html?t=2#!/share/";
    public static final String KQTJ1 = "http://portal.example/app/webapp/webview_attendance/index.html?t=2#!/count/";
    public static final String JFGZ = "http://portal.example/app/webapp/webview/scoreTable.html?uid=";
    public static final String JXSM = "http://portal.example/app/www/perf_introduction.html";
    public static final String LEIDA_RULE = "http://portal.example/app/webpc/webview/point/view/radar_rule.html?uid=";

    public static final String CHATTER_HOT = "http://portal.example/app/webpc/view/chatter_rule.html";


    public static String JFSC = "http://portal.example/app/webapp_v2/#/creditmall?appUid=";

    public static String PACKAGE = "com.lorsano.mworking";

    /**
     * The subscribers compare response codes against these values. Any code other than SUCCESS is
     * treated as a failure.
     */
    public static final int SUCCESS = 0;
    public static final int LOGOUT = 50002;

    public static final String FORGET_TIPS = "http://portal.example/app/verify-help.html";

    public static final String SHARE_IMG = "http://upload-images.jianshu.io/upload_images/202169-5af2c8f07e3c4735.png?imageMogr2/auto-orient/strip%7CimageView2/2/w/1240";

    /**
     * Builds the exam URL from the current Http_Host. The sys parameter is android followed
     * directly by MyConstants.SYSVERSION, with no separator.
     */
    public static String EXAM_ITEM(String uid, String rid) {
        return Http_Host + "/lorsano/doexam?sys=android" + MyConstants.SYSVERSION + "&ver=" + MyConstants.appVersion + "&uid=" + uid + "&rid=" + rid;
    }

    public static String FULISHANGCHENG() {
        // Reads the uid and eid on every call, so the link always matches the user who is
        // currently stored.
        return "http://portal.example/service/benefit/webapp/index.html?tmp=asdad#/alltype?appUid=" + UserInfo.getUserInfo().getUid() + "&appUsername=" + SPHelper.getEid();
    }

    public static String KAOQINTONGJI() {
        // The path segments are uid, 0, account, 0 and eid, in that order. All of them come from
        // SPHelper's stored data at call time.
        return "http://portal.example/app/webapp/webview_attendance/index.html?t=2#!/attendance/" + SPHelper.getUserInfo().getUid() + "/0/" + SPHelper.getUserInfo().getAccount() + "/0/" + SPHelper.getEid();
    }


}
