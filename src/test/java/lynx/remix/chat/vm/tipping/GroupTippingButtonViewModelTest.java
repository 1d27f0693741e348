package lynx.remix.chat.vm.tipping;

import static org.junit.Assert.assertEquals;

import com.fenterex.core.network.xmpp.jid.BareJid;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import rx.Observable;

/** The group tip button: a tap opens the tipping screen only with Kin to tip; with less than one Kin it shows its error. */
public class GroupTippingButtonViewModelTest {

    private static String statesAfterTap(boolean canTip, String balance) {
        GroupTippingButtonViewModel button = new GroupTippingButtonViewModel(BareJid.fromString("climbers_g@groups.example"),
                Observable.just(true), Observable.just(canTip), Observable.just(new BigDecimal(balance)));
        List<IGroupTippingButtonViewModel.TipButtonState> states = new ArrayList<>();
        button.getTipButtonState().subscribe(states::add);
        button.tapped();
        return states.toString();
    }

    @Test
    public void tapWithoutKinShowsTheErrorAndWithKinOpensTipping() {
        assertEquals("[NO_ERROR, NO_KIN_ERROR]", statesAfterTap(true, "0.5"));
        assertEquals("[NO_ERROR, CLICKED]", statesAfterTap(true, "1"));
        // a group that takes no tips ignores the tap
        assertEquals("[NO_ERROR]", statesAfterTap(false, "100"));
    }
}
