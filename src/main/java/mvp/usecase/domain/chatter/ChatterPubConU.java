package mvp.usecase.domain.chatter;

import java.io.File;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * Uploads the files of a chatter post qid one at a time, as a multipart request. The first file
 * is sent with index 1; next() moves to the following file and index.
 */
public class ChatterPubConU extends UseCase {

    /** type of the uploaded files: 1 for images */
    int type;
    String qid;
    String filePath;
    int index;

    public ChatterPubConU(int type, String qid, String filePath) {
        this.type = type;
        this.qid = qid;
        this.filePath = filePath;
        index = 1;
    }

    public void next(String filePath) {
        index++;
        this.filePath = filePath;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().chatterPubCon(
                UserInfo.getUserInfo().getUid(), qid, type, index, new File(filePath));
    }
}
