/*
 * Queries a page of progress entries for the signed-in user. type, page_no, role, category and
 * status are set through the constructor and setters. buildUseCaseObservable copies them, with the
 * current uid, into a Body sent to RestRepository.getProgress, serialized as uid, page, type,
 * role, category and status. Paging is driven by the caller through setPage_no.
 */
package mvp.usecase.domain.setting;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class GetProgressU extends UseCase {

    /**
     * Sent as page; it stays 0 until setPage_no is called.
     */
    int page_no;

    public void setRole(int role) {
        this.role = role;
    }

    /**
     * role, category and status are ints that default to 0, and unset ones are sent as 0.
     */
    int role;
    int category;
    int status;
    String type;
    /**
     * Not copied into the Body, so changing it does not alter the request.
     */
    int item_per_page = 10;

    public GetProgressU(String type) {
        this.type = type;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public int getPage_no() {
        return page_no;
    }

    public String getType() {

        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getRole() {
        return role;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Fields are read at build time: for example, setPage_no(2) followed by a build sends page
        // 2 with the current role, category and status.
        return RestRepository.getInstance().
                getProgress(new Body(UserInfo.getUserInfo().getUid() , page_no, type, role, category, status));
    }
    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("page")
        int page;
        @SerializedName("type")
        String type;
        @SerializedName("role")
        int role;
        @SerializedName("category")
        int category;
        @SerializedName("status")
        int status;

        public Body(String uid, int page, String type, int role, int category, int status) {
            this.uid = uid;
            this.page = page;
            this.type = type;
            this.role = role;
            this.category = category;
            this.status = status;
        }
    }
}
