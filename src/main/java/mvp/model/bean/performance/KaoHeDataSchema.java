/*
 * Describes one indicator schema block: a scorer list, an assessed-person list, an indicator list,
 * an optional team record and a local integer id. KaoHeData carries a list of these, so this
 * class's Parcel layout is nested inside KaoHeData's. writeToParcel and the Parcel constructor
 * share the order valuer, person, indexs, team, localId, and CREATOR rebuilds instances through
 * that constructor.
 */
package mvp.model.bean.performance;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class KaoHeDataSchema implements Parcelable {

    //密闭指标体系关联之后的再要修改 刷新页面的时候使用
    private int localId;
    //指标体系内部 自由裁量和量化指标 用途的说明 {valuer 评分人 person 被考核人 team 部门信息 indexs 指标结构}
    //部门信息 和领导字段  刚被考核人的时候 当作常用人员加入到进去
    /**
     * team 结构
     * {//当前指标体系关联的部门数据
     * "dpt_name": "市场部",//当前指标体系对应的部门名称
     * "name": "xx",//当前指标体系对应的部门绩效管理员
     * "dpt": 1,//当前指标体系对应的部门ID
     * "employee_id": "7000000"//当前指标体系对应的部门绩效管理员ID
     * },
     */
    private List<KaoHeDataSchemaValuer> valuer;
    /**
     * Assessed people are full KaoHeDataChecker objects here, whereas KaoHeDataSchemaUsecase keeps
     * only strings for the same field.
     */
    private List<KaoHeDataChecker> person;
    private List<KaoHeDataSchemaIndexs> indexs;
    private KaoHeDataSchemaTeam team;

    public int getLocalId() {
        return localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public KaoHeDataSchema() {
    }

    public List<KaoHeDataSchemaValuer> getValuer() {
        return valuer;
    }

    public void setValuer(List<KaoHeDataSchemaValuer> valuer) {
        this.valuer = valuer;
    }

    public List<KaoHeDataSchemaIndexs> getIndexs() {
        return indexs;
    }

    public void setIndexs(List<KaoHeDataSchemaIndexs> indexs) {
        this.indexs = indexs;
    }

    public List<KaoHeDataChecker> getPerson() {
        return person;
    }

    public void setPerson(List<KaoHeDataChecker> person) {
        this.person = person;
    }

    public KaoHeDataSchemaTeam getTeam() {
        return team;
    }

    public void setTeam(KaoHeDataSchemaTeam team) {
        this.team = team;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.valuer);
        dest.writeTypedList(this.person);
        dest.writeTypedList(this.indexs);
        dest.writeParcelable(this.team, flags);
        // localId is parceled last even though it is declared first, and the Parcel constructor
        // also reads it last. The position, not the declaration order, is what must match.
        dest.writeInt(this.localId);
    }

    protected KaoHeDataSchema(Parcel in) {
        this.valuer = in.createTypedArrayList(KaoHeDataSchemaValuer.CREATOR);
        this.person = in.createTypedArrayList(KaoHeDataChecker.CREATOR);
        this.indexs = in.createTypedArrayList(KaoHeDataSchemaIndexs.CREATOR);
        // team may be null: writeParcelable stores a null marker and readParcelable returns null.
        // Otherwise KaoHeDataSchemaTeam's class loader is used to find its CREATOR.
        this.team = in.readParcelable(KaoHeDataSchemaTeam.class.getClassLoader());
        this.localId = in.readInt();
    }

    public static final Creator<KaoHeDataSchema> CREATOR = new Creator<KaoHeDataSchema>() {
        @Override
        public KaoHeDataSchema createFromParcel(Parcel source) {
            return new KaoHeDataSchema(source);
        }

        @Override
        public KaoHeDataSchema[] newArray(int size) {
            return new KaoHeDataSchema[size];
        }
    };
}
