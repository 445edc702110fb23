package mvp.model.bean.task;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Attachment of a task (also used by deals and payments). A file from the server has hash,
 * viewurl and downurl; a file picked on the phone has path set and uses the path as downurl until
 * it is uploaded. size is in bytes.
 */
public class TaskDoc implements Parcelable {

    private String name;
    private String fmt;
    private long size;
    private String viewurl;
    private String downurl;
    private String hash;
    private String path;

    public TaskDoc() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFmt() {
        return fmt;
    }

    public void setFmt(String fmt) {
        this.fmt = fmt;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getViewurl() {
        return viewurl;
    }

    public String getDownurl() {
        return downurl;
    }

    public void setDownurl(String downurl) {
        this.downurl = downurl;
    }

    public String getHash() {
        return hash;
    }

    /**
     * Local file path; null for a file that is only on the server.
     */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as TaskDoc(Parcel).
        dest.writeString(this.name);
        dest.writeString(this.fmt);
        dest.writeLong(this.size);
        dest.writeString(this.viewurl);
        dest.writeString(this.downurl);
        dest.writeString(this.hash);
        dest.writeString(this.path);
    }

    protected TaskDoc(Parcel in) {
        this.name = in.readString();
        this.fmt = in.readString();
        this.size = in.readLong();
        this.viewurl = in.readString();
        this.downurl = in.readString();
        this.hash = in.readString();
        this.path = in.readString();
    }

    public static final Parcelable.Creator<TaskDoc> CREATOR = new Parcelable.Creator<TaskDoc>() {
        @Override
        public TaskDoc createFromParcel(Parcel source) {
            return new TaskDoc(source);
        }

        @Override
        public TaskDoc[] newArray(int size) {
            return new TaskDoc[size];
        }
    };
}
