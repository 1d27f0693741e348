package lynx.remix.chat.activity;

import android.support.v4.app.Fragment;

/** A screen that shows nothing, for following a wrapper activity's result back to its opener alone. */
public class ProbeFragment extends Fragment {

    public static class FragmentBundle extends lynx.remix.util.FragmentBundle {
    }
}
