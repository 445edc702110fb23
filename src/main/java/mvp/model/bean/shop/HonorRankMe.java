package mvp.model.bean.shop;

/**
 * The signed-in user's own entry of the honor ranking: avatar, honor count and rank (1 is first).
 */
public class HonorRankMe {

    private String imgurl;
    private int cnt;
    private int rank;

    public String getImgurl() {
        return imgurl;
    }

    public int getCnt() {
        return cnt;
    }

    public int getRank() {
        return rank;
    }
}
