/*
 * Parcelable record for one item, made of four strings (publish_ts, mcid, subject, url_cover) and
 * three int counters (scores, views, praise). writeToParcel writes the strings and then the ints
 * in declaration order. CREATOR fills a fresh instance by reading the same seven values in the
 * same order. WeikeMeResult's typed list uses it for each element.
 */
package mvp.model.bean.category;

import android.os.Parcel;
import android.os.Parcelable;

public class WeikeMeResultData implements Parcelable {

    /**
     * Kept as the raw string received. Nothing here parses it into a time.
     */
    private String publish_ts;
    private String mcid;
    private String subject;
    private String url_cover;
    private int scores;
    private int views;
    private int praise;

    public String getUrl_cover() {
        return url_cover;
    }

    public void setUrl_cover(String url_cover) {
        this.url_cover = url_cover;
    }

    public int getScores() {
        return scores;
    }

    public void setScores(int scores) {
        this.scores = scores;
    }

    public String getPublish_ts() {
        return publish_ts;
    }

    public void setPublish_ts(String publish_ts) {
        this.publish_ts = publish_ts;
    }

    public String getMcid() {
        return mcid;
    }

    public void setMcid(String mcid) {
        this.mcid = mcid;
    }


    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }



    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public WeikeMeResultData() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns null for it, so unset strings come back
        // as null.
        dest.writeString(this.publish_ts);
        dest.writeString(this.mcid);
        dest.writeString(this.subject);
        dest.writeString(this.url_cover);
        // The ints follow all four strings. Counters that were never set travel as 0.
        dest.writeInt(this.scores);
        dest.writeInt(this.views);
        dest.writeInt(this.praise);
    }

    public static final Creator<WeikeMeResultData> CREATOR = new Creator<WeikeMeResultData>() {
        @Override
        public WeikeMeResultData createFromParcel(Parcel source) {

            // Builds the object with the no-arg constructor and assigns the private fields
            // directly, which the nested creator class is allowed to do. Any new field must be
            // read here at the same position where writeToParcel writes it. Otherwise every later
            // value shifts, for example subject would land in url_cover.
            WeikeMeResultData mwd = new WeikeMeResultData();
            mwd.publish_ts=source.readString();
            mwd.mcid=source.readString();
            mwd.subject=source.readString();
            mwd.url_cover=source.readString();
            mwd.scores=source.readInt();
            mwd.views=source.readInt();
            mwd.praise=source.readInt();
            return mwd;
        }

        @Override
        public WeikeMeResultData[] newArray(int size) {
            return new WeikeMeResultData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
