/*
 * Holds an order record with images, credit, status, shipping and tracking details, a code string
 * and a nested Address, and implements Parcelable so Android can pass it between components. Only
 * exchg_type and frag_num have setters, so the other fields are assigned in this class only by the
 * Parcel constructor. writeToParcel and the Parcel constructor walk the same twenty fields in the
 * same order.
 */
package mvp.model.bean.shop;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import mvp.model.bean.user.Address;

public class Order implements Parcelable {

    private List<String> img;
    private String gid;
    private long create_ts;
    private String address_id;
    private int exchg_type;
    private int frag_num;

    private int format;
    private int draw;
    private String phone;
    private String track_num;
    private String name;
    private String company;
    private String id;
    private String track_info;
    private int credit;
    private String user;

    private int status;
    private String desc;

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


    /**
     * Exposes act_code under a different name, and no getter called getAct_code exists in this
     * class.
     */
    public String getCode() {
        return act_code;
    }

    public Address getAddress_info() {
        return address_info;
    }

    private Address address_info;

    public Order() {
    }

    public List<String> getImg() {
        return img;
    }

    public String getGid() {
        return gid;
    }

    /**
     * Returns create_ts multiplied by 1000, so a stored 1650000000 gives 1650000000000. The parcel
     * carries the raw value, so a round trip through a Parcel returns the same result from this
     * getter.
     */
    public long getCreate_ts() {
        return create_ts * 1000;
    }

    public String getAddress_id() {
        return address_id;
    }

    public int getFormat() {
        return format;
    }

    public int getDraw() {
        return draw;
    }

    public String getPhone() {
        return phone;
    }

    public String getTrack_num() {
        return track_num;
    }

    public String getName() {
        return name;
    }

    public String getCompany() {
        return company;
    }

    public String getId() {
        return id;
    }

    public String getTrack_info() {
        return track_info;
    }

    public int getCredit() {
        return credit;
    }

    public String getUser() {
        return user;
    }

    public int getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Here act_code is written before address_info, the reverse of DuiH, and the constructor below
     * must keep that exact order. Any new field needs a write and a read at matching positions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.img);
        dest.writeString(this.gid);
        dest.writeLong(this.create_ts);
        dest.writeString(this.address_id);
        dest.writeInt(this.format);
        dest.writeInt(this.draw);
        dest.writeString(this.phone);
        dest.writeString(this.track_num);
        dest.writeString(this.name);
        dest.writeString(this.company);
        dest.writeString(this.id);
        dest.writeString(this.track_info);
        dest.writeInt(this.credit);
        dest.writeString(this.user);
        dest.writeInt(this.status);
        dest.writeString(this.desc);
        dest.writeInt(this.exchg_type);
        dest.writeInt(this.frag_num);
        dest.writeString(this.act_code);
        dest.writeParcelable(this.address_info, flags);
    }

    protected Order(Parcel in) {
        this.img = in.createStringArrayList();
        this.gid = in.readString();
        this.create_ts = in.readLong();
        this.address_id = in.readString();
        this.format = in.readInt();
        this.draw = in.readInt();
        this.phone = in.readString();
        this.track_num = in.readString();
        this.name = in.readString();
        this.company = in.readString();
        this.id = in.readString();
        this.track_info = in.readString();
        this.credit = in.readInt();
        this.user = in.readString();
        this.status = in.readInt();
        this.desc = in.readString();
        this.exchg_type = in.readInt();
        this.frag_num = in.readInt();
        this.act_code = in.readString();
        // Reading address_info last matches its final write. The Address class loader lets
        // readParcelable resolve the class name stored in the parcel, and a null address reads
        // back as null.
        this.address_info = in.readParcelable(Address.class.getClassLoader());
    }

    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };


  /**
   * This field is parcelled between frag_num and address_info and read back through getCode.
   */
  private  String act_code;

}
