/*
 * Holds a department record with an integer dpt id, a department name, an employee id and a name,
 * and is written into KaoHeDataSchema and KaoHeDataSchemaUsecase parcels through writeParcelable.
 * The Parcel order is employee_id, name, dptname, dpt, which differs from the field declaration
 * order; the Parcel constructor follows the same order.
 */
package mvp.model.bean.performance;

import android.os.Parcel;
import android.os.Parcelable;

public class KaoHeDataSchemaTeam implements Parcelable {
    private int dpt;
    private String dptname;
    private String employee_id;
    private String name;

    /**
     * getDpt_name and setDpt_name map onto the dptname field, so property names seen through the
     * accessors differ from the field name.
     */
    public String getDpt_name() {
        return dptname;
    }

    public void setDpt_name(String dpt_name) {
        this.dptname = dpt_name;
    }

    public int getDpt() {
        return dpt;
    }

    public void setDpt(int dpt) {
        this.dpt = dpt;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(String employee_id) {
        this.employee_id = employee_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.employee_id);
        dest.writeString(this.name);
        dest.writeString(this.dptname);
        dest.writeInt(this.dpt);
    }

    /**
     * The parameter order here is dpt, dpt_name, employee_id, name, not the Parcel order.
     */
    public KaoHeDataSchemaTeam(int dpt, String dpt_name, String employee_id, String name) {
        this.dpt = dpt;
        this.dptname = dpt_name;
        this.employee_id = employee_id;
        this.name = name;
    }

    public KaoHeDataSchemaTeam() {
    }

    /**
     * Mirrors writeToParcel: three strings, then the int dpt.
     */
    protected KaoHeDataSchemaTeam(Parcel in) {
        this.employee_id = in.readString();
        this.name = in.readString();
        this.dptname = in.readString();
        this.dpt = in.readInt();
    }

    public static final Parcelable.Creator<KaoHeDataSchemaTeam> CREATOR = new Parcelable.Creator<KaoHeDataSchemaTeam>() {
        @Override
        public KaoHeDataSchemaTeam createFromParcel(Parcel source) {
            return new KaoHeDataSchemaTeam(source);
        }

        @Override
        public KaoHeDataSchemaTeam[] newArray(int size) {
            return new KaoHeDataSchemaTeam[size];
        }
    };
}
