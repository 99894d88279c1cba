// Renamed moxy-app-compat MvpAppCompatDialogFragment (base of ConfirmOrderOptionsDialog2), joined to
// com.arellomobile.mvp.MvpAppCompatDialogFragment.
package com.app.registry;

import com.arellomobile.mvp.MvpAppCompatDialogFragment;

public class AppDialogFragment extends MvpAppCompatDialogFragment {
}
