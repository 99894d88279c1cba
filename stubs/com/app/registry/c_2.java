// Renamed moxy-app-compat MvpAppCompatDialogFragment (base of BaseDialogFragment), joined to
// com.arellomobile.mvp.MvpAppCompatDialogFragment.
package com.app.registry;

import com.arellomobile.mvp.MvpAppCompatDialogFragment;

public class c_2 extends MvpAppCompatDialogFragment {
}
