package lynx.remix.chat.vm.messagetipping;

import static lynx.remix.chat.vm.Fakes.answers;
import static lynx.remix.chat.vm.Fakes.fake;
import static org.junit.Assert.assertEquals;

import com.fenterex.components.CoreComponent;
import com.fenterex.kin.IKinAccountsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import kik.core.datatypes.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import lynx.remix.chat.KikApplication;
import lynx.remix.MessageTippingStatusLayout.MessageTippingState;
import lynx.remix.chat.vm.INavigator;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/** The tip button of a group message: only on others' messages, enabled while the sender can be tipped and no tip is in flight. */
@RunWith(RobolectricTestRunner.class)
// the navigator's screens load widgets whose static sizes come from the app's resources
@Config(application = KikApplication.class)
public class MessageTippingButtonViewModelTest {
    private final BehaviorSubject<MessageTippingState> state = BehaviorSubject.create(MessageTippingState.DEFAULT);

    private MessageTippingButtonViewModel attach(Message message, boolean canBeTipped) {
        MessageTippingButtonViewModel viewModel = new MessageTippingButtonViewModel(null, message, Observable.empty(), state);
        IKinAccountsManager kin = fake(IKinAccountsManager.class, null,
                answers("canUserBeTipped", (Function<Object[], Object>) a -> Observable.just(canBeTipped)));
        // the component injects the view model as attach asks it to
        viewModel.attach(fake(CoreComponent.class, null, answers("inject", (Function<Object[], Object>) a -> {
            if (a[0] instanceof MessageTippingButtonViewModel) {
                ((MessageTippingButtonViewModel) a[0]).kinAccountsManager = kin;
            }
            return null;
        })), fake(INavigator.class, null, null));
        return viewModel;
    }

    private static Message incoming() {
        return Message.incomingTextMessage("hi", "group@groups.example", "sender@talk.example", "uid-1", 1L);
    }

    @Test
    public void enabledWhileTheSenderCanBeTippedAndNoTipIsInFlight() {
        MessageTippingButtonViewModel viewModel = attach(incoming(), true);
        List<Boolean> enabled = new ArrayList<>();
        viewModel.getEnableTipButton().subscribe(enabled::add);
        state.onNext(MessageTippingState.IN_FLIGHT);
        state.onNext(MessageTippingState.COMPLETED);

        assertEquals(Arrays.asList(true, false, true), enabled);
        assertEquals(true, viewModel.getShowTipButton().toBlocking().first());
    }

    @Test
    public void aSenderWhoCannotBeTippedLeavesTheButtonDisabled() {
        List<Boolean> enabled = new ArrayList<>();
        attach(incoming(), false).getEnableTipButton().subscribe(enabled::add);
        assertEquals(Arrays.asList(false), enabled);
    }
}
