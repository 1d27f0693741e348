/*
 * Fetches the device's Firebase instance-ID token and hands it out as an RxJava Single. A
 * ReplaySubject connects the Firebase Task callbacks to Rx. The completion listener pushes the
 * token and completes the subject, and a SubjectFailureListener routes task failures into the same
 * subject as an error.
 */
package lynx.remix.net.push;

import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import lynx.remix.util.LogUtils;

import rx.Single;
import rx.subjects.ReplaySubject;

/**
 * Wrapper for Firebase push token generation
 */
public class FirebasePushTokenProvider implements IPushTokenProvider {

    @Override
    public Single<String> getOrGenerateToken() {
        // A ReplaySubject keeps a token that arrives before the subscription.
        // take(1).toSingle() below makes the first token the Single's value.
        final ReplaySubject<String> tokenSubject = ReplaySubject.create();

        // If getting the Firebase instance or its task throws right away, the exception is only
        // logged, and this path sends nothing to the subject.
        try {
            Task<InstanceIdResult> task = FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(completedTask -> {
                        try {
                            // getResult throws when the task failed, so that case lands in the
                            // catch below and errors the subject.
                            final InstanceIdResult result = completedTask.getResult();
                            if (result != null) {
                                final String token = result.getToken();
                                tokenSubject.onNext(token);
                                tokenSubject.onCompleted();
                            }
                        } catch (Exception ex) {
                            tokenSubject.onError(ex);
                        }
                    });

            task.addOnFailureListener(SubjectFailureListener.create(tokenSubject));

        } catch (Exception ex) {
            LogUtils.logNonFatalException(ex);
        }

        // take(1) lets toSingle finish on the first token rather than needing the subject to
        // complete with exactly one item.
        return tokenSubject
                .take(1)
                .toSingle();
    }
}
