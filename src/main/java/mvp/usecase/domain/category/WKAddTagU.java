/*
 * Adds a tag called name, with an int type, for the current user through add_mclasstag. Response
 * models the reply, which is an int tag.
 */
package mvp.usecase.domain.category;

import com.google.gson.annotations.SerializedName;

import mvp.model.database.SPHelper;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class WKAddTagU extends UseCase {

    String name;
    int type;

    /**
     * The setters overwrite the constructor's values, and the next build sends whatever was last
     * set.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public WKAddTagU(String name,int type) {
        this.name = name;
        this.type = type;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().add_mclasstag(new Body(SPHelper.getUserInfo().getUid(), name, type));
    }


    /**
     * Gson reply shape: tag is read as an int from the JSON key tag and returned by getTag.
     */
    public static class Response {
        @SerializedName("tag")
        int tag;

        public int getTag() {
            return tag;
        }
    }

    public static class Body {

        @SerializedName("name")
        String name;
        @SerializedName("uid")
        String uid;
        @SerializedName("type")
        int type;

        public Body(String uid, String name, int type) {
            this.name = name;
            this.uid = uid;
            this.type = type;
        }
    }

}
