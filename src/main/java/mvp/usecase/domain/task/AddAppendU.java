/*
 * Passes a file to RestRepository.addAppend along with the current uid, type, sid, a name and the
 * extension derived from the file's path.
 */
package mvp.usecase.domain.task;

import java.io.File;

import library.util.FileUtil1;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class AddAppendU extends UseCase {

    String sid;
    String type;
    String name;
    File file;

    public AddAppendU(String sid,String type,String name,File file) {
        this.sid = sid;
        this.type = type;
        this.name = name;
        this.file = file;
    }


    @Override
    protected Observable buildUseCaseObservable() {

        // file must be non-null, because its path is read here to derive the extension before the
        // request is made.
        return RestRepository.getInstance().addAppend(
                UserInfo.getUserInfo().getUid(), type, sid, FileUtil1.getFileExtension(file.getPath()), name, file);
    }

}
