/*
 * Sends a tag definition (name, priority and tag) with the stored user's uid through
 * RestRepository's set_mclasstag. Each field has a setter, so one instance can be adjusted after
 * construction. Every buildUseCaseObservable call copies the current field values into a new Body.
 */
package mvp.usecase.domain.category;

import com.google.gson.annotations.SerializedName;

import mvp.model.database.SPHelper;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class WKSetTagU extends UseCase{
    String name;
    int priority;
    String tag;

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public WKSetTagU(String name,int priority,String tag)
    {
        this.name = name;
        this.priority = priority;
        this.tag = tag;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().set_mclasstag(new Body(SPHelper.getUserInfo().getUid(),name,priority,tag));
    }

    public static class Body
    {
        @SerializedName("name")
        String name;
        @SerializedName("uid")
        String uid;
        @SerializedName("priority")
        int  priority;
        @SerializedName("tag")
        String tag;

        /**
         * The parameters take uid first and then name, matching the call in
         * buildUseCaseObservable, even though the fields declare name before uid. The JSON keys
         * come from the annotations, not from field order.
         */
        public Body(String uid,String name,int priority,String tag)
        {
            this.name = name;
            this.uid = uid;
            this.priority = priority;
            this.tag = tag;
        }
    }

}
