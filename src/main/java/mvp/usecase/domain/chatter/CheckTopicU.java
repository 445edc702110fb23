/*
 * Checks a topic string with the server. The uid from UserInfo and the topic go into a Body sent
 * through RestRepository's checkTopic.
 */
package mvp.usecase.domain.chatter;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class CheckTopicU extends UseCase{

    String topic;

    public CheckTopicU(String topic)
    {
        this.topic = topic;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().checkTopic(new Body(UserInfo.getUserInfo().getUid(),topic));
    }

    public static class Body
    {
        @SerializedName("uid")
        String uid;
        @SerializedName("topic")
        String topic;

        public Body(String uid,String topic)
        {
            this.uid = uid;
            this.topic = topic;
        }
    }

    /**
     * Models a reply with string fields keyed hit and qid. The qid is exposed through getQid2.
     */
    public static class Response
    {
        @SerializedName("hit")
        String hit;

        @SerializedName("qid")
        String qid;

        public String getHit() {
            return hit;
        }

        public String getQid2() {
            return qid;
        }
    }
}
