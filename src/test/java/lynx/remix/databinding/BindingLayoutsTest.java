/*
 * Checks every generated binding class in the build against its layout. Each R.layout name is
 * mapped to its binding class name, and each layout that has one is inflated through
 * DataBindingUtil into a CoordinatorLayout parent. The test then checks that the binding is the
 * one tagged on its root and that each view, nested binding and view stub field is set. After
 * that, giveScreenModel supplies the screen's models where needed and the pending bindings run.
 * Failures are collected per layout, so a single run reports all broken layouts. The second test
 * swaps one layout's model and reads the bound text.
 */
package lynx.remix.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import com.fenterex.core.network.xmpp.jid.BareJid;

import kik.core.datatypes.ConvoId;
import kik.core.interfaces.IProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import lynx.remix.BR;
import lynx.remix.R;
import lynx.remix.chat.KikApplication;
import lynx.remix.chat.presentation.MediaTrayPresenter;
import lynx.remix.chat.theming.ThemeMetricsDelegate;
import lynx.remix.chat.vm.ConvoThemes.ConvoThemePickerListViewModel;
import lynx.remix.chat.vm.EmojiStatusPickerListViewModel;
import lynx.remix.chat.vm.MediaTabBarViewModel;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.IViewModel;
import lynx.remix.chat.vm.SimpleImageTooltipViewModel;
import lynx.remix.chat.vm.chats.profile.BioEditorViewModel;
import lynx.remix.chat.vm.chats.publicgroups.PublicGroupHeaderViewModel;
import lynx.remix.chat.vm.chats.publicgroups.PublicGroupSearchBarViewModel;
import lynx.remix.chat.vm.conversations.RateAnonymousChatViewModel;
import lynx.remix.chat.vm.messaging.MessageListViewModel;
import lynx.remix.chat.vm.tipping.GroupTippingViewModel;
import lynx.remix.chat.vm.widget.ChatCoverViewModel;
import lynx.remix.chat.vm.widget.StickerWidgetViewModel;
import rx.Observable;

