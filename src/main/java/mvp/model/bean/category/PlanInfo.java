package mvp.model.bean.category;

import java.io.Serializable;

/**
 * Marks that a category detail screen was opened from inside a plan; the screens only test it
 * against null. Serializable so it can travel in an Intent.
 */
public class PlanInfo implements Serializable {
}
