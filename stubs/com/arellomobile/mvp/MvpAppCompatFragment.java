// Stand-in for moxy-app-compat's MvpAppCompatFragment on the served androidx Fragment: drives the
// MvpDelegate from the fragment's lifecycle. Root of com.app.registry.d_2.
package com.arellomobile.mvp;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

public class MvpAppCompatFragment extends Fragment {
    private boolean stateSaved;
    private MvpDelegate<? extends MvpAppCompatFragment> mvpDelegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        stateSaved = false;
        getMvpDelegate().onAttach();
    }

    @Override
    public void onResume() {
        super.onResume();
        stateSaved = false;
        getMvpDelegate().onAttach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        stateSaved = true;
        getMvpDelegate().onSaveInstanceState(outState);
        getMvpDelegate().onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
        getMvpDelegate().onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getMvpDelegate().onDetach();
        getMvpDelegate().onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (MvpLifecycle.isLeaving(this, stateSaved)) {
            getMvpDelegate().onDestroy();
        }
    }

    public MvpDelegate<? extends MvpAppCompatFragment> getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new MvpDelegate<>(this);
        }
        return mvpDelegate;
    }
}
