/*
 * Wraps a total count next to a list of Mubiao entries, and the count is stored as given rather
 * than computed from the list. Mubiao is the only Parcelable type here; the outer MubiaoWR does
 * not implement Parcelable, so the wrapper itself cannot be written to a Parcel. Each Mubiao
 * carries its own expanded flag through the Parcel, and its identity for equals and hashCode comes
 * from pgid and employee_id alone.
 */
package mvp.model.bean.performance;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MubiaoWR {

    /**
     * total is independent of list.size(); nothing here keeps the two in step.
     */
    private int total;
    private List<Mubiao> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<Mubiao> getList() {
        return list;
    }

    public void setList(List<Mubiao> list) {
        this.list = list;
    }

    /**
     * The only constructor reads from a Parcel, so the other fields are filled through the setters
     * or by the Parcel path; category is a String here, unlike the int category in MubiaoDetail.
     */
    public static class Mubiao implements Parcelable {

        private String title;
        private String creator;
        private long begin;
        private long end;
        private String pgid;
        private int status;
        private String value;
        private String desc;
        private String category;
        private String employee_id;
        /**
         * expanded defaults to false, travels through the Parcel as a byte, and is left out of
         * toString, equals and hashCode.
         */
        private boolean expanded = false;

        protected Mubiao(Parcel in) {
            title = in.readString();
            creator = in.readString();
            begin = in.readLong();
            end = in.readLong();
            pgid = in.readString();
            status = in.readInt();
            value = in.readString();
            desc = in.readString();
            category = in.readString();
            employee_id = in.readString();
            expanded = in.readByte() != 0;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public long getBegin() {
            // Returns the stored begin times 1000, e.g. 1600000000 becomes 1600000000000; toString
            // and writeToParcel use the unscaled field.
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

        public String getPgid() {
            return pgid;
        }

        public void setPgid(String pgid) {
            this.pgid = pgid;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getEmployee_id() {
            return employee_id;
        }

        public void setEmployee_id(String employee_id) {
            this.employee_id = employee_id;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        @Override
        public String toString() {
            // Prints the raw begin and end, so these numbers are 1000 times smaller than what
            // getBegin and getEnd return.
            return "Mubiao{" +
                    "title='" + title + '\'' +
                    ", creator='" + creator + '\'' +
                    ", begin=" + begin +
                    ", end=" + end +
                    ", pgid='" + pgid + '\'' +
                    ", status=" + status +
                    ", value='" + value + '\'' +
                    ", desc='" + desc + '\'' +
                    ", category='" + category + '\'' +
                    ", employee_id='" + employee_id + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(creator);
            dest.writeLong(begin);
            dest.writeLong(end);
            dest.writeString(pgid);
            dest.writeInt(status);
            dest.writeString(value);
            dest.writeString(desc);
            dest.writeString(category);
            dest.writeString(employee_id);
            // The boolean goes out as 1 or 0 because the read side treats any non-zero byte as
            // true; the field order must match Mubiao(Parcel) exactly.
            dest.writeByte((byte) (expanded ? 1 : 0));
        }

        public static final Creator<Mubiao> CREATOR = new Creator<Mubiao>() {
            @Override
            public Mubiao createFromParcel(Parcel in) {
                return new Mubiao(in);
            }

            @Override
            public Mubiao[] newArray(int size) {
                return new Mubiao[size];
            }
        };

        @Override
        public boolean equals(Object o) {
            // Comparing runtime classes rejects subclasses as well as null.
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            Mubiao mubiao = (Mubiao) o;

            // Two entries are equal when both pgid and employee_id match, whatever their title,
            // status or expanded state; both fields are dereferenced here, so they must be
            // non-null on this object before it is compared or put into a hash set or map.
            return pgid.equals(mubiao.pgid) && employee_id.equals(mubiao.employee_id);
        }

        @Override
        public int hashCode() {
            // Combines the same two fields that equals uses, so equal objects hash alike; e.g.
            // pgid "a" (hash 97) with employee_id "b" (hash 98) gives 31*97+98 = 3105.
            int result = pgid.hashCode();
            result = 31 * result + employee_id.hashCode();
            return result;
        }
    }
}
