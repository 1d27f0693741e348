/*
 * Shows a bio string from a view model's observable as an expandable text view and reports real
 * expand or contract transitions back to that model. setModel replaces any earlier subscription,
 * picks a default line count from the model's type, and renders each emitted bio on the main
 * thread after collapsing double newlines. The binding adapter appends an upper-cased edit label
 * with its own click span when showEdit is true and the bio is non-empty; otherwise it falls back
 * to setModel. Both paths share bioSubscription and viewModel, and the subscription is released
 * when the view leaves the window.
 */
package lynx.remix.chat.view;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import com.fenterex.util.AndroidImmediateScheduler;
import com.fenterex.util.BindingHelpers;

import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.view.text.ActionClickableSpan;
import lynx.remix.chat.vm.chats.profile.ChatInfoBioViewModel;
import lynx.remix.chat.vm.chats.profile.DisplayOnlyGroupInfoBioViewModel;
import lynx.remix.chat.vm.chats.profile.GroupInfoBioViewModel;
import lynx.remix.chat.vm.chats.profile.IBioViewModel;
import lynx.remix.chat.vm.chats.profile.IGroupBioViewModel;
import lynx.remix.util.StringUtils;
import lynx.remix.util.ThemeUtils;
import lynx.remix.widget.ExpandingTextView;

import rx.Observable;
import rx.Subscription;

public class BioExpandableView extends ExpandingTextView {
    /**
     * Holds the one live bio stream. Every rebinding unsubscribes it first, so only the latest
     * model writes the text.
     */
    private Subscription bioSubscription;
    private IBioViewModel viewModel;
    /**
     * Remembers the last reported state, so the model is called only on a real change and not on
     * repeated expand or contract events.
     */
    private boolean isExpanded;
    /**
     * -1 means not yet recorded. The first setMaxLines call stores its value here, and
     * updateMaxLinesForModel overwrites it with a per-model default.
     */
    private int originalMaxLines = -1;

    public BioExpandableView(Context context) {
        this(context, null);
    }

    public BioExpandableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BioExpandableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts 4 dp to pixels and uses that as the padding on all four sides.
        int padding = KikApplication.dipToPixels(4);
        this.setPadding(padding, padding, padding, padding);

