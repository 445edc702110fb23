/*
 * Holds a recommended feed's id, name, description and picture as plain fields with getters and
 * setters. NewsListItemBean keeps a list of these in helpBeans for its recommendation rows.
 */
package mvp.model.bean.news;

/**
 * A feed recommended to the user.
 */
public class NewsRecommendWrapperResult {

    private int id;
    private String name;
    private String desc;
    private String img;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
