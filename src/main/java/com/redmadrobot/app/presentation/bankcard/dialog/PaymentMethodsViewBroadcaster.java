/*
 * Fans each BankCardListView call out to a set of views and also wraps it in a command object that
 * can replay the call later. Every interface method follows the same order: build a command
 * holding the call's arguments, pass it to this.a.a, then, only if S_() returns false, call the
 * same method on each element of this.b in iteration order, and finally pass that same command to
 * this.a.b. Each command's constructor gives super a tag string and a class from com.a.a.b.a, and
 * its a method calls exactly one BankCardListView method on the view passed in, using the captured
 * arguments. Several command names and tags differ from the method they replay, so read the
 * pairing from each a method.
 */
package com.redmadrobot.app.presentation.bankcard.dialog;

import android.view.View;

import com.redmadrobot.model.order.card.BankCard;

import java.util.Iterator;
import java.util.List;

public class PaymentMethodsViewBroadcaster extends com.a.a.b.a_2<BankCardListView> implements BankCardListView {
    /**
     * Built only by showEmptyState, and its a method replays showEmptyState. So the tag
     * "showDeleteMenuItem" is the one that goes with an empty-state call, not with any menu call.
     */
    public class ShowDeleteMenuItem extends com.a.a.b.b_2<BankCardListView> {
        ShowDeleteMenuItem() {
            super("showDeleteMenuItem", com.a.a.b.a.e_2.class);
        }

        @Override
        public void a(BankCardListView bankCardListView) {
            bankCardListView.showEmptyState();
        }
    }

    /**
     * Built only by hideEmptyState and replays hideEmptyState, under the tag "hideDeleteMenuItem".
     */
    public class HideDeleteMenuItem extends com.a.a.b.b_2<BankCardListView> {
        HideDeleteMenuItem() {
            super("hideDeleteMenuItem", com.a.a.b.a.e_2.class);
        }

        @Override
        public void a(BankCardListView bankCardListView) {
            bankCardListView.hideEmptyState();
        }
    }

    /**
     * Built only by showContent and replays showContent, under the tag
     * "hideDeleteMenuItemAndBackButton". Do not confuse it with ShowContent, whose tag is
     * "showContent" but which replays showBankCards.
     */
    public class HideDeleteMenuItemAndBackButton extends com.a.a.b.b_2<BankCardListView> {
        HideDeleteMenuItemAndBackButton() {
            super("hideDeleteMenuItemAndBackButton", com.a.a.b.a.e_2.class);
        }

        @Override
        public void a(BankCardListView bankCardListView) {
            bankCardListView.showContent();
        }
    }

    @Override
    public void showNeedAuthDialog() {
        // showNeedAuthDialog travels as ShowNeedAuthDialog, whose a method calls showNeedAuthDialog.
        ShowNeedAuthDialog showNeedAuthDialog = new ShowNeedAuthDialog();
        // The command reaches this.a.a before any view is touched, so it is handed over even when
        // S_() returns true and no view gets a direct call.
        this.a.a(showNeedAuthDialog);
        // When S_() is true, both the direct view calls and the this.a.b call are skipped. In that
        // case the command has passed only through this.a.a.
        if (!S_()) {
            // The iterator is raw, so each element is cast to BankCardListView. An element of
            // another type throws ClassCastException partway through the loop, after earlier views
            // were already called and before this.a.b runs.
            Iterator it = this.b.iterator();
            while (it.hasNext()) {
                ((BankCardListView) it.next()).showNeedAuthDialog();
            }
            // This passes the same instance that went to this.a.a. It runs only after every view
            // in this.b has returned, so an exception thrown by any view skips it.
            this.a.b(showNeedAuthDialog);
        }
    }

    @Override
    public void hideEmptyState() {
        // Wraps hideEmptyState in HideDeleteMenuItem, tagged "hideDeleteMenuItem", with the
        // a_2-free e_2 class.
        HideDeleteMenuItem hideDeleteMenuItem = new HideDeleteMenuItem();
        this.a.a(hideDeleteMenuItem);
        if (!S_()) {
            Iterator it = this.b.iterator();
            while (it.hasNext()) {
                ((BankCardListView) it.next()).hideEmptyState();
            }
            this.a.b(hideDeleteMenuItem);
        }
    }

    @Override
    public void hideProgress() {
        HideProgress hideProgress = new HideProgress();
        this.a.a(hideProgress);
        if (!S_()) {
            Iterator it = this.b.iterator();
            while (it.hasNext()) {
                ((BankCardListView) it.next()).hideProgress();
            }
            this.a.b(hideProgress);
        }
    }

