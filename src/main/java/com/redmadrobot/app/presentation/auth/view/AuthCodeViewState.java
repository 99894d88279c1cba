/*
 * Records each call on the auth-code view as a command object and sends it on to the views held in
 * b. Every interface method follows one order: build the matching command, pass it to a.a, and
 * only when S_() returns false call the same method on each view in b and then pass that same
 * command to a.b. Each nested command keeps the call's arguments in final fields and gives the b_2
 * constructor a string tag and one of a_2, d_2 or e_2 from com.a.a.b.a. Its a(view) method repeats
 * the original call on whatever view it is given. Several tags differ from the method their
 * command repeats, so match a command to its interface method by the call inside a, not by its
 * class name or tag.
 */
package com.redmadrobot.app.presentation.auth.view;

import android.view.View;

import com.a.a.b.a_2;
import com.a.a.b.b_2;

/**
 * ViewState для {@link AuthCodeView}: сохраняет команды и передаёт их подключённым view.
 */
public class AuthCodeViewState extends a_2<AuthCodeView> implements AuthCodeView {
    /**
     * Stores the phone string exactly as passed, with no null check, so a(view) hands showPhone
     * the same value the original call had.
     */
    public class ShowPhoneCommand extends b_2<AuthCodeView> {
        public final String phone;

        ShowPhoneCommand(String phone) {
            super("showPhone", com.a.a.b.a.a_2.class);
            this.phone = phone;
        }

        @Override
        public void a(AuthCodeView view) {
            view.showPhone(phone);
        }
    }

