/*
 * Implements BankCardManagementView by turning each call into a nested command object and
 * forwarding the same arguments to every view in b. Every interface method follows one sequence:
 * build its command, pass it to a.a, return at once if S_() is true, otherwise call the same
 * method on each entry of b, and finally pass the command to a.b. Each command keeps its arguments
 * in final fields. Its a(view) method replays the call on the view it is given, and its super
 * constructor receives a tag string and a class token.
 */
package com.redmadrobot.app.presentation.bankcard.dialog;

import android.view.View;

import com.a.a.b.a_2;
import com.a.a.b.b_2;
import com.a.a.b.a.c_2;
import com.a.a.b.a.d_2;
import com.a.a.b.a.e_2;
import com.redmadrobot.taxi.payment.BankCard;

import java.util.List;

public class ViewStateImpl extends a_2<BankCardManagementView>
        implements BankCardManagementView {

  /**
   * Tagged "showProgress", but its replay calls onConfirmGeoposition. Tags and replayed methods
   * differ for several commands here, so find a command by the body of its a(view), not by its
   * tag.
   */
  public class ShowProgressCommand extends b_2<BankCardManagementView> {
    ShowProgressCommand() {
      super("showProgress", com.a.a.b.a.a_2.class);
    }

    @Override
    public void a(BankCardManagementView mvpView) {
      mvpView.onConfirmGeoposition();
    }
  }

  @Override
  public void onConfirmGeoposition() {
    ShowProgressCommand command = new ShowProgressCommand();
    // The command reaches a.a before the S_() check, so it is handed over even on the early-return
    // path.
    a.a(command);

    // When S_() is true the method returns here: no view in b receives the call and a.b is never
    // given this command.
    if (S_()) {
      return;
    }

    // Each view currently in b gets the same call with the same arguments, in iteration order.
    for (BankCardManagementView mBankCardManagementView : b) {
      mBankCardManagementView.onConfirmGeoposition();
    }

    // a.b is reached only after the loop completes, so an exception thrown by a view would skip
    // it.
    a.b(command);
  }


  /**
   * Tagged "hideProgress" but replays hideEmptyState.
   */
  public class HideProgressCommand extends b_2<BankCardManagementView> {
    HideProgressCommand() {
      super("hideProgress", com.a.a.b.a.a_2.class);
    }

    @Override
    public void a(BankCardManagementView mvpView) {
      mvpView.hideEmptyState();
    }
  }

  @Override
  public void hideEmptyState() {
    HideProgressCommand command = new HideProgressCommand();
    a.a(command);

    if (S_()) {
      return;
    }

    for (BankCardManagementView mBankCardManagementView : b) {
      mBankCardManagementView.hideEmptyState();
    }

    a.b(command);
  }

  /**
   * Tagged "showLoading" but replays showProgress.
   */
  public class ShowLoadingCommand extends b_2<BankCardManagementView> {
    ShowLoadingCommand() {
      super("showLoading", com.a.a.b.a.a_2.class);
    }

    @Override
    public void a(BankCardManagementView mvpView) {
      mvpView.showProgress();
    }
  }

  @Override
  public void showProgress() {
    ShowLoadingCommand command = new ShowLoadingCommand();
    a.a(command);

    if (S_()) {
      return;
    }

    for (BankCardManagementView mBankCardManagementView : b) {
      mBankCardManagementView.showProgress();
    }

    a.b(command);
  }

  /**
   * Tagged "showStub" but replays hideProgress.
   */
  public class ShowStubCommand extends b_2<BankCardManagementView> {
    ShowStubCommand() {
      super("showStub", com.a.a.b.a.a_2.class);
    }

    @Override
    public void a(BankCardManagementView mvpView) {
      mvpView.hideProgress();
    }
  }

  @Override
  public void hideProgress() {
    ShowStubCommand command = new ShowStubCommand();
    a.a(command);

    if (S_()) {
      return;
    }

    for (BankCardManagementView mBankCardManagementView : b) {
      mBankCardManagementView.hideProgress();
    }

    a.b(command);
  }

  public class ShowContentCommand extends b_2<BankCardManagementView> {
    /**
     * Holds the caller's list reference as passed, so changes made to that list before a replay
     * are seen when a(view) runs.
     */
    public final List<BankCard> items;
    public final boolean refreshing;

    public final String message;

    ShowContentCommand(List<BankCard> items, boolean refreshing, String message) {
      super("showContent", com.a.a.b.a.a_2.class);
      this.items = items;
      this.refreshing = refreshing;
      this.message = message;
    }

    @Override
    public void a(BankCardManagementView mvpView) {
      mvpView.showBankCards(items, refreshing, message);
    }
  }

  @Override
  public void showBankCards(List<BankCard> items, boolean refreshing, String message) {
    // All three arguments are captured unchanged, and the same values then go to every view in b.
    ShowContentCommand command = new ShowContentCommand(items, refreshing, message);
    a.a(command);

    if (S_()) {
      return;
    }

    for (BankCardManagementView mBankCardManagementView : b) {
      mBankCardManagementView.showBankCards(items, refreshing, message);
    }

    a.b(command);
  }


  public class ShowLoadContentErrorCommand extends b_2<BankCardManagementView> {
    /**
     * Despite its name, this holds the item position passed to updateItem. For example,
     * updateItem(3) stores 3 here and replays as updateItem(3).
     */
    public final int errorCode;

    ShowLoadContentErrorCommand(int errorCode) {
      super("showLoadContentError", com.a.a.b.a.a_2.class);
      this.errorCode = errorCode;
    }

    @Override
    public void a(BankCardManagementView mvpView) {
      mvpView.updateItem(errorCode);
    }
  }

  @Override
  public void updateItem(int position) {
    ShowLoadContentErrorCommand command = new ShowLoadContentErrorCommand(position);
    a.a(command);

    if (S_()) {
      return;
    }

    for (BankCardManagementView mBankCardManagementView : b) {
      mBankCardManagementView.updateItem(position);
    }

    a.b(command);
  }


  public class ShowBankCardDeleteDialogCommand extends b_2<BankCardManagementView> {

    public final BankCard card;
    public final int position;

    ShowBankCardDeleteDialogCommand(BankCard card, int position) {
      // Built with d_2, as are the change-dialog and showNeedAuthDialog commands. The plain state commands
      // use com.a.a.b.a.a_2.
      super("showBankCardDeleteDialog", d_2.class);
      this.card = card;
      this.position = position;
    }

    @Override
    public void a(BankCardManagementView mvpView) {
      mvpView.showDeleteConfirmation(card, position);
    }
  }

  @Override
  public void showDeleteConfirmation(BankCard card, int position) {
    // The card and position pass unchanged to the command and to each view, so a replay targets
    // the same card object.
    ShowBankCardDeleteDialogCommand command = new ShowBankCardDeleteDialogCommand(card, position);
    a.a(command);

    if (S_()) {
      return;
    }

    for (BankCardManagementView mBankCardManagementView : b) {
      mBankCardManagementView.showDeleteConfirmation(card, position);
    }

    a.b(command);
  }

  /**
   * Replays removeItem(position). It is the only command in this class built with c_2.
   */
  public class OnDeleteSuccessCommand extends b_2<BankCardManagementView> {

    public final int position;

    OnDeleteSuccessCommand(int position) {
      super("onDeleteSuccess", c_2.class);

      this.position = position;
    }

    @Override
    public void a(BankCardManagementView mvpView) {
      mvpView.removeItem(position);
    }
  }

  @Override
  public void removeItem(int position) {
    OnDeleteSuccessCommand command = new OnDeleteSuccessCommand(position);
    a.a(command);

    if (S_()) {
      return;
    }

    for (BankCardManagementView mBankCardManagementView : b) {
      mBankCardManagementView.removeItem(position);
    }

    a.b(command);
  }

  /**
   * Stores the card and its position so that a replay calls showChangeConfirmation with both.
   */
  public class ShowBankCardChangeDialogCommand extends b_2<BankCardManagementView> {

    public final BankCard card;
    public final int position;

    ShowBankCardChangeDialogCommand(BankCard card, int position) {
      super("showBankCardChangeDialog", d_2.class);
      this.card = card;
      this.position = position;
    }

    @Override
    public void a(BankCardManagementView mvpView) {
      mvpView.showChangeConfirmation(card, position);
    }
  }

  @Override
  public void showChangeConfirmation(BankCard card, int position) {
    ShowBankCardChangeDialogCommand command = new ShowBankCardChangeDialogCommand(card, position);
    a.a(command);

    if (S_()) {
      return;
    }

    for (BankCardManagementView mBankCardManagementView : b) {
      mBankCardManagementView.showChangeConfirmation(card, position);
    }

    a.b(command);
  }

  /**
   * Tagged "setUpStub" but replays the showError(boolean, String) overload.
   */
  public class SetUpStubCommand extends b_2<BankCardManagementView> {

    public final boolean visible;
    public final String text;

    SetUpStubCommand(boolean visible, String text) {
      super("setUpStub", com.a.a.b.a.a_2.class);
      this.visible = visible;
      this.text = text;
    }

    @Override
    public void a(BankCardManagementView mvpView) {
      mvpView.showError(visible, text);
    }
  }


  /**
   * Java overload resolution picks this method only for a (boolean, String) call, because the
   * other two showError overloads take a View as their second argument.
   */
  @Override
  public void showError(boolean visible, String text) {
    SetUpStubCommand command = new SetUpStubCommand(visible, text);
    a.a(command);

    if (S_()) {
      return;
    }

    for (BankCardManagementView mBankCardManagementView : b) {
      mBankCardManagementView.showError(visible, text);
    }

    a.b(command);
  }

  /**
   * Shares the tag "showError" and e_2 with ShowErrorCommand. The two differ only in carrying text
   * or a position alongside the View.
   */
  public class ShowErrorMessageCommand extends b_2<BankCardManagementView> {

    public final String text;
    /**
     * Stores the View reference passed in, which keeps that view object reachable for as long as
     * this command is held.
     */
    public final View view;

    ShowErrorMessageCommand(String text, View view) {
      super("showError", e_2.class);
      this.text = text;
      this.view = view;
    }

    @Override
    public void a(BankCardManagementView mvpView) {
      mvpView.showError(text, view);
    }
  }

  @Override
  public void showError(String text, View view) {
    ShowErrorMessageCommand command = new ShowErrorMessageCommand(text, view);
    a.a(command);

    if (S_()) {
      return;
    }

    for (BankCardManagementView mBankCardManagementView : b) {
      mBankCardManagementView.showError(text, view);
    }

    a.b(command);
  }

  public class ShowErrorCommand extends b_2<BankCardManagementView> {

    public final int position;
    public final View view;

    ShowErrorCommand(int position, View view) {
      super("showError", e_2.class);
      this.position = position;
      this.view = view;
    }

    @Override
    public void a(BankCardManagementView mvpView) {
      mvpView.showError(position, view);
    }
  }

  /**
   * Chosen for an (int, View) call. For example, showError(2, v) builds ShowErrorCommand(2, v) and
   * forwards showError(2, v) to each view in b.
   */
  @Override
  public void showError(int position, View view) {
    ShowErrorCommand command = new ShowErrorCommand(position, view);
    a.a(command);

    if (S_()) {
      return;
    }

    for (BankCardManagementView mBankCardManagementView : b) {
      mBankCardManagementView.showError(position, view);
    }

    a.b(command);
  }

  /**
   * Built with e_2, the same class token as the two commands tagged "showError".
   */
  public class ShowSuccessCommand extends b_2<BankCardManagementView> {

    public final int position;
    public final View view;

    ShowSuccessCommand(int position, View view) {
      super("showSuccess", e_2.class);
      this.position = position;
      this.view = view;
    }

    @Override
    public void a(BankCardManagementView mvpView) {
      mvpView.showSuccess(position, view);
    }
  }

  @Override
  public void showSuccess(int position, View view) {
    ShowSuccessCommand command = new ShowSuccessCommand(position, view);
    a.a(command);

    if (S_()) {
      return;
    }

    for (BankCardManagementView mBankCardManagementView : b) {
      mBankCardManagementView.showSuccess(position, view);
    }

    a.b(command);
  }

  /**
   * Replays showNeedAuthDialog under the "showNeedAuthDialog" tag, with d_2.
   */
  public class ShowNeedAuthDialogCommand extends b_2<BankCardManagementView> {

    ShowNeedAuthDialogCommand() {
      super("showNeedAuthDialog", d_2.class);
    }

    @Override
    public void a(BankCardManagementView mvpView) {
      mvpView.showNeedAuthDialog();
    }
  }

  @Override
  public void showNeedAuthDialog() {
    ShowNeedAuthDialogCommand command = new ShowNeedAuthDialogCommand();
    // Takes no arguments, so every replay of this command is identical.
    a.a(command);

    if (S_()) {
      return;
    }

    for (BankCardManagementView mBankCardManagementView : b) {
      mBankCardManagementView.showNeedAuthDialog();
    }

    a.b(command);
  }
}
