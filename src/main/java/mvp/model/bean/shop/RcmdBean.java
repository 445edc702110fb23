/*
 * Describes an item record with identifiers, counts, credit, several int flags, a time limit,
 * category and company strings and an image list, and implements Parcelable for passing between
 * Android components. Every field has a setter except tlimit_info and draw_info, which have
 * getters only. getCreate_ts and getTlimit_info scale their stored values by 1000 on the way out,
 * while setCreate_ts and the parcel use the raw values. writeToParcel and the Parcel constructor
 * keep the same field order.
 */
package mvp.model.bean.shop;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RcmdBean implements Parcelable {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The value is scaled by 1000 on read, while setCreate_ts stores its argument as given. So
     * setCreate_ts(1700000000) followed by this getter yields 1700000000000.
     */
    public long getCreate_ts() {
        return create_ts * 1000;
    }

    public void setCreate_ts(long create_ts) {
        this.create_ts = create_ts;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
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

    public int getAvail_cnt() {
        return avail_cnt;
    }

    public void setAvail_cnt(int avail_cnt) {
        this.avail_cnt = avail_cnt;
    }

    public int getUsed_cnt() {
        return used_cnt;
    }

    public void setUsed_cnt(int used_cnt) {
        this.used_cnt = used_cnt;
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

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getExchg_desc() {
        return exchg_desc;
    }

    public void setExchg_desc(String exchg_desc) {
        this.exchg_desc = exchg_desc;
    }

    public int getHot() {
        return hot;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public int getRcmd() {
        return rcmd;
    }

    public void setRcmd(int rcmd) {
        this.rcmd = rcmd;
    }

    public int getDraw() {
        return draw;
    }

    public void setDraw(int draw) {
        this.draw = draw;
    }

    public int getTlimit() {
        return tlimit;
    }

    public void setTlimit(int tlimit) {
        this.tlimit = tlimit;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getSeq() {
        return seq;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    /**
     * Returns tlimit_info times 1000 in long arithmetic, so 1700003600 becomes 1700003600000.
     * Within this class, only the Parcel constructor assigns the field.
     */
    public long getTlimit_info() {
        return tlimit_info * 1000;
    }


    public String getDraw_info() {
        return draw_info;
    }

    /**
     * These are ordinary instance fields declared after the accessors. Their declaration order
     * does not affect the parcel; only the sequence in writeToParcel and the Parcel constructor
     * does.
     */
    private long create_ts;
    private int status;
    private int format;
    private String gid;
    private String name;
    private int avail_cnt;
    private int used_cnt;
    private int credit, hot, rcmd, draw, tlimit;
    private String desc;
    private String tag;
    private String exchg_desc;
    private long tlimit_info;
    private String cate_id, company, seq;
    private String draw_info;
    private List<String> img;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is id, create_ts, status, format, gid, name, the two counts, credit, three
     * strings, four ints, three more strings, img, tlimit_info and draw_info. A new field must go
     * at the same position in both methods, because reads are positional.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeLong(this.create_ts);
        dest.writeInt(this.status);
        dest.writeInt(this.format);
        dest.writeString(this.gid);
        dest.writeString(this.name);
        dest.writeInt(this.avail_cnt);
        dest.writeInt(this.used_cnt);
        dest.writeInt(this.credit);
        dest.writeString(this.desc);
        dest.writeString(this.tag);
        dest.writeString(this.exchg_desc);
        dest.writeInt(this.hot);
        dest.writeInt(this.rcmd);
        dest.writeInt(this.draw);
        dest.writeInt(this.tlimit);
        dest.writeString(this.cate_id);
        dest.writeString(this.company);
        dest.writeString(this.seq);
        dest.writeStringList(this.img);
        dest.writeLong(this.tlimit_info);
        dest.writeString(this.draw_info);
    }

    public RcmdBean() {
    }

    protected RcmdBean(Parcel in) {
        this.id = in.readString();
        this.create_ts = in.readLong();
        this.status = in.readInt();
        this.format = in.readInt();
        this.gid = in.readString();
        this.name = in.readString();
        this.avail_cnt = in.readInt();
        this.used_cnt = in.readInt();
        this.credit = in.readInt();
        this.desc = in.readString();
        this.tag = in.readString();
        this.exchg_desc = in.readString();
        this.hot = in.readInt();
        this.rcmd = in.readInt();
        this.draw = in.readInt();
        this.tlimit = in.readInt();
        this.cate_id = in.readString();
        this.company = in.readString();
        this.seq = in.readString();
        // createStringArrayList rebuilds the list written by writeStringList and returns null when
        // a null img list was written, so callers of getImg must handle null.
        this.img = in.createStringArrayList();
        this.tlimit_info = in.readLong();
        this.draw_info = in.readString();
    }

    public static final Creator<RcmdBean> CREATOR = new Creator<RcmdBean>() {
        @Override
        public RcmdBean createFromParcel(Parcel source) {
            return new RcmdBean(source);
        }

        @Override
        public RcmdBean[] newArray(int size) {
            return new RcmdBean[size];
        }
    };
}
