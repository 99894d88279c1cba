/*
 * Implements EmptyView by turning each of its calls into a command object that holds the call's
 * arguments, then forwarding the call. Every method keeps the same order: build the command, pass
 * it to a.a, return early if S_() is true, otherwise call the same method on each EmptyView in b,
 * and last pass the command to a.b. Each nested command class keeps its arguments in final fields
 * and replays them through its a method on whatever view it is given. Each command also hands a
 * tag string and a class, e_2 or d_2, to the b_2 constructor.
 */
package com.redmadrobot.app.presentation.feedback;

import android.view.View;
import com.a.a.b.a.d_2;
import com.a.a.b.a.e_2;
import com.a.a.b.a_2;
import com.a.a.b.b_2;

public class MessageViewProxy extends a_2<EmptyView> implements EmptyView {

    @Override
    public void showError(String message, View details) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message, details);
        // a.a receives the command before any view is touched, so it gets every call, including
        // the ones that S_() stops below.
        a.a(command);

        // When S_() is true the method ends here, so the views in b and a.b never see this call;
        // only a.a has the command.
        if (S_()) {
            return;
        }

        for (EmptyView view : b) {
            view.showError(message, details);
        }

        // a.b gets the command only after every view in b has been called.
        a.b(command);
    }

    /**
     * Keeps the text message and details view so that a can call the String overload of showError
     * on any EmptyView later.
     */
    public class ShowErrorMessageCommand extends b_2<EmptyView> {
        public final String message;
        public final View view;

        ShowErrorMessageCommand(String message, View view) {
            // Both showError command classes pass the same tag "showError" and e_2, so the String
            // and int overloads share one tag.
            super("showError", e_2.class);
            this.message = message;
            this.view = view;
        }

        @Override
        public void a(EmptyView v) {
            v.showError(message, view);
        }
    }

    @Override
    public void showError(int message, View details) {
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(message, details);
        a.a(command);

        if (S_()) {
            return;
        }

        for (EmptyView view : b) {
            view.showError(message, details);
        }

        a.b(command);
    }

    public class ShowErrorCodeCommand extends b_2<EmptyView> {
        public final int code;
        public final View view;

        ShowErrorCodeCommand(int code, View view) {
            super("showError", e_2.class);
            this.code = code;
            this.view = view;
        }

        @Override
        public void a(EmptyView v) {
            // The int stored as code makes replay pick the int overload of showError, even though
            // the tag matches the String version.
            v.showError(code, view);
        }
    }

    @Override
    public void showSuccess(int message, View details) {
        ShowSuccessCommand command = new ShowSuccessCommand(message, details);
        a.a(command);

        if (S_()) {
            return;
        }

        for (EmptyView view : b) {
            view.showSuccess(message, details);
        }

        a.b(command);
    }

    public class ShowSuccessCommand extends b_2<EmptyView> {
        public final int code;
        public final View view;

        ShowSuccessCommand(int code, View view) {
            // showSuccess is recorded with e_2, the same class the error commands use, but under
            // its own tag.
            super("showSuccess", e_2.class);
            this.code = code;
            this.view = view;
        }

        @Override
        public void a(EmptyView v) {
            v.showSuccess(code, view);
        }
    }

    @Override
    public void showNeedAuthDialog() {
        // This command's a() calls showNeedAuthDialog(). Its tag is showNeedAuthDialog and its class d_2, not
        // e_2.
        ShowNeedAuthDialogCommand command = new ShowNeedAuthDialogCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (EmptyView view : b) {
            view.showNeedAuthDialog();
        }

        a.b(command);
    }

    public class ShowNeedAuthDialogCommand extends b_2<EmptyView> {
        ShowNeedAuthDialogCommand() {
            super("showNeedAuthDialog", d_2.class);
        }

        @Override
        public void a(EmptyView view) {
            view.showNeedAuthDialog();
        }
    }
}
