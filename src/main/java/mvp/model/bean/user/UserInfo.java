package mvp.model.bean.user;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.home.Shuffle;
import mvp.model.database.SPHelper;

/**
 * The signed-in user, as the login answers it. The current one is held in {@link #userInfo} and
 * kept in SPHelper, so it survives a restart of the app. account is the name typed at login,
 * which is also the employee id (SPHelper.getEid()). hxusr and hxpwd are the chat account.
 * The company's images (splash, home logo, login page logo and text) and its honor switch come
 * with the user; SPHelper keeps the images apart so the login page still shows them after logout.
 */
public class UserInfo {

    /**
     * The current user; null when nobody is signed in or it is not loaded yet.
     */
    public static UserInfo userInfo;

    @SerializedName("uid")
    String uid;
    @SerializedName("account")
    String account;
    @SerializedName("name")
    String name;
    @SerializedName("company")
    String company;
    @SerializedName("dptval")
    String dptval;
    @SerializedName("lang")
    String lang = "";
    @SerializedName("admin")
    boolean admin;
    @SerializedName("anonymous")
    boolean anonymous;
    @SerializedName("push")
    boolean push;
    @SerializedName("bind")
    int bind;
    @SerializedName("hxusr")
    String hxusr;
    @SerializedName("hxpwd")
    String hxpwd;
    @SerializedName("honor")
    int honor;
    @SerializedName("flash_url")
    String flashUrl;
    @SerializedName("logo_url")
    String logoUrl;
    @SerializedName("login_url")
    String loginUrl;
    @SerializedName("login_content")
    String loginContent;
    @SerializedName("shuffle")
    Shuffle shuffle;

    /**
     * The current user. When none is held yet (the app was restarted), the one stored by
     * SPHelper is loaded; null when none is stored either.
     */
    public static UserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = SPHelper.getUserInfo();
        }
        return userInfo;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public String getCompany() {
        return company;
    }

    /**
     * The user's department value, as text.
     */
    public String getDptval() {
        return dptval;
    }

    /**
     * "zh" or "en"; empty (the default) means the phone's language.
     */
    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public boolean isAdmin() {
        return admin;
    }

    /**
     * An anonymous (trial) user has no chat account and no contacts.
     */
    public boolean isAnonymous() {
        return anonymous;
    }

    public boolean isPush() {
        return push;
    }

    /**
     * 1 when the account is bound to this phone.
     */
    public int getBind() {
        return bind;
    }

    public String getHxusr() {
        return hxusr;
    }

    public String getHxpwd() {
        return hxpwd;
    }

    /**
     * 1 when the company uses honors.
     */
    public int getHonor() {
        return honor;
    }

    public String getFlashUrl() {
        return flashUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    public String getLoginContent() {
        return loginContent;
    }

    public Shuffle getShuffle() {
        return shuffle;
    }
}
