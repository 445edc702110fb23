/*
 * Describes one person on a task. The id, name and image come from the JSON keys employee_id, name
 * and imgurl, and there is also a fuze flag. writeToParcel stores fuze as a single byte, 1 for
 * true and 0 for false, and the Parcel constructor turns it back into a boolean.
 */
package mvp.model.bean.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A person on a task (caller, callee or viewer). fuze marks the person responsible; it is set on
 * the phone and also travels through the Parcel.
 */
public class TaskUser implements Parcelable {

    /**
     * Gson puts the JSON key employee_id into eid, so the Java field name differs from the key.
     */
    @SerializedName("employee_id")
    String eid;
    @SerializedName("name")
    String name;
    @SerializedName("imgurl")
    String imgurl;
    /**
     * A primitive boolean, so it is false unless set.
     */
    boolean fuze;

    public TaskUser() {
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

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public boolean isFuze() {
        return fuze;
    }

    public void setFuze(boolean fuze) {
        this.fuze = fuze;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as TaskUser(Parcel).
        dest.writeString(this.eid);
        dest.writeString(this.name);
        dest.writeString(this.imgurl);
        // The flag is written as one byte. Moving this line would shift every later read in the
        // Parcel constructor.
        dest.writeByte(this.fuze ? (byte) 1 : (byte) 0);
    }

    protected TaskUser(Parcel in) {
        this.eid = in.readString();
        this.name = in.readString();
        this.imgurl = in.readString();
        // Any nonzero byte reads back as true, and 0 as false.
        this.fuze = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TaskUser> CREATOR = new Parcelable.Creator<TaskUser>() {
        @Override
        public TaskUser createFromParcel(Parcel source) {
            return new TaskUser(source);
        }

        @Override
        public TaskUser[] newArray(int size) {
            return new TaskUser[size];
        }
    };
}
