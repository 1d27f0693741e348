// Stand-in for sh.whisper.ads.AnaCustomEventBanner of the ANA ads adapter, which no registry serves: the custom
// event class whose extras a Google ads request carries (only its class is named).
package sh.whisper.ads;

public class AnaCustomEventBanner {
}
