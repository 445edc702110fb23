/*
 * Models an exchange record with an image list, credit, status, tracking and phone details and a
 * nested Address, and implements Parcelable so Android can pass it between components. Most fields
 * have getter and setter pairs, but id, address_id, phone, track_info, track_num and draw have no
 * setter in this class. writeToParcel and the Parcel constructor mirror each other field for
 * field, ending with act_code, which is declared further down.
 */
package mvp.model.bean.shop;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import mvp.model.bean.user.Address;

public class DuiH implements Parcelable {
    private String id;

    private int exchg_type;
    private int frag_num;
    private String address_id, phone, track_info, track_num;
    private int draw;
    /**
     * This nested address can be replaced through setAddre. It is parcelled through Address's own
     * Parcelable implementation.
     */
    private Address address_info;


    public String getId() {
        return id;
    }


    public int getExchg_type() {
        return exchg_type;
    }

    public void setExchg_type(int exchg_type) {
        this.exchg_type = exchg_type;
    }

    public int getFrag_num() {
        return frag_num;
    }

    public void setFrag_num(int frag_num) {
        this.frag_num = frag_num;
    }

    public String getAddress_id() {
        return address_id;
    }

    public String getPhone() {
        return phone;
    }

    public String getTrack_info() {
        return track_info;
    }

    public String getTrack_num() {
        return track_num;
    }

    public int getDraw() {
        return draw;
    }

    public Address getAddress_info() {
        return address_info;
    }

    /**
     * Sets address_info despite the shorter name, and it is the only way to replace the nested
     * address from outside.
     */
    public void setAddre(Address addre) {
        this.address_info = addre;
    }

    private List<String> img;
    private String gid;
    private long create_ts;
    private int format;
    private String name;
    private int tag;
    private int credit;
    private String desc;
    private int status;


    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    /**
     * Returns create_ts times 1000, while setCreate_ts stores its argument unchanged. Feeding this
     * result back into setCreate_ts would scale it twice: 1700000000 becomes 1700000000000, then
     * 1700000000000000.
     */
    public long getCreate_ts() {
        return create_ts * 1000;
    }

    public void setCreate_ts(long create_ts) {
        this.create_ts = create_ts;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DuiH() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The layout starts with the image list, followed by ids, name, numeric fields, tracking and
     * address data, with act_code last. The Parcel constructor reads the same sequence. A null img
     * list or null address_info is written with a marker, so it reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.img);
        dest.writeString(this.gid);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.format);
        dest.writeLong(this.create_ts);
        dest.writeInt(this.tag);
        dest.writeInt(this.credit);
        dest.writeString(this.desc);
        dest.writeInt(this.status);
        dest.writeString(this.track_num);
        dest.writeInt(this.exchg_type);
        dest.writeInt(this.frag_num);
        dest.writeString(this.address_id);
        dest.writeString(this.phone);
        dest.writeString(this.track_info);
        dest.writeInt(this.draw);
        dest.writeParcelable(this.address_info, flags);
        dest.writeString(this.act_code);
    }

    protected DuiH(Parcel in) {
        this.img = in.createStringArrayList();
        this.gid = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.format = in.readInt();
        this.create_ts = in.readLong();
        this.tag = in.readInt();
        this.credit = in.readInt();
        this.desc = in.readString();
        this.status = in.readInt();
        this.track_num = in.readString();
        this.exchg_type = in.readInt();
        this.frag_num = in.readInt();
        this.address_id = in.readString();
        this.phone = in.readString();
        this.track_info = in.readString();
        this.draw = in.readInt();
        // The Address class loader lets readParcelable find and instantiate Address from the class
        // name that writeParcelable stored.
        this.address_info = in.readParcelable(Address.class.getClassLoader());
        this.act_code = in.readString();
    }

    public static final Creator<DuiH> CREATOR = new Creator<DuiH>() {
        @Override
        public DuiH createFromParcel(Parcel source) {
            return new DuiH(source);
        }

        @Override
        public DuiH[] newArray(int size) {
            return new DuiH[size];
        }
    };


    /**
     * Although it is declared after CREATOR, this field is part of the parcel layout and is
     * written and read last, after address_info.
     */
    private String act_code;

    public String getAct_code() {
        return act_code;
    }

    public void setAct_code(String act_code) {
        this.act_code = act_code;
    }
}
