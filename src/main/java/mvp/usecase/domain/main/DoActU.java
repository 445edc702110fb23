/*
 * Reports a batch of actions through RestRepository.doAct. setMap supplies a map from keys to
 * DoActStay entries, which is sent with the current uid under the JSON keys "uid" and "act".
 */
package mvp.usecase.domain.main;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

import mvp.model.bean.home.DoActStay;
import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class DoActU extends UseCase {
    /**
     * Stays null until setMap runs. The same map reference is placed in the Body without copying,
     * so later changes to the map before the build are sent.
     */
    Map<String, DoActStay> map;

    public void setMap(Map<String, DoActStay> map) {
        this.map = map;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().doAct(new Body(UserInfo.getUserInfo().getUid(), map));
    }

    public static class Body {
        @SerializedName("uid")
        String uid = "";

        @SerializedName("act")
        Map<String, DoActStay> act;

        public Body(String uid, Map<String, DoActStay> act) {
            this.uid = uid;
            this.act = act;
        }
    }
}
