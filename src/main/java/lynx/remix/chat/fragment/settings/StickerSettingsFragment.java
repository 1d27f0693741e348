/*
 * Sticker settings screen built by data binding. onCreateView inflates the binding and attaches a
 * StickerSettingsViewModel through attachVm. It wires the layout's back button to handleBackPress.
 */
package lynx.remix.chat.fragment.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenterex.ui.fragment.FragmentBase;

import lynx.remix.R;
import lynx.remix.chat.fragment.KikScopedDialogFragment;
import lynx.remix.chat.vm.widget.StickerSettingsViewModel;
import lynx.remix.databinding.StickerSettingsBinding;

/**
 * The sticker settings screen: the user's sticker packs, which can be turned on and off, put in
 * order and deleted.
 */
public class StickerSettingsFragment extends KikScopedDialogFragment {

    public static class FragmentBundle extends FragmentBase.FragmentBundle {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StickerSettingsBinding binding = StickerSettingsBinding.inflate(inflater, container, false);
        binding.setModel(attachVm(new StickerSettingsViewModel()));
        View back = binding.getRoot().findViewById(R.id.back_button);
        // The back button is optional in the layout; with none, nothing is wired.
        if (back != null) {
            back.setOnClickListener(v -> handleBackPress());
        }
        return binding.getRoot();
    }
}
