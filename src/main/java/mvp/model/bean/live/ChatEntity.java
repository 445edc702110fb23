package mvp.model.bean.live;

/**
 * One line of a live room's chat: who said it and what. type: 0 chat, 1 joined, 2 left, 3 live
 * ended or anchor away, 4 anchor back.
 */
public class ChatEntity {

    private String name;
    private String msg;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
