package mvp.model.bean.chat;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * A contact of the company address book (also a chat user). username is the employee id the
 * contact is known by, nick the display name, header the index letter the contact list is grouped
 * by. dptid and roleid point into the department and role tables; setTag resolves them to
 * Department and Role. Screens that build a User by hand set the department and role names
 * directly instead (setDepartment(String), setRole(String)). Two users are equal when their
 * usernames are.
 */
public class User implements Parcelable {

    @SerializedName("username")
    String username;
    @SerializedName("nick")
    String nick;
    @SerializedName("avatar")
    String avatar;
    @SerializedName("header")
    String header;
    @SerializedName("eid")
    String eid;
    @SerializedName("dptid")
    long dptid;
    @SerializedName("roleid")
    int roleid;
    /**
     * Department and role names set by hand.
     */
    String department2;
    String role2;
    /**
     * Department and role found by setTag.
     */
    Department department;
    Role role;
    /**
     * Whether the user may be removed from a member list. Users are removable unless told
     * otherwise.
     */
    transient boolean shanchu = true;

    public User() {
    }

    public String getUsername() {
        return username;
    }

    public void setUsername2(String username) {
        this.username = username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick2(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    /**
     * The index letter: the stored header, or else the upper-cased first letter of nick, or "#"
     * when nick does not start with a Latin letter.
     */
    public String getHeader() {
        if (!TextUtils.isEmpty(header)) {
            return header;
        }
        if (!TextUtils.isEmpty(nick)) {
            char c = Character.toUpperCase(nick.charAt(0));
            if (c >= 'A' && c <= 'Z') {
                return String.valueOf(c);
            }
        }
        return "#";
    }

    /**
     * Looks up this user's department and role by their ids. An id missing from a map leaves
     * that one null.
     */
    public void setTag(Map<Long, Department> departmentMap, Map<Integer, Role> roleMap) {
        department = departmentMap.get(dptid);
        role = roleMap.get(roleid);
    }

    public Department getDepartment() {
        return department;
    }

    /**
     * The name of the role found by setTag, or else the role name set by hand (may be null).
     */
    public String getRoleName() {
        return role != null ? role.getName() : role2;
    }

    public String getDepartment2() {
        return department2;
    }

    public void setDepartment(String department) {
        this.department2 = department;
    }

    public String getRole2() {
        return role2;
    }

    public void setRole(String role) {
        this.role2 = role;
    }

    public boolean isShanchu() {
        return shanchu;
    }

    public void setShanchu(boolean shanchu) {
        this.shanchu = shanchu;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return TextUtils.equals(username, ((User) o).username);
    }

    @Override
    public int hashCode() {
        return username != null ? username.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.username);
        dest.writeString(this.nick);
        dest.writeString(this.avatar);
        dest.writeString(this.header);
        dest.writeString(this.eid);
        dest.writeLong(this.dptid);
        dest.writeInt(this.roleid);
        dest.writeString(this.department2);
        dest.writeString(this.role2);
        dest.writeParcelable(this.department, flags);
        dest.writeParcelable(this.role, flags);
        dest.writeByte(this.shanchu ? (byte) 1 : (byte) 0);
    }

    protected User(Parcel in) {
        this.username = in.readString();
        this.nick = in.readString();
        this.avatar = in.readString();
        this.header = in.readString();
        this.eid = in.readString();
        this.dptid = in.readLong();
        this.roleid = in.readInt();
        this.department2 = in.readString();
        this.role2 = in.readString();
        this.department = in.readParcelable(Department.class.getClassLoader());
        this.role = in.readParcelable(Role.class.getClassLoader());
        this.shanchu = in.readByte() != 0;
    }

    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
