/*
 * Fetches the system note from RestRepository.getSysNote. The request takes no user id or other
 * parameters.
 */
package mvp.usecase.domain.main;

import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class HomeNoteU extends UseCase {
    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().getSysNote();
    }
}
