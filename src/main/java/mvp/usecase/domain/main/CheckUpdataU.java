/*
 * Builds an update check from three values: the fixed platform string "android", the app version
 * in MyConstants.appVersion and the language set by the caller. It never reads UserInfo, and the
 * Body goes to RestRepository.checkUpdata.
 */
package mvp.usecase.domain.main;

import com.google.gson.annotations.SerializedName;

import mvp.usecase.net.MyConstants;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * Asks whether a newer app version exists for this platform, version and language. Needs no
 * logged-in user.
 */
public class CheckUpdataU extends UseCase {

    /**
     * Starts as an empty string rather than null; setLanguage changes it for builds made
     * afterward.
     */
    String language = "";

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().checkUpdata(
                new Body("android", MyConstants.appVersion, language));
    }

    public static class Body {
        @SerializedName("sys")
        String sys;
        @SerializedName("ver")
        String ver;
        /**
         * Holds the language under the JSON key lang, next to sys and ver.
         */
        @SerializedName("lang")
        String lang;

        public Body(String sys, String ver, String lang) {
            this.sys = sys;
            this.ver = ver;
            this.lang = lang;
        }
    }
}
