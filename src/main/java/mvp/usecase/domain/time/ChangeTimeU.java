/*
 * Updates an existing time entry, identified by hid, for the current user. The constructor
 * captures every field at once. buildUseCaseObservable forwards the fields with the uid to
 * RestRepository.changeTime in the order the Body constructor expects. There are no setters, so
 * changing any value requires a new instance.
 */
package mvp.usecase.domain.time;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class ChangeTimeU extends UseCase {
    String title;
    String content;
    int urgent;
    long begin;
    long end;
    long remind;
    String hid;
    int status;

    /**
     * Order matters here. The list holds three longs (begin, end, remind) and two ints (urgent,
     * then status after hid), so swapping same-typed arguments compiles but sends the wrong
     * values.
     */
    public ChangeTimeU(String title, String content,
                       long begin, long end, long remind, int urgent, String hid, int status) {
        this.title = title;
        this.content = content;
        this.urgent = urgent;
        this.begin = begin;
        this.end = end;
        this.remind = remind;
        this.hid = hid;
        this.status = status;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().changeTime(
                new Body(UserInfo.getUserInfo().getUid(),
                        title, content, begin, end, remind, urgent, hid, status));
    }


    /**
     * Uses the same keys as AddTimeU.Body plus "hid" and "status". status is an int passed through
     * without any check.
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
        @SerializedName("hid")
        String hid;
        @SerializedName("status")
        int status;

        public Body(String uid, String title, String content, long begin, long end, long remind, int urgent, String hid, int status) {
            this.uid = uid;
            this.title = title;
            this.content = content;
            this.remind = remind;
            this.urgent = urgent;
            this.begin = begin;
            this.end = end;
            this.hid = hid;
            this.status = status;
        }
    }
}
