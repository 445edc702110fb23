package mvp.model.bean.performance;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One grade the assessor can pick instead of typing a score, e.g. name "A" worth score 100.
 */
public class ZhiBiaoItem implements Parcelable {

    private String name;
    private int score;

    public ZhiBiaoItem() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.score);
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ZhiBiaoItem(Parcel in) {
        this.name = in.readString();
        this.score = in.readInt();
    }

    public static final Creator<ZhiBiaoItem> CREATOR = new Creator<ZhiBiaoItem>() {
        @Override
        public ZhiBiaoItem createFromParcel(Parcel source) {
            return new ZhiBiaoItem(source);
        }

        @Override
        public ZhiBiaoItem[] newArray(int size) {
            return new ZhiBiaoItem[size];
        }
    };
}