    @Override
    public void onDeleteSuccess(int id) {
        // The int id is copied into the command's final field, so a later replay passes the same
        // value the direct calls received.
        OnDeleteSuccess onDeleteSuccess = new OnDeleteSuccess(id);
        this.a.a(onDeleteSuccess);
        if (!S_()) {
            Iterator it = this.b.iterator();
            while (it.hasNext()) {
                ((BankCardListView) it.next()).onDeleteSuccess(id);
            }
            this.a.b(onDeleteSuccess);
        }
    }

    @Override
    public void onConfirmGeoposition() {
        // onConfirmGeoposition is wrapped in ShowProgress, tagged "showProgress", whose a method
        // calls onConfirmGeoposition. The interface's own showProgress uses ShowLoading instead.
        ShowProgress showProgress = new ShowProgress();
        this.a.a(showProgress);
        if (!S_()) {
            Iterator it = this.b.iterator();
            while (it.hasNext()) {
                ((BankCardListView) it.next()).onConfirmGeoposition();
            }
            this.a.b(showProgress);
        }
    }

    @Override
    public void onDefaultPaymentChanged(String id, int position) {
        // Both the String id and the int position are captured. A null id is stored and forwarded
        // unchanged.
        OnDefaultPaymentChanged onDefaultPaymentChanged = new OnDefaultPaymentChanged(id, position);
        this.a.a(onDefaultPaymentChanged);
        if (!S_()) {
            Iterator it = this.b.iterator();
            while (it.hasNext()) {
                ((BankCardListView) it.next()).onDefaultPaymentChanged(id, position);
            }
            this.a.b(onDefaultPaymentChanged);
        }
    }

    @Override
    public void setLoading(boolean deleteState) {
        // The flag is stored as isDeleting in SetDeleteState, tagged "setDeleteState". Its replay
        // calls setLoading with the flag, so true stays true.
        SetDeleteState setDeleteState = new SetDeleteState(deleteState);
        this.a.a(setDeleteState);
        if (!S_()) {
            Iterator it = this.b.iterator();
            while (it.hasNext()) {
                ((BankCardListView) it.next()).setLoading(deleteState);
            }
            this.a.b(setDeleteState);
        }
    }

    @Override
    public void setUpStub(boolean error, String message) {
        // The argument order matches: error becomes isShowButon and message becomes buttonText.
        // For example, (true, "Retry") replays as setUpStub(true, "Retry").
        SetUpStub setUpStub = new SetUpStub(error, message);
        this.a.a(setUpStub);
        if (!S_()) {
            Iterator it = this.b.iterator();
            while (it.hasNext()) {
                ((BankCardListView) it.next()).setUpStub(error, message);
            }
            this.a.b(setUpStub);
        }
    }

    @Override
    public void showBankCards(List<BankCard> paymentMethods, boolean preparingMode, String title, boolean appenData) {
        // The four arguments keep the same order in ShowContent (items, preparingMode, title,
        // append). Only the list reference is stored, so a replay passes whatever that list holds
        // at replay time.
        ShowContent showContent = new ShowContent(paymentMethods, preparingMode, title, appenData);
        this.a.a(showContent);
        if (!S_()) {
            Iterator it = this.b.iterator();
            while (it.hasNext()) {
                ((BankCardListView) it.next()).showBankCards(paymentMethods, preparingMode, title, appenData);
            }
            this.a.b(showContent);
        }
    }

    @Override
    public void showContent() {
        // showContent travels as HideDeleteMenuItemAndBackButton, not as ShowContent.
        HideDeleteMenuItemAndBackButton hideDeleteMenuItemAndBackButton = new HideDeleteMenuItemAndBackButton();
        this.a.a(hideDeleteMenuItemAndBackButton);
        if (!S_()) {
            Iterator it = this.b.iterator();
            while (it.hasNext()) {
                ((BankCardListView) it.next()).showContent();
            }
            this.a.b(hideDeleteMenuItemAndBackButton);
        }
    }

    @Override
    public void showEmptyState() {
        // showEmptyState travels as ShowDeleteMenuItem, tagged "showDeleteMenuItem".
        ShowDeleteMenuItem showDeleteMenuItem = new ShowDeleteMenuItem();
        this.a.a(showDeleteMenuItem);
        if (!S_()) {
            Iterator it = this.b.iterator();
            while (it.hasNext()) {
                ((BankCardListView) it.next()).showEmptyState();
            }
            this.a.b(showDeleteMenuItem);
        }
    }

