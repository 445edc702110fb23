/*
 * A plain holder for one da_dian row, passed between DaDianDao and the database. view_time and
 * count carry the accumulated totals for one date and class.
 */
package library.db;

public class DaDianInfo {
    /**
     * account_id starts non-null, while date_key and class_name start null until they are set.
     */
    private String account_id = "";
    private String date_key;
    private String class_name;
    private int view_time;
    private int count;

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getDate_key() {
        return date_key;
    }

    public void setDate_key(String date_key) {
        this.date_key = date_key;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public int getView_time() {
        return view_time;
    }

    public void setView_time(int view_time) {
        this.view_time = view_time;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
