/*
 * Holds one meeting entry as read from JSON, with Gson's SerializedName keys mapping each field
 * one-to-one onto a same-named JSON key. Plain getters and setters expose every field with no
 * conversion. Being Serializable, an instance can be passed whole through Java serialization.
 */
package mvp.model.bean.category;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Meeting implements Serializable {

    /**
     * A fixed serialVersionUID keeps instances written earlier readable after compatible edits to
     * the class; changing it makes those stored or passed forms fail to deserialize.
     */
    private static final long serialVersionUID = -3905597446779559281L;

    /**
     * Each annotation string, not the Java field name, decides which JSON key fills the field, so
     * editing a string silently leaves that field at its default (0 or null).
     */
    @SerializedName("capacity")
    private int capacity;
    @SerializedName("mid")
    private String mid;
    @SerializedName("title")
    private String title;
    @SerializedName("host_name")
    private String host_name;
    @SerializedName("zoom_id")
    private String zoom_id;
    @SerializedName("status_meet")
    private int status_meet;
    /**
     * Unlike mid, which is a String, the room identifier is a long, so JSON values for it must be
     * numeric.
     */
    @SerializedName("room_id")
    private long room_id;
    @SerializedName("room_name")
    private String room_name;
    @SerializedName("status_room")
    private int status_room;

    public String getHost_name() {
        return host_name;
    }

    public void setHost_name(String host_name) {
        this.host_name = host_name;
    }

    public long getRoom_id() {
        return room_id;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public int getStatus_room() {
        return status_room;
    }

    public void setStatus_room(int status_room) {
        this.status_room = status_room;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getZoom_id() {
        return zoom_id;
    }

    public void setZoom_id(String zoom_id) {
        this.zoom_id = zoom_id;
    }

    public int getStatus_meet() {
        return status_meet;
    }

    public void setStatus_meet(int status_meet) {
        this.status_meet = status_meet;
    }
}
