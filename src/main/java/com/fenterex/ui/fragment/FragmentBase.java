package com.fenterex.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments. Its FragmentBundle is the base of every screen's argument builder, and
 * carries the stack type that the screen is opened with.
 */
public abstract class FragmentBase extends Fragment {

    public abstract static class FragmentBundle extends lynx.remix.util.FragmentBundle {
        private static final String STACK_TYPE_KEY = "com.fenterex.ui.fragment.FragmentBase.StackType";

        /**
         * How the opened screen sits in the back stack: None pushes it normally, HomeRoot makes it the root of
         * a new stack above home.
         */
        public enum StackType {
            None,
            HomeRoot
        }

        public FragmentBundle setStackType(StackType stackType) {
            putString(STACK_TYPE_KEY, stackType == null ? null : stackType.name());
            return this;
        }

        public StackType getStackType() {
            String name = getString(STACK_TYPE_KEY);
            return name == null ? StackType.None : StackType.valueOf(name);
        }
    }
}
