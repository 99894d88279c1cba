/*
 * Implements RetryableErrorView by recording each call as a b_2 command and passing it on to every
 * RetryableErrorView in this.b. The call order matches the other dispatchers: a.a gets the
 * command, S_() may end the call, the views are called, and then a.b gets the command. Its methods
 * and command classes mirror the loading, user-name, error, success and auth-dialog parts of
 * ContentViewStateDispatcher, typed for RetryableErrorView.
 */
package com.redmadrobot.app.presentation.feedback;

import android.view.View;
import com.a.a.b.a_2;
import com.a.a.b.b_2;

public class MainViewStateDispatcher extends a_2<RetryableErrorView> implements RetryableErrorView {

    @Override
    public void showLoading() {
        // The command takes no arguments, so a replay only repeats showLoading on the view given
        // to a().
        ShowLoadingCommand command = new ShowLoadingCommand();
        a.a(command);
        // When S_() is true, this.b is not iterated and a.b never receives the command.
        if (S_()) return;

        for (RetryableErrorView view : this.b) {
            view.showLoading();
        }
        a.b(command);
    }

    public class ShowLoadingCommand extends b_2<RetryableErrorView> {
        ShowLoadingCommand() {
            super("showLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(RetryableErrorView viewState) {
            viewState.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        // Same order of steps as showLoading, with HideLoadingCommand in place of
        // ShowLoadingCommand.
        HideLoadingCommand command = new HideLoadingCommand();
        a.a(command);
        if (S_()) return;

        for (RetryableErrorView view : this.b) {
            view.hideLoading();
        }
        a.b(command);
    }

    public class HideLoadingCommand extends b_2<RetryableErrorView> {
        HideLoadingCommand() {
            super("hideLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(RetryableErrorView viewState) {
            viewState.hideLoading();
        }
    }

    @Override
    public void fillUserName(String userName) {
        // userName is neither checked nor copied: a null value reaches every view and is kept in
        // the command as is.
        FillUserNameCommand command = new FillUserNameCommand(userName);
        a.a(command);
        if (S_()) return;

        for (RetryableErrorView view : this.b) {
            view.fillUserName(userName);
        }
        a.b(command);
    }

    public class FillUserNameCommand extends b_2<RetryableErrorView> {
        public final String userName;

        FillUserNameCommand(String userName) {
            super("fillUserName", com.a.a.b.a.d_2.class);
            this.userName = userName;
        }

        @Override
        public void a(RetryableErrorView viewState) {
            viewState.fillUserName(this.userName);
        }
    }

    @Override
    public void showError(String error, View view) {
        ErrorMessageCommand command = new ErrorMessageCommand(error, view);
        a.a(command);
        if (S_()) return;

        // v is used because the view parameter is in scope, and Java rejects a local variable with
        // the same name.
        for (RetryableErrorView v : this.b) {
            v.showError(error, view);
        }
        a.b(command);
    }

    public class ErrorMessageCommand extends b_2<RetryableErrorView> {
        public final String message;
        public final View view;

        ErrorMessageCommand(String message, View view) {
            // Same name string and e_2.class as ErrorCommand below, so the two are distinguished
            // only by their class and field types.
            super("showError", com.a.a.b.a.e_2.class);
            this.message = message;
            this.view = view;
        }

        @Override
        public void a(RetryableErrorView viewState) {
            viewState.showError(this.message, this.view);
        }
    }

    @Override
    public void showError(int resourceId, View view) {
        // The int argument is stored in the field code, and the replay passes it back to the int
        // overload.
        ErrorCommand command = new ErrorCommand(resourceId, view);
        a.a(command);
        if (S_()) return;

        for (RetryableErrorView v : this.b) {
            v.showError(resourceId, view);
        }
        a.b(command);
    }

    public class ErrorCommand extends b_2<RetryableErrorView> {
        public final int code;
        public final View view;

        ErrorCommand(int code, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.code = code;
            this.view = view;
        }

        @Override
        public void a(RetryableErrorView viewState) {
            viewState.showError(this.code, this.view);
        }
    }

    @Override
    public void showSuccess(int resourceId, View view) {
        // SuccessCommand uses e_2.class like both error commands.
        SuccessCommand command = new SuccessCommand(resourceId, view);
        a.a(command);
        if (S_()) return;

        for (RetryableErrorView v : this.b) {
            v.showSuccess(resourceId, view);
        }
        a.b(command);
    }

    public class SuccessCommand extends b_2<RetryableErrorView> {
        public final int code;
        public final View view;

        SuccessCommand(int code, View view) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.code = code;
            this.view = view;
        }

        @Override
        public void a(RetryableErrorView viewState) {
            viewState.showSuccess(this.code, this.view);
        }
    }

    @Override
    public void showNeedAuthDialog() {
        // NeedAuthDialogCommand has no fields and passes d_2.class, as FillUserNameCommand does.
        NeedAuthDialogCommand command = new NeedAuthDialogCommand();
        a.a(command);
        if (S_()) return;

        for (RetryableErrorView view : this.b) {
            view.showNeedAuthDialog();
        }
        a.b(command);
    }

    public class NeedAuthDialogCommand extends b_2<RetryableErrorView> {
        NeedAuthDialogCommand() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(RetryableErrorView viewState) {
            viewState.showNeedAuthDialog();
        }
    }
}
