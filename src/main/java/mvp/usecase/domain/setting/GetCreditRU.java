/*
 * Fetches a credit radar. The caller fills a Body with uid and whom through its setters and hands
 * it over with setBody. buildUseCaseObservable then passes that Body unchanged to
 * RestRepository.getCreditRadar.
 */
package mvp.usecase.domain.setting;

import com.google.gson.annotations.SerializedName;

import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * 获取信用雷达
 */
public class GetCreditRU extends UseCase{
    Body body;
    public GetCreditRU(){
    }
    public void setBody(Body body){
        this.body = body;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The uid here is not taken from UserInfo but from the caller's Body; without an earlier
        // setBody call a null body is passed.
        return RestRepository.getInstance().getCreditRadar(body);
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("whom")
        String whom;
        public void setUid(String uid){
            this.uid = uid;
        }
        public void setWhom(String whom){
            this.whom = whom;
        }
    }
}
