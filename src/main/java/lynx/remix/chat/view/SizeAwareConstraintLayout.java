/*
 * A ConstraintLayout that publishes each new width and height as a Size on a BehaviorSubject. A
 * subscriber to getSizeObservable receives the latest size at once and then every later change.
 */
package lynx.remix.chat.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

import kik.core.util.Size;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class SizeAwareConstraintLayout extends ConstraintLayout {
    /**
     * The subject holds no value until the first onSizeChanged, so early subscribers wait for the
     * first layout pass.
     */
    private BehaviorSubject<Size> sizeSubject = BehaviorSubject.create();

    public SizeAwareConstraintLayout(Context context) {
        super(context);
    }

    public SizeAwareConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SizeAwareConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        sizeSubject.onNext(new Size(w, h));
    }

    public Observable<Size> getSizeObservable() {
        return sizeSubject;
    }
}
