/*
 * Implements each AddressPointView method in the same way as ResultsViewState does for
 * ResultsView. Each call becomes an inner b_2 command holding its arguments, which is passed to
 * a.a. Unless S_() returns true, each view in b then receives the call directly and the command is
 * passed to a.b. A command's a(AddressPointView) repeats the call with the stored values, so the
 * same call can reach a view again through the command. The tag strings and strategy classes given
 * to each command constructor match those in ResultsViewState method for method: c_2 for loading,
 * ReplaceSameTagStrategy for the three modes, e_2 for error and success, d_2 for the auth dialog,
 * a_2 for the data setters and clearInput.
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
public class SearchViewState extends a_2<AddressPointView>
implements AddressPointView
{

    /**
     * Every method in this class follows the order shown here: create the command, a.a, check
     * S_(), loop over b, then a.b.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        // Because a.a runs first, the command reaches it whether or not the S_() check below ends
        // the method.
        a.a(showLoadingCommand);
        // A true result from S_() ends the method before any view in b is called and before a.b is
        // reached.
        if (S_()) return;
        // With an empty b the loop body never runs, but a.b is still called with the command.
        for (AddressPointView view : b) {
            view.showLoading();
        }
        // The command object given to a.b is the one created at the top of the method, not a new
        // instance.
        a.b(showLoadingCommand);
    }

    @Override
    public void hideLoading() {
        // Like ShowLoadingCommand, this uses c_2 and differs from it only in its tag and in the
        // view method it calls.
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        a.a(hideLoadingCommand);
        if (S_()) return;
        for (AddressPointView view : b) {
            view.hideLoading();
        }
        a.b(hideLoadingCommand);
    }

    @Override
    public void setDefaultMode() {
        // The default, search and confirmed mode commands are created with
        // ReplaceSameTagStrategy.class; no other command in this class uses it.
        SetDefaultModeCommand setDefaultModeCommand = new SetDefaultModeCommand();
        a.a(setDefaultModeCommand);
        if (S_()) return;
        for (AddressPointView view : b) {
            view.setDefaultMode();
        }
        a.b(setDefaultModeCommand);
    }

    @Override
    public void setSearchMode() {
        SetSearchModeCommand setSearchModeCommand = new SetSearchModeCommand();
        a.a(setSearchModeCommand);
        if (S_()) return;
        for (AddressPointView view : b) {
            view.setSearchMode();
        }
        a.b(setSearchModeCommand);
    }

    @Override
    public void setConfirmedMode() {
        SetConfirmedModeCommand setConfirmedModeCommand = new SetConfirmedModeCommand();
        a.a(setConfirmedModeCommand);
        if (S_()) return;
        for (AddressPointView view : b) {
            view.setConfirmedMode();
        }
        a.b(setConfirmedModeCommand);
    }

    @Override
    public void setHistory(List<FullInfoPoint> history) {
        // Only the reference to history is stored. A caller that changes the list later changes
        // what a later run of the command passes to a view.
        SetHistoryCommand setHistoryCommand = new SetHistoryCommand(history);
        a.a(setHistoryCommand);
        if (S_()) return;
        for (AddressPointView view : b) {
            view.setHistory(history);
        }
        a.b(setHistoryCommand);
    }

    @Override
    public void setSearch(List<FullInfoPoint> searchPoints, int dragType, String query) {
        // searchPoints, dragType and query are stored and forwarded in the same order the view
        // method declares them.
        SetSearchCommand setSearchCommand = new SetSearchCommand(searchPoints, dragType, query);
        a.a(setSearchCommand);
        if (S_()) return;
        for (AddressPointView view : b) {
            view.setSearch(searchPoints, dragType, query);
        }
        a.b(setSearchCommand);
    }

    @Override
    public void setFavorite(List<FavoriteAddress> favorites, List<Address2> addresses, boolean IsAuth, boolean IsHistory) {
        // The flags are saved as booleans beside the two lists; neither list is checked, so null
        // is passed on to the views as it is.
        SetFavoriteCommand setFavoriteCommand = new SetFavoriteCommand(favorites, addresses, IsAuth, IsHistory);
        a.a(setFavoriteCommand);
        if (S_()) return;
        for (AddressPointView view : b) {
            view.setFavorite(favorites, addresses, IsAuth, IsHistory);
        }
        a.b(setFavoriteCommand);
    }

    @Override
    public void setSelectedItem(FullInfoPoint point) {
        SetSelectedItemCommand setSelectedItemCommand = new SetSelectedItemCommand(point);
        a.a(setSelectedItemCommand);
        if (S_()) return;
        for (AddressPointView view : b) {
            view.setSelectedItem(point);
        }
        a.b(setSelectedItemCommand);
    }

    @Override
    public void clearInput() {
        ClearInputCommand clearInputCommand = new ClearInputCommand();
        a.a(clearInputCommand);
        if (S_()) return;
        for (AddressPointView view : b) {
            view.clearInput();
        }
        a.b(clearInputCommand);
    }

    @Override
    public void showError(String error, View view) {
        // The String overload becomes ShowErrorMessageCommand, with tag "showError" and strategy
        // e_2.
        ShowErrorMessageCommand showErrorMessageCommand = new ShowErrorMessageCommand(error, view);
        a.a(showErrorMessageCommand);
        if (S_()) return;
        // Named view1 because the parameter already uses the name view, and Java forbids a local
        // variable with that name here.
        for (AddressPointView view1 : b) {
            view1.showError(error, view);
        }
        a.b(showErrorMessageCommand);
    }

    @Override
    public void showError(int error, View view) {
        // The int overload becomes ShowErrorCodeCommand; it shares the tag "showError" with the
        // String version, so the tag alone does not tell the two apart.
        ShowErrorCodeCommand showErrorCodeCommand = new ShowErrorCodeCommand(error, view);
        a.a(showErrorCodeCommand);
        if (S_()) return;
        for (AddressPointView view1 : b) {
            view1.showError(error, view);
        }
        a.b(showErrorCodeCommand);
    }

    @Override
    public void showSuccess(int success, View view) {
        // Shares strategy class e_2 with both showError commands.
        ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand(success, view);
        a.a(showSuccessCommand);
        if (S_()) return;
        for (AddressPointView view1 : b) {
            view1.showSuccess(success, view);
        }
        a.b(showSuccessCommand);
    }

    @Override
    public void showNeedAuthDialog() {
        // d_2 is passed only by this command's constructor.
        ShowNeedAuthDialogCommand showNeedAuthDialogCommand = new ShowNeedAuthDialogCommand();
        a.a(showNeedAuthDialogCommand);
        if (S_()) return;
        for (AddressPointView view1 : b) {
            view1.showNeedAuthDialog();
        }
        a.b(showNeedAuthDialogCommand);
    }

    /**
     * Being non-static inner classes, these commands each carry a hidden reference to the
     * SearchViewState instance that built them.
     */
    public class ShowNeedAuthDialogCommand
    extends b_2<AddressPointView>
    {
        /**
         * Package-private constructors limit command creation to classes in this package.
         */
        ShowNeedAuthDialogCommand() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(AddressPointView addressPointView) {
            addressPointView.showNeedAuthDialog();
        }
    }

    public class ShowSuccessCommand
    extends b_2<AddressPointView>
    {
        /**
         * Public final fields hold the arguments captured at creation, and a reads them again on
         * each call.
         */
        public final int success;
        public final View view;

        ShowSuccessCommand(int success, View view) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.success = success;
            this.view = view;
        }

        @Override
        public void a(AddressPointView addressPointView) {
            addressPointView.showSuccess(this.success, this.view);
        }
    }

    public class ShowErrorCodeCommand
    extends b_2<AddressPointView>
    {
        public final int error;
        public final View view;

        ShowErrorCodeCommand(int error, View view) {
            // Same tag as ShowErrorMessageCommand, although this command holds an int code rather
            // than a String.
            super("showError", com.a.a.b.a.e_2.class);
            this.error = error;
            this.view = view;
        }

        @Override
        public void a(AddressPointView addressPointView) {
            addressPointView.showError(this.error, this.view);
        }
    }

    public class ShowErrorMessageCommand
    extends b_2<AddressPointView>
    {
        public final String error;
        public final View view;

        ShowErrorMessageCommand(String error, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.error = error;
            this.view = view;
        }

        @Override
        public void a(AddressPointView addressPointView) {
            addressPointView.showError(this.error, this.view);
        }
    }

    public class ClearInputCommand
    extends b_2<AddressPointView>
    {
        ClearInputCommand() {
            super("clearInput", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(AddressPointView addressPointView) {
            addressPointView.clearInput();
        }
    }

    public class SetSelectedItemCommand
    extends b_2<AddressPointView>
    {
        public final FullInfoPoint point;

        /**
         * The constructor parameter fullInfoPoint ends up in the field point, which a passes to
         * setSelectedItem.
         */
        SetSelectedItemCommand(FullInfoPoint fullInfoPoint) {
            super("setSelectedItem", com.a.a.b.a.a_2.class);
            this.point = fullInfoPoint;
        }

        @Override
        public void a(AddressPointView addressPointView) {
            addressPointView.setSelectedItem(this.point);
        }
    }

    public class SetFavoriteCommand
    extends b_2<AddressPointView>
    {
        public final List<FavoriteAddress> favorites;
        /**
         * Declaration order (favorites, IsAuth, IsHistory, addresses) differs from the constructor
         * and view order. Fields are set by name, so the order of the calls is what counts.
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
        public void a(AddressPointView addressPointView) {
            addressPointView.setFavorite(this.favorites, this.addresses, this.IsAuth, this.IsHistory);
        }
    }

    public class SetSearchCommand
    extends b_2<AddressPointView>
    {
        /**
         * Declared before searchPoints, but passed as the middle argument to both the constructor
         * and setSearch.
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
        public void a(AddressPointView addressPointView) {
            addressPointView.setSearch(this.searchPoints, this.dragType, this.query);
        }
    }

    public class SetHistoryCommand
    extends b_2<AddressPointView>
    {
        public final List<FullInfoPoint> history;

        SetHistoryCommand(List<FullInfoPoint> history) {
            super("setHistory", com.a.a.b.a.a_2.class);
            this.history = history;
        }

        @Override
        public void a(AddressPointView addressPointView) {
            addressPointView.setHistory(this.history);
        }
    }

    public class SetConfirmedModeCommand
    extends b_2<AddressPointView>
    {
        SetConfirmedModeCommand() {
            // The three mode command constructors differ only in their tag string.
            super("setConfirmedMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(AddressPointView addressPointView) {
            addressPointView.setConfirmedMode();
        }
    }

    public class SetSearchModeCommand
    extends b_2<AddressPointView>
    {
        SetSearchModeCommand() {
            super("setSearchMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(AddressPointView addressPointView) {
            addressPointView.setSearchMode();
        }
    }

    public class SetDefaultModeCommand
    extends b_2<AddressPointView>
    {
        SetDefaultModeCommand() {
            super("setDefaultMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(AddressPointView addressPointView) {
            addressPointView.setDefaultMode();
        }
    }

    public class HideLoadingCommand
    extends b_2<AddressPointView>
    {
        HideLoadingCommand() {
            // The tag "hideLoading" is the only difference from ShowLoadingCommand's constructor
            // call; both pass c_2.
            super("hideLoading", com.a.a.b.a.c_2.class);
        }

        @Override
        public void a(AddressPointView addressPointView) {
            addressPointView.hideLoading();
        }
    }

    public class ShowLoadingCommand
    extends b_2<AddressPointView>
    {
        ShowLoadingCommand() {
            // The tag "showLoading" matches the view method that a calls below.
            super("showLoading", com.a.a.b.a.c_2.class);
        }

        @Override
        public void a(AddressPointView addressPointView) {
            addressPointView.showLoading();
        }
    }

}
