/*
 * Sends a new report to RestRepository.createReport. The constructor keeps period, format,
 * location, content and the viewer list. buildUseCaseObservable adds the current uid and wraps
 * everything in a Body that Gson serializes.
 */
package mvp.usecase.domain.task;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class ReportCreateU extends UseCase {

    int period;
    int format;
    String location;
    String content;
    /**
     * Kept by reference and serialized as the JSON array viewer, so changes made to the list
     * before the build are sent too.
     */
    List<String> viewerList;

    public ReportCreateU(int period,int format,String location,String content,List<String> viewerList) {
        this.period = period;
        this.format = format;
        this.location = location;
        this.content = content;
        this.viewerList = viewerList;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        return RestRepository.getInstance().createReport(
                new Body( UserInfo.getUserInfo().getUid(), period,format,location,content,viewerList));
    }



    public static class Body {
        public Body(String uid,int period,int format,String location,String content, List<String> viewerList) {
            this.uid    = uid;
            this.period = period;
            this.format = format;
            this.location = location;
            this.content = content;
            this.viewerList = viewerList;
        }

        @SerializedName("uid")
        String uid;

        @SerializedName("period")
        int period;

        /**
         * The Java field format goes out under the key fmt, the same key ReportListU uses for its
         * filter.
         */
        @SerializedName("fmt")
        int format;

        @SerializedName("location")
        String location;

        @SerializedName("content")
        String content;

        @SerializedName("viewer")
        List<String> viewerList;
    }

}
