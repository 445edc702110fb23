/*
 * Holds a colleague who can be picked as assessor and implements Parcelable, so it can be put into
 * an Intent or Bundle and passed between screens. writeToParcel and the Parcel constructor must
 * agree on field order. Android rebuilds instances through CREATOR.
 */
package mvp.model.bean.performance;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A colleague who can be picked as assessor.
 */
public class AssessorLoadEntity implements Parcelable {

    private String eid;
    private String name;
    private String imgurl;

    /**
     * Leaves every field null, for code that builds the bean and then fills it with setters.
     */
    public AssessorLoadEntity() {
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

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order eid, name, imgurl; a new field must be added at the same place in
        // the Parcel constructor.
        dest.writeString(this.eid);
        dest.writeString(this.name);
        dest.writeString(this.imgurl);
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected AssessorLoadEntity(Parcel in) {
        this.eid = in.readString();
        this.name = in.readString();
        this.imgurl = in.readString();
    }

    /**
     * Android finds this static field by name when it unparcels the object; newArray lets it build
     * typed arrays of the bean.
     */
    public static final Creator<AssessorLoadEntity> CREATOR = new Creator<AssessorLoadEntity>() {
        @Override
        public AssessorLoadEntity createFromParcel(Parcel source) {
            return new AssessorLoadEntity(source);
        }

        @Override
        public AssessorLoadEntity[] newArray(int size) {
            return new AssessorLoadEntity[size];
        }
    };
}
