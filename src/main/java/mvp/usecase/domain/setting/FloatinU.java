/*
 * Builds a parameterless request and returns RestRepository.floatin as it is.
 */
package mvp.usecase.domain.setting;

import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class FloatinU extends UseCase {
    @Override
    protected Observable buildUseCaseObservable() {
        return RestRepository.getInstance().floatin();
    }
}
