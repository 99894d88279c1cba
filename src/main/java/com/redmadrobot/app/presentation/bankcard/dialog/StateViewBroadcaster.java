/*
 * Fans each BankCardSelectionView call out to the views in this.b and wraps it in a replayable
 * command, in the same order as the list broadcaster: pass the command to this.a.a, then, if S_()
 * returns false, call every view directly and pass the same command to this.a.b. Each command
 * captures the call's arguments in final fields, and its a method repeats the one matching view
 * call. The three showError overloads map to three different commands: SetErrorState for the
 * no-argument form, ShowErrorText for a String, and ShowError for an int.
 */
package com.redmadrobot.app.presentation.bankcard.dialog;

import android.view.View;

import java.util.Iterator;

/**
 * Works with views typed as BankCardSelectionView; each element of this.b is cast to that type in
 * every loop.
 */
public class StateViewBroadcaster extends com.a.a.b.a_2<BankCardSelectionView> implements BankCardSelectionView {
    /**
     * Replays showNeedAuthDialog, under the tag "showNeedAuthDialog" and the d_2 class argument. It is the
     * only command here not using a_2 or e_2.
     */
    public class ShowNeedAuthDialog extends com.a.a.b.b_2<BankCardSelectionView> {
        ShowNeedAuthDialog() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(BankCardSelectionView bankCardSelectionView) {
            bankCardSelectionView.showNeedAuthDialog();
        }
    }

    /**
     * The parameter named id holds the View, stored in view, and message keeps the String. Its tag
     * "showError" is the same as ShowError's.
     */
    public class ShowErrorText extends com.a.a.b.b_2<BankCardSelectionView> {
        public final View view;
        public final String message;

        ShowErrorText(String message, View id) {
            super("showError", com.a.a.b.a.e_2.class);
            this.message = message;
            this.view = id;
        }

        @Override
        public void a(BankCardSelectionView bankCardSelectionView) {
            bankCardSelectionView.showError(this.message, this.view);
        }
    }

    /**
     * The int overload's command. It shares the tag "showError" with ShowErrorText, but it stores
     * an int messageId rather than a String.
     */
    public class ShowError extends com.a.a.b.b_2<BankCardSelectionView> {
        public final View view;
        public final int messageId;

        ShowError(int message, View id) {
            super("showError", com.a.a.b.a.e_2.class);
            this.messageId = message;
            this.view = id;
        }

        @Override
        public void a(BankCardSelectionView bankCardSelectionView) {
            bankCardSelectionView.showError(this.messageId, this.view);
        }
    }

    /**
     * Stores the int and View given to showSuccess, and replays them in the same order.
     */
    public class ShowSuccess extends com.a.a.b.b_2<BankCardSelectionView> {
        public final View view;
        public final int messageId;

        ShowSuccess(int message, View id) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.messageId = message;
            this.view = id;
        }