    /**
     * Tagged "showRepeatCountdown", yet a(view) calls hideRepeatButton, and hideRepeatButton is
     * the method that creates it.
     */
    public class ShowRepeatCountdownCommand extends b_2<AuthCodeView> {
        ShowRepeatCountdownCommand() {
            super("showRepeatCountdown", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(AuthCodeView view) {
            view.hideRepeatButton();
        }
    }

    /**
     * Created by onConfirmGeoposition and repeats that call, although its tag is
     * "showRepeatButton".
     */
    public class ShowRepeatButtonCommand extends b_2<AuthCodeView> {
        ShowRepeatButtonCommand() {
            super("showRepeatButton", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(AuthCodeView view) {
            view.onConfirmGeoposition();
        }
    }

    public class ShowInvalidCodeErrorCommand extends b_2<AuthCodeView> {
        ShowInvalidCodeErrorCommand() {
            super("showInvalidCodeError", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(AuthCodeView view) {
            view.showIncorrectCode();
        }
    }

    /**
     * Keeps the long exactly as received, with no unit conversion, and hands it to showCountdown.
     */
    public class UpdateRepeatTimeCommand extends b_2<AuthCodeView> {
        public final long repeatTime;

        UpdateRepeatTimeCommand(long repeatTime) {
            super("updateRepeatTime", com.a.a.b.a.a_2.class);
            this.repeatTime = repeatTime;
        }

        @Override
        public void a(AuthCodeView view) {
            view.showCountdown(repeatTime);
        }
    }

    public class ShowLoadingCommand extends b_2<AuthCodeView> {
        ShowLoadingCommand() {
            super("showLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(AuthCodeView view) {
            view.showLoading();
        }
    }

    /**
     * Created by hideLoading and repeats hideLoading, under the tag "switchToContent".
     */
    public class SwitchToContentCommand extends b_2<AuthCodeView> {
        SwitchToContentCommand() {
            super("switchToContent", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(AuthCodeView view) {
            view.hideLoading();
        }
    }

    /**
     * Passes d_2 to the b_2 constructor rather than a_2, like ShowAuthCodeErrorDialogCommand and
     * ShowNeedAuthDialogCommand.
     */
    public class ShowAuthPhoneErrorDialogCommand extends b_2<AuthCodeView> {
        public final String message;

        ShowAuthPhoneErrorDialogCommand(String message) {
            super("showAuthPhoneErrorDialog", com.a.a.b.a.d_2.class);
            this.message = message;
        }

        @Override
        public void a(AuthCodeView view) {
            view.showPhoneError(message);
        }
    }

    public class ShowAuthCodeErrorDialogCommand extends b_2<AuthCodeView> {
        public final String message;

        ShowAuthCodeErrorDialogCommand(String message) {
            super("showAuthCodeErrorDialog", com.a.a.b.a.d_2.class);
            this.message = message;
        }

        @Override
        public void a(AuthCodeView view) {
            view.showSmsError(message);
        }
    }

    /**
     * Each showError overload gets its own command class, but both use the tag "showError" and
     * e_2. They differ only in carrying a String or an int message.
     */
    public class ShowErrorTextCommand extends b_2<AuthCodeView> {
        public final String message;
        public final View view;

        ShowErrorTextCommand(String message, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.message = message;
            this.view = view;
        }

        @Override
        public void a(AuthCodeView view) {
            // The field must be read as this.view because the parameter named view shadows it. A
            // bare view would pass the receiving view instead of the stored one.
            view.showError(message, this.view);
        }
    }

    public class ShowErrorResIdCommand extends b_2<AuthCodeView> {
        public final int messageId;
        public final View view;

        ShowErrorResIdCommand(int messageId, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.messageId = messageId;
            this.view = view;
        }

        @Override
        public void a(AuthCodeView view) {
            // The same shadowing applies here: this.view is the View captured when showError was
            // called.
            view.showError(messageId, this.view);
        }
    }

    /**
     * Uses e_2 like the two showError commands, with its own tag "showSuccess".
     */
    public class ShowSuccessCommand extends b_2<AuthCodeView> {
        public final int messageId;
        public final View view;

        ShowSuccessCommand(int messageId, View view) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.messageId = messageId;
            this.view = view;
        }

        @Override
        public void a(AuthCodeView view) {
            view.showSuccess(messageId, this.view);
        }
    }

    public class ShowNeedAuthDialogCommand extends b_2<AuthCodeView> {
        ShowNeedAuthDialogCommand() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(AuthCodeView view) {
            // This replays showNeedAuthDialog under the tag "showNeedAuthDialog".
            view.showNeedAuthDialog();
        }
    }

    /**
     * Example: with S_() false and two views in b, showPhone("123") runs a.a(cmd), then
     * showPhone("123") on both views, then a.b(cmd). With S_() true, only a.a(cmd) runs here and
     * no view is called.
     */
    @Override
    public void showPhone(String phone) {
        ShowPhoneCommand command = new ShowPhoneCommand(phone);
        a.a(command);
        if (!S_()) {
            for (AuthCodeView view : b) {
                view.showPhone(phone);
            }
            // This is the same instance passed to a.a above, so a.b receives the command built for
            // this exact call.
            a.b(command);
        }
    }

    /**
     * Builds ShowRepeatCountdownCommand. If either this method or that command changes, the
     * pairing must change with it.
     */
    @Override
    public void hideRepeatButton() {
        ShowRepeatCountdownCommand command = new ShowRepeatCountdownCommand();
        a.a(command);
        if (!S_()) {
            for (AuthCodeView view : b) {
                view.hideRepeatButton();
            }
            a.b(command);
        }
    }

    /**
     * Paired with ShowRepeatButtonCommand, whose a(view) calls onConfirmGeoposition.
     */
    @Override
    public void onConfirmGeoposition() {
        ShowRepeatButtonCommand command = new ShowRepeatButtonCommand();
        a.a(command);
        if (!S_()) {
            for (AuthCodeView view : b) {
                view.onConfirmGeoposition();
            }
            a.b(command);
        }
    }

    @Override
    public void showIncorrectCode() {
        ShowInvalidCodeErrorCommand command = new ShowInvalidCodeErrorCommand();
        a.a(command);
        if (!S_()) {
            for (AuthCodeView view : b) {
                view.showIncorrectCode();
            }
            a.b(command);
        }
    }

    /**
     * The same repeatTime value goes into the command and straight to each view, so both paths see
     * the same number.
     */
    @Override
    public void showCountdown(long repeatTime) {
        UpdateRepeatTimeCommand command = new UpdateRepeatTimeCommand(repeatTime);
        a.a(command);
        if (!S_()) {
            for (AuthCodeView view : b) {
                view.showCountdown(repeatTime);
            }
            a.b(command);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        a.a(command);
        if (!S_()) {
            for (AuthCodeView view : b) {
                view.showLoading();
            }
            a.b(command);
        }
    }

    /**
     * Paired with SwitchToContentCommand rather than a command named after hideLoading.
     */
    @Override
    public void hideLoading() {
        SwitchToContentCommand command = new SwitchToContentCommand();
        a.a(command);
        if (!S_()) {
            for (AuthCodeView view : b) {
                view.hideLoading();
            }
            a.b(command);
        }
    }

    @Override
    public void showPhoneError(String error) {
        ShowAuthPhoneErrorDialogCommand command = new ShowAuthPhoneErrorDialogCommand(error);
        a.a(command);
        if (!S_()) {
            for (AuthCodeView view : b) {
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
            for (AuthCodeView view : b) {
                view.showSmsError(error);
            }
            a.b(command);
        }
    }

    /**
     * The loop variable is v because Java rejects a local named view alongside the parameter view.
     * The View argument goes unchanged to every view in b and into the command.
     */
    @Override
    public void showError(String message, View view) {
        ShowErrorTextCommand command = new ShowErrorTextCommand(message, view);
        a.a(command);
        if (!S_()) {
            for (AuthCodeView v : b) {
                v.showError(message, view);
            }
            a.b(command);
        }
    }

    /**
     * Same flow as the String overload, but with ShowErrorResIdCommand, so a.a and a.b receive a
     * different command class under the same "showError" tag.
     */
    @Override
    public void showError(int messageId, View view) {
        ShowErrorResIdCommand command = new ShowErrorResIdCommand(messageId, view);
        a.a(command);
        if (!S_()) {
            for (AuthCodeView v : b) {
                v.showError(messageId, view);
            }
            a.b(command);
        }
    }

    /**
     * Mirrors showError(int, View), but builds ShowSuccessCommand and calls showSuccess on each
     * view.
     */
    @Override
    public void showSuccess(int messageId, View view) {
        ShowSuccessCommand command = new ShowSuccessCommand(messageId, view);
        a.a(command);
        if (!S_()) {
            for (AuthCodeView v : b) {
                v.showSuccess(messageId, view);
            }
            a.b(command);
        }
    }

    @Override
    public void showNeedAuthDialog() {
        ShowNeedAuthDialogCommand command = new ShowNeedAuthDialogCommand();
        a.a(command);
        if (!S_()) {
            for (AuthCodeView view : b) {
                view.showNeedAuthDialog();
            }
            a.b(command);
        }
    }
}
