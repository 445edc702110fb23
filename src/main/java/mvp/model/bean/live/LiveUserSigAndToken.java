package mvp.model.bean.live;

/**
 * The credentials for logging into the live SDK as the current user.
 */
public class LiveUserSigAndToken {

    private String userSig;
    private String token;

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
