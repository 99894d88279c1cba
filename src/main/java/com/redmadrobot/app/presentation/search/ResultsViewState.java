/*
 * Implements each ResultsView method with the same steps: wrap the arguments in a new command,
 * pass it to a.a, return early if S_() is true, otherwise call that method on every view in b and
 * then pass the same command to a.b. Each command is an inner subclass of b_2 that stores its
 * arguments in final fields and whose a(ResultsView) calls the one matching view method with them.
 * Every command constructor passes a tag string equal to the view method's name plus a class: c_2
 * for loading, ReplaceSameTagStrategy for modes, e_2 for error and success, d_2 for the auth
 * dialog, and a_2 from com.a.a.b.a for the rest.
 */
package com.redmadrobot.app.presentation.search;

import android.view.View;
import com.a.a.b.a_2;
import com.a.a.b.b_2;
import com.redmadrobot.app.data.FavoriteAddress;
import com.redmadrobot.app.util.ReplaceSameTagStrategy;
import com.redmadrobot.app.model.Address2;
import com.redmadrobot.model.point.FullInfoPoint;
import java.util.List;

/**
 * Records each command for later restoring and forwards it to the attached views.
 */
public class ResultsViewState extends a_2<ResultsView>
implements ResultsView
{

    /**
     * Shows the steps every method below repeats, differing only in the command type and the
     * arguments passed.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // a.a receives the command before the S_() check, so this call still happens on the
        // early-return path below.
        a.a(showLoadingCommand);
        // When S_() is true, both the loop over b and the call to a.b are skipped.
        if (S_()) return;
        // If b holds no views, no view is called, but execution still goes on to a.b.
        for (ResultsView view : b) {
            view.showLoading();
        }
        // a.b gets the same instance that a.a got, so both calls refer to one object for this
        // call.
        a.b(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        // Uses strategy class c_2, as showLoading does; only the tag string differs.
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        a.a(hideLoadingCommand);
        if (S_()) return;
        for (ResultsView view : b) {
            view.hideLoading();
        }
        a.b(hideLoadingCommand);
    }

    @Override
    public void setDefaultMode() {
        // The three mode commands are the only ones here that pass ReplaceSameTagStrategy.class;
        // each has its own tag string.
        SetDefaultModeCommand setDefaultModeCommand = new SetDefaultModeCommand();
        a.a(setDefaultModeCommand);
        if (S_()) return;
        for (ResultsView view : b) {
            view.setDefaultMode();
        }
        a.b(setDefaultModeCommand);
    }

    @Override
    public void setSearchMode() {
        SetSearchModeCommand setSearchModeCommand = new SetSearchModeCommand();
        a.a(setSearchModeCommand);
        if (S_()) return;
        for (ResultsView view : b) {
            view.setSearchMode();
        }
        a.b(setSearchModeCommand);
    }

    @Override
    public void setConfirmedMode() {
        SetConfirmedModeCommand setConfirmedModeCommand = new SetConfirmedModeCommand();
        a.a(setConfirmedModeCommand);
        if (S_()) return;
        for (ResultsView view : b) {
            view.setConfirmedMode();
        }
        a.b(setConfirmedModeCommand);
    }

    @Override
    public void setHistory(List<FullInfoPoint> history) {
        // The command keeps the caller's list reference rather than a copy. If the caller changes
        // that list afterwards, any later run of the command's a method passes the changed
        // contents.
        SetHistoryCommand setHistoryCommand = new SetHistoryCommand(history);
        a.a(setHistoryCommand);
        if (S_()) return;
        for (ResultsView view : b) {
            view.setHistory(history);
        }
        a.b(setHistoryCommand);
    }

    @Override
    public void setSearch(List<FullInfoPoint> searchPoints, int dragType, String query) {
        // Arguments go into the command in the order (points, dragType, query), the same order the
        // view method takes.
        SetSearchCommand setSearchCommand = new SetSearchCommand(searchPoints, dragType, query);
        a.a(setSearchCommand);
        if (S_()) return;
        for (ResultsView view : b) {
            view.setSearch(searchPoints, dragType, query);
        }
        a.b(setSearchCommand);
    }

    @Override
    public void setFavorite(List<FavoriteAddress> favorites, List<Address2> addresses, boolean IsAuth, boolean IsHistory) {
        // Both lists and both flags are stored without checks, so null lists are kept as given and
        // passed on unchanged.
        SetFavoriteCommand setFavoriteCommand = new SetFavoriteCommand(favorites, addresses, IsAuth, IsHistory);
        a.a(setFavoriteCommand);
        if (S_()) return;
        for (ResultsView view : b) {
            view.setFavorite(favorites, addresses, IsAuth, IsHistory);
        }
        a.b(setFavoriteCommand);
    }

    @Override
    public void setSelectedItem(FullInfoPoint point) {
        SetSelectedItemCommand setSelectedItemCommand = new SetSelectedItemCommand(point);
        a.a(setSelectedItemCommand);
        if (S_()) return;
        for (ResultsView view : b) {
            view.setSelectedItem(point);
        }
        a.b(setSelectedItemCommand);
    }

    @Override
    public void clearInput() {
        ClearInputCommand clearInputCommand = new ClearInputCommand();
        a.a(clearInputCommand);
        if (S_()) return;
        for (ResultsView view : b) {
            view.clearInput();
        }
        a.b(clearInputCommand);
    }

    @Override
    public void showError(String error, View view) {
        // Both showError overloads use the tag "showError" and strategy e_2; this String version
        // is stored as ShowErrorMessageCommand.
        ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(error, view);
        a.a(showErrorMessageCommand);
        if (S_()) return;
        // The loop variable is named view1 because Java does not allow a local variable to reuse
        // the name of the view parameter in scope.
        for (ResultsView view1 : b) {
            view1.showError(error, view);
        }
        a.b(showErrorMessageCommand);
    }

    @Override
    public void showError(int error, View view) {
        // The int overload is stored as ShowErrorCodeCommand, a separate class from the String
        // version but with the same tag.
        ShowErrorCodeCommand showErrorCodeCommand = new ShowErrorCodeCommand(error, view);
        a.a(showErrorCodeCommand);
        if (S_()) return;
        for (ResultsView view1 : b) {
            view1.showError(error, view);
        }
        a.b(showErrorCodeCommand);
    }

    @Override
    public void showSuccess(int success, View view) {
        // showSuccess uses e_2, the same strategy class as both showError overloads.
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand(success, view);
        a.a(showSuccessCommand);
        if (S_()) return;
        for (ResultsView view1 : b) {
            view1.showSuccess(success, view);
        }
        a.b(showSuccessCommand);
    }

    @Override
    public void showNeedAuthDialog() {
        // This is the only method here whose command uses d_2.
        ShowNeedAuthDialogCommand showNeedAuthDialogCommand = new ShowNeedAuthDialogCommand();
        a.a(showNeedAuthDialogCommand);
        if (S_()) return;
        for (ResultsView view1 : b) {
            view1.showNeedAuthDialog();
        }
        a.b(showNeedAuthDialogCommand);
    }

    /**
     * Each command is a non-static inner class, so every instance also holds a reference to the
     * ResultsViewState that created it.
     */
    public class ShowNeedAuthDialogCommand
    extends b_2<ResultsView>
    {
        /**
         * Constructors are package-private, so code outside this package cannot create command
         * instances directly.
         */
        ShowNeedAuthDialogCommand() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(ResultsView resultsView) {
            resultsView.showNeedAuthDialog();
        }
    }

    public class ShowSuccessCommand
    extends b_2<ResultsView>
    {
        /**
         * These fields are set once in the constructor and read on each run of a, so one command
         * can repeat the same call on any number of views.
         */
        public final int success;
        public final View view;

        ShowSuccessCommand(int success, View view) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.success = success;
            this.view = view;
        }

        @Override
        public void a(ResultsView resultsView) {
            resultsView.showSuccess(this.success, this.view);
        }
    }

    public class ShowErrorCodeCommand
    extends b_2<ResultsView>
    {
        public final int error;
        public final View view;

        ShowErrorCodeCommand(int error, View view) {
            // The tag matches the one ShowErrorMessageCommand passes, although the stored argument
            // types differ.
            super("showError", com.a.a.b.a.e_2.class);
            this.error = error;
            this.view = view;
        }

        @Override
        public void a(ResultsView resultsView) {
            resultsView.showError(this.error, this.view);
        }
    }

    public class ShowErrorMessageCommand
    extends b_2<ResultsView>
    {
        public final String error;
        public final View view;

        ShowErrorMessageCommand(String error, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.error = error;
            this.view = view;
        }

        @Override
        public void a(ResultsView resultsView) {
            resultsView.showError(this.error, this.view);
        }
    }

    public class ClearInputCommand
    extends b_2<ResultsView>
    {
        ClearInputCommand() {
            super("clearInput", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(ResultsView resultsView) {
            resultsView.clearInput();
        }
    }

    public class SetSelectedItemCommand
    extends b_2<ResultsView>
    {
        public final FullInfoPoint point;

        /**
         * The parameter is named fullInfoPoint but is stored in the field point, which a passes
         * on.
         */
        SetSelectedItemCommand(FullInfoPoint fullInfoPoint) {
            super("setSelectedItem", com.a.a.b.a.a_2.class);
            this.point = fullInfoPoint;
        }

        @Override
        public void a(ResultsView resultsView) {
            resultsView.setSelectedItem(this.point);
        }
    }

    public class SetFavoriteCommand
    extends b_2<ResultsView>
    {
        public final List<FavoriteAddress> favorites;
        /**
         * The fields are declared in a different order from the constructor parameters. Assignment
         * is by name, and a passes them in the view method's order: favorites, addresses, IsAuth,
         * IsHistory.
         */
        public final boolean IsAuth;
        public final boolean IsHistory;
        public final List<Address2> addresses;

        SetFavoriteCommand(List<FavoriteAddress> favorites, List<Address2> addresses, boolean isAuth, boolean isHistory) {
            super("setFavorite", com.a.a.b.a.a_2.class);
            this.favorites = favorites;
            this.addresses = addresses;
            this.IsAuth = isAuth;
            this.IsHistory = isHistory;
        }

        @Override
        public void a(ResultsView resultsView) {
            resultsView.setFavorite(this.favorites, this.addresses, this.IsAuth, this.IsHistory);
        }
    }

    public class SetSearchCommand
    extends b_2<ResultsView>
    {
        /**
         * dragType is declared first but is the second constructor argument and the second value
         * passed to setSearch.
         */
        public final int dragType;
        public final List<FullInfoPoint> searchPoints;
        public final String query;

        SetSearchCommand(List<FullInfoPoint> searchPoints, int dragType, String query) {
            super("setSearch", com.a.a.b.a.a_2.class);
            this.searchPoints = searchPoints;
            this.dragType = dragType;
            this.query = query;
        }

        @Override
        public void a(ResultsView resultsView) {
            resultsView.setSearch(this.searchPoints, this.dragType, this.query);
        }
    }

    public class SetHistoryCommand
    extends b_2<ResultsView>
    {
        public final List<FullInfoPoint> history;

        SetHistoryCommand(List<FullInfoPoint> history) {
            super("setHistory", com.a.a.b.a.a_2.class);
            this.history = history;
        }

        @Override
        public void a(ResultsView resultsView) {
            resultsView.setHistory(this.history);
        }
    }

    public class SetConfirmedModeCommand
    extends b_2<ResultsView>
    {
        SetConfirmedModeCommand() {
            // Passes ReplaceSameTagStrategy.class where most other commands pass a class from
            // com.a.a.b.a.
            super("setConfirmedMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(ResultsView resultsView) {
            resultsView.setConfirmedMode();
        }
    }

    public class SetSearchModeCommand
    extends b_2<ResultsView>
    {
        SetSearchModeCommand() {
            super("setSearchMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(ResultsView resultsView) {
            resultsView.setSearchMode();
        }
    }

    public class SetDefaultModeCommand
    extends b_2<ResultsView>
    {
        SetDefaultModeCommand() {
            super("setDefaultMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(ResultsView resultsView) {
            resultsView.setDefaultMode();
        }
    }

    public class HideLoadingCommand
    extends b_2<ResultsView>
    {
        HideLoadingCommand() {
            // Uses c_2, as ShowLoadingCommand does; the tags differ, so the two commands can be
            // told apart by tag.
            super("hideLoading", com.a.a.b.a.c_2.class);
        }

        @Override
        public void a(ResultsView resultsView) {
            resultsView.hideLoading();
        }
    }

    public class ShowLoadingCommand
    extends b_2<ResultsView>
    {
        ShowLoadingCommand() {
            super("showLoading", com.a.a.b.a.c_2.class);
        }

        @Override
        public void a(ResultsView resultsView) {
            resultsView.showLoading();
        }
    }

}
