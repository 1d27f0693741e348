package ai.brireno.medialabads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The view of an ANA ad; mediation views that hold one report it through their loader.
 */
class AnaAdView extends FrameLayout {

    private final AnaAdController controller;

    AnaAdView(Context context, AnaAdController controller) {
        super(context);
        this.controller = controller;
    }

    AnaAdController getAdController() {
        return controller;
    }
}
