/*
 * Models one performance assessment record: its indicator schema list, the person being assessed,
 * several lists of checkers, an approval history, and scalar fields for title, period, part,
 * category, status, last operation, begin and end times and visibility. The nested records are
 * KaoHeDataSchema, PingGuCreator, KaoHeDataChecker and KaoHeDataCmt, all carried inside the same
 * Parcel. writeToParcel and the Parcel constructor walk the seventeen fields in one fixed order,
 * and CREATOR rebuilds instances through that constructor. getBegin and getEnd convert stored
 * seconds to milliseconds, while their setters store values unchanged.
 */
package mvp.model.bean.performance;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class KaoHeData implements Parcelable {

    //保存着当前指标体系(schema)的指标的详细信息，每一类指标都是一个对象
    /**
     * {
     * "schema":
     * [{"indexs":[{"weight":"10",//百分权重
     * "category":"1",//当前指标的类别（1：体现工作态度组，2：体现工作作风组，3：体现工作能力组，4：个人绩效）
     * "indexId":"1473820644615976",//当前指标的默认ID
     * "cntmax":"40",//当前指标的最大分值，若为自由裁量指标则不存在此字段
     * "weighted":"15",//当前指标的分值权重，若为自由裁量指标则不存在此字段
     * "model":"自由裁量", //当前指标的类别（自由裁量、量化考核）
     * "name":"xxx",//当前指标的名称
     * "trend":"正向"//当前指标的趋势（正向、反向）
     * }],
     * "person": [//被考核人
     * {
     * "img": "xxx",//被考核人的 头像
     * "id": "7000032",//被考核人的 ID
     * "name": "xx"//被考核人的 姓名
     * }],
     * "sumthrgh":xx,//被考核人的百分第
     * "sumrise":xx,//被考核人的提升百分比
     * "team": {//当前指标体系关联的部门数据
     * "dpt_name": "市场部",//当前指标体系对应的部门名称
     * "name": "xx",//当前指标体系对应的部门绩效管理员
     * "dpt": 1,//当前指标体系对应的部门ID
     * "employee_id": "7000000"//当前指标体系对应的部门绩效管理员ID
     * },
     * "id": "1478833479480723"//当前指标体系的ID
     * ,
     * "valuer": [{//当前指标体系 自由裁量 评分人
     * "img": "xxx",//评分人的头像url
     * "name": "xx",//评分人的姓名
     * "reason": "xxx"//评分人的评分理由
     * "valued": true(是否评分)
     * "id": "7000000"//评分人的 ID
     * }], "team_indexs": [
     * ...
     * ]
     * //取结构同indexs,仅仅indexId需要用户key拼接
     */
    private List<KaoHeDataSchema> schema;
    /**
     * 被考核人 对象
     * "creator": {
     * "img": "xxx",//被考核人 头像url
     * "name": "xx",//被考核人 姓名
     * "employee_id": "7000000",//被考核人 id
     * "dpt": "市场部"//被考核人 所在的部门
     * },
     */
    private PingGuCreator creator;
    /**
     * 评估周期 yyyy-MM
     * "period": "2018-02",
     */
    private String period;
    /**
     * 可能为空
     * 绩效计划中，创建人的上级
     * "plan_checker": [
     * {
     * "img": "xx",//上级领导 头像url
     * "name": "xx",//上级领导 姓名
     * "eid": "7000000"//上级领导 id
     * }
     * ],
     */
    private List<KaoHeDataChecker> plan_checker;
    /**
     * 每一个半年每一个评估周期  为半年1-6  为全年1  为季度 1-4
     * 0特殊全年/月度 1-4上半年一二季度  5-8下半年三四季度
     * "part": 1,
     */
    private int part;
    /**
     * "result_checker": [{//当前绩效 结果评估人
     * "img": "xx",//评估人的头像
     * "reason": "同意",//审批原因
     * "pass": false(驳回的时候不存在),
     * "name": "xx",//评估人的姓名
     * "eid": "7000000"//被考核人的ID
     * }],
     */
    private List<KaoHeDataChecker> result_checker;
    /**
     * "argue_checker": [//申辩审核人 如果存在申辩 同结果申请人
     * {
     * "img": "xxx",//执行人 头像url
     * "name": "xxx",//执行人 姓名
     * "eid": "7000000"//执行人 id
     * }
     * ]
     */
    private List<KaoHeDataChecker> argue_checker;
    /**
     * 绩效评定过程的审批记录  只有撤销的时候撤销人的信息为null
     * {"imgurl":"xxx","info":" 同意","ts":1483434270,"name":"xx","err":0,"employee_id":"7000000"}
     */
    private List<KaoHeDataCmt> cmt;
    //绩效的标题
    private String title;
    /**
     * 绩效最后一次操作的类型
     * 1 创建
     * 2 驳回
     * 3 评定(主任晋级)
     * 4 申辩
     * 5 终审
     * 6 撤销
     * 7 通过(考核人通过)
     * 8 结果评估(审批绩效申请)
     * "lastop": 8,
     */
    private int lastop;
    /**
     * 绩效的ID
     * "ppid": "1483435421185102"
     */
    private String ppid;
    /**
     * 是否是自己
     */
    private int self;
    /**
     * 考核截止日期
     * "end": 1477929599,
     */
    private long end;
    /**
     * 绩效的类别(1：月度绩效、2：季度绩效、3：半年度绩效、4：年度绩效)
     * "category": 1,
     */
    private int category;
    /**
     * 考核日期
     * "begin": 1477929599,
     */
    private long begin;
    /**
     * 标识绩效的状态(1创建、2驳回、3上级评分评审(主任)、4申辩、5终审、6撤销、7通过、8结果评估)
     * "status": 1,
     */
    private int status = -1;
    /**
     * 能否可见  0.不可见便于前端处理
     */
    private int visible;

    public int getLastop() {
        return lastop;
    }

    public void setLastop(int lastop) {
        this.lastop = lastop;
    }

    public String getPpid() {
        return ppid;
    }

    public void setPpid(String ppid) {
        this.ppid = ppid;
    }

    public List<KaoHeDataChecker> getArgue_checker() {
        return argue_checker;
    }

    public void setArgue_checker(List<KaoHeDataChecker> argue_checker) {
        this.argue_checker = argue_checker;
    }

    /**
     * Leaves status at -1 and every other field at its Java default, ready to be filled through
     * the setters.
     */
    public KaoHeData() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch in position or in
     * read type shifts every value that follows.
     */
    protected KaoHeData(Parcel in) {
        // Each list is rebuilt through its element class's CREATOR; a list written as null comes
        // back null rather than empty.
        this.schema = in.createTypedArrayList(KaoHeDataSchema.CREATOR);
        // The nested creator object needs PingGuCreator's class loader, because readParcelable
        // looks up the class by the name written before the object.
        this.creator = in.readParcelable(PingGuCreator.class.getClassLoader());
        this.period = in.readString();
        this.plan_checker = in.createTypedArrayList(KaoHeDataChecker.CREATOR);
        this.part = in.readInt();
        this.result_checker = in.createTypedArrayList(KaoHeDataChecker.CREATOR);
        this.argue_checker = in.createTypedArrayList(KaoHeDataChecker.CREATOR);
        this.cmt = in.createTypedArrayList(KaoHeDataCmt.CREATOR);
        this.title = in.readString();
        this.lastop = in.readInt();
        this.ppid = in.readString();
        this.self = in.readInt();
        this.end = in.readLong();
        this.category = in.readInt();
        this.begin = in.readLong();
        // Overwrites the -1 default with whatever was written, so an unset status survives a round
        // trip as -1.
        this.status = in.readInt();
        this.visible = in.readInt();
    }

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public List<KaoHeDataSchema> getSchema() {
        return schema;
    }

    public void setSchema(List<KaoHeDataSchema> schema) {
        this.schema = schema;
    }

    public PingGuCreator getCreator() {
        return creator;
    }

    public void setCreator(PingGuCreator creator) {
        this.creator = creator;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public List<KaoHeDataChecker> getPlan_checker() {
        return plan_checker;
    }

    public void setPlan_checker(List<KaoHeDataChecker> plan_checker) {
        this.plan_checker = plan_checker;
    }

    public int getPart() {
        return part;
    }

    public void setPart(int part) {
        this.part = part;
    }

    public List<KaoHeDataChecker> getResult_checker() {
        return result_checker;
    }

    public void setResult_checker(List<KaoHeDataChecker> result_checker) {
        this.result_checker = result_checker;
    }

    public List<KaoHeDataCmt> getCmt() {
        return cmt;
    }

    public void setCmt(List<KaoHeDataCmt> cmt) {
        this.cmt = cmt;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSelf() {
        return self;
    }

    public void setSelf(int self) {
        this.self = self;
    }

    /**
     * The stored value is treated as seconds and multiplied by 1000, so a stored 1500000000
     * returns 1500000000000, a millisecond value of the kind java.util.Date takes.
     */
    public long getEnd() {
        return end * 1000;
    }

    /**
     * Stores the argument as given, so it expects seconds; passing back a value from getEnd would
     * make a later getEnd a thousand times too large.
     */
    public void setEnd(long end) {
        this.end = end;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    /**
     * Applies the same seconds-to-milliseconds conversion as getEnd: a stored 60 returns 60000.
     */
    public long getBegin() {
        return begin * 1000;
    }

    /**
     * Like setEnd, this takes seconds. The raw value is what gets parceled, so the conversion
     * happens only when the getter reads it.
     */
    public void setBegin(long begin) {
        this.begin = begin;
    }

    /**
     * Returns -1 when nothing has set status, a value outside the codes listed on the field.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is schema, creator, period, plan_checker, part, result_checker,
        // argue_checker, cmt, title, lastop, ppid, self, end, category, begin, status, visible,
        // and the Parcel constructor must mirror this list.
        dest.writeTypedList(this.schema);
        // writeParcelable records the class name before the object; a null creator is written as a
        // null marker and read back as null.
        dest.writeParcelable(this.creator, flags);
        dest.writeString(this.period);
        dest.writeTypedList(this.plan_checker);
        dest.writeInt(this.part);
        dest.writeTypedList(this.result_checker);
        dest.writeTypedList(this.argue_checker);
        dest.writeTypedList(this.cmt);
        dest.writeString(this.title);
        dest.writeInt(this.lastop);
        dest.writeString(this.ppid);
        dest.writeInt(this.self);
        // end and begin are parceled as the raw seconds, not the millisecond values the getters
        // return.
        dest.writeLong(this.end);
        dest.writeInt(this.category);
        dest.writeLong(this.begin);
        dest.writeInt(this.status);
        dest.writeInt(this.visible);
    }



    /**
     * Required by the Parcelable contract: createFromParcel delegates to the protected Parcel
     * constructor, and newArray only allocates an empty array.
     */
    public static final Creator<KaoHeData> CREATOR = new Creator<KaoHeData>() {
        @Override
        public KaoHeData createFromParcel(Parcel source) {
            return new KaoHeData(source);
        }

        @Override
        public KaoHeData[] newArray(int size) {
            return new KaoHeData[size];
        }
    };
}