        @Override
        public void a(BankCardSelectionView bankCardSelectionView) {
            bankCardSelectionView.showSuccess(this.messageId, this.view);
        }
    }

    /**
     * Built only by showNoInternetError, which it replays, under the tag
     * "setConnectionErrorState".
     */
    public class SetConnectionErrorState extends com.a.a.b.b_2<BankCardSelectionView> {
        SetConnectionErrorState() {
            super("setConnectionErrorState", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(BankCardSelectionView bankCardSelectionView) {
            bankCardSelectionView.showNoInternetError();
        }
    }

    /**
     * Built only by the no-argument showError, which it replays, under the tag "setErrorState"
     * with the a_2 class. The other two showError overloads use e_2 instead.
     */
    public class SetErrorState extends com.a.a.b.b_2<BankCardSelectionView> {
        SetErrorState() {
            super("setErrorState", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(BankCardSelectionView bankCardSelectionView) {
            bankCardSelectionView.showError();
        }
    }

    /**
     * Built by showPaymentPage. It keeps eventId, so a replay calls showPaymentPage with the same
     * String, including null if that was passed.
     */
    public class SetDataState extends com.a.a.b.b_2<BankCardSelectionView> {
        public final String eventId;

        SetDataState(String eventId) {
            super("setDataState", com.a.a.b.a.a_2.class);
            this.eventId = eventId;
        }

        @Override
        public void a(BankCardSelectionView bankCardSelectionView) {
            bankCardSelectionView.showPaymentPage(this.eventId);
        }
    }

    /**
     * Built by hideLoading and replays hideLoading.
     */
    public class HideLoading extends com.a.a.b.b_2<BankCardSelectionView> {
        HideLoading() {
            super("hideLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(BankCardSelectionView bankCardSelectionView) {
            bankCardSelectionView.hideLoading();
        }
    }

    /**
     * Built by showLoading and replays showLoading.
     */
    public class ShowLoading extends com.a.a.b.b_2<BankCardSelectionView> {
        ShowLoading() {
            super("showLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(BankCardSelectionView bankCardSelectionView) {
            bankCardSelectionView.showLoading();
        }
    }

    @Override
    public void showNeedAuthDialog() {
        ShowNeedAuthDialog showNeedAuthDialog = new ShowNeedAuthDialog();
        // The command is handed over before the views are checked. If S_() returns true, only
        // this.a.a ever sees it.
        this.a.a(showNeedAuthDialog);
        if (!S_()) {
            Iterator it = this.b.iterator();
            while (it.hasNext()) {
                ((BankCardSelectionView) it.next()).showNeedAuthDialog();
            }
            // This is reached only after every view has returned normally, and it gets the same
            // instance that went to this.a.a.
            this.a.b(showNeedAuthDialog);
        }
    }

    @Override
    public void hideLoading() {
        HideLoading hideLoading = new HideLoading();
        this.a.a(hideLoading);
        if (!S_()) {
            Iterator it = this.b.iterator();
            while (it.hasNext()) {
                ((BankCardSelectionView) it.next()).hideLoading();
            }
            this.a.b(hideLoading);
        }
    }

    @Override
    public void showError() {
        // The no-argument overload goes through SetErrorState rather than ShowError, which belongs
        // to the int overload.
        SetErrorState setErrorState = new SetErrorState();
        this.a.a(setErrorState);
        if (!S_()) {
            Iterator it = this.b.iterator();
            while (it.hasNext()) {
                ((BankCardSelectionView) it.next()).showError();
            }
            this.a.b(setErrorState);
        }
    }

    @Override
    public void showError(String error, View view) {
        // The String overload. Its error is stored as ShowErrorText.message and its view as
        // ShowErrorText.view.
        ShowErrorText showErrorText = new ShowErrorText(error, view);
        this.a.a(showErrorText);
        if (!S_()) {
            Iterator it = this.b.iterator();
            while (it.hasNext()) {
                ((BankCardSelectionView) it.next()).showError(error, view);
            }
            this.a.b(showErrorText);
        }
    }

    @Override
    public void showError(int message, View view) {
        // The int overload. Its message is stored as ShowError.messageId.
        ShowError showError = new ShowError(message, view);
        this.a.a(showError);
        if (!S_()) {
            Iterator it = this.b.iterator();
            while (it.hasNext()) {
                ((BankCardSelectionView) it.next()).showError(message, view);
            }
            this.a.b(showError);
        }
    }

    @Override
    public void showLoading() {
        ShowLoading showLoading = new ShowLoading();
        this.a.a(showLoading);
        if (!S_()) {
            Iterator it = this.b.iterator();
            while (it.hasNext()) {
                ((BankCardSelectionView) it.next()).showLoading();
            }
            this.a.b(showLoading);
        }
    }

    @Override
    public void showNoInternetError() {
        // showNoInternetError travels as SetConnectionErrorState.
        SetConnectionErrorState setConnectionErrorState = new SetConnectionErrorState();
        this.a.a(setConnectionErrorState);
        if (!S_()) {
            Iterator it = this.b.iterator();
            while (it.hasNext()) {
                ((BankCardSelectionView) it.next()).showNoInternetError();
            }
            this.a.b(setConnectionErrorState);
        }
    }

    @Override
    public void showPaymentPage(String eventId) {
        // showPaymentPage travels as SetDataState, tagged "setDataState", with eventId captured.
        SetDataState setDataState = new SetDataState(eventId);
        this.a.a(setDataState);
        if (!S_()) {
            Iterator it = this.b.iterator();
            while (it.hasNext()) {
                ((BankCardSelectionView) it.next()).showPaymentPage(eventId);
            }
            this.a.b(setDataState);
        }
    }

    @Override
    public void showSuccess(int success, View view) {
        // The int named success here becomes ShowSuccess.messageId.
        ShowSuccess showSuccess = new ShowSuccess(success, view);
        this.a.a(showSuccess);
        if (!S_()) {
            Iterator it = this.b.iterator();
            while (it.hasNext()) {
                ((BankCardSelectionView) it.next()).showSuccess(success, view);
            }
            this.a.b(showSuccess);
        }
    }
}
