/*
 * Gson-mapped bean for one response holding a timestamp, in and out counts, a location and network
 * info block, sign times, a weather value, a quote author and text, a sign index and an on/off
 * switch. Getters for the timestamps multiply the stored numbers by 1000 before returning them.
 */
package mvp.model.bean.attend;

import com.google.gson.annotations.SerializedName;

public class KQMain {
    private long time;

    public int getOut_num() {
        return out_num;
    }

    public void setOut_num(int out_num) {
        this.out_num = out_num;
    }

    /**
     * in_num has no getter or setter of its own; getNum and setNum read and write it.
     */
    private int in_num = 0;
    private int out_num = 0;


    /**
     * "info": {
     * "lon": 入网经度
     * "lat": 入网纬度
     * "offset": 偏离均值偏差
     * "wifi": 入网wifi
     * "selfie": 是否是自拍打卡,1是，0否
     * }
     */


    private InfoBean info;


    /**
     * in : 时间戳
     * out : 时间戳
     */

    private SignTimeBean sign_time;

    private int weather;
    private String author;
    private String word;
    /**
     * 0,1代表是哪个打卡
     */
    private int sign;
    /**
     * 1打开;0关闭
     */

    @SerializedName("switch")
    private int switchX;

    /**
     * Returns the stored value times 1000, e.g. 1600000000 becomes 1600000000000.
     */
    public long getTime() {
        return time * 1000;
    }

    public int getWeather() {
        return weather;
    }

    public String getAuthor() {
        return author;
    }

    public String getWord() {
        return word;
    }

    public SignTimeBean getSign_time() {
        return sign_time;
    }

    public int getSwitchX() {
        return switchX;
    }

    public int getSign() {
        return sign;
    }

    public InfoBean getInfo() {
        return info;
    }

    public int getNum() {
        return in_num;
    }

    public void setNum(int num) {
        this.in_num = num;
    }

    /**
     * Maps the nested info object; its fields are only readable, with no setters.
     */
    public static class InfoBean {
        private double lon;
        private double lat;
        private double offset;
        private String wifi;
        private int selfie;

        public double getLon() {
            return lon;
        }

        public double getLat() {
            return lat;
        }

        public double getOffset() {
            return offset;
        }

        public String getWifi() {
            return wifi;
        }

        public int getSelfie() {
            return selfie;
        }
    }

    /**
     * Maps the nested sign_time object, holding the in and out times.
     */
    public static class SignTimeBean {
        private long in;
        private long out;

        /**
         * Both getters scale the stored value by 1000, the same way KQMain.getTime does.
         */
        public long getIn() {
            return in * 1000;
        }

        public long getOut() {
            return out * 1000;
        }
    }
}
