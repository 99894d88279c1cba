// Obfuscated moxy-app-compat MvpAppCompatDialogFragment (base of SelectOrderDialog), joined to
// com.arellomobile.mvp.MvpAppCompatDialogFragment.
package com.a.a;

import com.arellomobile.mvp.MvpAppCompatDialogFragment;

public class c_2 extends MvpAppCompatDialogFragment {
}
