/*
 * Implements FavoriteListView by turning every call into a command object. Each method builds its
 * command and hands it to a.a. It returns early when S_() is true; otherwise it forwards the call
 * to every view in b and then hands the same command to a.b. Each nested command class keeps the
 * call's arguments and, in its a(), calls the same view method on the view it is given. Each
 * command passes a tag string and one of the c_2, e_2 or d_2 classes to its superclass.
 */
package com.redmadrobot.app.presentation.favorites.list;

import android.view.View;

import com.a.a.b.a.e_2;
import com.a.a.b.b_2;
import com.redmadrobot.taxi.feedback.ProblemDetails;

import java.util.List;

// View state that records and replays commands for FavoriteListView.
public class ContentViewDispatcher extends com.a.a.b.a_2<FavoriteListView>
        implements FavoriteListView {

  @Override
  public void showFavorites(List<ProblemDetails> favorites) {
    // The list is stored in the command by reference, so later changes to it are what a.a, a.b and
    // any replay see.
    ShowContentCommand command = new ShowContentCommand(favorites);
    // a.a receives the command before the S_() check, so it sees every call, including the ones
    // that return early.
    a.a(command);
    // When S_() is true no view in b is called and a.b never sees this command.
    if (S_()) return;

    // With no views in b the loop does nothing, but a.b still receives the command.
    for (FavoriteListView screen : b) {
      screen.showFavorites(favorites);
    }
    // a.b runs only after every view in b has handled the call; an exception from a view skips it.
    a.b(command);
  }

  @Override
  public void showLoading() {
    // Takes no arguments, so the command carries no state; its tag is showLoading with class c_2.
    ShowLoadingCommand command = new ShowLoadingCommand();
    a.a(command);
    if (S_()) return;

    for (FavoriteListView screen : b) {
      screen.showLoading();
    }
    a.b(command);
  }

  @Override
  public void hideLoading() {
    // Same order as showLoading: record, check S_(), forward, then a.b; its command uses tag
    // hideLoading with c_2.
    HideLoadingCommand command = new HideLoadingCommand();
    a.a(command);
    if (S_()) return;

    for (FavoriteListView screen : b) {
      screen.hideLoading();
    }
    a.b(command);
  }

  @Override
  public void showError() {
    // The no-argument showError uses tag showError with class c_2, while both two-argument
    // overloads use the same tag with e_2.
    ShowErrorCommand command = new ShowErrorCommand();
    a.a(command);
    if (S_()) return;

    for (FavoriteListView screen : b) {
      screen.showError();
    }
    a.b(command);
  }

  @Override
  public void showEmpty() {
    // showEmpty is recorded under the tag showStub, not under its own method name.
    ShowStubCommand command = new ShowStubCommand();
    a.a(command);
    if (S_()) return;

    for (FavoriteListView screen : b) {
      screen.showEmpty();
    }
    a.b(command);
  }

  @Override
  public void showFavorite(ProblemDetails favorite) {
    // showFavorite is recorded as CopyExternalPromoCommand under tag copyExternalPromo with class
    // e_2, unlike the list-level commands that use c_2.
    CopyExternalPromoCommand command = new CopyExternalPromoCommand(favorite);
    a.a(command);
    if (S_()) return;

    for (FavoriteListView screen : b) {
      screen.showFavorite(favorite);
    }
    a.b(command);
  }

  @Override
  public void setFooterView(View view) {
    // setFooterView is recorded as SetSelectedViewCommand with tag setSelectedView; the command
    // holds the View itself, so a replay passes that same View object.
    SetSelectedViewCommand command = new SetSelectedViewCommand(view);
    a.a(command);
    if (S_()) return;

    for (FavoriteListView screen : b) {
      screen.setFooterView(view);
    }
    a.b(command);
  }

  @Override
  public void showError(String text, View removeButton) {
    // The message text and removeButton view are both kept in the command and passed unchanged on
    // replay.
    ShowErrorMessageCommand command = new ShowErrorMessageCommand(text, removeButton);
    a.a(command);
    if (S_()) return;

    for (FavoriteListView screen : b) {
      screen.showError(text, removeButton);
    }
    a.b(command);
  }

  @Override
  public void showError(int errorResId, View removeButton) {
    // This overload stores an int resource id instead of text but shares the showError tag and e_2
    // class with the String overload.
    ShowErrorCodeCommand command = new ShowErrorCodeCommand(errorResId, removeButton);
    a.a(command);
    if (S_()) return;

    for (FavoriteListView screen : b) {
      screen.showError(errorResId, removeButton);
    }
    a.b(command);
  }

  @Override
  public void showSuccess(int errorResId, View removeButton) {
    // showSuccess keeps its int argument in a field named errorResId, the same name the error
    // overload uses.
    ShowSuccessCommand command = new ShowSuccessCommand(errorResId, removeButton);
    a.a(command);
    if (S_()) return;

    for (FavoriteListView screen : b) {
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

    for (FavoriteListView screen : b) {
      screen.showNeedAuthDialog();
    }
    a.b(command);
  }

  /**
   * Replays showFavorites; its tag showContent differs from that method's name.
   */
  public class ShowContentCommand extends b_2<FavoriteListView> {
    public final List<ProblemDetails> favorites;

    ShowContentCommand(List<ProblemDetails> favorites) {
      super("showContent", com.a.a.b.a.c_2.class);
      this.favorites = favorites;
    }

    @Override
    public void a(FavoriteListView viewContract) {
      viewContract.showFavorites(favorites);
    }
  }

  public class ShowLoadingCommand extends b_2<FavoriteListView> {
    ShowLoadingCommand() {
      super("showLoading", com.a.a.b.a.c_2.class);
    }

    @Override
    public void a(FavoriteListView viewContract) {
      viewContract.showLoading();
    }
  }

  public class HideLoadingCommand extends b_2<FavoriteListView> {
    HideLoadingCommand() {
      super("hideLoading", com.a.a.b.a.c_2.class);
    }

    @Override
    public void a(FavoriteListView viewContract) {
      viewContract.hideLoading();
    }
  }

  public class ShowErrorCommand extends b_2<FavoriteListView> {
    ShowErrorCommand() {
      super("showError", com.a.a.b.a.c_2.class);
    }

    @Override
    public void a(FavoriteListView viewContract) {
      viewContract.showError();
    }
  }

  public class ShowStubCommand extends b_2<FavoriteListView> {
    ShowStubCommand() {
      super("showStub", com.a.a.b.a.c_2.class);
    }

    @Override
    public void a(FavoriteListView viewContract) {
      viewContract.showEmpty();
    }
  }

  public class CopyExternalPromoCommand extends b_2<FavoriteListView> {
    public final ProblemDetails favorite;

    CopyExternalPromoCommand(ProblemDetails favorite) {
      super("copyExternalPromo", e_2.class);
      this.favorite = favorite;
    }

    @Override
    public void a(FavoriteListView viewContract) {
      viewContract.showFavorite(favorite);
    }
  }

  public class SetSelectedViewCommand extends b_2<FavoriteListView> {
    public final View view;

    SetSelectedViewCommand(View view) {
      super("setSelectedView", e_2.class);
      this.view = view;
    }

    @Override
    public void a(FavoriteListView viewContract) {
      viewContract.setFooterView(view);
    }
  }

  public class ShowErrorMessageCommand extends b_2<FavoriteListView> {
    public final String text;
    public final View removeButton;

    ShowErrorMessageCommand(String text, View removeButton) {
      super("showError", e_2.class);
      this.text = text;
      this.removeButton = removeButton;
    }

    @Override
    public void a(FavoriteListView viewContract) {
      viewContract.showError(text, removeButton);
    }
  }

  public class ShowErrorCodeCommand extends b_2<FavoriteListView> {
    public final int errorResId;
    public final View removeButton;

    ShowErrorCodeCommand(int errorResId, View removeButton) {
      super("showError", e_2.class);
      this.errorResId = errorResId;
      this.removeButton = removeButton;
    }

    @Override
    public void a(FavoriteListView viewContract) {
      viewContract.showError(errorResId, removeButton);
    }
  }

  public class ShowSuccessCommand extends b_2<FavoriteListView> {
    public final int errorResId;
    public final View removeButton;

    ShowSuccessCommand(int errorResId, View removeButton) {
      super("showSuccess", e_2.class);
      this.errorResId = errorResId;
      this.removeButton = removeButton;
    }

    @Override
    public void a(FavoriteListView viewContract) {
      viewContract.showSuccess(errorResId, removeButton);
    }
  }

  public class ShowNeedAuthDialogCommand extends b_2<FavoriteListView> {

    ShowNeedAuthDialogCommand() {
      // The only command in this class that passes d_2 to its superclass.
      super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
    }

    @Override
    public void a(FavoriteListView viewContract) {
      viewContract.showNeedAuthDialog();
    }
  }
}
