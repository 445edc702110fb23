package mvp.usecase.domain.main;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import mvp.model.bean.chat.Department;
import mvp.model.bean.chat.Role;
import mvp.model.bean.chat.User;
import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.BaseNetEntity;
import mvp.usecase.net.Net;
import mvp.usecase.net.UseCase;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;
import retrofit.http.POST;

import rx.Observable;

/**
 * The company address book of the logged-in user's company: every contact, with the departments
 * and roles the contacts point to (dptid, roleid).
 * <p>
 * RestRepository has no method for this call, so the request is made here through the same
 * Retrofit setup on Net.Http_Host (built on each execute, so a host change is followed). It
 * belongs in RestRepository as {@code @POST("/main/contacts") contacts(Body)}.
 */
public class ContactsU extends UseCase {

    @Override
    protected Observable buildUseCaseObservable() {
        return new RestAdapter.Builder()
                .setEndpoint(Net.Http_Host)
                .setConverter(new GsonConverter(new Gson()))
                .build()
                .create(Api.class)
                .contacts(new Body(UserInfo.getUserInfo().getUid()));
    }

    public interface Api {
        @POST("/main/contacts")
        Observable<BaseNetEntity<Contacts>> contacts(@retrofit.http.Body Body body);
    }

    public static class Body {
        @SerializedName("uid")
        String uid;

        public Body(String uid) {
            this.uid = uid;
        }
    }

    /**
     * The reply's data.
     */
    public static class Contacts {
        @SerializedName("users")
        List<User> users;
        @SerializedName("departments")
        List<Department> departments;
        @SerializedName("roles")
        List<Role> roles;

        public List<User> getUsers() {
            return users;
        }

        public List<Department> getDepartments() {
            return departments;
        }

        public List<Role> getRoles() {
            return roles;
        }
    }
}
