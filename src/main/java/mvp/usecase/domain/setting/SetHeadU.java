package mvp.usecase.domain.setting;

import java.io.File;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

/**
 * Uploads the image file at path as the current user's head picture, as a multipart request.
 */
public class SetHeadU extends UseCase {

    String path;

    public SetHeadU(String path) {
        this.path = path;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().setHead(
                UserInfo.getUserInfo().getUid(), new File(path));
    }
}
