// Renamed moxy-app-compat MvpAppCompatDialogFragment (base of BaseBottomSheetDialogFragment), joined to
// com.arellomobile.mvp.MvpAppCompatDialogFragment.
package com.app.registry;

import com.arellomobile.mvp.MvpAppCompatDialogFragment;

public class RegistryDialogFragment extends MvpAppCompatDialogFragment {
}
