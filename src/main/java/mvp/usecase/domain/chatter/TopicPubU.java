/*
 * Publishes a post under a topic. The constructor takes the topic, the text content and the
 * picture value. buildUseCaseObservable adds the uid from UserInfo and sends a Body through
 * RestRepository's publishTopic. Response models a reply carrying a qid.
 */
package mvp.usecase.domain.chatter;

import com.google.gson.annotations.SerializedName;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class TopicPubU extends UseCase{

    String topic;//话题
    String mContent;
    String mPicture;


    public TopicPubU(String topic,String mContent,String mPicture)
    {
        this.topic = topic;
        this.mContent = mContent;
        this.mPicture = mPicture;

    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().publishTopic(new Body(UserInfo.getUserInfo().getUid(),topic,mContent,mPicture));
    }

    public static class Body
    {
        /**
         * The arguments come in the order uid, topic, content, picture. All four are strings, so
         * passing content and picture the wrong way round still compiles.
         */
        public Body(String uid,String topic,String content,String picture)
        {
            this.uid = uid;
            this.content = content;
            this.picture = picture;
            this.topic = topic;
        }

        @SerializedName("uid")
        String uid;

        @SerializedName("content")
        String content;

        @SerializedName("picture")
        String picture;

        @SerializedName("topic")
        String topic;

    }

    public static class Response
    {
        @SerializedName("qid")
        String qid;

        public String getQid() {
            return qid;
        }
    }
}
