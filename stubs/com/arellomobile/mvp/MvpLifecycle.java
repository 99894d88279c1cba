// Part of the Moxy stand-in: whether a fragment's presenters end with it (finishing activity, or the
// fragment or one of its parents being removed) or stay for its re-created copy.
package com.arellomobile.mvp;

import androidx.fragment.app.Fragment;

final class MvpLifecycle {
    private MvpLifecycle() {
    }

    static boolean isLeaving(Fragment fragment, boolean stateSaved) {
        if (fragment.getActivity() != null && fragment.getActivity().isFinishing()) {
            return true;
        }
        if (stateSaved) {
            return false;
        }
        for (Fragment f = fragment; f != null; f = f.getParentFragment()) {
            if (f.isRemoving()) {
                return true;
            }
        }
        return false;
    }
}
