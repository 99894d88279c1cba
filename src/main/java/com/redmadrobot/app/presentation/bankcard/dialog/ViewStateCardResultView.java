/*
 * Handles the four BankCardDialogView calls: the two showError overloads, showSuccess and
 * showNeedAuthDialog. Unlike the input-view class, none of its commands use c_2.class; three use
 * e_2.class and one uses d_2.class.
 */
package com.redmadrobot.app.presentation.bankcard.dialog;

import android.view.View;

import com.a.a.b.a.d_2;
import com.a.a.b.a.e_2;
import com.a.a.b.a_2;
import com.a.a.b.b_2;

import com.redmadrobot.app.presentation.base.view.MessageView;

import java.util.Iterator;

/**
 * Every BankCardDialogView call is wrapped in a command object. The command is handed to this.a.a first,
 * then played on each view in this.b, then handed to this.a.b.
 */
public class ViewStateCardResultView extends a_2<BankCardDialogView> implements BankCardDialogView {
    @Override
    public void showError(String str, View view) {
        // The String overload; the message is kept as given, null included.
        ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(str, view);
        this.a.a(showErrorMessageCommand);
        // A true S_() returns right after this.a.a, so neither the views nor this.a.b get this
        // call.
        if (S_()) {
            return;
        }
        // The raw Iterator means each element is cast to BankCardDialogView; an empty this.b goes
        // straight to this.a.b.
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            ((BankCardDialogView) it.next()).showError(str, view);
        }
        // Skipped if any view in the loop throws.
        this.a.b(showErrorMessageCommand);
    }

    @Override
    public void showError(int i, View view) {
        // Has its own command class, although its name string matches the String overload's.
        ShowErrorCodeCommand showErrorCodeCommand = new ShowErrorCodeCommand(i, view);
        this.a.a(showErrorCodeCommand);
        if (S_()) {
            return;
        }
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            ((BankCardDialogView) it.next()).showError(i, view);
        }
        this.a.b(showErrorCodeCommand);
    }

    @Override
    public void showSuccess(int i, View view) {
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand(i, view);
        this.a.a(showSuccessCommand);
        if (S_()) {
            return;
        }
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            ((BankCardDialogView) it.next()).showSuccess(i, view);
        }
        this.a.b(showSuccessCommand);
    }

    @Override
    public void showNeedAuthDialog() {
        ShowNeedAuthDialogCommand showNeedAuthDialogCommand = new ShowNeedAuthDialogCommand();
        this.a.a(showNeedAuthDialogCommand);
        if (S_()) {
            return;
        }
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            ((BankCardDialogView) it.next()).showNeedAuthDialog();
        }
        this.a.b(showNeedAuthDialogCommand);
    }

    /**
     * Both final fields are copied from the showSuccess call and used unchanged when replayed.
     */
    public class ShowSuccessCommand extends b_2<BankCardDialogView> {
        public final int code;
        public final View view;

        ShowSuccessCommand(int i, View view2) {
            super("showSuccess", e_2.class);
            this.code = i;
            this.view = view2;
        }

        @Override
        public void a(BankCardDialogView messageView) {
            messageView.showSuccess(this.code, this.view);
        }
    }

    /**
     * The only command here built with d_2.class.
     */
    public class ShowNeedAuthDialogCommand extends b_2<BankCardDialogView> {
        ShowNeedAuthDialogCommand() {
            super("showNeedAuthDialog", d_2.class);
        }

        @Override
        public void a(BankCardDialogView messageView) {
            messageView.showNeedAuthDialog();
        }
    }

    public class ShowErrorMessageCommand extends b_2<BankCardDialogView> {

        public final String message;

        public final View view;

        ShowErrorMessageCommand(String str, View view2) {
            super("showError", e_2.class);
            this.message = str;
            this.view = view2;
        }

        @Override
        public void a(BankCardDialogView messageView) {
            messageView.showError(this.message, this.view);
        }
    }

    /**
     * Shares the name showError with ShowErrorMessageCommand; only the class and the stored int
     * differ.
     */
    public class ShowErrorCodeCommand extends b_2<BankCardDialogView> {
        public final int code;

        public final View view;

        ShowErrorCodeCommand(int i, View view2) {
            super("showError", e_2.class);
            this.code = i;
            this.view = view2;
        }

        @Override
        public void a(BankCardDialogView messageView) {
            messageView.showError(this.code, this.view);
        }
    }
}
