/*
 * Holds eid, a String score, name, and the ints weight and argue. It is Parcelable through a
 * CREATOR that fills a fresh instance field by field instead of calling a Parcel constructor.
 */
package mvp.model.bean.performance;

import android.os.Parcel;
import android.os.Parcelable;

public class Chengji2IndexsValuer implements Parcelable {
    private String eid;
    /**
     * score stays a String and is never parsed here, so any text, including null, passes through
     * parcelling unchanged.
     */
    private String score;
    private String name;
    private int weight;
    private int argue;

    public String getEid() {
        return eid;
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getArgue() {
        return argue;
    }

    public void setArgue(int argue) {
        this.argue = argue;
    }

    /**
     * createFromParcel uses the implicit no-argument constructor and assigns the private fields
     * directly, which the nested anonymous class is allowed to do. It reads eid, score, name,
     * weight and argue in the same order writeToParcel writes them.
     */
    public static final Creator<Chengji2IndexsValuer> CREATOR = new Creator<Chengji2IndexsValuer>() {
        @Override
        public Chengji2IndexsValuer createFromParcel(Parcel source) {
            Chengji2IndexsValuer u = new Chengji2IndexsValuer();
            u.eid = source.readString();
            u.score = source.readString();
            u.name = source.readString();
            u.weight = source.readInt();
            u.argue = source.readInt();
            return u;
        }

        @Override
        public Chengji2IndexsValuer[] newArray(int size) {
            return new Chengji2IndexsValuer[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.eid);
        dest.writeString(this.score);
        dest.writeString(this.name);
        dest.writeInt(this.weight);
        dest.writeInt(this.argue);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
