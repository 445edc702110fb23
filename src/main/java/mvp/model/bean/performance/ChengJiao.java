/*
 * Describes one deal: did, client, employee_id, name, amount, category, comment, title, serial,
 * the dealts, begin and end times, a localId, and a TaskDoc list in apd. Several accessors carry
 * names that differ from the fields they use. getName reads client while getUserName reads name,
 * and getTag and getType share category. The time getters return the stored value multiplied by
 * 1000, and the Parcel pair moves the raw fields in one shared order.
 */
package mvp.model.bean.performance;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import mvp.model.bean.task.TaskDoc;

public class ChengJiao implements Parcelable {
    String did;
    String client;
    String employee_id;
    String name;
    long dealts;
    long begin;
    long end;
    String serial;
    String comment;
    int amount;
    String title;
    int category;
    private int localId;
    /**
     * apd starts as an empty ArrayList, so getApd returns a list even before setApd is called.
     * setApd or a Parcel read can still replace it with null.
     */
    private List<TaskDoc> apd = new ArrayList<>();

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    /**
     * Reads the name field, not client; getName below returns client instead.
     */
    public String getUserName() {
        return name;
    }

    public void setUserName(String user_name) {
        this.name = user_name;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public List<TaskDoc> getApd() {
        return apd;
    }

    public void setApd(List<TaskDoc> apd) {
        this.apd = apd;
    }

    /**
     * getTag and getType both read category, and setTag and setType both write it, so whichever
     * setter ran last decides the value.
     */
    public int getTag() {
        return category;
    }

    public void setTag(int tag) {
        this.category = tag;
    }

    public String getEid() {
        return employee_id;
    }

    public void setEid(String eid) {
        this.employee_id = eid;
    }

    /**
     * Returns dealts * 1000, so a stored 1500000000 gives 1500000000000. setTime stores its
     * argument unscaled, and getBegin and getEnd scale the same way.
     */
    public long getTime() {
        return dealts * 1000;
    }

    public void setTime(long time) {
        this.dealts = time;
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

    public String getHetongBianhao() {
        return serial;
    }

    public void setHetongBianhao(String hetong_bianhao) {
        this.serial = hetong_bianhao;
    }

    public String getHetong_biaoti() {
        return title;
    }

    public void setHetong_biaoti(String hetong_biaoti) {
        this.title = hetong_biaoti;
    }

    public String getMark() {
        return comment;
    }

    public void setMark(String mark) {
        this.comment = mark;
    }

    public int getMoney() {
        return amount;
    }

    public void setMoney(int money) {
        this.amount = money;
    }

    public String getName() {
        return client;
    }

    public void setName(String name) {
        this.client = name;
    }

    public int getType() {
        return category;
    }

    public void setType(int type) {
        this.category = type;
    }

    public int getLocalId() {
        return localId;
    }

    /**
     * Fills every field except did, the name field and localId, which stay null, null and 0. The
     * name parameter is stored in client, and time, begin and end are stored unscaled.
     */
    public ChengJiao(String name, String eid, long time, int money, int type, String mark, String hetongBianhao, String hetongBiaoti, long begin, long end) {
        this.serial = hetongBianhao;
        this.begin = begin;
        this.employee_id = eid;
        this.end = end;
        this.title = hetongBiaoti;
        this.comment = mark;
        this.amount = money;
        this.client = name;
        this.dealts = time;
        this.category = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is did, client, employee_id, name, dealts, amount, category, comment,
        // title, serial, begin, end, localId, apd. The Parcel constructor must read in that same
        // order.
        dest.writeString(this.did);
        dest.writeString(this.client);
        dest.writeString(this.employee_id);
        dest.writeString(this.name);
        dest.writeLong(this.dealts);
        dest.writeInt(this.amount);
        dest.writeInt(this.category);
        dest.writeString(this.comment);
        dest.writeString(this.title);
        dest.writeString(this.serial);
        dest.writeLong(this.begin);
        dest.writeLong(this.end);
        dest.writeInt(this.localId);
        dest.writeTypedList(this.apd);
    }

    /**
     * Rebuilds apd with TaskDoc.CREATOR. If apd was null when written, it comes back as null
     * rather than as the empty default list.
     */
    protected ChengJiao(Parcel in) {
        this.did = in.readString();
        this.client = in.readString();
        this.employee_id = in.readString();
        this.name = in.readString();
        this.dealts = in.readLong();
        this.amount = in.readInt();
        this.category = in.readInt();
        this.comment = in.readString();
        this.title = in.readString();
        this.serial = in.readString();
        this.begin = in.readLong();
        this.end = in.readLong();
        this.localId = in.readInt();
        this.apd = in.createTypedArrayList(TaskDoc.CREATOR);
    }

    public static final Parcelable.Creator<ChengJiao> CREATOR = new Parcelable.Creator<ChengJiao>() {
        @Override
        public ChengJiao createFromParcel(Parcel source) {
            return new ChengJiao(source);
        }

        @Override
        public ChengJiao[] newArray(int size) {
            return new ChengJiao[size];
        }
    };
}
