/*
 * Captures every SearchActionsView call as a command object and passes it on to the attached
 * views. Each interface method runs the same steps: wrap its arguments in the matching inner
 * command, hand that to a.a, and return early if S_() is true. Otherwise it invokes the same
 * method on each view in b, then hands the command to a.b. A command keeps its arguments in final
 * fields, and its a(...) repeats the original call on whatever view is passed in, so a call can be
 * replayed later. Each command is built with a tag equal to the method name plus a class such as
 * ReplaceSameTagStrategy.
 */
package com.redmadrobot.app.presentation.create_order.search;

import android.view.View;

import com.a.a.b.a_2;
import com.a.a.b.b_2;
import com.redmadrobot.app.data.FavoriteAddress;
import com.redmadrobot.app.util.ReplaceSameTagStrategy;
import com.redmadrobot.app.model.Address2;
import com.redmadrobot.model.point.FullInfoPoint;

import java.util.List;

/**
 * SearchActionsView both parameterizes the base and is the interface implemented, so this object
 * can be handed out wherever that view is expected while it iterates views of that same type from
 * b.
 */
public class ConfirmByTimeViewState extends a_2<SearchActionsView> implements SearchActionsView {

    @Override
    public void setByTimeAvailable(boolean enabled) {
        // The boolean is copied into the command's final field, so this command keeps the value
        // from this call whatever later calls pass.
        SetByTimeAvailableCommand command = new SetByTimeAvailableCommand(enabled);
        // The command reaches a.a before the S_() check, so it is handed over even on calls where
        // no view is invoked below.
        a.a(command);

        // When S_() is true the method stops here: no view in b is called and a.b never receives
        // this command.
        if (S_()) {
            return;
        }

        // If b holds no views the loop does nothing, and a.b below still runs.
        for (SearchActionsView view : b) {
            view.setByTimeAvailable(enabled);
        }

        // a.b runs only after the loop; if a view throws, the exception skips this step.
        a.b(command);
    }

    @Override
    public void updateSearchInput(FullInfoPoint point) {
        // The command stores this FullInfoPoint reference as given, so a replay passes the same
        // object, including any changes made to it afterwards.
        UpdateSearchInputCommand command = new UpdateSearchInputCommand(point);
        a.a(command);

        if (S_()) {
            return;
        }

        for (SearchActionsView view : b) {
            view.updateSearchInput(point);
        }

        a.b(command);
    }

    @Override
    public void showConfirmByTimeDialog() {
        // Even with no arguments, a new command is created on each call rather than reused.
        ShowConfirmByTimeDialogCommand command = new ShowConfirmByTimeDialogCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (SearchActionsView view : b) {
            view.showConfirmByTimeDialog();
        }

        a.b(command);
    }

    @Override
    public void hideKeyboard() {
        HideKeyboardCommand command = new HideKeyboardCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (SearchActionsView view : b) {
            view.hideKeyboard();
        }

        a.b(command);
    }

    @Override
    public void setDefaultMode() {
        // The three mode setters here are the only methods in this class whose commands use
        // ReplaceSameTagStrategy, and each one has its own tag.
        SetDefaultModeCommand command = new SetDefaultModeCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (SearchActionsView view : b) {
            view.setDefaultMode();
        }

        a.b(command);
    }

    @Override
    public void setSearchMode() {
        SetSearchModeCommand command = new SetSearchModeCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (SearchActionsView view : b) {
            view.setSearchMode();
        }

        a.b(command);
    }

    @Override
    public void setConfirmedMode() {
        SetConfirmedModeCommand command = new SetConfirmedModeCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (SearchActionsView view : b) {
            view.setConfirmedMode();
        }

        a.b(command);
    }

    @Override
    public void clearInput() {
        ClearInputCommand command = new ClearInputCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (SearchActionsView view : b) {
            view.clearInput();
        }

        a.b(command);
    }

    @Override
    public void setHistory(List<FullInfoPoint> points) {
        // The list is kept by reference in the command, so changes the caller makes to it later
        // show up in any replay.
        SetHistoryCommand command = new SetHistoryCommand(points);
        a.a(command);

        if (S_()) {
            return;
        }

        for (SearchActionsView view : b) {
            view.setHistory(points);
        }

        a.b(command);
    }

    @Override
    public void setSearch(List<FullInfoPoint> points, int keywordsMin, String selectionKeywords) {
        // Here keywordsMin is an int, while setFavorite takes a boolean of the same name.
        SetSearchCommand command = new SetSearchCommand(points, keywordsMin, selectionKeywords);
        a.a(command);

        if (S_()) {
            return;
        }

        for (SearchActionsView view : b) {
            view.setSearch(points, keywordsMin, selectionKeywords);
        }

        a.b(command);
    }

