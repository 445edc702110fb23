/*
 * Keeps paging and filter values for RestRepository.lstPerfGoal and builds one of two request
 * bodies from them. When hasByCreator is true the body is a SyncBody, which adds a bycreator field
 * to the fields of Body; otherwise the plain Body is sent and bycreator is left out. Values are
 * copied when the observable is built, so setters affect only later requests.
 */
package mvp.usecase.domain.performance;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class LstPerfGoalU extends UseCase {


    public int getBycreator() {
        return bycreator;
    }

    public void setBycreator(int bycreator) {
        this.bycreator = bycreator;
    }

    /**
     * This is sent only when hasByCreator is true; otherwise its value is not used.
     */
    private int bycreator;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    private String keyword = "";

    public void setDay1(String day1) {
        this.day1 = day1;
    }

    private String day1 = "";


    public void setDay2(String day2) {
        this.day2 = day2;
    }

    private String day2 = "";


    public void setCategory(int category) {
        this.category = category;
    }

    private int category;


    public void setPage(int page) {
        this.page = page;
    }

    private int page;


    public int getPart() {
        return part;
    }

    /**
     * part is the only value set here; page starts at 0, hasByCreator at false and the strings as
     * empty strings.
     */
    public LstPerfGoalU(int part) {
        this.part = part;
    }

    public void setPart(int part) {
        this.part = part;
    }

    private int part;


    public boolean isHasByCreator() {
        return hasByCreator;
    }

    public void setHasByCreator(boolean hasByCreator) {
        this.hasByCreator = hasByCreator;
    }

    /**
     * Defaults to false, so bycreator is not sent until setHasByCreator(true) is called.
     */
    private boolean hasByCreator;


    /**
     * part, bycreator and hasByCreator are kept across a reset; only the page, day, category and
     * keyword filters change.
     */
    public void reset() {
        page = 1;
        day1 = "";
        day2 = "";

        category = 0;
        keyword="";
    }


    @Override
    protected Observable buildUseCaseObservable() {
        // Declared as the base type so that either branch can assign to it and one call below
        // serves both.
        LstPerfGoalU.Body body;
        // the creator filter is only sent when it has been enabled
        if(hasByCreator){
            body = new LstPerfGoalU.SyncBody(UserInfo.getUserInfo().getUid(), part,  page,day1, day2 , category, keyword, bycreator);
        }else{
            body=new LstPerfGoalU.Body(UserInfo.getUserInfo().getUid(), part,  page,day1, day2 , category, keyword);
        }

        return RestRepository.getInstance().lstPerfGoal(body);
    }

    public static class Body {
        @SerializedName("uid")
        String uid;

        @SerializedName("part")
        int part;

        @SerializedName("page")
        int page;

        @SerializedName("day1")
        String day1;

        @SerializedName("day2")
        String day2;

        @SerializedName("category")
        int category;

        @SerializedName("keyword")
        String keyword;


        public Body(String uid, int part , int  page ,  String  day1,   String  day2  ,
                    int  category,String keyword ) {
            this.uid = uid;
            this.part = part;
            this.page=page;
            this.day1 = day1;
            this.day2 = day2;
            this.category = category;
            this.keyword = keyword;

        }
    }


    /**
     * Gson also serializes fields inherited from the superclass, so this body carries everything
     * in Body plus "bycreator".
     */
    public static class SyncBody extends LstPerfGoalU.Body {
        @SerializedName("bycreator")
        int bycreator;


        public SyncBody(String uid, int part , int  page ,  String  day1,   String  day2  ,
                        int category,String keyword , int bycreator) {
            super(uid, part, page, day1, day2, category, keyword);
            this.bycreator = bycreator;
        }


    }


}
