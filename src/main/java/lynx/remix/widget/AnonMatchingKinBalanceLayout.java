/*
 * Shows a balance as a whole number inside the formatted string
 * R.string.anon_matching_kin_balance, centred in the frame. bindViewModel hands the model's
 * balance stream to BindingHelpers, which pushes each value into setBalance. The constructor calls
 * setBalance(null) so the placeholder shows before any value is bound.
 */
package lynx.remix.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.fenterex.util.BindingHelpers;

import java.math.BigDecimal;

import lynx.remix.R;
import lynx.remix.chat.vm.conversations.IOneToOneMatchingV3ViewModel;

/**
 * The Kin balance on the anonymous matching screen: the user's balance as a whole number of Kin,
 * followed by the Kin sign. Until a balance arrives it shows a dash.
 */
public class AnonMatchingKinBalanceLayout extends FrameLayout {

    private final RobotoTextView balanceText;

    public static void bindViewModel(AnonMatchingKinBalanceLayout layout, IOneToOneMatchingV3ViewModel model) {
        // With no model, a null stream is handed to the binding helper.
        BindingHelpers.bindViewProperty(R.attr.kinBalance, layout::setBalance, layout, model == null ? null : model.kinBalance());
    }

    public AnonMatchingKinBalanceLayout(Context context) {
        this(context, null);
    }

    public AnonMatchingKinBalanceLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnonMatchingKinBalanceLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        balanceText = new RobotoTextView(context);
        balanceText.setGravity(Gravity.CENTER);
        // The text view is created and added in code, so the frame needs no layout file.
        addView(balanceText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setBalance(null);
    }

    public void setBalance(BigDecimal balance) {
        // ROUND_DOWN cuts toward zero, so 12.99 shows "12" and -0.5 shows "0". toPlainString keeps
        // the number out of exponent notation.
        String amount = balance == null ? "-" : balance.setScale(0, BigDecimal.ROUND_DOWN).toPlainString();
        balanceText.setText(getContext().getString(R.string.anon_matching_kin_balance, amount));
    }
}