    @Override
    public void setFavorite(List<FavoriteAddress> favorites, List<Address2> searchResults, boolean keywordsMin, boolean isDeparture) {
        SetFavoriteCommand command = new SetFavoriteCommand(favorites, searchResults, keywordsMin, isDeparture);
        a.a(command);

        if (S_()) {
            return;
        }

        for (SearchActionsView view : b) {
            view.setFavorite(favorites, searchResults, keywordsMin, isDeparture);
        }

        a.b(command);
    }

    @Override
    public void setSelectedItem(FullInfoPoint point) {
        SetSelectedItemCommand command = new SetSelectedItemCommand(point);
        a.a(command);

        if (S_()) {
            return;
        }

        for (SearchActionsView view : b) {
            view.setSelectedItem(point);
        }

        a.b(command);
    }

    @Override
    public void showError(String message, View anchor) {
        // Both showError overloads create commands tagged "showError" with the e_2 class, so the
        // tag alone does not tell them apart.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message, anchor);
        a.a(command);

        if (S_()) {
            return;
        }

        for (SearchActionsView view : b) {
            view.showError(message, anchor);
        }

        a.b(command);
    }

    @Override
    public void showError(int code, View anchor) {
        // The int code is stored in a command field named message.
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(code, anchor);
        a.a(command);

        if (S_()) {
            return;
        }

        for (SearchActionsView view : b) {
            view.showError(code, anchor);
        }

        a.b(command);
    }

    @Override
    public void showSuccess(int message, View anchor) {
        // The int message is copied by value, and the command uses e_2, as the showError commands
        // and hideKeyboard do.
        ShowSuccessCommand command = new ShowSuccessCommand(message, anchor);
        a.a(command);

        if (S_()) {
            return;
        }

        for (SearchActionsView view : b) {
            view.showSuccess(message, anchor);
        }

        a.b(command);
    }

    @Override
    public void showNeedAuthDialog() {
        // Its command uses d_2, a class shared in this file only with showConfirmByTimeDialog.
        ShowNeedAuthDialogCommand command = new ShowNeedAuthDialogCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (SearchActionsView view : b) {
            view.showNeedAuthDialog();
        }

        a.b(command);
    }

    /**
     * As a non-static inner class, every instance also holds a reference to the enclosing
     * ConfirmByTimeViewState.
     */
    public class ShowNeedAuthDialogCommand extends b_2<SearchActionsView> {

        ShowNeedAuthDialogCommand() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        /**
         * This is the replay entry: it calls the recorded method on the view passed in, which does
         * not have to be one of those in b.
         */
        @Override
        public void a(SearchActionsView mvpView) {
            mvpView.showNeedAuthDialog();
        }
    }

    public class ShowSuccessCommand extends b_2<SearchActionsView> {
        public final int message;
        /**
         * The command holds the anchor View for as long as the command itself is referenced.
         */
        public final View anchor;

        ShowSuccessCommand(int message, View anchor) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.message = message;
            this.anchor = anchor;
        }

