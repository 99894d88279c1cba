/*
 * Records each call on the phone-entry auth view as a command object and sends it on to the views
 * held in b. Every interface method builds its command and passes it to a.a. Only when S_()
 * returns false does it also call the same method directly on each view in b and then pass that
 * command to a.b. Each nested command keeps its arguments in final fields and gives the b_2
 * constructor a tag string and one of a_2, d_2 or e_2. Its a(view) method repeats the original
 * call. Many tags name a different action from the method actually repeated, so the call inside a
 * is what ties a command to its method.
 */
package com.redmadrobot.app.presentation.auth.view;

import android.view.View;

import com.a.a.b.a_2;
import com.a.a.b.b_2;

/**
 * ViewState для {@link AuthPhoneView}: сохраняет команды и передаёт их подключённым view.
 */
public class AuthPhoneViewState extends a_2<AuthPhoneView> implements AuthPhoneView {

    /**
     * Tagged "setPhone" but repeats showPhone, the method that creates it, and it keeps the string
     * as passed.
     */
    public class SetPhoneCommand extends b_2<AuthPhoneView> {
        public final String phone;

        SetPhoneCommand(String phone) {
            super("setPhone", com.a.a.b.a.a_2.class);
            this.phone = phone;
        }

        @Override
        public void a(AuthPhoneView view) {
            view.showPhone(phone);
        }
    }

