/*
 * Wraps a serial and an int state from the constructor in a Body and sends it through
 * RestRepository.sendsms_guest, with no UserInfo lookup.
 */
package mvp.usecase.domain.other;

import com.google.gson.annotations.SerializedName;

import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class SendSmsGuestU extends UseCase {

    String serial;
    /**
     * Sent as the JSON state value exactly as given; the code does not restrict its range.
     */
    int state;

    public SendSmsGuestU(String serial, int state) {
        this.serial = serial;
        this.state = state;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().sendsms_guest(new Body(serial, state));
    }

    public static class Body {
        @SerializedName("serial")
        String serial;
        @SerializedName("state")
        int    state;

        public Body(String serial, int state) {
            this.serial = serial;
            this.state = state;
        }
    }
}
