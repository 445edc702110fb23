package mvp.model.bean.performance;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One index of a plan's index scheme. type "index" is an index from the index list (index is its
 * tag), "goal" a goal (index is its pgid) with a time span, category (1 task, 2 deal amount, 3
 * payment amount) and target value. weight is its weight in percent.
 */
public class KaoHeDataSchemaIndexs implements Parcelable {

    private String index;
    private String type;
    private String title;
    private String desc;
    /**
     * Seconds: the setters take seconds, getBegin and getEnd return milliseconds.
     */
    private long begin;
    private long end;
    private int category;
    private int value;
    private int weight;

    public KaoHeDataSchemaIndexs() {
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.index);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeLong(this.begin);
        dest.writeLong(this.end);
        dest.writeInt(this.category);
        dest.writeInt(this.value);
        dest.writeInt(this.weight);
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected KaoHeDataSchemaIndexs(Parcel in) {
        this.index = in.readString();
        this.type = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
        this.begin = in.readLong();
        this.end = in.readLong();
        this.category = in.readInt();
        this.value = in.readInt();
        this.weight = in.readInt();
    }

    public static final Creator<KaoHeDataSchemaIndexs> CREATOR = new Creator<KaoHeDataSchemaIndexs>() {
        @Override
        public KaoHeDataSchemaIndexs createFromParcel(Parcel source) {
            return new KaoHeDataSchemaIndexs(source);
        }

        @Override
        public KaoHeDataSchemaIndexs[] newArray(int size) {
            return new KaoHeDataSchemaIndexs[size];
        }
    };
}
