package lynx.remix.apps;

import com.fenterex.cards.web.UrlTools;
import com.fenterex.events.Promise;
import com.fenterex.events.Promises;
import com.fenterex.xdata.model.cards.XCardPermission;
import com.fenterex.xdata.model.cards.XCardPermission.XCardPermissionName;
import com.fenterex.xdata.model.cards.XCardPermission.XCardPermissionState;

import kik.core.datatypes.XDataRecord;
import kik.core.xdata.ISecureXDataManager;

/**
 * What the user allowed or declined each site (host and port of a page's url) of cards, kept in
 * the user's private xdata so that it follows the account.
 */
public class PagePermissionsManager {
    static final String PRIMARY_KEY = "card_permissions";

    private final ISecureXDataManager xDataManager;

    public PagePermissionsManager(ISecureXDataManager xDataManager) {
        this.xDataManager = xDataManager;
    }

    static String subKey(String url, XCardPermissionName name) {
        return UrlTools.getHostAndPort(url) + "/" + name.name();
    }

    /**
     * The user's choice for the page's site; UNSPECIFIED when never asked.
     */
    public Promise<XCardPermissionState> getPermission(String url, XCardPermissionName name) {
        return Promises.apply(xDataManager.getPrivateSubrecord(PRIMARY_KEY, subKey(url, name), XCardPermission.class),
                permission -> permission == null || permission.getValue() == null
                        ? XCardPermissionState.UNSPECIFIED : permission.getValue());
    }

    public Promise<XDataRecord> setPermission(String url, XCardPermissionName name, XCardPermissionState state) {
        XCardPermission permission = new XCardPermission().setName(name).setValue(state);
        return xDataManager.updatePrivateRecord(PRIMARY_KEY, subKey(url, name), permission);
    }
}
