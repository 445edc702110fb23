/*
 * Hands a caller-filled NoteBody straight to RestRepository.addNote. setBody must run before the
 * observable is built, and no uid is added here.
 */
package mvp.usecase.domain.task;

import mvp.usecase.net.RestRepository;
import mvp.usecase.net.UseCase;

import rx.Observable;

public class AddNoteU extends UseCase {

    NoteBody body;


    public void setBody(NoteBody body) {
        this.body = body;
    }


    @Override
    protected Observable buildUseCaseObservable() {
                return RestRepository.getInstance().addNote(body);
    }

}
