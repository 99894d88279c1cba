/*
 * Implements ExitView by turning each of its calls into a command object and also making the same
 * call on every view held in b. Each public method follows one order: build the command, hand it
 * to a.a, return early if S_() is true, otherwise repeat the call with the same arguments on each
 * element of b, then hand the same command to a.b. Each nested command keeps its arguments in
 * final fields, and its a() method repeats the original call on whatever ExitView it receives.
 */
package com.redmadrobot.app.presentation.auth;

import android.view.View;
import com.a.a.b.a.d_2;
import com.a.a.b.a.e_2;
import com.a.a.b.a_2;
import com.a.a.b.b_2;

/**
 * Бродкастер для {@link ExitView}.
 */
public class AuthViewBroadcaster extends a_2<ExitView> implements ExitView {

    /**
     * Команда для показа ошибки.
     */
    public class ErrorMessageCommand extends b_2<ExitView> {

        public final String message;
        public final View view;

        /**
         * Both error commands use the name "showError" and e_2.class. The text and int-code
         * variants therefore share one name and differ only in their command class and fields.
         */
        ErrorMessageCommand(String message, View view) {
            super("showError", e_2.class);
            this.message = message;
            this.view = view;
        }

        @Override
        public void a(ExitView viewObj) {
            viewObj.showError(message, view);
        }
    }

    /**
     * Команда для показа ошибки.
     */
    public class ErrorCodeCommand extends b_2<ExitView> {

        public final int errorCode;
        public final View view;

        ErrorCodeCommand(int errorCode, View view) {
            super("showError", e_2.class);
            this.errorCode = errorCode;
            this.view = view;
        }

        @Override
        public void a(ExitView viewObj) {
            viewObj.showError(errorCode, view);
        }
    }

    /**
     * Команда для показа сообщения об успехе.
     */
    public class SuccessCommand extends b_2<ExitView> {

        public final int position;
        public final View view;

        SuccessCommand(int position, View view) {
            super("showSuccess", e_2.class);
            this.position = position;
            this.view = view;
        }

        @Override
        public void a(ExitView viewObj) {
            viewObj.showSuccess(position, view);
        }
    }

    /**
     * Команда для диалога о том, что нужна авторизация.
     */
    public class NeedAuthDialogCommand extends b_2<ExitView> {

        /**
         * Unlike the other commands, this one passes d_2.class to the superclass and carries no
         * arguments.
         */
        NeedAuthDialogCommand() {
            super("showNeedAuthDialog", d_2.class);
        }

        @Override
        public void a(ExitView viewObj) {
            viewObj.showNeedAuthDialog();
        }
    }

    @Override
    public void showError(String message, View view) {
        ErrorMessageCommand command = new ErrorMessageCommand(message, view);
        // The command reaches a.a before the S_() check, so it is handed over even when the direct
        // calls below are skipped.
        a.a(command);
        // When S_() is true the method returns here: no element of b is called, and a.b never
        // receives this command.
        if (S_()) {
            return;
        }
        for (ExitView viewObj : b) {
            viewObj.showError(message, view);
        }
        // Reached only after every element of b has been called; an exception thrown by one of
        // those views skips this line.
        a.b(command);
    }

    @Override
    public void showError(int message, View view) {
        // The int parameter is named message but is stored as errorCode; it is a numeric code, not
        // text.
        ErrorCodeCommand command = new ErrorCodeCommand(message, view);
        a.a(command);
        if (S_()) {
            return;
        }
        for (ExitView viewObj : b) {
            viewObj.showError(message, view);
        }
        a.b(command);
    }


    @Override
    public void showSuccess(int messageId, View view) {
        // messageId is stored in the command's position field and passed unchanged to showSuccess.
        SuccessCommand command = new SuccessCommand(messageId, view);
        a.a(command);
        if (S_()) {
            return;
        }
        for (ExitView viewObj : b) {
            viewObj.showSuccess(messageId, view);
        }
        a.b(command);
    }

    @Override
    public void showNeedAuthDialog() {
        NeedAuthDialogCommand command = new NeedAuthDialogCommand();
        a.a(command);
        if (S_()) {
            return;
        }
        for (ExitView viewObj : b) {
            viewObj.showNeedAuthDialog();
        }
        a.b(command);
    }

}
