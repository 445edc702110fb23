/*
 * Builds a sign request from the type, mode and coordinates given at construction, plus an
 * optional address, company, reason and photo files set afterwards. RestRepository.sign receives
 * them as separate arguments rather than as a Body.
 */
package mvp.usecase.domain.attend;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mvp.model.bean.user.UserInfo;
import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class KQSignU extends UseCase {


    List<File> file = new ArrayList<>();
    String address;
    String company;
    String reason;
    String type;
    String wifi;
    String mode;
    double lat;
    double lon;

    public KQSignU(String type, String mode, double lat, double lon) {
        this.type = type;
        this.mode = mode;
        this.lat = lat;
        this.lon = lon;
    }

    /**
     * Appends rather than replaces, so calling it twice sends both sets of files. Paths become
     * File objects without any existence check, and a null list throws.
     */
    public void setFile(List<String> file) {
        for (String imgPath: file) {
            this.file.add(new File(imgPath));
        }
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().sign(UserInfo.getUserInfo().getUid(),type,mode,lat,lon,wifi,address,company,reason,file);
    }
}
