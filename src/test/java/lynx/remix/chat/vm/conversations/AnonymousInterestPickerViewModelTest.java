/*
 * Tests the anonymous interest picker against a catalog of three interests and a limit of two,
 * both answered by a fake FeatureConfig. Taps go through interestTapped, whose boolean tells
 * whether the interest ended up picked. A tap past the limit is checked against the showDialog
 * calls recorded on the navigator fake. Saving is observed through the result subject that the
 * picker receives in its constructor.
 */
package lynx.remix.chat.vm.conversations;

import static lynx.remix.chat.vm.Fakes.fake;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenterex.components.CoreComponent;
import com.fenterex.core.storage.FeatureConfig;
import com.fenterex.matching.rpc.AnonMatchingService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import kik.core.chat.profile.InterestItem;
import kik.core.xiphias.ConfigService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import lynx.remix.chat.KikApplication;
import lynx.remix.chat.vm.Fakes.Calls;
import lynx.remix.chat.vm.INavigator;

import rx.subjects.BehaviorSubject;

/** Picking interests for anonymous matching: at most the configured number, a tap past it explains instead. */
// the fake component's proxy loads every inject() target, and some read the app's resources as they load
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class AnonymousInterestPickerViewModelTest {
    private final InterestItem music = new InterestItem("1", "music");
    private final InterestItem games = new InterestItem("2", "games");
    private final InterestItem books = new InterestItem("3", "books");
    private final Calls navigator = new Calls();
    private final BehaviorSubject<List<AnonMatchingService.ChatInterest>> result = BehaviorSubject.create();
    private AnonymousInterestPickerViewModel picker;

    @Before
    public void attach() {
        // Each fake answer is keyed by method name and ignores its argument array.
        Map<String, Function<Object[], Object>> config = new HashMap<>();
        config.put("getMaxUserInterests", a -> 2);
        // The lambda builds a fresh list on every call, so no two calls share one list.
        config.put("getAllChatInterests", a -> new ArrayList<>(Arrays.asList(music, games, books)));
        picker = new AnonymousInterestPickerViewModel(result);
        // Collaborators are assigned before attach, so they are in place when attach runs.
        picker.featureConfig = fake(FeatureConfig.class, null, config);
        picker.configService = fake(ConfigService.class, null, null);
        picker.resources = RuntimeEnvironment.getApplication().getResources();
        picker.attach(fake(CoreComponent.class, null, null), fake(INavigator.class, navigator, null));
    }

    @Test
    public void aTapPastTheLimitPicksNothingAndSaysWhy() {
        // Each of the first two taps returns true, and together they reach the limit of two.
        assertTrue(picker.interestTapped(music));
        assertTrue(picker.interestTapped(games));

        // Books is refused because two interests are already picked.
        assertFalse(picker.interestTapped(books));

        assertEquals(1, navigator.count("showDialog"));
        // as the navigator reads it: a Single that resolves when the picker completes the subject
        List<List<AnonMatchingService.ChatInterest>> answers = new ArrayList<>();
        result.toSingle().subscribe(answers::add);
        picker.saveInterests();
        // get(0) throws if saveInterests did not complete the subject, so this line also checks
        // that completion happened.
        List<AnonMatchingService.ChatInterest> picked = answers.get(0);
        // Ids come back in tap order: music ("1"), then games ("2").
        assertEquals(Arrays.asList("1", "2"), Arrays.asList(picked.get(0).getId(), picked.get(1).getId()));
        assertEquals(1, navigator.count("finish"));
    }

    @Test
    public void unpickingMakesRoomForAnother() {
        picker.interestTapped(music);
        picker.interestTapped(games);

        // Tapping the already-picked music returns false and unpicks it, which leaves one pick.
        assertFalse(picker.interestTapped(music));
        assertTrue(picker.interestTapped(books));

        assertEquals(0, navigator.count("showDialog"));
        // The expected 3 is the catalog size, not the number of picks, which is two here.
        assertEquals(3, picker.size());
    }
}