    /**
     * Created by hideError and repeats hideError, despite the tag "enableNextButton".
     */
    public class EnableNextButtonCommand extends b_2<AuthPhoneView> {
        EnableNextButtonCommand() {
            super("enableNextButton", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(AuthPhoneView view) {
            view.hideError();
        }
    }

    /**
     * Created by hideProgress and repeats hideProgress, despite the tag "disableNextButton".
     */
    public class DisableNextButtonCommand extends b_2<AuthPhoneView> {
        DisableNextButtonCommand() {
            super("disableNextButton", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(AuthPhoneView view) {
            view.hideProgress();
        }
    }

    /**
     * Created by showRetryDialog and repeats showRetryDialog. The tag "switchToInputState" and a_2
     * are what reach the b_2 constructor.
     */
    public class SwitchToInputStateCommand extends b_2<AuthPhoneView> {
        SwitchToInputStateCommand() {
            super("switchToInputState", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(AuthPhoneView view) {
            view.showRetryDialog();
        }
    }

    public class ShowLoadingCommand extends b_2<AuthPhoneView> {
        ShowLoadingCommand() {
            super("showLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(AuthPhoneView view) {
            view.showLoading();
        }
    }

    /**
     * Created by onConfirmGeoposition and repeats that call, under the tag "switchToContent".
     */
    public class SwitchToContentCommand extends b_2<AuthPhoneView> {
        SwitchToContentCommand() {
            super("switchToContent", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(AuthPhoneView view) {
            view.onConfirmGeoposition();
        }
    }

    public class ShowAuthPhoneErrorDialogCommand extends b_2<AuthPhoneView> {
        public final String message;

        ShowAuthPhoneErrorDialogCommand(String message) {
            super("showAuthPhoneErrorDialog", com.a.a.b.a.d_2.class);
            this.message = message;
        }

        @Override
        public void a(AuthPhoneView view) {
            view.showPhoneError(message);
        }
    }

    public class ShowAuthCodeErrorDialogCommand extends b_2<AuthPhoneView> {
        public final String message;

        ShowAuthCodeErrorDialogCommand(String message) {
            super("showAuthCodeErrorDialog", com.a.a.b.a.d_2.class);
            this.message = message;
        }

        @Override
        public void a(AuthPhoneView view) {
            view.showSmsError(message);
        }
    }

    /**
     * Created by showAuthTypeChoice. Like the error-dialog commands here, it passes d_2 to the b_2
     * constructor.
     */
    public class ShowAuthTypeDialogCommand extends b_2<AuthPhoneView> {
        ShowAuthTypeDialogCommand() {
            super("showAuthTypeDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(AuthPhoneView view) {
            view.showAuthTypeChoice();
        }
    }

    /**
     * Both showError overloads share the tag "showError" and e_2 but keep separate command classes
     * for the String and int message forms.
     */
    public class ShowErrorTextCommand extends b_2<AuthPhoneView> {
        public final String message;
        public final View view;

        ShowErrorTextCommand(String message, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.message = message;
            this.view = view;
        }

        @Override
        public void a(AuthPhoneView view) {
            // this.view is required: the parameter named view shadows the field, so a plain view
            // would pass the receiving view instead of the stored one.
            view.showError(message, this.view);
        }
    }

    public class ShowErrorResIdCommand extends b_2<AuthPhoneView> {
        public final int messageId;
        public final View view;

        ShowErrorResIdCommand(int messageId, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.messageId = messageId;
            this.view = view;
        }

        @Override
        public void a(AuthPhoneView view) {
            // Again this.view refers to the View captured when showError(int, View) was called,
            // not the view being replayed to.
            view.showError(messageId, this.view);
        }
    }

    public class ShowSuccessCommand extends b_2<AuthPhoneView> {
        public final int messageId;
        public final View view;

        /**
         * Stores the resource id and View unchanged. The id is passed on as an int without being
         * resolved here.
         */
        ShowSuccessCommand(int messageId, View view) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.messageId = messageId;
            this.view = view;
        }

        @Override
        public void a(AuthPhoneView view) {
            view.showSuccess(messageId, this.view);
        }
    }

    public class ShowNeedAuthDialogCommand extends b_2<AuthPhoneView> {
        ShowNeedAuthDialogCommand() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(AuthPhoneView view) {
            view.showNeedAuthDialog();
        }
    }

    /**
     * Example: with S_() false and b empty, a.a(cmd) and a.b(cmd) still run and the loop does
     * nothing. With S_() true, only a.a(cmd) runs.
     */
    @Override
    public void showPhone(String phone) {
        SetPhoneCommand command = new SetPhoneCommand(phone);
        a.a(command);
        if (!S_()) {
            for (AuthPhoneView view : b) {
                view.showPhone(phone);
            }
            a.b(command);
        }
    }

    @Override
    public void hideError() {
        // Builds EnableNextButtonCommand for hideError. If either side is renamed or changed, this
        // pairing must be kept.
        EnableNextButtonCommand command = new EnableNextButtonCommand();
        a.a(command);
        if (!S_()) {
            for (AuthPhoneView view : b) {
                view.hideError();
            }
            a.b(command);
        }
    }

    @Override
    public void hideProgress() {
        // hideProgress is paired with DisableNextButtonCommand.
        DisableNextButtonCommand command = new DisableNextButtonCommand();
        a.a(command);
        if (!S_()) {
            for (AuthPhoneView view : b) {
                view.hideProgress();
            }
            a.b(command);
        }
    }

    @Override
    public void showRetryDialog() {
        // showRetryDialog is paired with SwitchToInputStateCommand.
        SwitchToInputStateCommand command = new SwitchToInputStateCommand();
        a.a(command);
        if (!S_()) {
            for (AuthPhoneView view : b) {
                view.showRetryDialog();
            }
            a.b(command);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        a.a(command);
        if (!S_()) {
            for (AuthPhoneView view : b) {
                view.showLoading();
            }
            a.b(command);
        }
    }

    @Override
    public void onConfirmGeoposition() {
        // onConfirmGeoposition is paired with SwitchToContentCommand.
        SwitchToContentCommand command = new SwitchToContentCommand();
        a.a(command);
        if (!S_()) {
            for (AuthPhoneView view : b) {
                view.onConfirmGeoposition();
            }
            a.b(command);
        }
    }

    @Override
    public void showPhoneError(String error) {
        ShowAuthPhoneErrorDialogCommand command = new ShowAuthPhoneErrorDialogCommand(error);
        a.a(command);
        if (!S_()) {
            for (AuthPhoneView view : b) {
                view.showPhoneError(error);
            }
            a.b(command);
        }
    }

    @Override
    public void showSmsError(String error) {
        ShowAuthCodeErrorDialogCommand command = new ShowAuthCodeErrorDialogCommand(error);
        a.a(command);
        if (!S_()) {
            for (AuthPhoneView view : b) {
                view.showSmsError(error);
            }
            a.b(command);
        }
    }

    @Override
    public void showAuthTypeChoice() {
        // The only method in this class whose command is ShowAuthTypeDialogCommand. Each view in b
        // gets showAuthTypeChoice directly when S_() is false.
        ShowAuthTypeDialogCommand command = new ShowAuthTypeDialogCommand();
        a.a(command);
        if (!S_()) {
            for (AuthPhoneView view : b) {
                view.showAuthTypeChoice();
            }
            a.b(command);
        }
    }

    @Override
    public void showError(String message, View view) {
        ShowErrorTextCommand command = new ShowErrorTextCommand(message, view);
        a.a(command);
        if (!S_()) {
            // The loop variable is v because a local named view would clash with the parameter.
            // The View argument goes to each view and into the command.
            for (AuthPhoneView v : b) {
                v.showError(message, view);
            }
            a.b(command);
        }
    }

    @Override
    public void showError(int messageId, View view) {
        ShowErrorResIdCommand command = new ShowErrorResIdCommand(messageId, view);
        a.a(command);
        if (!S_()) {
            // Same flow as the String overload, but the command is ShowErrorResIdCommand and the
            // int id is passed unchanged.
            for (AuthPhoneView v : b) {
                v.showError(messageId, view);
            }
            a.b(command);
        }
    }

    @Override
    public void showSuccess(int messageId, View view) {
        ShowSuccessCommand command = new ShowSuccessCommand(messageId, view);
        a.a(command);
        if (!S_()) {
            // Mirrors the showError overloads, with ShowSuccessCommand and showSuccess on each
            // view.
            for (AuthPhoneView v : b) {
                v.showSuccess(messageId, view);
            }
            a.b(command);
        }
    }

    @Override
    public void showNeedAuthDialog() {
        // This is stored under the tag "showNeedAuthDialog" but delivered to views as showNeedAuthDialog.
        ShowNeedAuthDialogCommand command = new ShowNeedAuthDialogCommand();
        a.a(command);
        if (!S_()) {
            for (AuthPhoneView view : b) {
                view.showNeedAuthDialog();
            }
            // a.b receives the same instance given to a.a, after every view in b has been called.
            a.b(command);
        }
    }
}
