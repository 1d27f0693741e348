package ai.brireno.medialabads;

import sh.whisper.ads.AnaCustomEventBanner;

/**
 * The ANA custom event as Google ad manager requests name it: the request's extras for it are
 * tracked under this class's name.
 */
class AnaCustomEventBannerDfp extends AnaCustomEventBanner {
}
