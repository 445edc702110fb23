/*
 * Maps a search entry to the ORMLite table searchhot, storing its text and creation time under a
 * generated id. count is not a database column, so it lives only in memory.
 */
package mvp.model.bean.category;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "searchhot")
public class SearchHot {
    /**
     * The database assigns sid on insert, so a new object has sid 0 until it is saved.
     */
    @DatabaseField(generatedId = true)
    int sid;
    @DatabaseField
    String content;
    @DatabaseField
    long createts;
    /**
     * Has no DatabaseField, so it is not stored and reads back as 0 from the table.
     */
    int count;

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    /**
     * ORMLite builds rows through this no-argument constructor before filling the fields.
     */
    public SearchHot() {

    }

    public SearchHot(String content, long createts) {
        this.content = content;
        this.createts = createts;
    }

    public long getCreatets() {
        return createts;
    }

    public void setCreatets(long createts) {
        this.createts = createts;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
