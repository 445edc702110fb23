/*
 * Requests cloud login data for a given code. buildUseCaseObservable passes the stored code
 * straight to RestRepository.getCloudLogin, and Response is the Gson shape whose host and name
 * fields are exposed through getters.
 */
package mvp.usecase.domain.setting;

import com.google.gson.annotations.SerializedName;

import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class CloudU extends UseCase{
    String code;
    public CloudU(String code){
        this.code = code;
    }
    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getCloudLogin(code);
    }

    /**
     * Fields map from the JSON keys host and name.
     */
    public static class Response{
        @SerializedName("host")
        String host;
        @SerializedName("name")
        String name;
        public String getHost(){return host;}
        public String getName(){return name;}

        public Response(String host, String name) {
            this.host = host;
            this.name = name;
        }

    }
}
