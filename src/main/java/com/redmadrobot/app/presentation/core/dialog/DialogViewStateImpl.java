/*
 * Forwards each CoreView call to the screens in b and also records the call as a command object.
 * Every public method builds a command holding its arguments and passes it to a.a. It returns
 * early if S_() is true. Otherwise it repeats the call with the same arguments on each CoreView in
 * b, then passes the same command to a.b. Each nested command's a(CoreView) repeats its original
 * call on whatever view it is given.
 */
package com.redmadrobot.app.presentation.core.dialog;

import com.a.a.b.a.d_2;
import com.a.a.b.a.e_2;
import com.a.a.b.a_2;
import com.a.a.b.b_2;

public class DialogViewStateImpl extends a_2<CoreView> implements CoreView {

    @Override public void showError(String errorMessage, android.view.View view) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(errorMessage, view);

        // The command reaches a.a before the S_() check, so it is handed over even when the call
        // is not forwarded to any screen.
        a.a(command);

        if (S_()) {
            return;
        }

        for (CoreView screen : b) {
            screen.showError(errorMessage, view);
        }

        // a.b gets the command only after every screen in b has handled the call. If b is empty,
        // the loop does nothing and a.b still runs.
        a.b(command);
    }

    @Override public void showError(int errorResId, android.view.View view) {
        ShowErrorCommand command = new ShowErrorCommand(errorResId, view);

        a.a(command);

        if (S_()) {
            return;
        }

        for (CoreView screen : b) {
            screen.showError(errorResId, view);
        }

        a.b(command);
    }

    @Override public void showSuccess(int messageResId, android.view.View view) {
        ShowSuccessCommand command = new ShowSuccessCommand(messageResId, view);

        a.a(command);

        if (S_()) {
            return;
        }

        for (CoreView screen : b) {
            screen.showSuccess(messageResId, view);
        }

        a.b(command);
    }

    @Override public void showNeedAuthDialog() {
        NeedAuthDialogCommand command = new NeedAuthDialogCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (CoreView screen : b) {
            screen.showNeedAuthDialog();
        }

        a.b(command);
    }

    /**
     * Holds the message text and the target view so that a(CoreView) can repeat showError(String,
     * View) with the exact arguments of the recorded call.
     */
    public class ShowErrorMessageCommand extends b_2<CoreView> {

        public final String errorMessage;
        public final android.view.View view;

        ShowErrorMessageCommand(String errorMessage, android.view.View view) {
            // Both showError commands pass the same name "showError" here, so this name alone does
            // not tell the String variant from the int variant.
            super("showError", e_2.class);

            this.errorMessage = errorMessage;
            this.view = view;
        }

        @Override
        public void a(CoreView viewCommands) {
            viewCommands.showError(errorMessage, view);
        }
    }

    public class ShowErrorCommand extends b_2<CoreView> {

        public final int errorResId;
        public final android.view.View view;

        ShowErrorCommand(int errorResId, android.view.View view) {
            super("showError", e_2.class);
            this.errorResId = errorResId;
            this.view = view;
        }

        @Override
        public void a(CoreView viewCommands) {
            viewCommands.showError(errorResId, view);
        }
    }

    public class ShowSuccessCommand extends b_2<CoreView> {

        public final int messageResId;
        public final android.view.View view;

        ShowSuccessCommand(int messageResId, android.view.View view) {
            super("showSuccess", e_2.class);
            this.messageResId = messageResId;
            this.view = view;
        }

        @Override
        public void a(CoreView viewCommands) {
            viewCommands.showSuccess(messageResId, view);
        }
    }

    /**
     * This command replays showNeedAuthDialog(), carries no arguments and uses d_2 where the other commands
     * use e_2.
     */
    public class NeedAuthDialogCommand extends b_2<CoreView> {

        NeedAuthDialogCommand() {
            super("showNeedAuthDialog", d_2.class);
        }

        @Override
        public void a(CoreView viewCommands) {
            viewCommands.showNeedAuthDialog();
        }
    }
}
