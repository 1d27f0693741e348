package lynx.remix.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenterex.events.FireableEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

import kik.core.interfaces.ICommunication;
import lynx.remix.chat.KikApplication;

/** The server's word that this version is no longer served makes the version deprecated for the rest of the run. */
@RunWith(RobolectricTestRunner.class)
public class DeprecatedVersionManagerTest {

    @Test
    public void badVersionWordFromTheConnectionDeprecatesTheVersion() {
        FireableEvent<String> badVersion = new FireableEvent<>(this);
        ICommunication communication = (ICommunication) Proxy.newProxyInstance(ICommunication.class.getClassLoader(),
                new Class[]{ICommunication.class},
                (proxy, method, args) -> method.getName().equals("eventBadVersionDetected") ? badVersion.getEvent() : null);

        DeprecatedVersionManager manager = new DeprecatedVersionManager(new KikApplication(), communication);
        assertFalse(manager.isDeprecatedVersion());

        badVersion.fire("Please update to keep chatting");
        assertTrue(manager.isDeprecatedVersion());
        assertEquals("Please update to keep chatting", manager.getMessage());
    }
}
