/*
 * Implements StateView with the same forwarding scheme as the feedback view state. Each of the ten
 * interface methods wraps its arguments in a command and passes it to a.a, then stops if S_() is
 * true. Otherwise it calls the same method on every StateView in b and finally passes the command
 * to a.b. The nested command classes each replay one StateView call from a(view) using the
 * arguments they stored; the a(view) body, not the tag or class name, shows which call that is.
 */
package com.redmadrobot.app.presentation.splash;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SplashViewState extends com.a.a.b.a_2<StateView> implements StateView {
    @Override
    public void showContent() {
        // showContent is wrapped in StartAnimationCommand, which replays showContent. a.a receives
        // it before the S_() check, so a gets it even when the method returns without touching b.
        SplashViewState.StartAnimationCommand command = new SplashViewState.StartAnimationCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (StateView view : b) {
            view.showContent();
        }
        a.b(command);
    }

    @Override
    public void hideLoading() {
        // hideLoading is carried by CheckLocationPermissionCommand, whose a(view) calls
        // hideLoading.
        SplashViewState.CheckLocationPermissionCommand command = new SplashViewState.CheckLocationPermissionCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (StateView view : b) {
            view.hideLoading();
        }
        a.b(command);
    }

    @Override
    public void onConfirmGeoposition() {
        // onConfirmGeoposition travels as CheckOtherTaxiAppsCommand, which repeats
        // onConfirmGeoposition.
        SplashViewState.CheckOtherTaxiAppsCommand command = new SplashViewState.CheckOtherTaxiAppsCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (StateView view : b) {
            view.onConfirmGeoposition();
        }
        a.b(command);
    }

    @Override
    public void showError() {
        // The no-argument showError uses StartSplashAnimationCommand, tagged
        // "startSplashAnimation". The other two showError overloads and showEmpty all use the tag
        // "showError".
        SplashViewState.StartSplashAnimationCommand command = new SplashViewState.StartSplashAnimationCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (StateView view : b) {
            view.showError();
        }
        a.b(command);
    }

    @Override
    public void showError(String message, View snackBarView) {
        SplashViewState.ShowErrorMessageCommand command = new SplashViewState.ShowErrorMessageCommand(message, snackBarView);
        a.a(command);
        if (S_()) {
            return;
        }
        for (StateView view : b) {
            view.showError(message, snackBarView);
        }
        a.b(command);
    }

@Override
    public void showError(int messageCode, View snackBarView) {
        SplashViewState.ShowErrorCodeCommand command = new SplashViewState.ShowErrorCodeCommand(messageCode, snackBarView);
        a.a(command);
        if (S_()) {
            return;
        }
        for (StateView view : b) {
            view.showError(messageCode, snackBarView);
        }
        a.b(command);
    }

@Override
    public void showSuccess(int messageCode, View parent) {
        SplashViewState.ShowSuccessCommand command = new SplashViewState.ShowSuccessCommand(messageCode, parent);
        a.a(command);
        if (S_()) {
            return;
        }
        for (StateView view : b) {
            view.showSuccess(messageCode, parent);
        }
        a.b(command);
    }

@Override
    public void showNeedAuthDialog() {
        SplashViewState.ShowNeedAuthDialogCommand command = new SplashViewState.ShowNeedAuthDialogCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (StateView view : b) {
            view.showNeedAuthDialog();
        }
        a.b(command);
    }

@Override
    public void showEmpty() {
        // showEmpty is wrapped in ShowErrorCommand, whose a(view) replays showEmpty rather than
        // showError.
        SplashViewState.ShowErrorCommand command = new SplashViewState.ShowErrorCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (StateView view : b) {
            view.showEmpty();
        }
        a.b(command);
    }

@Override
    public void setOnApplyListener(Function0<Unit> onApplyListener) {
        // EndAnimationCommand keeps a reference to the listener, so a replay hands the same
        // Function0 instance to the view.
        SplashViewState.EndAnimationCommand command = new SplashViewState.EndAnimationCommand(onApplyListener);
        a.a(command);
        if (S_()) {
            return;
        }
        for (StateView view : b) {
            view.setOnApplyListener(onApplyListener);
        }
        a.b(command);
    }

    /**
     * Only this command passes the a_2 class argument. The other no-argument commands pass d_2,
     * and the commands holding a message or view pass e_2.
     */
    public class StartAnimationCommand extends com.a.a.b.b_2<StateView> {
        StartAnimationCommand() {
            super("startAnimation", com.a.a.b.a.a_2.class);
        }
        @Override
        public void a(StateView view) {
            view.showContent();
        }
    }

    public class CheckLocationPermissionCommand extends com.a.a.b.b_2<StateView> {
        CheckLocationPermissionCommand() {
            super("checkLocationPermission", com.a.a.b.a.d_2.class);
        }
        @Override
        public void a(StateView view) {
            view.hideLoading();
        }
    }

    public class CheckOtherTaxiAppsCommand extends com.a.a.b.b_2<StateView> {
        CheckOtherTaxiAppsCommand() {
            super("checkOtherTaxiApps", com.a.a.b.a.d_2.class);
        }
        @Override
        public void a(StateView view) {
            view.onConfirmGeoposition();
        }
    }

    public class StartSplashAnimationCommand extends com.a.a.b.b_2<StateView> {
        StartSplashAnimationCommand() {
            super("startSplashAnimation", com.a.a.b.a.d_2.class);
        }
        @Override
        public void a(StateView view) {
            view.showError();
        }
    }

    /**
     * Stores the int code and the View given to showError(int, View). Both fields are final, so a
     * replay reuses exactly those values, including a null view if one was passed.
     */
    public class ShowErrorCodeCommand extends com.a.a.b.b_2<StateView> {
        public final int messageCode;
        public final View snackBarView;
        ShowErrorCodeCommand(int messageCode, View snackBarView) {
            super("showError", com.a.a.b.a.e_2.class);
            this.messageCode = messageCode;
            this.snackBarView = snackBarView;
        }
        @Override
        public void a(StateView view) {
            view.showError(messageCode, snackBarView);
        }
    }

    /**
     * Shares the tag "showError" and the e_2 class argument with ShowErrorCodeCommand; only the
     * type of the stored message differs.
     */
    public class ShowErrorMessageCommand extends com.a.a.b.b_2<StateView> {
        public final String message;
        public final View snackBarView;
        ShowErrorMessageCommand(String message, View snackBarView) {
            super("showError", com.a.a.b.a.e_2.class);
            this.message = message;
            this.snackBarView = snackBarView;
        }
        @Override
        public void a(StateView view) {
            view.showError(message, snackBarView);
        }
    }

    /**
     * Holds the message code and parent view given to showSuccess and hands both back unchanged on
     * replay.
     */
    public class ShowSuccessCommand extends com.a.a.b.b_2<StateView> {
        public final int messageCode;
        public final View parent;
        ShowSuccessCommand(int messageCode, View parent) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.messageCode = messageCode;
            this.parent = parent;
        }
        @Override
        public void a(StateView view) {
            view.showSuccess(messageCode, parent);
        }
    }

    public class ShowNeedAuthDialogCommand extends com.a.a.b.b_2<StateView> {
        ShowNeedAuthDialogCommand() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(StateView view) {
            view.showNeedAuthDialog();
        }
    }

    /**
     * Carries no arguments and passes the d_2 class argument. Its a(view) is the only command body
     * here that replays showEmpty.
     */
    public class ShowErrorCommand extends com.a.a.b.b_2<StateView> {
        ShowErrorCommand() {
            super("showError", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(StateView view) {
            view.showEmpty();
        }
    }

    /**
     * This is the only command here that stores a callback, and it passes d_2 like the no-argument
     * commands.
     */
    public class EndAnimationCommand extends com.a.a.b.b_2<StateView> {
        public final Function0<Unit> listener;
        EndAnimationCommand(Function0<Unit> listener) {
            super("endAnimation", com.a.a.b.a.d_2.class);
            this.listener = listener;
        }
        @Override
        public void a(StateView view) {
            view.setOnApplyListener(listener);
        }
    }
}
