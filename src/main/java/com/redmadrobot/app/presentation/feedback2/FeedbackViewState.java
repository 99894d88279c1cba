/*
 * Implements SplashView by forwarding each call and wrapping it in a command. Every interface
 * method builds a command holding its arguments and passes it to a.a, then returns early when S_()
 * is true. Otherwise it invokes the same method on every SplashView in b and then passes the
 * command to a.b. Each nested command class keeps its arguments in final fields and, from a(view),
 * repeats exactly one SplashView call on the view it is given.
 */
package com.redmadrobot.app.presentation.feedback2;

import android.view.View;

public class FeedbackViewState extends com.a.a.b.a_2<SplashView> implements SplashView {
    @Override
    public void onConfirmGeoposition() {
        // The command is handed to a.a before the S_() check, so a receives it even when no view
        // in b is called here; a.b only sees it after the loop over b has run.
        FeedbackViewState.ShowLoadingCommand command = new FeedbackViewState.ShowLoadingCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (SplashView view : b) {
            view.onConfirmGeoposition();
        }
        a.b(command);
    }

    @Override
    public void requestPermissions() {
        // This uses HideLoadingCommand, whose a(view) repeats requestPermissions, so the command
        // and this method issue the same call.
        FeedbackViewState.HideLoadingCommand command = new FeedbackViewState.HideLoadingCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (SplashView view : b) {
            view.requestPermissions();
        }
        a.b(command);
    }

    @Override
    public void showError(String message, View snackBarView) {
        // Both showError overloads build commands with the same tag "showError" and the same e_2
        // class argument; they differ only in whether a String message or an int code is stored.
        FeedbackViewState.ShowErrorMessageCommand command = new FeedbackViewState.ShowErrorMessageCommand(message, snackBarView);
        a.a(command);
        if (S_()) {
            return;
        }
        for (SplashView view : b) {
            view.showError(message, snackBarView);
        }
        a.b(command);
    }

@Override
    public void showError(int messageCode, View snackBarView) {
        FeedbackViewState.ShowErrorCodeCommand command = new FeedbackViewState.ShowErrorCodeCommand(messageCode, snackBarView);
        a.a(command);
        if (S_()) {
            return;
        }
        for (SplashView view : b) {
            view.showError(messageCode, snackBarView);
        }
        a.b(command);
    }

@Override
    public void showSuccess(int messageCode, View parent) {
        FeedbackViewState.ShowSuccessCommand command = new FeedbackViewState.ShowSuccessCommand(messageCode, parent);
        a.a(command);
        if (S_()) {
            return;
        }
        for (SplashView view : b) {
            view.showSuccess(messageCode, parent);
        }
        a.b(command);
    }

@Override
    public void showNeedAuthDialog() {
        FeedbackViewState.ShowNeedAuthDialogCommand command = new FeedbackViewState.ShowNeedAuthDialogCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (SplashView view : b) {
            view.showNeedAuthDialog();
        }
        a.b(command);
    }

    /**
     * Tagged "hideLoading", but its a(view) replays requestPermissions with no arguments; it
     * shares the a_2 class argument with ShowLoadingCommand.
     */
    public class HideLoadingCommand extends com.a.a.b.b_2<SplashView> {
        HideLoadingCommand() {
            super("hideLoading", com.a.a.b.a.a_2.class);
        }
        @Override
        public void a(SplashView view) {
            view.requestPermissions();
        }
    }

    /**
     * Tagged "showLoading"; a(view) replays onConfirmGeoposition.
     */
    public class ShowLoadingCommand extends com.a.a.b.b_2<SplashView> {
        ShowLoadingCommand() {
            super("showLoading", com.a.a.b.a.a_2.class);
        }
        @Override
        public void a(SplashView view) {
            view.onConfirmGeoposition();
        }
    }

    /**
     * Captures the error code and target view at construction, and both fields are final, so a
     * replay passes exactly the values that were given to showError(int, View).
     */
    public class ShowErrorCodeCommand extends com.a.a.b.b_2<SplashView> {
        public final int messageCode;
        public final View snackBarView;
        ShowErrorCodeCommand(int messageCode, View snackBarView) {
            super("showError", com.a.a.b.a.e_2.class);
            this.messageCode = messageCode;
            this.snackBarView = snackBarView;
        }
        @Override
        public void a(SplashView view) {
            view.showError(messageCode, snackBarView);
        }
    }

    public class ShowErrorMessageCommand extends com.a.a.b.b_2<SplashView> {
        public final String message;
        public final View snackBarView;
        ShowErrorMessageCommand(String message, View snackBarView) {
            super("showError", com.a.a.b.a.e_2.class);
            this.message = message;
            this.snackBarView = snackBarView;
        }
        @Override
        public void a(SplashView view) {
            view.showError(message, snackBarView);
        }
    }

    public class ShowSuccessCommand extends com.a.a.b.b_2<SplashView> {
        public final int messageCode;
        public final View parent;
        ShowSuccessCommand(int messageCode, View parent) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.messageCode = messageCode;
            this.parent = parent;
        }
        @Override
        public void a(SplashView view) {
            view.showSuccess(messageCode, parent);
        }
    }

    /**
     * Passes the d_2 class argument, whereas the error and success commands pass e_2 and the two
     * commands above pass a_2.
     */
    public class ShowNeedAuthDialogCommand extends com.a.a.b.b_2<SplashView> {
        ShowNeedAuthDialogCommand() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(SplashView view) {
            view.showNeedAuthDialog();
        }
    }
}
