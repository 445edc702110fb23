/*
 * Uploads a list of PdfBean entries for item rid on behalf of the current user. The list and rid
 * are fixed at construction and are wrapped with the uid in a Body for pdfUpload.
 */
package mvp.usecase.domain.category;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import mvp.model.bean.category.PdfBean;
import mvp.model.database.SPHelper;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class PDFU extends UseCase {

    String mRid;
    /**
     * Held by reference, so the caller's later edits to the list change what a later build sends.
     */
    List<PdfBean> read;

    public PDFU(String rid,List<PdfBean> read) {
        this.mRid = rid;
        this.read = read;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().pdfUpload(new Body(SPHelper.getUserInfo().getUid(), mRid, read));
    }

    public static class Body {

        @SerializedName("read")
        List<PdfBean> read;
        @SerializedName("uid")
        String uid;
        @SerializedName("rid")
        String rid;

        public Body(String uid,String rid,List<PdfBean> read) {
            this.read = read;
            this.uid = uid;
            this.rid = rid;
        }
    }
}
