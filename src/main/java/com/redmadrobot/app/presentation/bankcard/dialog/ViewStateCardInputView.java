/*
 * Lets callers drive the card-entry screen through one object that stands in for a BindCardView
 * and turns each interface call into a command object. Each public method builds a command that
 * holds its arguments and passes it to this.a.a. Unless S_() returns true, the method then makes
 * the same call directly on each BindCardView in this.b and finally passes the command to
 * this.a.b. Each nested command class keeps its arguments in final fields, and its a method
 * repeats the original call on whatever view it is given. Each command constructor also hands b_2
 * a method-name string and one of the classes c_2, d_2 or e_2.
 */
package com.redmadrobot.app.presentation.bankcard.dialog;

import android.view.View;

import com.a.a.b.a.c_2;
import com.a.a.b.a.d_2;
import com.a.a.b.a.e_2;
import com.a.a.b.a_2;
import com.a.a.b.b_2;

import java.util.Iterator;

/**
 * Implements BindCardView itself, so a caller can hold this object where a view is expected. The
 * methods below all use the same three steps in the same order, and changing the order in one
 * method would make that call behave unlike the rest.
 */
public class ViewStateCardInputView extends a_2<BindCardView> implements BindCardView {
    @Override
    public void setPaymentSystemIcon(int i) {
        // The command is built and passed to this.a.a before the S_() check, so this.a.a receives
        // it even when no view is called.
        SetPaymentSystemIconCommand setPaymentSystemIconCommand = new SetPaymentSystemIconCommand(i);
        this.a.a(setPaymentSystemIconCommand);
        // When S_() returns true the method stops here: no view in this.b receives
        // setPaymentSystemIcon, and this.a.b never sees this command.
        if (S_()) {
            return;
        }
        // The Iterator is raw, so each element is cast to BindCardView and an element of another
        // type would throw ClassCastException. An empty this.b skips the loop and goes straight to
        // this.a.b.
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            ((BindCardView) it.next()).setPaymentSystemIcon(i);
        }
        // Runs only after every view in this.b has returned. If one of them throws, the exception
        // leaves the method, later views are not called and this.a.b is skipped for this command.
        this.a.b(setPaymentSystemIconCommand);
    }

    @Override
    public void setPaymentSystemIconVisibility(int i) {
        // The int is stored unchanged as the command's visibility and passed unchanged to each
        // view; no range check is made here.
        SetPaymentSystemIconVisibilityCommand setPaymentSystemIconVisibilityCommand = new SetPaymentSystemIconVisibilityCommand(i);
        this.a.a(setPaymentSystemIconVisibilityCommand);
        if (S_()) {
            return;
        }
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            ((BindCardView) it.next()).setPaymentSystemIconVisibility(i);
        }
        this.a.b(setPaymentSystemIconVisibilityCommand);
    }

    @Override
    public void showLoading() {
        // A new command object is made on every call, so two calls in a row hand two distinct
        // ShowLoadingCommand instances to this.a.a.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.a.a(showLoadingCommand);
        if (S_()) {
            return;
        }
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            ((BindCardView) it.next()).showLoading();
        }
        this.a.b(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        // Has its own command class instead of a flag on ShowLoadingCommand; both are built with
        // c_2.class.
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        this.a.a(hideLoadingCommand);
        if (S_()) {
            return;
        }
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            ((BindCardView) it.next()).hideLoading();
        }
        this.a.b(hideLoadingCommand);
    }

    @Override
    public void cleanEditTexts() {
        // Takes no arguments, so the command carries nothing beyond the name and class it gives
        // b_2.
        CleanEditTextsCommand cleanEditTextsCommand = new CleanEditTextsCommand();
        this.a.a(cleanEditTextsCommand);
        if (S_()) {
            return;
        }
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            ((BindCardView) it.next()).cleanEditTexts();
        }
        this.a.b(cleanEditTextsCommand);
    }

    @Override
    public void setCardNumberError(int i) {
        // The int goes through untouched, kept in the command as errorResId; the same value
        // reaches each view and the command.
        SetCardNumberErrorCommand setCardNumberErrorCommand = new SetCardNumberErrorCommand(i);
        this.a.a(setCardNumberErrorCommand);
        if (S_()) {
            return;
        }
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            ((BindCardView) it.next()).setCardNumberError(i);
        }
        this.a.b(setCardNumberErrorCommand);
    }

    @Override
    public void setDateError(int i) {
        // Follows the card-number error path but uses its own command, so the two errors are
        // recorded as separate calls.
        SetDateErrorCommand setDateErrorCommand = new SetDateErrorCommand(i);
        this.a.a(setDateErrorCommand);
        if (S_()) {
            return;
        }
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            ((BindCardView) it.next()).setDateError(i);
        }
        this.a.b(setDateErrorCommand);
    }

    @Override
    public void removeCardNumberError() {
        // Clearing the error is a separate call with its own command, not setCardNumberError with
        // a special value.
        RemoveCardNumberErrorCommand removeCardNumberErrorCommand = new RemoveCardNumberErrorCommand();
        this.a.a(removeCardNumberErrorCommand);
        if (S_()) {
            return;
        }
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            ((BindCardView) it.next()).removeCardNumberError();
        }
        this.a.b(removeCardNumberErrorCommand);
    }

    @Override
    public void removeDateError() {
        // Counterpart of setDateError; nothing links the two commands except the view state they
        // act on.
        RemoveDateErrorCommand removeDateErrorCommand = new RemoveDateErrorCommand();
        this.a.a(removeDateErrorCommand);
        if (S_()) {
            return;
        }
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            ((BindCardView) it.next()).removeDateError();
        }
        this.a.b(removeDateErrorCommand);
    }

    @Override
    public void addCardNumberEditTextHint() {
        // Adding and removing each hint are distinct calls with distinct command classes, all
        // built with c_2.class.
        AddCardNumberEditTextHintCommand addCardNumberEditTextHintCommand = new AddCardNumberEditTextHintCommand();
        this.a.a(addCardNumberEditTextHintCommand);
        if (S_()) {
            return;
        }
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            ((BindCardView) it.next()).addCardNumberEditTextHint();
        }
        this.a.b(addCardNumberEditTextHintCommand);
    }

    @Override
    public void removeCardNumberEditTextHint() {
        // Pairs with addCardNumberEditTextHint. Which of the two ends up applied depends only on
        // the order in which the calls reach the views.
        RemoveCardNumberEditTextHintCommand removeCardNumberEditTextHintCommand = new RemoveCardNumberEditTextHintCommand();
        this.a.a(removeCardNumberEditTextHintCommand);
        if (S_()) {
            return;
        }
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            ((BindCardView) it.next()).removeCardNumberEditTextHint();
        }
        this.a.b(removeCardNumberEditTextHintCommand);
    }

    @Override
    public void addCardDateEditTextHint() {
        // Same pattern for the date field's hint.
        AddCardDateEditTextHintCommand addCardDateEditTextHintCommand = new AddCardDateEditTextHintCommand();
        this.a.a(addCardDateEditTextHintCommand);
        if (S_()) {
            return;
        }
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            ((BindCardView) it.next()).addCardDateEditTextHint();
        }
        this.a.b(addCardDateEditTextHintCommand);
    }

    @Override
    public void removeCardDateEditTextHint() {
        // Removing the date hint; the command stores no data.
        RemoveCardDateEditTextHintCommand removeCardDateEditTextHintCommand = new RemoveCardDateEditTextHintCommand();
        this.a.a(removeCardDateEditTextHintCommand);
        if (S_()) {
            return;
        }
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            ((BindCardView) it.next()).removeCardDateEditTextHint();
        }
        this.a.b(removeCardDateEditTextHintCommand);
    }

    @Override
    public void addCardCvvEditTextHint() {
        // Same pattern for the CVV field's hint.
        AddCardCvvEditTextHintCommand addCardCvvEditTextHintCommand = new AddCardCvvEditTextHintCommand();
        this.a.a(addCardCvvEditTextHintCommand);
        if (S_()) {
            return;
        }
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            ((BindCardView) it.next()).addCardCvvEditTextHint();
        }
        this.a.b(addCardCvvEditTextHintCommand);
    }

    @Override
    public void removeCardCvvEditTextHint() {
        // Removing the CVV hint; built with c_2.class like the other hint commands.
        RemoveCardCvvEditTextHintCommand removeCardCvvEditTextHintCommand = new RemoveCardCvvEditTextHintCommand();
        this.a.a(removeCardCvvEditTextHintCommand);
        if (S_()) {
            return;
        }
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            ((BindCardView) it.next()).removeCardCvvEditTextHint();
        }
        this.a.b(removeCardCvvEditTextHintCommand);
    }

    @Override
    public void requestCardNumberFocus() {
        // Unlike the field setters, its command is built with e_2.class instead of c_2.class.
        RequestCardNumberFocusCommand requestCardNumberFocusCommand = new RequestCardNumberFocusCommand();
        this.a.a(requestCardNumberFocusCommand);
        if (S_()) {
            return;
        }
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            ((BindCardView) it.next()).requestCardNumberFocus();
        }
        this.a.b(requestCardNumberFocusCommand);
    }

    @Override
    public void requestCardDateFocus() {
        // Also built with e_2.class, the same as requestCardNumberFocus.
        RequestCardDateFocusCommand requestCardDateFocusCommand = new RequestCardDateFocusCommand();
        this.a.a(requestCardDateFocusCommand);
        if (S_()) {
            return;
        }
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            ((BindCardView) it.next()).requestCardDateFocus();
        }
        this.a.b(requestCardDateFocusCommand);
    }

    @Override
    public void setCheckCardDescriptionVisible(boolean z) {
        // The boolean is kept in the command's visible field. true and false go through the same
        // path, differing only in the stored value.
        SetCheckCardDescriptionVisibleCommand setCheckCardDescriptionVisibleCommand = new SetCheckCardDescriptionVisibleCommand(z);
        this.a.a(setCheckCardDescriptionVisibleCommand);
        if (S_()) {
            return;
        }
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            ((BindCardView) it.next()).setCheckCardDescriptionVisible(z);
        }
        this.a.b(setCheckCardDescriptionVisibleCommand);
    }

    @Override
    public void setCvvDescriptionVisible(boolean z) {
        // Same boolean pattern as setCheckCardDescriptionVisible, with its own command class.
        SetCvvDescriptionVisibleCommand setCvvDescriptionVisibleCommand = new SetCvvDescriptionVisibleCommand(z);
        this.a.a(setCvvDescriptionVisibleCommand);
        if (S_()) {
            return;
        }
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            ((BindCardView) it.next()).setCvvDescriptionVisible(z);
        }
        this.a.b(setCvvDescriptionVisibleCommand);
    }

    @Override
    public void setBindCardEnable(boolean z) {
        // The flag is stored as enabled and passed unchanged to the views.
        SetBindCardEnableCommand setBindCardEnableCommand = new SetBindCardEnableCommand(z);
        this.a.a(setBindCardEnableCommand);
        if (S_()) {
            return;
        }
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            ((BindCardView) it.next()).setBindCardEnable(z);
        }
        this.a.b(setBindCardEnableCommand);
    }

    @Override
    public void showNeedAuthDialog() {
        // The only command in this file built with d_2.class.
        ShowNeedAuthDialogCommand showNeedAuthDialogCommand = new ShowNeedAuthDialogCommand();
        this.a.a(showNeedAuthDialogCommand);
        if (S_()) {
            return;
        }
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            ((BindCardView) it.next()).showNeedAuthDialog();
        }
        this.a.b(showNeedAuthDialogCommand);
    }

    @Override
    public void showError(String str, View view) {
        // Both showError overloads give b_2 the same name string, showError, but use different
        // command classes, so the String or int argument keeps its own type when replayed.
        ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(str, view);
        this.a.a(showErrorMessageCommand);
        if (S_()) {
            return;
        }
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            ((BindCardView) it.next()).showError(str, view);
        }
        this.a.b(showErrorMessageCommand);
    }

    @Override
    public void showError(int i, View view) {
        // The int overload; the value is stored as code together with the View.
        ShowErrorCodeCommand showErrorCodeCommand = new ShowErrorCodeCommand(i, view);
        this.a.a(showErrorCodeCommand);
        if (S_()) {
            return;
        }
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            ((BindCardView) it.next()).showError(i, view);
        }
        this.a.b(showErrorCodeCommand);
    }

    @Override
    public void showSuccess(int i, View view) {
        // The View reference is kept inside the command, so the command holds onto that View as
        // long as the command itself is held.
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand(i, view);
        this.a.a(showSuccessCommand);
        if (S_()) {
            return;
        }
        Iterator it = this.b.iterator();
        while (it.hasNext()) {
            ((BindCardView) it.next()).showSuccess(i, view);
        }
        this.a.b(showSuccessCommand);
    }

    /**
     * As a non-static inner class, each instance also holds a reference to the enclosing
     * ViewStateCardInputView.
     */
    public class ShowSuccessCommand extends b_2<BindCardView> {
        /**
         * Final, so a replay always uses the exact values of the original call.
         */
        public final int code;
        public final View view;

        ShowSuccessCommand(int i, View view2) {
            super("showSuccess", e_2.class);
            this.code = i;
            this.view = view2;
        }

        @Override
        public void a(BindCardView bindCardView) {
            bindCardView.showSuccess(this.code, this.view);
        }
    }

    /**
     * Has no fields; the replay has nothing to carry.
     */
    public class ShowNeedAuthDialogCommand extends b_2<BindCardView> {
        ShowNeedAuthDialogCommand() {
            super("showNeedAuthDialog", d_2.class);
        }

        @Override
        public void a(BindCardView bindCardView) {
            bindCardView.showNeedAuthDialog();
        }
    }

    public class ShowErrorMessageCommand extends b_2<BindCardView> {

        /**
         * Kept as given, including null. This class does not inspect it.
         */
        public final String message;

        public final View view;

        ShowErrorMessageCommand(String str, View view2) {
            super("showError", e_2.class);
            this.message = str;
            this.view = view2;
        }

        @Override
        public void a(BindCardView bindCardView) {
            bindCardView.showError(this.message, this.view);
        }
    }

    /**
     * Shares the name string showError with ShowErrorMessageCommand; the two are told apart only
     * by class.
     */
    public class ShowErrorCodeCommand extends b_2<BindCardView> {
        public final int code;

        public final View view;

        ShowErrorCodeCommand(int i, View view2) {
            super("showError", e_2.class);
            this.code = i;
            this.view = view2;
        }

        @Override
        public void a(BindCardView bindCardView) {
            bindCardView.showError(this.code, this.view);
        }
    }

    /**
     * Replays hideLoading; built with c_2.class like ShowLoadingCommand.
     */
    public class HideLoadingCommand extends b_2<BindCardView> {
        HideLoadingCommand() {
            super("hideLoading", c_2.class);
        }

        @Override
        public void a(BindCardView bindCardView) {
            bindCardView.hideLoading();
        }
    }

    /**
     * Each hint command is a separate class with a one-line replay.
     */
    public class RemoveCardCvvEditTextHintCommand extends b_2<BindCardView> {
        RemoveCardCvvEditTextHintCommand() {
            super("removeCardCvvEditTextHint", c_2.class);
        }

        @Override
        public void a(BindCardView bindCardView) {
            bindCardView.removeCardCvvEditTextHint();
        }
    }

    public class AddCardCvvEditTextHintCommand extends b_2<BindCardView> {
        AddCardCvvEditTextHintCommand() {
            super("addCardCvvEditTextHint", c_2.class);
        }

        @Override
        public void a(BindCardView bindCardView) {
            bindCardView.addCardCvvEditTextHint();
        }
    }

    /**
     * The date-hint pair mirrors the CVV and card-number pairs.
     */
    public class RemoveCardDateEditTextHintCommand extends b_2<BindCardView> {
        RemoveCardDateEditTextHintCommand() {
            super("removeCardDateEditTextHint", c_2.class);
        }

        @Override
        public void a(BindCardView bindCardView) {
            bindCardView.removeCardDateEditTextHint();
        }
    }

    public class AddCardDateEditTextHintCommand extends b_2<BindCardView> {
        AddCardDateEditTextHintCommand() {
            super("addCardDateEditTextHint", c_2.class);
        }

        @Override
        public void a(BindCardView bindCardView) {
            bindCardView.addCardDateEditTextHint();
        }
    }

    public class RemoveCardNumberEditTextHintCommand extends b_2<BindCardView> {
        RemoveCardNumberEditTextHintCommand() {
            super("removeCardNumberEditTextHint", c_2.class);
        }

        @Override
        public void a(BindCardView bindCardView) {
            bindCardView.removeCardNumberEditTextHint();
        }
    }

    public class AddCardNumberEditTextHintCommand extends b_2<BindCardView> {
        AddCardNumberEditTextHintCommand() {
            super("addCardNumberEditTextHint", c_2.class);
        }

        @Override
        public void a(BindCardView bindCardView) {
            bindCardView.addCardNumberEditTextHint();
        }
    }

    /**
     * Replays removeDateError with no arguments.
     */
    public class RemoveDateErrorCommand extends b_2<BindCardView> {
        RemoveDateErrorCommand() {
            super("removeDateError", c_2.class);
        }

        @Override
        public void a(BindCardView bindCardView) {
            bindCardView.removeDateError();
        }
    }

    public class RemoveCardNumberErrorCommand extends b_2<BindCardView> {
        RemoveCardNumberErrorCommand() {
            super("removeCardNumberError", c_2.class);
        }

        @Override
        public void a(BindCardView bindCardView) {
            bindCardView.removeCardNumberError();
        }
    }

    /**
     * errorResId is the same int that setDateError received.
     */
    public class SetDateErrorCommand extends b_2<BindCardView> {
        public final int errorResId;

        SetDateErrorCommand(int i) {
            super("setDateError", c_2.class);
            this.errorResId = i;
        }

        @Override
        public void a(BindCardView bindCardView) {
            bindCardView.setDateError(this.errorResId);
        }
    }

    /**
     * Same shape as SetDateErrorCommand, aimed at the card-number error instead.
     */
    public class SetCardNumberErrorCommand extends b_2<BindCardView> {
        public final int errorResId;

        SetCardNumberErrorCommand(int i) {
            super("setCardNumberError", c_2.class);
            this.errorResId = i;
        }

        @Override
        public void a(BindCardView bindCardView) {
            bindCardView.setCardNumberError(this.errorResId);
        }
    }

    /**
     * Replays cleanEditTexts on the given view.
     */
    public class CleanEditTextsCommand extends b_2<BindCardView> {
        CleanEditTextsCommand() {
            super("cleanEditTexts", c_2.class);
        }

        @Override
        public void a(BindCardView bindCardView) {
            bindCardView.cleanEditTexts();
        }
    }

    public class ShowLoadingCommand extends b_2<BindCardView> {
        ShowLoadingCommand() {
            super("showLoading", c_2.class);
        }

        @Override
        public void a(BindCardView bindCardView) {
            bindCardView.showLoading();
        }
    }

    /**
     * visibility is passed back exactly as received; no mapping is done.
     */
    public class SetPaymentSystemIconVisibilityCommand extends b_2<BindCardView> {
        public final int visibility;

        SetPaymentSystemIconVisibilityCommand(int i) {
            super("setPaymentSystemIconVisibility", c_2.class);
            this.visibility = i;
        }

        @Override
        public void a(BindCardView bindCardView) {
            bindCardView.setPaymentSystemIconVisibility(this.visibility);
        }
    }

    /**
     * iconResId is the same int that setPaymentSystemIcon received.
     */
    public class SetPaymentSystemIconCommand extends b_2<BindCardView> {
        public final int iconResId;

        SetPaymentSystemIconCommand(int i) {
            super("setPaymentSystemIcon", c_2.class);
            this.iconResId = i;
        }

        @Override
        public void a(BindCardView bindCardView) {
            bindCardView.setPaymentSystemIcon(this.iconResId);
        }
    }

    /**
     * One of two focus commands built with e_2.class.
     */
    public class RequestCardDateFocusCommand extends b_2<BindCardView> {
        RequestCardDateFocusCommand() {
            super("requestCardDateFocus", e_2.class);
        }

        @Override
        public void a(BindCardView bindCardView) {
            bindCardView.requestCardDateFocus();
        }
    }

    public class RequestCardNumberFocusCommand extends b_2<BindCardView> {
        RequestCardNumberFocusCommand() {
            super("requestCardNumberFocus", e_2.class);
        }

        @Override
        public void a(BindCardView bindCardView) {
            bindCardView.requestCardNumberFocus();
        }
    }

    /**
     * visible is passed back as received when replayed.
     */
    public class SetCheckCardDescriptionVisibleCommand extends b_2<BindCardView> {
        public final boolean visible;

        SetCheckCardDescriptionVisibleCommand(boolean z) {
            super("setCheckCardDescriptionVisible", c_2.class);
            this.visible = z;
        }

        @Override
        public void a(BindCardView bindCardView) {
            bindCardView.setCheckCardDescriptionVisible(this.visible);
        }
    }

    /**
     * Same shape as SetCheckCardDescriptionVisibleCommand, for the CVV description.
     */
    public class SetCvvDescriptionVisibleCommand extends b_2<BindCardView> {
        public final boolean visible;

        SetCvvDescriptionVisibleCommand(boolean z) {
            super("setCvvDescriptionVisible", c_2.class);
            this.visible = z;
        }

        @Override
        public void a(BindCardView bindCardView) {
            bindCardView.setCvvDescriptionVisible(this.visible);
        }
    }

    /**
     * enabled is passed back as received when replayed.
     */
    public class SetBindCardEnableCommand extends b_2<BindCardView> {
        public final boolean enabled;

        SetBindCardEnableCommand(boolean z) {
            super("setBindCardEnable", c_2.class);
            this.enabled = z;
        }

        @Override
        public void a(BindCardView bindCardView) {
            bindCardView.setBindCardEnable(this.enabled);
        }
    }
}
