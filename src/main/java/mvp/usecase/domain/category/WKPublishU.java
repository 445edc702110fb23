/*
 * Publishes a category item. The constructor stores subject, v_text, content and rawdata.
 * buildUseCaseObservable adds the uid of the user held by SPHelper, packs everything into a Body
 * and passes it to RestRepository's pubmclass. The uid is read each time the observable is built,
 * not at construction, so it reflects whichever user SPHelper holds at that moment.
 */
package mvp.usecase.domain.category;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.category.ContentBean;
import mvp.model.database.SPHelper;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class WKPublishU extends UseCase{
    String subject;
    String v_text;
    ContentBean content;
    String rawdata;

    public WKPublishU(String subject,String v_text,ContentBean contentBean,String rawdata)
    {
        this.content =contentBean;
        this.subject = subject;
        this.v_text  = v_text;
        this.rawdata = rawdata;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().pubmclass(new Body(SPHelper.getUserInfo().getUid(),subject,v_text,content,rawdata));
    }

    /**
     * Gson names each JSON key after the field's SerializedName annotation, so renaming a Java
     * field leaves the wire format unchanged.
     */
    public static class Body
    {
        @SerializedName("uid")
        String   uid;
        @SerializedName("subject")
        String   subject;
        @SerializedName("v_text")
        String   v_text;
        @SerializedName("content")
        ContentBean content;
        @SerializedName("rawdata")
        String   rawdata;

        public Body(String uid,String subject,String v_text,ContentBean contentBean,String rawdata)
        {
            this.uid =uid ;
            this.subject = subject ;
            this.v_text =v_text;
            this.content = contentBean;
            this.rawdata = rawdata;
        }
    }
}
