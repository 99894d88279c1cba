// Renamed moxy-app-compat MvpAppCompatActivity (base of BaseActivity), joined to
// com.arellomobile.mvp.MvpAppCompatActivity.
package com.app.registry;

import com.arellomobile.mvp.MvpAppCompatActivity;

public class b_2 extends MvpAppCompatActivity {
}
