/*
 * Each test attaches a MediaTabBarViewModel to fakes, gives it a media tray presenter whose calls
 * are logged, and subscribes to the gif and smiley selection streams. Every emitted value is
 * recorded in order, so the lists show the full history of each tab's state, starting with the
 * value present at subscription. Taps are then made directly on the view model, and the histories
 * and presenter calls are checked.
 */
package lynx.remix.chat.vm;

import static lynx.remix.chat.vm.Fakes.fake;
import static org.junit.Assert.assertEquals;

import com.fenterex.components.CoreComponent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kik.core.interfaces.IAbManager;
import kik.core.interfaces.IGroupManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import lynx.remix.chat.KikApplication;

import lynx.remix.chat.presentation.MediaTrayPresenter;
import lynx.remix.chat.presentation.MediaTrayPresenter.MediaTab;
import lynx.remix.chat.vm.Fakes.Calls;

/** The media tab bar: one tab at a time, a second tap closes the tray, the camera never stays selected. */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class MediaTabBarViewModelTest {
    private final Calls presenter = new Calls();
    private final MediaTabBarViewModel viewModel = new MediaTabBarViewModel("friend@talk.example");
    private final List<Boolean> gif = new ArrayList<>();
    private final List<Boolean> smiley = new ArrayList<>();

    @Before
    public void attach() {
        viewModel.abManager = fake(IAbManager.class, null, null);
        viewModel.groupManager = fake(IGroupManager.class, null, null);
        viewModel.resources = RuntimeEnvironment.getApplication().getResources();
        viewModel.attach(fake(CoreComponent.class, null, null), fake(INavigator.class, null, null));
        viewModel.provideMediaTrayPresenter(fake(MediaTrayPresenter.class, presenter, null));
        // The subscriptions are made last, so each list's first entry is the state before any tap.
        viewModel.isGifSelected().subscribe(gif::add);
        viewModel.isSmileySelected().subscribe(smiley::add);
    }

    @Test
    public void oneTabAtATimeAndASecondTapClosesTheTray() {
        // Trace: the gif tap turns gif true. The first smiley tap turns gif false and smiley true,
        // and the second smiley tap turns smiley false. That gives [false, true, false] for each
        // list.
        viewModel.gifClicked();
        viewModel.smileyClicked();
        viewModel.smileyClicked();

        assertEquals(Arrays.asList(false, true, false), gif);
        assertEquals(Arrays.asList(false, true, false), smiley);
        // The presenter receives GIF, then SMILEY, then null when the repeated tap closes the
        // tray. These are its first three logged calls.
        assertEquals(Arrays.asList(MediaTab.GIF, MediaTab.SMILEY, null),
                Arrays.asList(presenter.args.get(0)[0], presenter.args.get(1)[0], presenter.args.get(2)[0]));
    }

    @Test
    public void theCameraOpensItsScreenAndLeavesNoTabSelected() {
        // The camera tap clears the gif selection without leaving any tab selected, yet the
        // presenter is still told the camera tab was chosen.
        viewModel.gifClicked();
        viewModel.cameraClicked();

        assertEquals(Arrays.asList(false, true, false), gif);
        assertEquals(MediaTab.CAMERA, presenter.last("mediaTabSelected")[0]);
    }
}