/**
 * The layouts that the binding classes bind, walked through DataBindingUtil as the screens inflate them.
 * Every layout whose binding class (named from the layout, as the generated mapper names it) is in the build
 * is inflated in an activity, checked, and bound (with the view model its screen gives it where its binding adapters
 * take no null model).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = KikApplication.class)
public class BindingLayoutsTest {
    /**
     * The contact jid used by every chat-related view model the layouts are bound to.
     */
    private static final String FRIEND = "friend@talk.chat.example";

    /**
     * Returns null rather than failing when a layout has no binding class or the class cannot
     * load, so such layouts are skipped.
     */
    private static Class<?> classOrNull(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException | LinkageError e) {
            return null;
        }
    }

    /**
     * Turns a layout name into its binding class, for example "activity_chat" into
     * "lynx.remix.databinding.ActivityChatBinding".
     */
    private static String bindingClassName(String layout) {
        StringBuilder name = new StringBuilder("lynx.remix.databinding.");
        // Each underscore-separated part is capitalised; empty parts from doubled or edge
        // underscores are skipped, so "a__b" gives "AB" without an index error on charAt.
        for (String part : layout.split("_")) {
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return name.append("Binding").toString();
    }

    /**
     * The code treats a public constructor taking a View array as the mark of a binding with
     * several root views.
     */
    private static boolean hasMultipleRoots(Class<?> bindingClass) {
        try {
            bindingClass.getConstructor(android.databinding.DataBindingComponent.class, View[].class);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /**
     * The parent gives the inflater a root to build layout params from.
     */
    private static ViewDataBinding inflate(Context context, int layoutId, Class<?> bindingClass) {
        CoordinatorLayout parent = new CoordinatorLayout(context);
        // A layout with several roots must be attached to the parent as it is inflated, so
        // attachToParent follows hasMultipleRoots.
        boolean merge = hasMultipleRoots(bindingClass);
        return DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, merge);
    }

    @Test
    public void everyBindableLayoutInflatesAndSetsEveryBindingField() throws Exception {
        // Without the generated mapper, DataBindingUtil maps no layout id to a binding and every
        // inflate would give null.
        assertNotNull(Class.forName("android.databinding.DataBinderMapperImpl"));
        // A full activity lifecycle through setup gives the layouts an activity context.
        Context context = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> failures = new ArrayList<>();
        int checked = 0;
        // the chat's layouts show a contact that the app knows
        Field profile = RateAnonymousChatViewModel.class.getDeclaredField("profile");
        // The private profile of an attached view model is read by reflection so that FRIEND is
        // looked up before any chat layout binds.
        profile.setAccessible(true);
        ((IProfile) profile.get(attached(new RateAnonymousChatViewModel(FRIEND)))).getContact(FRIEND, true);
        // R.layout holds one public static int per layout; each is tried in turn.
        for (Field layoutField : R.layout.class.getFields()) {
            Class<?> bindingClass = classOrNull(bindingClassName(layoutField.getName()));
            // Layouts without a generated binding are skipped and not counted.
            if (bindingClass == null || !ViewDataBinding.class.isAssignableFrom(bindingClass)) {
                continue;
            }
            // Counts only layouts that have a binding class; the assertion at the end needs at
            // least one.
            checked++;
            try {
                // getInt(null) reads the static layout id.
                ViewDataBinding binding = inflate(context, layoutField.getInt(null), bindingClass);
                // A null binding, or one of a different class, is recorded and the layout's checks
                // stop there.
                if (binding == null || !bindingClass.isInstance(binding)) {
                    failures.add(layoutField.getName() + ": DataBindingUtil gave " + binding);
                    continue;
                }
                // The binding must be the one DataBindingUtil finds tagged on the inflated root.
                assertSame(binding, DataBindingUtil.getBinding(binding.getRoot()));
                for (Field field : bindingClass.getDeclaredFields()) {
                    // Static fields of the generated class are not views of this instance and are
                    // skipped.
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    Class<?> type = field.getType();
                    // Only view, nested binding and view stub fields are checked, because a null
                    // in any of them means an id in the layout was not bound.
                    if (View.class.isAssignableFrom(type) || ViewDataBinding.class.isAssignableFrom(type)
                            || ViewStubProxy.class.isAssignableFrom(type)) {
                        field.setAccessible(true);
                        if (field.get(binding) == null) {
                            failures.add(layoutField.getName() + ": " + field.getName() + " is not set");
                        }
                    }
                }
                // Models go in first so that executePendingBindings evaluates the expressions
                // against them; layouts with no case are bound with null models.
                giveScreenModel(layoutField.getName(), binding);
                binding.executePendingBindings();
            } catch (Exception | LinkageError e) {
                failures.add(layoutField.getName() + ": " + e);
            }
        }
        // Guards against a vacuous pass when the name mapping finds no class at all.
        assertTrue("no binding class was found", checked > 0);
        // All failures are reported together in the assertion message.
        assertTrue(failures.toString(), failures.isEmpty());
    }

    /**
     * Attaches any view model to the application's core component with a navigator whose methods
     * do nothing.
     */
    private static <T extends IViewModel> T attached(T viewModel) {
        // A proxy cannot return null for a primitive boolean, so boolean methods answer false and
        // all others answer null.
        INavigator navigator = (INavigator) Proxy.newProxyInstance(INavigator.class.getClassLoader(),
                new Class<?>[]{INavigator.class}, (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
        viewModel.attach(((KikApplication) RuntimeEnvironment.getApplication()).getCoreComponent(), navigator);
        return viewModel;
    }

    /** The chat's cover, as the chat screen makes it (with a media tray that does nothing). */
    private static ChatCoverViewModel chatCover() {
        // The tray proxy follows the same rule: false for boolean methods, null for the rest.
        MediaTrayPresenter tray = (MediaTrayPresenter) Proxy.newProxyInstance(MediaTrayPresenter.class.getClassLoader(),
                new Class<?>[]{MediaTrayPresenter.class}, (proxy, method, args) -> method.getReturnType() == boolean.class ? false : null);
        return attached(new ChatCoverViewModel(FRIEND, true, tray, Observable.just(0L)));
    }

    private static ConvoThemePickerListViewModel themePicker() {
        // A conversation between our own jid and FRIEND, the one the theme picker works on.
        ConvoId convo = new ConvoId(BareJid.fromString("me@talk.chat.example"), BareJid.fromString(FRIEND));
        // The change listener ignores every change, so picking a theme has no effect beyond the
        // view model.
        return new ConvoThemePickerListViewModel(convo, new ThemeMetricsDelegate(null, null, convo), changed -> { });
    }

    /** The layouts whose binding adapters take no null model get the view model that their screen gives them. */
    private static void giveScreenModel(String layout, ViewDataBinding binding) {
        // Each case sets the models its screen gives that layout; any other layout keeps null
        // models.
        switch (layout) {
            // The chat layout also sets models on its included bindings, anonymousChatRateLayout
            // and tray, whose adapters need them too.
            case "activity_chat":
                ActivityChatBinding chat = (ActivityChatBinding) binding;
                chat.setModel(attached(new MessageListViewModel(FRIEND)));
                chat.setAnonymousChatRateViewModel(attached(new RateAnonymousChatViewModel(FRIEND)));
                chat.anonymousChatRateLayout.setCoverViewModel(chatCover());
                chat.tray.setModel(attached(new MediaTabBarViewModel(FRIEND)));
                break;
            case "media_bar_inner_view":
                ((MediaBarInnerViewBinding) binding).setModel(attached(new MediaTabBarViewModel(FRIEND)));
                break;
            case "media_tray":
                ((MediaTrayBinding) binding).setModel(attached(new MediaTabBarViewModel(FRIEND)));
                break;
            case "convo_themes_picker_bottom_drawer":
                ((ConvoThemesPickerBottomDrawerBinding) binding).setModel(attached(themePicker()));
                break;
            case "fragment_convo_theme_picker":
                ((FragmentConvoThemePickerBinding) binding).setModel(attached(themePicker()));
                break;
            case "fragment_emoji_status_picker":
                ((FragmentEmojiStatusPickerBinding) binding).setModel(attached(new EmojiStatusPickerListViewModel(null)));
                break;
            case "fragment_public_group_search":
                ((FragmentPublicGroupSearchBinding) binding).setSearchBarModel(attached(new PublicGroupSearchBarViewModel("")));
                break;
            // The group jid is used only to build the tipping view model.
            case "group_tipping_fragment":
                ((GroupTippingFragmentBinding) binding).setModel(attached(new GroupTippingViewModel(BareJid.fromString("1100_g@groups.chat.example"))));
                break;
            case "layout_validateable_input_editor_dialog":
                ((LayoutValidateableInputEditorDialogBinding) binding).setModel(attached(new BioEditorViewModel("")));
                break;
            case "rate_anonymous_chat_layout":
                ((RateAnonymousChatLayoutBinding) binding).setModel(attached(new RateAnonymousChatViewModel(FRIEND)));
                ((RateAnonymousChatLayoutBinding) binding).setCoverViewModel(chatCover());
                break;
            // The tooltip model is built with a drawable and text, as the builder requires before
            // build.
            case "simple_tool_tip":
                ((SimpleToolTipBinding) binding).setModel(attached(new SimpleImageTooltipViewModel.Builder()
                        .setResourceId(R.drawable.android_search).setText("Tip").build()));
                break;
            case "sticker_widget":
                ((StickerWidgetBinding) binding).setModel(attached(new StickerWidgetViewModel(null, null, FRIEND)));
                break;
            // Layouts not listed are bound with null models.
            default:
                break;
        }
    }

    /**
     * Binds the public group header through the generic setVariable, then checks the text follows
     * each new model and clears on null.
     */
    @Test
    public void aNewModelReachesItsView() {
        Context context = RuntimeEnvironment.getApplication();
        // Inflated unattached into a throwaway FrameLayout, so the root keeps layout params but is
        // not added to a parent.
        ListEntryPublicGroupHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.list_entry_public_group_header, new FrameLayout(context), false);
        TextView header = binding.headerText;

        // setVariable returns true only when the layout declares a variable with that BR id.
        assertTrue(binding.setVariable(BR.model, new PublicGroupHeaderViewModel("Related groups")));
        binding.executePendingBindings();
        assertEquals("Related groups", header.getText().toString());

        // A second model replaces the first; the view shows its text once the pending bindings
        // run.
        binding.setVariable(BR.model, new PublicGroupHeaderViewModel("Popular"));
        binding.executePendingBindings();
        assertEquals("Popular", header.getText().toString());

        binding.setVariable(BR.model, null);
        binding.executePendingBindings();
        // With a null model, the header expression yields empty text rather than leaving the old
        // value.
        assertEquals("", header.getText().toString());
        assertNotNull(binding.getRoot());
    }
}
