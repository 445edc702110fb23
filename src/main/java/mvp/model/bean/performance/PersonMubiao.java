/*
 * Holds one goal assigned under a parent goal, read from and written to JSON through Gson, and
 * carried between Android components as a Parcelable. localId takes part in the Parcel but, being
 * transient, not in Gson's JSON. A row number set on an edit screen therefore survives passing the
 * object to another screen, but it is dropped when the object is turned into JSON.
 */
package mvp.model.bean.performance;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A goal given to one person under a goal: a team goal (for a department, dpt / dptName) or a
 * personal goal. The person in charge is eid, name, headUrl, userDpt and role. category 1 task, 2
 * deal amount, 3 payment amount (value).
 */
public class PersonMubiao implements Parcelable {

    private String pgid;
    private String title;
    private String desc;
    /**
     * Seconds: the setters take seconds, getBegin and getEnd return milliseconds.
     */
    private long begin;
    /**
     * For example, setBegin(90) makes getBegin return 90000. Feeding a getter result back into a
     * setter multiplies by 1000 again, so values moved between instances must be converted back to
     * seconds first.
     */
    private long end;
    private int category;
    /**
     * value is a String, unlike the int category beside it, so task and amount goals share one
     * field and nothing here checks that it holds a number.
     */
    private String value;
    /**
     * Gson reads and writes this field under the key employee_id; in the same way headUrl maps to
     * imgurl, userDpt to user_dpt and dptName to dptname. The other fields use their own names as
     * keys.
     */
    @SerializedName("employee_id")
    private String eid;
    private String name;
    @SerializedName("imgurl")
    private String headUrl;
    /**
     * Department name of the person in charge.
     */
    @SerializedName("user_dpt")
    private String userDpt;
    private String role;
    /**
     * Id of the department of a team goal.
     */
    private String dpt;
    @SerializedName("dptname")
    private String dptName;
    /**
     * Row number on the edit screen; not part of the JSON.
     */
    private transient int localId;

    public PersonMubiao() {
    }

    public String getPgid() {
        return pgid;
    }

    public void setPgid(String pgid) {
        this.pgid = pgid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getBegin() {
        return begin * 1000;
    }

    public void setBegin(long begin) {
        this.begin = begin;
    }

    public long getEnd() {
        return end * 1000;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getUserDpt() {
        return userDpt;
    }

    public void setUserDpt(String userDpt) {
        this.userDpt = userDpt;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getDpt() {
        return dpt;
    }

    public void setDpt(String dpt) {
        this.dpt = dpt;
    }

    public String getDptName() {
        return dptName;
    }

    public void setDptName(String dptName) {
        this.dptName = dptName;
    }

    public int getLocalId() {
        return localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pgid);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        // begin and end are written as the raw second values, not through the getters, so a parcel
        // round trip does not scale them by 1000.
        dest.writeLong(this.begin);
        dest.writeLong(this.end);
        dest.writeInt(this.category);
        dest.writeString(this.value);
        dest.writeString(this.eid);
        dest.writeString(this.name);
        dest.writeString(this.headUrl);
        dest.writeString(this.userDpt);
        dest.writeString(this.role);
        dest.writeString(this.dpt);
        dest.writeString(this.dptName);
        // localId is written last, after the fourteen fields the JSON also carries. The Parcel
        // constructor reads the same fifteen values in this order.
        dest.writeInt(this.localId);
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected PersonMubiao(Parcel in) {
        this.pgid = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
        this.begin = in.readLong();
        this.end = in.readLong();
        this.category = in.readInt();
        this.value = in.readString();
        this.eid = in.readString();
        this.name = in.readString();
        this.headUrl = in.readString();
        this.userDpt = in.readString();
        this.role = in.readString();
        this.dpt = in.readString();
        this.dptName = in.readString();
        this.localId = in.readInt();
    }

    /**
     * The platform rebuilds a PersonMubiao through this CREATOR, with localId kept as written.
     */
    public static final Creator<PersonMubiao> CREATOR = new Creator<PersonMubiao>() {
        @Override
        public PersonMubiao createFromParcel(Parcel source) {
            return new PersonMubiao(source);
        }

        @Override
        public PersonMubiao[] newArray(int size) {
            return new PersonMubiao[size];
        }
    };
}
