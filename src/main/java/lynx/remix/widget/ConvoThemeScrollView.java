/*
 * Scroll view wrapping the convo theme picker list; it scrolls so that a bound item position sits
 * at the centre of the viewport. Position emissions are held back by delaySubscription until
 * attachedSubject emits, which happens on the first change the picker's adapter reports after
 * attach. Each position then scrolls so the child's centre lines up with the viewport's centre.
 * onAttachedToWindow binds the recycler field through ButterKnife and installs the adapter
 * listener, so it must run before any scrolling can happen.
 */
package lynx.remix.widget;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenterex.util.BindingHelpers;

import lynx.remix.R;
import lynx.remix.chat.vm.widget.ConvoThemePickerRecyclerView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.BehaviorSubject;

/**
 * Nested scroll view hosting the convo theme picker; scrolls so the focused item is centred
 * once the picker's adapter has reported a change.
 */
public class ConvoThemeScrollView extends NestedScrollView {

    @BindView(R.id.convo_theme_picker_recycler_view)
    ConvoThemePickerRecyclerView _recyclerView;
    /**
     * A BehaviorSubject replays its latest value, so a subscription made after the first adapter
     * change still starts.
     */
    private BehaviorSubject<Void> attachedSubject = BehaviorSubject.create();

    @BindingAdapter("focusedPosition")
    public static void focusedPosition(ConvoThemeScrollView view, Observable<Integer> position) {
        BindingHelpers.bindViewProperty(R.attr.item_position, integer -> {
            // getChildAt indexes laid-out children, so positions beyond the children currently
            // laid out are ignored.
            if (view._recyclerView.getChildCount() > integer) {
                int height = view.getHeight();

                int childHeight = view._recyclerView.getChildAt(integer).getHeight();
                // The target scrollY is the child's top in the content, minus half the viewport,
                // plus half the child. For example, recycler y 0, child y 500, viewport 400 and
                // child 100 give 350.
                view.scrollTo(0, (int)(view._recyclerView.getY() +
                        view._recyclerView.getChildAt(integer).getY() - (height/2) + (childHeight/2)));
            }
        }, view, position.delaySubscription(view.attachedSubject).observeOn(AndroidSchedulers.mainThread()));
    }

    public ConvoThemeScrollView(@NonNull Context context) {
        super(context);
    }

    public ConvoThemeScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ConvoThemeScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        ButterKnife.bind(this);

        ViewModelRecyclerAdapter adapter = (ViewModelRecyclerAdapter)_recyclerView.getAdapter();

        adapter.setOnChangeListener(c -> {
            attachedSubject.onNext(null);
            // Removing the listener after the first change makes the gate open once per attach.
            adapter.removeOnChangeListener();
        });
    }
}
