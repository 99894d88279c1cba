/*
 * Turns each TitleView call into a command object and passes the call on to the views held in b.
 * Every method runs the same steps: build a command capturing the arguments, hand it to a.a,
 * return at once if S_() is true, otherwise call the same method on each element of b, then hand
 * the command to a.b. Each command's a(view) repeats the captured call on whatever view it is
 * given. Its super call supplies a tag string and one of c_2, d_2 or e_2 as a class.
 */
package com.redmadrobot.app.presentation.feedback;

import android.view.View;

import com.a.a.b.b_2;
import com.a.a.b.a.c_2;
import com.a.a.b.a.d_2;
import com.a.a.b.a.e_2;

public class CallViewState extends com.a.a.b.a_2<TitleView> implements TitleView {

    @Override
    public void showTitle(String phoneNumber) {

        CallViewState.StartDialCommand command = new CallViewState.StartDialCommand(phoneNumber);
        // a.a always sees the command before any view does; if S_() then returns true, the call
        // ends here and a.b is not reached.
        a.a(command);

        if (S_()) return;

        // An empty b means no view is called, yet a.b still runs; an exception from one view ends
        // the loop and skips a.b.
        for (TitleView viewState : b) {
            viewState.showTitle(phoneNumber);
        }

        a.b(command);

    }

    /**
     * A non-static inner class, so each instance holds a reference to this CallViewState. Its tag
     * is "startDial" with c_2.class, while the method it repeats is showTitle.
     */
    public class StartDialCommand extends b_2<TitleView> {

        public final String phoneNumber;

        StartDialCommand(String phoneNumber) {
            super("startDial", c_2.class);
            this.phoneNumber = phoneNumber;
        }

        @Override
        public void a(TitleView view) {
            view.showTitle(phoneNumber);
        }

    }


    @Override
    public void showError(String message, View view) {

        CallViewState.ShowErrorMessageCommand command = new CallViewState.ShowErrorMessageCommand(message, view);
        a.a(command);

        if (S_()) return;

        for (TitleView viewState : b) {
            viewState.showError(message, view);
        }

        a.b(command);

    }

    public class ShowErrorMessageCommand extends b_2<TitleView> {

        public final String message;
        public final View view;

        ShowErrorMessageCommand(String message, View view) {
            super("showError", e_2.class);
            this.message = message;
            this.view = view;
        }

        @Override
        public void a(TitleView view) {
            // this.view is needed because the parameter view shadows the field; without it the
            // target view would be passed back to itself instead of the stored one.
            view.showError(message, this.view);
        }

    }

    @Override
    public void showError(int message, View view) {

        CallViewState.ShowErrorCodeCommand command = new CallViewState.ShowErrorCodeCommand(message, view);
        a.a(command);

        if (S_()) return;

        for (TitleView viewState : b) {
            viewState.showError(message, view);
        }

        a.b(command);

    }

    public class ShowErrorCodeCommand extends b_2<TitleView> {

        public final int code;
        public final View view;

        ShowErrorCodeCommand(int code, View view) {
            // Uses the same "showError" tag and e_2.class as ShowErrorMessageCommand; only the
            // class and the int field tell the two overloads apart.
            super("showError", e_2.class);
            this.code = code;
            this.view = view;
        }

        @Override
        public void a(TitleView view) {
            view.showError(code, this.view);
        }

    }

    @Override
    public void showSuccess(int message, View view) {

        CallViewState.ShowSuccessCommand command = new CallViewState.ShowSuccessCommand(message, view);
        a.a(command);

        if (S_()) return;

        for (TitleView viewState : b) {
            viewState.showSuccess(message, view);
        }

        a.b(command);

    }

    public class ShowSuccessCommand extends b_2<TitleView> {

        public final int code;
        public final View view;

        ShowSuccessCommand(int code, View view) {
            super("showSuccess", e_2.class);
            this.code = code;
            this.view = view;
        }

        @Override
        public void a(TitleView view) {
            view.showSuccess(code, this.view);
        }

    }

    @Override
    public void showNeedAuthDialog() {

        CallViewState.ShowNeedAuthDialogCommand command = new CallViewState.ShowNeedAuthDialogCommand();
        a.a(command);

        if (S_()) return;

        for (TitleView viewState : b) {
            viewState.showNeedAuthDialog();
        }

        a.b(command);

    }

    public class ShowNeedAuthDialogCommand extends b_2<TitleView> {

        ShowNeedAuthDialogCommand() {
            // Carries no data and replays showNeedAuthDialog.
            super("showNeedAuthDialog", d_2.class);
        }

        @Override
        public void a(TitleView view) {
            view.showNeedAuthDialog();
        }

    }

}
