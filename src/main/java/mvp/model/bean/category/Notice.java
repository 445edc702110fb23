package mvp.model.bean.category;

/**
 * A notice in the notice list (category 0). Title, time, pinned and read state come from
 * Category.
 */
public class Notice extends Category {

    @Override
    public int getCategoryType() {
        return 0;
    }
}
