/*
 * Implements SearchLoadingView by pairing each call with a command object and sending the call to
 * the views in b, on the base class com.a.a.b.a_2 typed on SearchLoadingView. It has the same
 * methods and command classes as OrderCreateModeViewState, plus setByTimeAvailable and
 * showConfirmByTimeDialog. In each method the command reaches a.a first, S_() may end the call
 * early, the views in b are called directly in iteration order, and the command reaches a.b last.
 * The nested command classes keep the arguments in final fields and repeat the call on any
 * SearchLoadingView given to their a method.
 */
package com.redmadrobot.app.presentation.create_order.search;

import android.view.View;
import com.redmadrobot.app.data.FavoriteAddress;
import com.redmadrobot.app.util.ReplaceSameTagStrategy;
import com.redmadrobot.app.model.Address2;
import com.redmadrobot.model.point.FullInfoPoint;
import java.util.List;

public class OrderCreateViewState extends com.a.a.b.a_2<SearchLoadingView> implements
        SearchLoadingView {
    @Override
    public void setByTimeAvailable(boolean available) {
        // The boolean is captured by value, so a repeat always delivers the flag from this call
        // even if availability changes afterwards.
        SetByTimeAvailableCommand command = new SetByTimeAvailableCommand(available);
        a.a(command);
        // Returning here when S_() is true skips both the loop and a.b, leaving the command with
        // a.a alone.
        if(S_()) return;
        // Views are called in b's iteration order; an exception thrown by one view ends the method
        // before later views and before a.b.
        for (SearchLoadingView searchLoadingView : b) {
            searchLoadingView.setByTimeAvailable(available);
        }
        a.b(command);
    }

    public class SetByTimeAvailableCommand extends com.a.a.b.b_2<SearchLoadingView> {
        public final boolean available;

        SetByTimeAvailableCommand(boolean available) {
            // setByTimeAvailable uses com.a.a.b.a.a_2, the same class as the list-setting
            // commands, not the mode strategy.
            super("setByTimeAvailable", com.a.a.b.a.a_2.class);
            this.available = available;
        }

        @Override
        public void a(SearchLoadingView viewMethods) {
            viewMethods.setByTimeAvailable(available);
        }
    }

    @Override
    public void showConfirmByTimeDialog() {
        // No arguments are captured, so each call builds an equal command carrying only its tag
        // and strategy class.
        ShowConfirmByTimeDialogCommand command = new ShowConfirmByTimeDialogCommand();
        a.a(command);
        if(S_()) return;
        for (SearchLoadingView searchLoadingView : b) {
            searchLoadingView.showConfirmByTimeDialog();
        }
        a.b(command);
    }

    public class ShowConfirmByTimeDialogCommand extends com.a.a.b.b_2<SearchLoadingView> {
        ShowConfirmByTimeDialogCommand() {
            // showConfirmByTimeDialog and showNeedAuthDialog are the two commands here built with
            // com.a.a.b.a.d_2, each with its own tag.
            super("showConfirmByTimeDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(SearchLoadingView viewMethods) {
            viewMethods.showConfirmByTimeDialog();
        }
    }

    @Override
    public void setDefaultMode() {
        SetDefaultModeCommand command = new SetDefaultModeCommand();
        a.a(command);
        if(S_()) return;
        for (SearchLoadingView searchLoadingView : b) {
            searchLoadingView.setDefaultMode();
        }
        a.b(command);
    }

    public class SetDefaultModeCommand extends com.a.a.b.b_2<SearchLoadingView> {
        SetDefaultModeCommand() {
            // The three mode commands pass ReplaceSameTagStrategy with different tags, so they are
            // told apart by tag, not by strategy class.
            super("setDefaultMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(SearchLoadingView viewMethods) {
            viewMethods.setDefaultMode();
        }
    }

    @Override
    public void setSearchMode() {
        SetSearchModeCommand command = new SetSearchModeCommand();
        a.a(command);
        if(S_()) return;
        for (SearchLoadingView searchLoadingView : b) {
            searchLoadingView.setSearchMode();
        }
        a.b(command);
    }

    public class SetSearchModeCommand extends com.a.a.b.b_2<SearchLoadingView> {
        SetSearchModeCommand() {
            super("setSearchMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(SearchLoadingView viewMethods) {
            viewMethods.setSearchMode();
        }
    }

    @Override
    public void setConfirmedMode() {
        SetConfirmedModeCommand command = new SetConfirmedModeCommand();
        a.a(command);
        if(S_()) return;
        for (SearchLoadingView searchLoadingView : b) {
            searchLoadingView.setConfirmedMode();
        }
        a.b(command);
    }

    public class SetConfirmedModeCommand extends com.a.a.b.b_2<SearchLoadingView> {
        SetConfirmedModeCommand() {
            super("setConfirmedMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(SearchLoadingView viewMethods) {
            viewMethods.setConfirmedMode();
        }
    }

    @Override
    public void setHistory(List<FullInfoPoint> items) {
        // items is stored by reference; if the caller later changes or clears the list, a repeat
        // shows the changed contents.
        SetHistoryCommand command = new SetHistoryCommand(items);
        a.a(command);
        if(S_()) return;
        for (SearchLoadingView searchLoadingView : b) {
            searchLoadingView.setHistory(items);
        }
        a.b(command);
    }

    public class SetHistoryCommand extends com.a.a.b.b_2<SearchLoadingView> {
        public final List<FullInfoPoint> items;

        SetHistoryCommand(List<FullInfoPoint> items) {
            super("setHistory", com.a.a.b.a.a_2.class);
            this.items = items;
        }

        @Override
        public void a(SearchLoadingView viewMethods) {
            viewMethods.setHistory(items);
        }
    }

    @Override
    public void setSearch(List<FullInfoPoint> items, int count, String query) {
        // items, count and query are captured in one command so a repeat delivers them as a
        // matched set from this call.
        SetSearchCommand command = new SetSearchCommand(items, count, query);
        a.a(command);
        if(S_()) return;
        for (SearchLoadingView searchLoadingView : b) {
            searchLoadingView.setSearch(items, count, query);
        }
        a.b(command);
    }

    public class SetSearchCommand extends com.a.a.b.b_2<SearchLoadingView> {
        public final List<FullInfoPoint> items;
        /**
         * count is kept as passed and is not compared with items.size(); the view gets both
         * untouched.
         */
        public final int count;
        public final String query;

        SetSearchCommand(List<FullInfoPoint> items, int count, String query) {
            super("setSearch", com.a.a.b.a.a_2.class);
            this.items = items;
            this.count = count;
            this.query = query;
        }

        @Override
        public void a(SearchLoadingView viewMethods) {
            viewMethods.setSearch(items, count, query);
        }
    }

    @Override
    public void setFavorite(List<FavoriteAddress> favorites, List<Address2> addresses, boolean hasFavorites, boolean hasAddresses) {
        // Lists and flags travel together in one command, so they are never split between
        // different calls on a repeat.
        SetFavoriteCommand command = new SetFavoriteCommand(favorites, addresses, hasFavorites,
                hasAddresses);
        a.a(command);
        if(S_()) return;
        for (SearchLoadingView searchLoadingView : b) {
            searchLoadingView.setFavorite(favorites, addresses, hasFavorites, hasAddresses);
        }
        a.b(command);
    }

    public class SetFavoriteCommand extends com.a.a.b.b_2<SearchLoadingView> {
        public final List<FavoriteAddress> favorites;
        public final List<Address2> addresses;
        /**
         * These flags are not computed from the lists here; whatever the caller passed, including
         * flags that disagree with the lists, is repeated as is.
         */
        public final boolean hasFavorites;
        public final boolean hasAddresses;

        SetFavoriteCommand(List<FavoriteAddress> favorites, List<Address2> addresses, boolean hasFavorites, boolean hasAddresses) {
            super("setFavorite", com.a.a.b.a.a_2.class);
            this.favorites = favorites;
            this.addresses = addresses;
            this.hasFavorites = hasFavorites;
            this.hasAddresses = hasAddresses;
        }

        @Override
        public void a(SearchLoadingView viewMethods) {
            viewMethods.setFavorite(favorites, addresses, hasFavorites, hasAddresses);
        }
    }

    @Override
    public void setSelectedItem(FullInfoPoint item) {
        SetSelectedItemCommand command = new SetSelectedItemCommand(item);
        a.a(command);
        if(S_()) return;
        for (SearchLoadingView searchLoadingView : b) {
            searchLoadingView.setSelectedItem(item);
        }
        a.b(command);
    }

    public class SetSelectedItemCommand extends com.a.a.b.b_2<SearchLoadingView> {
        public final FullInfoPoint item;

        SetSelectedItemCommand(FullInfoPoint item) {
            super("setSelectedItem", com.a.a.b.a.a_2.class);
            // The point is kept by reference and a null item is passed on unchanged.
            this.item = item;
        }

        @Override
        public void a(SearchLoadingView viewMethods) {
            viewMethods.setSelectedItem(item);
        }
    }

    @Override
    public void clearInput() {
        // clearInput carries no data but still uses com.a.a.b.a.a_2, like the data-setting
        // commands.
        ClearInputCommand command = new ClearInputCommand();
        a.a(command);
        if(S_()) return;
        for (SearchLoadingView searchLoadingView : b) {
            searchLoadingView.clearInput();
        }
        a.b(command);
    }

    public class ClearInputCommand extends com.a.a.b.b_2<SearchLoadingView> {
        ClearInputCommand() {
            super("clearInput", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(SearchLoadingView viewMethods) {
            viewMethods.clearInput();
        }
    }

    @Override
    public void showError(String message, View view) {
        // This overload carries literal message text; the int overload below builds a different
        // command class for a resource id.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message, view);
        a.a(command);
        if(S_()) return;
        for (SearchLoadingView searchLoadingView : b) {
            searchLoadingView.showError(message, view);
        }
        a.b(command);
    }

    public class ShowErrorMessageCommand extends com.a.a.b.b_2<SearchLoadingView> {
        public final String message;
        public final View view;

        ShowErrorMessageCommand(String message, View view) {
            // This command and ShowErrorByCodeCommand both use the tag "showError", so only the
            // command class separates text errors from resource-id errors.
            super("showError", com.a.a.b.a.e_2.class);
            this.message = message;
            this.view = view;
        }

        @Override
        public void a(SearchLoadingView viewMethods) {
            viewMethods.showError(message, view);
        }
    }

    @Override
    public void showError(int textId, View view) {
        ShowErrorByCodeCommand command = new ShowErrorByCodeCommand(textId, view);
        a.a(command);
        if(S_()) return;
        for (SearchLoadingView searchLoadingView : b) {
            searchLoadingView.showError(textId, view);
        }
        a.b(command);
    }

    public class ShowErrorByCodeCommand extends com.a.a.b.b_2<SearchLoadingView> {
        public final int textId;
        public final View view;

        ShowErrorByCodeCommand(int textId, View view) {
            // textId stays the raw int given by the caller; resolving it to text is left to the
            // view's showError.
            super("showError", com.a.a.b.a.e_2.class);
            this.textId = textId;
            this.view = view;
        }

        @Override
        public void a(SearchLoadingView viewMethods) {
            viewMethods.showError(textId, view);
        }
    }

    @Override
    public void showSuccess(int textId, View view) {
        // The command shares its argument shape with ShowErrorByCodeCommand but calls showSuccess
        // instead.
        ShowSuccessCommand command = new ShowSuccessCommand(textId, view);
        a.a(command);
        if(S_()) return;
        for (SearchLoadingView searchLoadingView : b) {
            searchLoadingView.showSuccess(textId, view);
        }
        a.b(command);
    }

    public class ShowSuccessCommand extends com.a.a.b.b_2<SearchLoadingView> {
        public final int textId;
        public final View view;

        ShowSuccessCommand(int textId, View view) {
            // showSuccess shares com.a.a.b.a.e_2 with both showError commands; only the tag and
            // class separate success from error.
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.textId = textId;
            this.view = view;
        }

        @Override
        public void a(SearchLoadingView viewMethods) {
            viewMethods.showSuccess(textId, view);
        }
    }

    @Override
    public void showNeedAuthDialog() {
        ShowNeedAuthDialogCommand command = new ShowNeedAuthDialogCommand();
        a.a(command);
        if(S_()) return;
        for (SearchLoadingView searchLoadingView : b) {
            searchLoadingView.showNeedAuthDialog();
        }
        a.b(command);
    }

    public class ShowNeedAuthDialogCommand extends com.a.a.b.b_2<SearchLoadingView> {
        ShowNeedAuthDialogCommand() {
            // The tag "showNeedAuthDialog" keeps this apart from the confirm-by-time dialog, which
            // shares com.a.a.b.a.d_2.
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(SearchLoadingView viewMethods) {
            viewMethods.showNeedAuthDialog();
        }
    }
}
