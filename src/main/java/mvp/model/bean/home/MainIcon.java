/*
 * Icon entry that Gson can fill from JSON (priority, name, cascade) and that can also be passed
 * between Android components as a Parcelable. Display state without Gson annotations, such as
 * drawable id, key, unread number, background color id and new-feature flag, is set locally but
 * still travels in the parcel. writeToParcel and the Parcel constructor must write and read the
 * same fields in the same order and types; otherwise the rebuilt object receives shifted values.
 * createForNewFeature builds a preset new-feature entry from app resources.
 */
package mvp.model.bean.home;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import library.util.LogUtil;

import mvp.model.R;

public class MainIcon implements Parcelable{
	@Expose
	@SerializedName("priority")
	private String priority;

	@Expose
	@SerializedName("name")
	private String name;

	@Expose
	@SerializedName("cascade")
	private int cascade;

	public int getCascade() {
		return cascade;
	}

	public void setCascade(int cascade) {
		this.cascade = cascade;
	}

	/**
	 * 不需要解析的属性
	 */

	private int resId;

	/**
	 * Set only through setKey; createForNewFeature stores the key it was given.
	 */
	private String key;
	
	private boolean isNewFeature;

	/**
	 * Starts at 0 for icons built by either public constructor.
	 */
	private int unreadNumber = 0;
	// 0代表默认
	private int backgroundColorResId = 0;

	@Override
	public int describeContents() {
		// Returns 0 because no field holds a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest , int flags) {
		dest.writeString(this.priority);
		dest.writeString(this.name);
		dest.writeInt(this.cascade);
		dest.writeInt(this.resId);
		dest.writeString(this.key);
		dest.writeInt(this.unreadNumber);
		dest.writeInt(this.backgroundColorResId);
		// The flag is written as one byte, 1 for true and 0 for false; the reader treats any
		// non-zero byte as true.
		dest.writeByte(this.isNewFeature ? (byte) 1 : (byte) 0);
	}

	/**
	 * No-arg constructor, usable by Gson, that leaves every field at its default.
	 */
	public MainIcon() {
	}

	/**
	 * Reads in exactly the sequence writeToParcel used; a new field needs its read and write added
	 * at the same position in both.
	 */
	protected MainIcon(Parcel in) {
		this.priority = in.readString();
		this.name = in.readString();
		this.cascade = in.readInt();
		this.resId = in.readInt();
		this.key = in.readString();
		this.unreadNumber = in.readInt();
		this.backgroundColorResId = in.readInt();
		this.isNewFeature = in.readByte()!=0;
	}

	/**
	 * Android looks up this static CREATOR field to rebuild single instances and arrays from a
	 * Parcel.
	 */
	public static final Parcelable.Creator<MainIcon> CREATOR = new Parcelable.Creator<MainIcon>() {
		@Override
		public MainIcon createFromParcel(Parcel source) {
			return new MainIcon(source);
		}

		@Override
		public MainIcon[] newArray(int size) {
			return new MainIcon[size];
		}
	};


	/**
	 * Sets only priority and name; cascade, resId, key and the display fields keep their defaults
	 * until set.
	 */
	public MainIcon(String priority, String name){
		this.priority = priority;
		this.name = name;
	}

	public void setResId(int resId){
		this.resId = resId;
	}

	public String getPriority(){
		return priority;
	}

	public String getName(){
		return name;
	}

	public int getResId(){
		return resId;
	}

	public void setKey(String key){this.key = key;}

	public String getKey(){return key;}

	public void setUnreadNumber(int unreadNumber){this.unreadNumber = unreadNumber;}

	public int getUnreadNumber(){return unreadNumber;}

	public void setBackgroudColorResId(int backgroundColorResId){this.backgroundColorResId = backgroundColorResId;}

	public int getBackgroudColorResId(){return backgroundColorResId;}

	public boolean isNewFeature() {
		return isNewFeature;
	}

	public void setIsNewFeature(boolean isNewFeature) {
		this.isNewFeature = isNewFeature;
	}
	
	/**
	 * Returns an entry with priority "1", the localized new-feature title, the glb_blue
	 * background, the apps_ask drawable, an unread count of 0 and the new-feature flag set. The
	 * key is stored and also passed to LogUtil.l.
	 */
	public static MainIcon createForNewFeature(Context context ,String key){
		MainIcon newfeature = new MainIcon("1", context.getString(R.string.module_default_title_new_feature));
		newfeature.setIsNewFeature(true);
		newfeature.setKey(key);
		newfeature.setUnreadNumber(0);
		newfeature.setBackgroudColorResId(R.color.glb_blue);
		newfeature.setResId(R.drawable.apps_ask);
		LogUtil.l("unkown key = " + key);
		return newfeature;
	}
}
