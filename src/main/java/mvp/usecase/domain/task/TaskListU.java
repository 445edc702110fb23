/*
 * Fetches the current user's task list filtered by role and status. The class has no constructor
 * arguments, so callers set the filters through setters before the observable is built.
 */
package mvp.usecase.domain.task;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class TaskListU extends UseCase {

    /**
     * Both filters stay null unless their setters are called. Whatever they hold when
     * buildUseCaseObservable runs is what goes into the Body.
     */
    String role;
    String statue;

    public void setRole(String role) {
        this.role = role;
    }

    public void setStatue(String statue) {
        this.statue = statue;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().taskListMe(
                new Body(UserInfo.getUserInfo().getUid(), role, statue));
    }

    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("role")
        String role;
        /**
         * The field named statue is serialized under the JSON key "status".
         */
        @SerializedName("status")
        String statue;


        public Body(String uid, String role, String statue) {
            this.uid = uid;
            this.role = role;
            this.statue = statue;
        }
    }
}