        setExpandingTextViewListener(new ExpandingTextViewListener() {
            @Override
            public void onExpanded() {
                if (!isExpanded) {
                    viewModel.onBioExpanded();
                }
                isExpanded = true;
            }

            @Override
            public void onContracted() {
                if (isExpanded) {
                    viewModel.onBioContracted();
                }
                isExpanded = false;
            }
        });
        setBackground(getResources().getDrawable(R.drawable.transparent_selector));
    }

    public void setModel(IBioViewModel model) {
        // The old stream is unsubscribed before the null check. Passing null therefore stops
        // updates but leaves the last rendered text and the previous viewModel in place.
        if (bioSubscription != null) {
            bioSubscription.unsubscribe();
        }

        if (model == null) {
            return;
        }


        // The line limit is applied before subscribing, so the first emitted bio is already laid
        // out with the model's default.
        updateMaxLinesForModel(model);

        viewModel = model;

        // Each emission replaces "\n\n" with "\n" from left to right. For example, "a\n\nb"
        // becomes "a\nb", and a run of three newlines becomes two.
        bioSubscription = model.bio()
                               .map(bio -> bio.replace("\n\n", "\n"))
                               .observeOn(AndroidImmediateScheduler.mainThread())
                               .subscribe(bio -> {
                                   SpannableString ss = new SpannableString(bio);
                                   // A single span covers the whole bio, uses the themed
                                   // text_primary colour, and takes setToCorrectLines as its
                                   // action.
                                   ss.setSpan(new ActionClickableSpan(this::setToCorrectLines,
                                           ThemeUtils.getThemedValue(getContext(), R.attr.text_primary)), 0, ss.length(),
                                           Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                   setText(ss);

                               });
    }

    /**
     * The lambda is handed to BindingHelpers with the view and the showEdit observable, and
     * receives each boolean value.
     */
    @BindingAdapter({"showEdit", "model"})
    public static void showEditSpanBindingAdapter(BioExpandableView view, Observable<Boolean> showEdit, IGroupBioViewModel model) {
        BindingHelpers.bindBooleanViewProperty(R.attr.showEdit, show -> {

            // False means no edit label, so the plain setModel path replaces any stream this
            // adapter started.
            if (!show) {
                view.setModel(model);
            } else {
                // Follows the same unsubscribe-then-null-check order as setModel. A null model
                // here returns without touching the current text.
                if (view.bioSubscription != null) {
                    view.bioSubscription.unsubscribe();
                }

                if (model == null) {
                    return;
                }

                view.bioSubscription = model.bio()
                                            .map(bio -> bio.replace("\n\n", "\n"))
                                            .observeOn(AndroidImmediateScheduler
                                                    .mainThread())
                                            .subscribe(bio -> {
                                                // A null or empty bio goes to setModel, which
                                                // unsubscribes this stream from inside its own
                                                // callback and starts a plain one without the edit
                                                // label.
                                                if (show && !StringUtils.isNullOrEmpty(bio)) {

                                                    // The trailing space separates the bio from the
                                                    // appended label. The bio span covers the text plus
                                                    // that space, and the label's span covers only the
                                                    // label.
                                                    final String bioWithReturn = bio + " ";
                                                    SpannableStringBuilder ss = new SpannableStringBuilder(bioWithReturn);
                                                    ss.setSpan(new ActionClickableSpan(
                                                            view::setToCorrectLines,
                                                            ThemeUtils.getThemedValue(view.getContext(),
                                                                    R.attr.text_primary)),
                                                            0, ss.length(),
                                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                                    // The label text comes from a string resource, is
                                                    // upper-cased, is coloured kik_blue, and calls
                                                    // model.onEditClicked when its span is activated.
                                                    String editText = view.getResources()
                                                                           .getString(R.string.edit_group_description)
                                                                           .toUpperCase();
                                                    SpannableString spannableString = new SpannableString(editText);
                                                    int color = view.getResources().getColor(R.color.kik_blue);
                                                    ActionClickableSpan span = new ActionClickableSpan(
                                                            model::onEditClicked, color);
                                                    spannableString.setSpan(span, 0,
                                                            spannableString.length()
                                                            , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                                    ss.append(spannableString);
                                                    view.setText(ss);
                                                    // ClickableSpans only receive taps when a
                                                    // LinkMovementMethod is set. Only this path sets it
                                                    // here.
                                                    view.setMovementMethod(LinkMovementMethod.getInstance());
                                                    // viewModel is set on every emission so the expand
                                                    // and contract callbacks reach this model. Max lines
                                                    // are refreshed after the text is set, unlike
                                                    // setModel, which sets them before subscribing.
                                                    view.viewModel = model;

                                                    view.updateMaxLinesForModel(model);
                                                } else {
                                                    view.setModel(model);
                                                }
                                            });
            }


        }, view, showEdit);

    }

    @Override
    public void setMaxLines(int maxLines) {
        // Only the first value is captured while the field is still -1. Later calls pass through
        // without changing it.
        if (originalMaxLines == -1) {
            originalMaxLines = maxLines;
        }
        super.setMaxLines(maxLines);
    }

    /**
     * Example: ChatInfoBioViewModel gives 1 line, either group model gives 2, and any other type
     * gives 3. The value is stored and then passed to setDefaultMaxLines.
     */
    private void updateMaxLinesForModel(@NonNull IBioViewModel model) {
        if (model instanceof ChatInfoBioViewModel) {
            originalMaxLines = 1;
        } else if (model instanceof GroupInfoBioViewModel || model instanceof DisplayOnlyGroupInfoBioViewModel) {
            originalMaxLines = 2;
        } else {
            originalMaxLines = 3;
        }
        setDefaultMaxLines(originalMaxLines);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the stream from setting text on a view that has left the window. Attaching again
        // does not resubscribe by itself; a new setModel or binding call is needed.
        super.onDetachedFromWindow();
        if (bioSubscription != null) {
            bioSubscription.unsubscribe();
        }
    }
}
