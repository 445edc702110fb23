/*
 * Uploads one file for mcid: a photo through pubphoto or a voice file through pubvoice, depending
 * on the type set at construction. next swaps in a new path and bumps the image index for the
 * following upload.
 */
package mvp.usecase.domain.category;

import android.graphics.BitmapFactory;

import java.io.File;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class WKPubImgU extends UseCase {


    String mUrl;
    int mImgIndex;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_AUDIO = 2;
    int mType;
    String mcid;

    public WKPubImgU(int type, String mcid, String url) {
        this.mcid = mcid;
        mType = type;
        mUrl = url;
        // The first upload carries index 1; after one call to next, the following build sends 2.
        mImgIndex = 1;
    }

    public void next(String fliePath) {
        mImgIndex++;
        mUrl = fliePath;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        Observable observable = null;
        switch (mType) {
            case TYPE_IMAGE:
                // Read only the image bounds to send its size along with the upload
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(mUrl,options);
                int width = options.outWidth;
                int height = options.outHeight;
                // The size goes out as width, an X, then height, so a 640 by 480 image sends
                // 640X480. If decoding fails, BitmapFactory reports -1 for both.
                observable = RestRepository.getInstance().pubphoto(UserInfo.getUserInfo().getUid(),mcid, mImgIndex, width + "X" + height, new File(mUrl));
                break;
            case TYPE_AUDIO:
                observable = RestRepository.getInstance().pubvoice(UserInfo.getUserInfo().getUid(),mcid, new File(mUrl));
        }
        return observable;
    }
}