    @Override
    public void showError(String error, View view) {
        // The String overload of showError. Its command ShowErrorText shares the tag "showError"
        // with the int overload's ShowErrorById, so the tag alone does not tell the two overloads
        // apart.
        ShowErrorText showErrorText = new ShowErrorText(error, view);
        this.a.a(showErrorText);
        if (!S_()) {
            Iterator it = this.b.iterator();
            while (it.hasNext()) {
                ((BankCardListView) it.next()).showError(error, view);
            }
            this.a.b(showErrorText);
        }
    }

    @Override
    public void showError(int paymentMethod, View view) {
        // The int overload stores its first argument as messageId. The parameter is named
        // paymentMethod here, but the value goes straight to showError(int, View).
        ShowErrorById showErrorById = new ShowErrorById(paymentMethod, view);
        this.a.a(showErrorById);
        if (!S_()) {
            Iterator it = this.b.iterator();
            while (it.hasNext()) {
                ((BankCardListView) it.next()).showError(paymentMethod, view);
            }
            this.a.b(showErrorById);
        }
    }

    @Override
    public void showLoadContentError(int item) {
        // The int item is captured in ShowLoadContentError and passed back unchanged on replay.
        ShowLoadContentError showLoadContentError = new ShowLoadContentError(item);
        this.a.a(showLoadContentError);
        if (!S_()) {
            Iterator it = this.b.iterator();
            while (it.hasNext()) {
                ((BankCardListView) it.next()).showLoadContentError(item);
            }
            this.a.b(showLoadContentError);
        }
    }

    @Override
    public void showProgress() {
        // showProgress travels as ShowLoading, tagged "showLoading", whose a method calls
        // showProgress.
        ShowLoading showLoading = new ShowLoading();
        this.a.a(showLoading);
        if (!S_()) {
            Iterator it = this.b.iterator();
            while (it.hasNext()) {
                ((BankCardListView) it.next()).showProgress();
            }
            this.a.b(showLoading);
        }
    }

    @Override
    public void showSuccess(int paymentMethod, View view) {
        // The int and View are stored as messageId and view in ShowSuccess, then replayed in that
        // order.
        ShowSuccess showSuccess = new ShowSuccess(paymentMethod, view);
        this.a.a(showSuccess);
        if (!S_()) {
            Iterator it = this.b.iterator();
            while (it.hasNext()) {
                ((BankCardListView) it.next()).showSuccess(paymentMethod, view);
            }
            this.a.b(showSuccess);
        }
    }

    @Override
    public void showStub() {
        // Takes no arguments, so ShowStub carries only its tag "showStub" and the a_2 class.
        ShowStub showStub = new ShowStub();
        this.a.a(showStub);
        if (!S_()) {
            Iterator it = this.b.iterator();
            while (it.hasNext()) {
                ((BankCardListView) it.next()).showStub();
            }
            this.a.b(showStub);
        }
    }

    /**
     * Replays showNeedAuthDialog. The class argument d_2 is shared only with OnDefaultPaymentChanged and
     * OnDeleteSuccess. The show and error commands use e_2, and the rest use a_2.
     */
    public class ShowNeedAuthDialog extends com.a.a.b.b_2<BankCardListView> {
        ShowNeedAuthDialog() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(BankCardListView bankCardListView) {
            bankCardListView.showNeedAuthDialog();
        }
    }

    public class ShowErrorText extends com.a.a.b.b_2<BankCardListView> {
        public final View view;
        public final String message;

        /**
         * The parameter named id is the View. It is stored in the view field, while message fills
         * the message field.
         */
        ShowErrorText(String message, View id) {
            super("showError", com.a.a.b.a.e_2.class);
            this.message = message;
            this.view = id;
        }

        @Override
        public void a(BankCardListView bankCardListView) {
            bankCardListView.showError(this.message, this.view);
        }
    }

    public class ShowErrorById extends com.a.a.b.b_2<BankCardListView> {
        public final View view;
        public final int messageId;

        /**
         * The int is stored as messageId and the View parameter named id as view, matching
         * showError(int, View).
         */
        ShowErrorById(int message, View id) {
            super("showError", com.a.a.b.a.e_2.class);
            this.messageId = message;
            this.view = id;
        }

        @Override
        public void a(BankCardListView bankCardListView) {
            bankCardListView.showError(this.messageId, this.view);
        }
    }

    public class ShowSuccess extends com.a.a.b.b_2<BankCardListView> {
        public final View view;
        public final int messageId;

        /**
         * Same layout as ShowErrorById, but tagged "showSuccess", and it replays showSuccess.
         */
        ShowSuccess(int message, View id) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.messageId = message;
            this.view = id;
        }

