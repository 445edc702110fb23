/*
 * Pairs a User with an int type and an int weight, and makes the pair Parcelable. equals and
 * hashCode look only at type and user. So two selections of the same user with the same type match
 * even when their weights differ.
 */
package mvp.model.bean.performance;

import android.os.Parcel;
import android.os.Parcelable;

import mvp.model.bean.chat.User;

public class AssessorSelectEntity implements Parcelable {
    private User user;
    private int weight;
    private int type;

    public AssessorSelectEntity() {
    }

    /**
     * weight stays 0 here; it changes only through setWeight or a Parcel read.
     */
    public AssessorSelectEntity(int type, User user) {
        this.type = type;
        this.user = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order user, weight, type must match the reads in the Parcel constructor.
        // writeParcelable records the user's class so that readParcelable can rebuild it with
        // User's class loader.
        dest.writeParcelable(this.user, flags);
        dest.writeInt(this.weight);
        dest.writeInt(this.type);
    }

    protected AssessorSelectEntity(Parcel in) {
        this.user = in.readParcelable(User.class.getClassLoader());
        this.weight = in.readInt();
        this.type = in.readInt();
    }

    /**
     * Two entities are equal when their types match and their users are equal or both null. weight
     * is ignored, so (type 1, userA, weight 30) equals (type 1, userA, weight 70).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AssessorSelectEntity that = (AssessorSelectEntity) o;

        if (type != that.type) return false;
        return user != null ? user.equals(that.user) : that.user == null;

    }

    public static final Creator<AssessorSelectEntity> CREATOR = new Creator<AssessorSelectEntity>() {
        @Override
        public AssessorSelectEntity createFromParcel(Parcel source) {
            return new AssessorSelectEntity(source);
        }

        @Override
        public AssessorSelectEntity[] newArray(int size) {
            return new AssessorSelectEntity[size];
        }
    };

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Computes 31 * userHash + type, where a null user counts as 0, which agrees with equals. For
     * a null user and type 2, the result is 31 * 0 + 2 = 2.
     */
    @Override
    public int hashCode() {
        int result;
        result = (user != null ? user.hashCode() : 0);
        result = 31 * result + type;
        return result;
    }
}
