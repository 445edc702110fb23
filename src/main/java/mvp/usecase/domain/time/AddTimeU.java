/*
 * Creates a time entry for the current user. The constructor stores title, content, the begin, end
 * and remind longs, and an urgent int. buildUseCaseObservable passes them with the uid to
 * RestRepository.addTime, and Response exposes the hid string read from the reply.
 */
package mvp.usecase.domain.time;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class AddTimeU extends UseCase {
    String title;
    String content;
    int urgent;
    long begin;
    long end;
    long remind;

    /**
     * The parameter order is begin, end, remind, then urgent, which differs from the field order
     * above. Because the three longs share one type, swapping them still compiles but sends the
     * wrong values.
     */
    public AddTimeU(String title, String content, long begin, long end, long remind, int urgent) {
        this.title = title;
        this.content = content;
        this.urgent = urgent;
        this.begin = begin;
        this.end = end;
        this.remind = remind;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().addTime(
                new Body(UserInfo.getUserInfo().getUid(), title, content, begin, end, remind, urgent));
    }

    /**
     * hid stays null if the reply has no "hid" key.
     */
    public static class Response {
        @SerializedName("hid")
        String hid;

        public String getHid() {
            return hid;
        }
    }

    /**
     * Here remind and urgent are declared before begin and end, but the constructor takes begin,
     * end, remind, urgent, matching AddTimeU's constructor. The JSON keys come from the
     * annotations, not from the declaration order.
     */
    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("title")
        String title;
        @SerializedName("content")
        String content;
        @SerializedName("remind")
        long remind;
        @SerializedName("urgent")
        int urgent;
        @SerializedName("begin")
        long begin;
        @SerializedName("end")
        long end;

        public Body(String uid, String title, String content, long begin, long end, long remind, int urgent) {
            this.uid = uid;
            this.title = title;
            this.content = content;
            this.remind = remind;
            this.urgent = urgent;
            this.begin = begin;
            this.end = end;
        }
    }
}
