/*
 * Abstract read-only view of a comment; subclasses supply every value, and this class holds no
 * state.
 */
package mvp.model.bean.comment;

public abstract class Comment {
    public abstract int getDelop();
    public abstract String getContent();
    public abstract String getImgUrl();
    public abstract long getTime();
    public abstract String getName();
    public abstract String getWhom();
}
