/*
 * Carries a performance plan as a read-only value between Android components. writeToParcel
 * flattens the six fields in a fixed order, and the protected constructor, reached through
 * CREATOR, reads them back in that same order. No member of the class sets a field except that
 * parcel constructor, so an instance made with the public constructor keeps nulls and zeros.
 */
package mvp.model.bean.attend;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Performance plan attached to an Audit2 approval: part 1 is a department plan (dptname), part 2 a
 * personal one; category 1/2/3 is a month, quarter or year assessment.
 */
public class PerfEntity implements Parcelable {

    private String title;
    private int part;
    private int category;
    private String dptname;
    private String period;
    private String desc;

    public String getTitle() {
        return title;
    }

    public int getPart() {
        return part;
    }

    public int getCategory() {
        return category;
    }

    public String getDptname() {
        return dptname;
    }

    public String getPeriod() {
        return period;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeInt(this.part);
        dest.writeInt(this.category);
        dest.writeString(this.dptname);
        dest.writeString(this.period);
        dest.writeString(this.desc);
    }

    public PerfEntity() {
    }

    protected PerfEntity(Parcel in) {
        this.title = in.readString();
        this.part = in.readInt();
        this.category = in.readInt();
        this.dptname = in.readString();
        this.period = in.readString();
        this.desc = in.readString();
    }

    public static final Parcelable.Creator<PerfEntity> CREATOR = new Parcelable.Creator<PerfEntity>() {
        @Override
        public PerfEntity createFromParcel(Parcel source) {
            return new PerfEntity(source);
        }

        @Override
        public PerfEntity[] newArray(int size) {
            return new PerfEntity[size];
        }
    };
}
