/*
 * Implements FavoriteListScreen's four methods with the same record-and-forward pattern. Each call
 * builds a command and passes it to a.a, then stops if S_() is true. Otherwise it calls every view
 * in b and then passes the command to a.b. The nested commands store the call's arguments and call
 * the same screen method from their a(). Three commands pass e_2 to their superclass and
 * ShowNeedAuthDialogCommand passes d_2.
 */
package com.redmadrobot.app.presentation.favorites.list;

import android.view.View;

import com.a.a.b.a.e_2;
import com.a.a.b.b_2;

// View state that records and replays commands for FavoriteListScreen.
public class DialogViewDispatcher extends com.a.a.b.a_2<FavoriteListScreen> implements FavoriteListScreen {

  @Override
  public void showError(String text, View removeButton) {
    ShowErrorMessageCommand command = new ShowErrorMessageCommand(text, removeButton);
    // The command reaches a.a even when the S_() check below returns early, so a.a sees every
    // call.
    a.a(command);
    if (S_()) return;

    for (FavoriteListScreen screen : b) {
      screen.showError(text, removeButton);
    }
    // Reached only when S_() was false and no view in b threw; with an empty b it still runs.
    a.b(command);
  }

  @Override
  public void showError(int errorResId, View removeButton) {
    // Differs from the String overload only in storing an int resource id; both commands use tag
    // showError with class e_2.
    ShowErrorCodeCommand command = new ShowErrorCodeCommand(errorResId, removeButton);
    a.a(command);
    if (S_()) return;

    for (FavoriteListScreen screen : b) {
      screen.showError(errorResId, removeButton);
    }
    a.b(command);
  }

  @Override
  public void showSuccess(int errorResId, View removeButton) {
    // The int argument is kept in a field named errorResId and passed back to showSuccess on
    // replay.
    ShowSuccessCommand command = new ShowSuccessCommand(errorResId, removeButton);
    a.a(command);
    if (S_()) return;

    for (FavoriteListScreen screen : b) {
      screen.showSuccess(errorResId, removeButton);
    }
    a.b(command);
  }

  @Override
  public void showNeedAuthDialog() {
    // showNeedAuthDialog() is recorded as ShowNeedAuthDialogCommand, and replaying that command calls
    // showNeedAuthDialog().
    ShowNeedAuthDialogCommand command = new ShowNeedAuthDialogCommand();
    a.a(command);
    if (S_()) return;

    for (FavoriteListScreen screen : b) {
      screen.showNeedAuthDialog();
    }
    a.b(command);
  }

  public class ShowErrorMessageCommand extends b_2<FavoriteListScreen> {
    public final String text;
    public final View removeButton;

    ShowErrorMessageCommand(String text, View removeButton) {
      // Both showError commands share this tag, so the tag alone does not tell the String and int
      // forms apart.
      super("showError", e_2.class);
      this.text = text;
      this.removeButton = removeButton;
    }

    @Override
    public void a(FavoriteListScreen viewContract) {
      viewContract.showError(text, removeButton);
    }
  }

  public class ShowErrorCodeCommand extends b_2<FavoriteListScreen> {
    public final int errorResId;
    public final View removeButton;

    ShowErrorCodeCommand(int errorResId, View removeButton) {
      super("showError", e_2.class);
      this.errorResId = errorResId;
      this.removeButton = removeButton;
    }

    @Override
    public void a(FavoriteListScreen viewContract) {
      viewContract.showError(errorResId, removeButton);
    }
  }

  public class ShowSuccessCommand extends b_2<FavoriteListScreen> {
    public final int errorResId;
    public final View removeButton;

    ShowSuccessCommand(int errorResId, View removeButton) {
      super("showSuccess", e_2.class);
      this.errorResId = errorResId;
      this.removeButton = removeButton;
    }

    @Override
    public void a(FavoriteListScreen viewContract) {
      viewContract.showSuccess(errorResId, removeButton);
    }
  }

  public class ShowNeedAuthDialogCommand extends b_2<FavoriteListScreen> {

    ShowNeedAuthDialogCommand() {
      // The tag "showNeedAuthDialog" differs from showNeedAuthDialog(), which this command replays.
      super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
    }

    @Override
    public void a(FavoriteListScreen viewContract) {
      viewContract.showNeedAuthDialog();
    }
  }
}
