/*
 * Records each MessageView call as a command and forwards it to every view in b. Each method
 * builds its command and hands it to a.a, then returns if S_() is true. Otherwise it calls the
 * same method on each element of b and ends by handing the command to a.b. MakeCallCommand and
 * ShowNeedAuthDialogCommand use d_2.class; the error and success commands use e_2.class.
 */
package com.redmadrobot.app.presentation.feedback;

import android.view.View;

import com.a.a.b.b_2;
import com.a.a.b.a.d_2;
import com.a.a.b.a.e_2;

public class OrderDetailViewState extends com.a.a.b.a_2<MessageView> implements MessageView  {

    @Override
    public void showMessage(String message) {
        // showMessage is recorded as MakeCallCommand, tagged "makeCall"; the message string is
        // stored in the field named phoneNumber and handed back to showMessage on replay.
        OrderDetailViewState.MakeCallCommand command = new OrderDetailViewState.MakeCallCommand(message);
        a.a(command);
        // When S_() is true the command has already gone to a.a, but no view is called and a.b is
        // skipped.
        if (S_()) return;
        for (MessageView viewState : b) {
            viewState.showMessage(message);
        }
        a.b(command);
    }

    public class MakeCallCommand extends b_2<MessageView> {
        public final String phoneNumber;

        MakeCallCommand(String phoneNumber) {
            super("makeCall", d_2.class);
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void a(MessageView view) {
            view.showMessage(phoneNumber);
        }
    }

    @Override
    public void showError(String message, View view) {
        OrderDetailViewState.ShowErrorMessageCommand command = new OrderDetailViewState.ShowErrorMessageCommand(message, view);
        a.a(command);
        if (S_()) return;
        for (MessageView viewState : b) {
            viewState.showError(message, view);
        }
        a.b(command);
    }

    public class ShowErrorMessageCommand extends b_2<MessageView> {
        public final String message;
        public final View view;

        ShowErrorMessageCommand(String message, View view) {
            super("showError", e_2.class);
            this.message = message;
            this.view = view;
        }

        @Override
        public void a(MessageView view) {
            // this.view selects the stored View because the parameter view shadows the field.
            view.showError(message, this.view);
        }
    }

    @Override
    public void showError(int message, View view) {
        OrderDetailViewState.ShowErrorCodeCommand command = new OrderDetailViewState.ShowErrorCodeCommand(message, view);
        a.a(command);
        if (S_()) return;
        for (MessageView viewState : b) {
            viewState.showError(message, view);
        }
        a.b(command);
    }

    public class ShowErrorCodeCommand extends b_2<MessageView> {
        public final int code;
        public final View view;

        ShowErrorCodeCommand(int code, View view) {
            // Shares the "showError" tag and e_2.class with ShowErrorMessageCommand; the overloads
            // differ only in command class and field type.
            super("showError", e_2.class);
            this.code = code;
            this.view = view;
        }

        @Override
        public void a(MessageView view) {
            view.showError(code, this.view);
        }
    }

    @Override
    public void showSuccess(int message, View view) {
        OrderDetailViewState.ShowSuccessCommand command = new OrderDetailViewState.ShowSuccessCommand(message, view);
        a.a(command);
        if (S_()) return;
        for (MessageView viewState : b) {
            viewState.showSuccess(message, view);
        }
        a.b(command);
    }

    public class ShowSuccessCommand extends b_2<MessageView> {
        public final int code;
        public final View view;

        ShowSuccessCommand(int code, View view) {
            super("showSuccess", e_2.class);
            // The int given to showSuccess as message is kept in code.
            this.code = code;
            this.view = view;
        }

        @Override
        public void a(MessageView view) {
            view.showSuccess(code, this.view);
        }
    }

    @Override
    public void showNeedAuthDialog() {
        OrderDetailViewState.ShowNeedAuthDialogCommand command = new OrderDetailViewState.ShowNeedAuthDialogCommand();
        a.a(command);
        if (S_()) return;
        // An exception from any view in this loop leaves a.b uncalled for this command.
        for (MessageView viewState : b) {
            viewState.showNeedAuthDialog();
        }
        a.b(command);
    }

    public class ShowNeedAuthDialogCommand extends b_2<MessageView> {

        ShowNeedAuthDialogCommand() {
            super("showNeedAuthDialog", d_2.class);
        }

        @Override
        public void a(MessageView view) {
            view.showNeedAuthDialog();
        }
    }
}
