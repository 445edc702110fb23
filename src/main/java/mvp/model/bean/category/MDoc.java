package mvp.model.bean.category;

import java.io.Serializable;

/**
 * A document attached to a meeting (MeetingDetails "docs"). Nothing reads its content yet.
 */
public class MDoc implements Serializable {
}
