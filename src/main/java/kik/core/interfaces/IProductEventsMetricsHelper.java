/*
 * Converts a conversation id into metrics enum values for chat type, admin status and jid. It also
 * builds value and theme payloads for product event reporting.
 */
package kik.core.interfaces;

import com.fenterex.metrics.events.CommonTypes;
import com.fenterex.metrics.events.ThemepreviewBase;

import java.math.BigDecimal;

import javax.annotation.Nullable;

import kik.core.datatypes.ConvoId;
import kik.core.themes.items.ITheme;

public interface IProductEventsMetricsHelper {
    CommonTypes.ChatType getMetricsChatType(ConvoId convoId);
    CommonTypes.AdminStatus getMetricsAdminStatus(ConvoId convoId);
    CommonTypes.AnyJid getMetricsCommonJid(ConvoId convoId);
    /**
     * The amount may be null, as the annotation marks, so implementations must handle a missing
     * amount.
     */
    CommonTypes.KinValue getKinValue(@Nullable BigDecimal amount);
    <T extends ThemepreviewBase.Builder> T  createThemeBuilder(Class<T> builderClass, ITheme theme, ConvoId convoId);
}