        @Override
        public void a(SearchActionsView mvpView) {
            mvpView.showSuccess(message, anchor);
        }
    }

    public class ShowErrorCodeCommand extends b_2<SearchActionsView> {
        /**
         * Despite its name, this field holds the int code from showError(int, View).
         */
        public final int message;
        public final View anchor;

        ShowErrorCodeCommand(int message, View anchor) {
            // It uses the same tag and class as ShowErrorMessageCommand; only the field types
            // differ.
            super("showError", com.a.a.b.a.e_2.class);
            this.message = message;
            this.anchor = anchor;
        }

        @Override
        public void a(SearchActionsView mvpView) {
            mvpView.showError(message, anchor);
        }
    }

    public class ShowErrorMessageCommand extends b_2<SearchActionsView> {
        public final String message;
        public final View anchor;

        ShowErrorMessageCommand(String message, View anchor) {
            super("showError", com.a.a.b.a.e_2.class);
            this.message = message;
            this.anchor = anchor;
        }

        @Override
        public void a(SearchActionsView mvpView) {
            mvpView.showError(message, anchor);
        }
    }

    public class ClearInputCommand extends b_2<SearchActionsView> {

        ClearInputCommand() {
            // com.a.a.b.a.a_2 is a different class from the base a_2 imported from com.a.a.b. It
            // is used by the clear, select, favorite, search, history, search-input and by-time
            // commands.
            super("clearInput", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(SearchActionsView mvpView) {
            mvpView.clearInput();
        }
    }

    public class SetSelectedItemCommand extends b_2<SearchActionsView> {
        public final FullInfoPoint info;

        SetSelectedItemCommand(FullInfoPoint info) {
            super("setSelectedItem", com.a.a.b.a.a_2.class);
            this.info = info;
        }

        @Override
        public void a(SearchActionsView mvpView) {
            mvpView.setSelectedItem(info);
        }
    }

    public class SetFavoriteCommand extends b_2<SearchActionsView> {
        public final List<FavoriteAddress> favorites;
        public final List<Address2> searchResults;
        /**
         * This is a boolean here, unlike the int keywordsMin in SetSearchCommand.
         */
        public final boolean keywordsMin;
        public final boolean isDeparture;

        SetFavoriteCommand(List<FavoriteAddress> favorites, List<Address2> searchResults, boolean keywordsMin, boolean isDeparture) {
            super("setFavorite", com.a.a.b.a.a_2.class);
            // Both lists are kept by reference, not copied.
            this.favorites = favorites;
            this.searchResults = searchResults;
            this.keywordsMin = keywordsMin;
            this.isDeparture = isDeparture;
        }

        @Override
        public void a(SearchActionsView mvpView) {
            mvpView.setFavorite(favorites, searchResults, keywordsMin, isDeparture);
        }
    }

    public class SetSearchCommand extends b_2<SearchActionsView> {
        public final List<FullInfoPoint> points;
        public final int keywordsMin;
        public final String selectionKeywords;

        SetSearchCommand(List<FullInfoPoint> points, int keywordsMin, String selectionKeywords) {
            super("setSearch", com.a.a.b.a.a_2.class);
            this.points = points;
            this.keywordsMin = keywordsMin;
            this.selectionKeywords = selectionKeywords;
        }

        @Override
        public void a(SearchActionsView mvpView) {
            mvpView.setSearch(points, keywordsMin, selectionKeywords);
        }
    }

    public class SetHistoryCommand extends b_2<SearchActionsView> {
        public final List<FullInfoPoint> points;

        SetHistoryCommand(List<FullInfoPoint> points) {
            super("setHistory", com.a.a.b.a.a_2.class);
            this.points = points;
        }

        @Override
        public void a(SearchActionsView mvpView) {
            mvpView.setHistory(points);
        }
    }

    public class SetConfirmedModeCommand extends b_2<SearchActionsView> {

        SetConfirmedModeCommand() {
            // It uses ReplaceSameTagStrategy with the tag setConfirmedMode. The sibling mode
            // commands use their own tags, setSearchMode and setDefaultMode.
            super("setConfirmedMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(SearchActionsView mvpView) {
            mvpView.setConfirmedMode();
        }
    }

    public class SetSearchModeCommand extends b_2<SearchActionsView> {

        SetSearchModeCommand() {
            super("setSearchMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(SearchActionsView mvpView) {
            mvpView.setSearchMode();
        }
    }

    public class SetDefaultModeCommand extends b_2<SearchActionsView> {

        SetDefaultModeCommand() {
            super("setDefaultMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(SearchActionsView mvpView) {
            mvpView.setDefaultMode();
        }
    }

    public class HideKeyboardCommand extends b_2<SearchActionsView> {

        HideKeyboardCommand() {
            // Built with e_2, the class the success and error commands also use.
            super("hideKeyboard", com.a.a.b.a.e_2.class);
        }

        @Override
        public void a(SearchActionsView mvpView) {
            mvpView.hideKeyboard();
        }
    }

    public class ShowConfirmByTimeDialogCommand extends b_2<SearchActionsView> {

        ShowConfirmByTimeDialogCommand() {
            // Shares the d_2 class with ShowNeedAuthDialogCommand.
            super("showConfirmByTimeDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(SearchActionsView mvpView) {
            mvpView.showConfirmByTimeDialog();
        }
    }

    public class UpdateSearchInputCommand extends b_2<SearchActionsView> {
        public final FullInfoPoint info;

        UpdateSearchInputCommand(FullInfoPoint info) {
            super("updateSearchInput", com.a.a.b.a.a_2.class);
            // The point is held by reference, as in SetSelectedItemCommand.
            this.info = info;
        }

        @Override
        public void a(SearchActionsView mvpView) {
            mvpView.updateSearchInput(info);
        }
    }

    public class SetByTimeAvailableCommand extends b_2<SearchActionsView> {
        public final boolean enable;

        SetByTimeAvailableCommand(boolean enable) {
            super("setByTimeAvailable", com.a.a.b.a.a_2.class);
            // The flag is a primitive, so this field keeps the value from the call that built the
            // command.
            this.enable = enable;
        }

        @Override
        public void a(SearchActionsView mvpView) {
            mvpView.setByTimeAvailable(enable);
        }
    }
}
