/*
 * Asks RestRepository.getLiveRoomTimeInfo about one room, sending the stored uid and the room id
 * rid. Response is the matching reply shape: online_num and live_status are filled from the JSON
 * keys of the same names and read through its getters.
 */
package mvp.usecase.domain.live;

import com.google.gson.annotations.SerializedName;

import mvp.model.database.SPHelper;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class GetLiveRoomTimeInfoU extends UseCase {

    String rid;

    public GetLiveRoomTimeInfoU(String rid) {
        this.rid = rid;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().
                getLiveRoomTimeInfo(new Body(SPHelper.getUserInfo().getUid(), rid));
    }


    public static class Body {
        @SerializedName("uid")
        String uid;
        @SerializedName("rid")
        String rid;

        public Body(String uid, String rid) {
            this.uid = uid;
            this.rid = rid;
        }
    }

    /**
     * Filled by Gson from the reply. Any int field absent from the JSON keeps its default of 0.
     */
    public static class Response {
        @SerializedName("online_num")
        int online_num;
        @SerializedName("live_status")
        int live_status;

        public int getOnline_num() {
            return online_num;
        }

        public int getLive_status() {
            return live_status;
        }
    }
}