        @Override
        public void a(BankCardListView bankCardListView) {
            bankCardListView.showSuccess(this.messageId, this.view);
        }
    }

    /**
     * Holds both arguments of onDefaultPaymentChanged and replays them in their original order.
     */
    public class OnDefaultPaymentChanged extends com.a.a.b.b_2<BankCardListView> {
        public final String defaultId;
        public final int position;

        OnDefaultPaymentChanged(String defaultId, int position) {
            super("onDefaultPaymentChanged", com.a.a.b.a.d_2.class);
            this.defaultId = defaultId;
            this.position = position;
        }

        @Override
        public void a(BankCardListView bankCardListView) {
            bankCardListView.onDefaultPaymentChanged(this.defaultId, this.position);
        }
    }

    /**
     * Replays onDeleteSuccess with the captured id.
     */
    public class OnDeleteSuccess extends com.a.a.b.b_2<BankCardListView> {
        public final int id;

        OnDeleteSuccess(int id) {
            super("onDeleteSuccess", com.a.a.b.a.d_2.class);
            this.id = id;
        }

        @Override
        public void a(BankCardListView bankCardListView) {
            bankCardListView.onDeleteSuccess(this.id);
        }
    }

    /**
     * The tag "setDeleteState" and the field isDeleting go with the view method setLoading.
     */
    public class SetDeleteState extends com.a.a.b.b_2<BankCardListView> {
        public final boolean isDeleting;

        SetDeleteState(boolean isDeleting) {
            super("setDeleteState", com.a.a.b.a.a_2.class);
            this.isDeleting = isDeleting;
        }

        @Override
        public void a(BankCardListView bankCardListView) {
            bankCardListView.setLoading(this.isDeleting);
        }
    }

    /**
     * The field spelled isShowButon holds the first boolean, and its a method passes it as the
     * first argument of setUpStub.
     */
    public class SetUpStub extends com.a.a.b.b_2<BankCardListView> {
        public final String buttonText;

        public final boolean isShowButon;

        SetUpStub(boolean isShowButton, String buttonText) {
            super("setUpStub", com.a.a.b.a.a_2.class);
            this.isShowButon = isShowButton;
            this.buttonText = buttonText;
        }

        @Override
        public void a(BankCardListView bankCardListView) {
            bankCardListView.setUpStub(this.isShowButon, this.buttonText);
        }
    }

    /**
     * Tagged "showContent", yet its a method calls showBankCards with all four stored fields.
     */
    public class ShowContent extends com.a.a.b.b_2<BankCardListView> {
        public final boolean append;

        public final List<BankCard> items;

        public final boolean preparingMode;
        public final String title;

        ShowContent(List<BankCard> items, boolean preparingMode, String title, boolean append) {
            super("showContent", com.a.a.b.a.a_2.class);
            this.items = items;
            this.preparingMode = preparingMode;
            this.title = title;
            this.append = append;
        }

        @Override
        public void a(BankCardListView bankCardListView) {
            bankCardListView.showBankCards(this.items, this.preparingMode, this.title, this.append);
        }
    }

    /**
     * Tagged "showLoadContentError", and replays showLoadContentError with the stored item.
     */
    public class ShowLoadContentError extends com.a.a.b.b_2<BankCardListView> {
        public final int item;

        ShowLoadContentError(int item) {
            super("showLoadContentError", com.a.a.b.a.a_2.class);
            this.item = item;
        }

        @Override
        public void a(BankCardListView bankCardListView) {
            bankCardListView.showLoadContentError(this.item);
        }
    }

    public class ShowStub extends com.a.a.b.b_2<BankCardListView> {
        ShowStub() {
            super("showStub", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(BankCardListView bankCardListView) {
            bankCardListView.showStub();
        }
    }

    /**
     * Built by hideProgress and replays hideProgress.
     */
    public class HideProgress extends com.a.a.b.b_2<BankCardListView> {
        HideProgress() {
            super("hideProgress", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(BankCardListView bankCardListView) {
            bankCardListView.hideProgress();
        }
    }

    /**
     * Built by showProgress, even though its tag is "showLoading".
     */
    public class ShowLoading extends com.a.a.b.b_2<BankCardListView> {
        ShowLoading() {
            super("showLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(BankCardListView bankCardListView) {
            bankCardListView.showProgress();
        }
    }

    /**
     * Built by onConfirmGeoposition, even though its tag is "showProgress", and its a method calls
     * onConfirmGeoposition.
     */
    public class ShowProgress extends com.a.a.b.b_2<BankCardListView> {
        ShowProgress() {
            super("showProgress", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(BankCardListView bankCardListView) {
            bankCardListView.onConfirmGeoposition();
        }
    }
}
