/*
 * Adapts a Play services Task failure to Rx by forwarding the exception to the wrapped Subject as
 * onError, which ends that subject for its subscribers. Instances come only from create, since the
 * constructor is private.
 */
package lynx.remix.net.push;

import com.google.android.gms.tasks.OnFailureListener;

import rx.subjects.Subject;

final class SubjectFailureListener implements OnFailureListener {

    private final Subject subject;

    private SubjectFailureListener(Subject subject) {
        this.subject = subject;
    }

    static OnFailureListener create(Subject subject) {
        return new SubjectFailureListener(subject);
    }

    @Override
    public void onFailure(Exception e) {
        subject.onError(e);
    }
}
