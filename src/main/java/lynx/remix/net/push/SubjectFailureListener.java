package lynx.remix.net.push;

import com.google.android.gms.tasks.OnFailureListener;

import rx.subjects.PublishSubject;

/**
 * Passes a Task failure to the subject's onError, which ends that subject's stream.
 */
final class SubjectFailureListener implements OnFailureListener {

    private final PublishSubject subject;

    private SubjectFailureListener(PublishSubject subject) {
        this.subject = subject;
    }

    static OnFailureListener create(PublishSubject subject) {
        return new SubjectFailureListener(subject);
    }

    @Override
    public void onFailure(Exception e) {
        subject.onError(e);
    }
}
