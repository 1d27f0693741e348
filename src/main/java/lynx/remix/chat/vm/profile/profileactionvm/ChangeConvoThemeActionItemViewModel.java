/*
 * Row in a chat's info screen that opens the conversation theme picker. When tapped, it first
 * records a theme-change metrics event for the conversation and then navigates to a picker bound
 * to the same conversation id. The two metrics members are injected during attach.
 */
package lynx.remix.chat.vm.profile.profileactionvm;

import com.fenterex.components.CoreComponent;
import com.fenterex.metrics.events.ChatinfoThemeChangethemetapped;
import com.fenterex.metrics.service.MetricsService;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import kik.core.datatypes.ConvoId;
import kik.core.interfaces.IProductEventsMetricsHelper;

import lynx.remix.R;
import lynx.remix.chat.vm.IConvoThemePicker;
import lynx.remix.chat.vm.INavigator;
import lynx.remix.chat.vm.profile.AbstractActionItemViewModel;

import rx.Observable;

public class ChangeConvoThemeActionItemViewModel extends AbstractActionItemViewModel {

    @Inject
    protected MetricsService _metricsService;

    @Inject
    protected IProductEventsMetricsHelper _productEventsMetricsHelper;

    protected final ConvoId _convoId;

    @Override
    public void attach(CoreComponent component, INavigator navigator) {
        super.attach(component, navigator);
        // Injection runs after super.attach, so the metrics members are only set once super.attach
        // has returned.
        component.inject(this);
    }

    @Override
    public Observable<String> title() {
        return Observable.just(getString(R.string.title_change_theme));
    }

    @Override
    public void tapped() {
        // The event is tracked before navigation starts.
        trackThemeChangeTapped();
        // The anonymous picker only exposes the conversation id that was captured at construction.
        getNavigator().navigateTo(new IConvoThemePicker() {
            @Override
            public ConvoId getConvoId() {
                return _convoId;
            }
        });
    }

    public ChangeConvoThemeActionItemViewModel(@Nonnull ConvoId convoId) {
        _convoId = convoId;
    }

    /**
     * Each event field except isActive comes from the helper, keyed by _convoId. isActive is
     * always true.
     */
    private void trackThemeChangeTapped(){
        ChatinfoThemeChangethemetapped event = ChatinfoThemeChangethemetapped.builder()
                .setAdminStatus(_productEventsMetricsHelper.getMetricsAdminStatus(_convoId))
                .setChatId(_productEventsMetricsHelper.getMetricsCommonJid(_convoId))
                .setChatType(_productEventsMetricsHelper.getMetricsChatType(_convoId))
                .setIsActive(new ChatinfoThemeChangethemetapped.IsActive(true))
                .build();
        _metricsService.track(event);
    }
}
