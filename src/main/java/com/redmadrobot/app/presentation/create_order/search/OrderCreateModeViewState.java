/*
 * Forwards each SearchMessageView call to a group of views and wraps it in a command object, as a
 * subclass of com.a.a.b.a_2 typed on SearchMessageView. Each public method follows one pattern. It
 * builds a command holding its arguments and hands it to a.a. It returns if S_() is true,
 * otherwise calls the same method on each element of b, then hands the same command to a.b. Each
 * nested command class keeps its arguments in final fields and repeats the original call, through
 * its a method, on whatever SearchMessageView it is given.
 */
package com.redmadrobot.app.presentation.create_order.search;

import android.view.View;
import com.redmadrobot.app.data.FavoriteAddress;
import com.redmadrobot.app.util.ReplaceSameTagStrategy;
import com.redmadrobot.app.model.Address2;
import com.redmadrobot.model.point.FullInfoPoint;
import java.util.List;

public class OrderCreateModeViewState extends com.a.a.b.a_2<SearchMessageView> implements
        SearchMessageView {
    @Override
    public void showLoading() {
        // The command is built first so that the same instance reaches both a.a and a.b.
        ShowLoadingCommand command = new ShowLoadingCommand();
        a.a(command);
        // When S_() is true the method returns here, so no view in b receives the call and a.b
        // never sees this command; only a.a has been given it.
        if(S_()) return;
        // The loop calls each view directly with the live arguments rather than through the
        // command; the command's a method performs the identical call when it is used instead.
        for (SearchMessageView searchMessageView : b) {
            searchMessageView.showLoading();
        }
        // a.b runs only after the loop has finished, so it always follows the direct dispatch to
        // the views in b.
        a.b(command);
    }

    /**
     * Command for showLoading; it has no arguments, so repeating it needs only the target view.
     */
    public class ShowLoadingCommand extends com.a.a.b.b_2<SearchMessageView> {
        ShowLoadingCommand() {
            // showLoading and hideLoading share com.a.a.b.a.c_2 and differ only in their tag
            // strings.
            super("showLoading", com.a.a.b.a.c_2.class);
        }

        @Override
        public void a(SearchMessageView viewMethods) {
            viewMethods.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        a.a(command);
        if(S_()) return;
        for (SearchMessageView searchMessageView : b) {
            searchMessageView.hideLoading();
        }
        a.b(command);
    }

    public class HideLoadingCommand extends com.a.a.b.b_2<SearchMessageView> {
        HideLoadingCommand() {
            super("hideLoading", com.a.a.b.a.c_2.class);
        }

        @Override
        public void a(SearchMessageView viewMethods) {
            viewMethods.hideLoading();
        }
    }

    @Override
    public void setDefaultMode() {
        SetDefaultModeCommand command = new SetDefaultModeCommand();
        a.a(command);
        if(S_()) return;
        for (SearchMessageView searchMessageView : b) {
            searchMessageView.setDefaultMode();
        }
        a.b(command);
    }

    public class SetDefaultModeCommand extends com.a.a.b.b_2<SearchMessageView> {
        SetDefaultModeCommand() {
            // The three mode commands share ReplaceSameTagStrategy, each with its own tag, while
            // the data-setting commands use com.a.a.b.a.a_2.
            super("setDefaultMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(SearchMessageView viewMethods) {
            viewMethods.setDefaultMode();
        }
    }

    @Override
    public void setSearchMode() {
        SetSearchModeCommand command = new SetSearchModeCommand();
        a.a(command);
        if(S_()) return;
        for (SearchMessageView searchMessageView : b) {
            searchMessageView.setSearchMode();
        }
        a.b(command);
    }

    public class SetSearchModeCommand extends com.a.a.b.b_2<SearchMessageView> {
        SetSearchModeCommand() {
            super("setSearchMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(SearchMessageView viewMethods) {
            viewMethods.setSearchMode();
        }
    }

    @Override
    public void setConfirmedMode() {
        SetConfirmedModeCommand command = new SetConfirmedModeCommand();
        a.a(command);
        if(S_()) return;
        for (SearchMessageView searchMessageView : b) {
            searchMessageView.setConfirmedMode();
        }
        a.b(command);
    }

    public class SetConfirmedModeCommand extends com.a.a.b.b_2<SearchMessageView> {
        SetConfirmedModeCommand() {
            super("setConfirmedMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(SearchMessageView viewMethods) {
            viewMethods.setConfirmedMode();
        }
    }

    @Override
    public void setHistory(List<FullInfoPoint> items) {
        // The command keeps a reference to items, not a copy, so later changes the caller makes to
        // that list show up when the command is repeated.
        SetHistoryCommand command = new SetHistoryCommand(items);
        a.a(command);
        if(S_()) return;
        for (SearchMessageView searchMessageView : b) {
            searchMessageView.setHistory(items);
        }
        a.b(command);
    }

    public class SetHistoryCommand extends com.a.a.b.b_2<SearchMessageView> {
        /**
         * The same list object given to setHistory; a null list is stored as is and handed to the
         * view unchanged.
         */
        public final List<FullInfoPoint> items;

        SetHistoryCommand(List<FullInfoPoint> items) {
            super("setHistory", com.a.a.b.a.a_2.class);
            this.items = items;
        }

        @Override
        public void a(SearchMessageView viewMethods) {
            viewMethods.setHistory(items);
        }
    }

    @Override
    public void setSearch(List<FullInfoPoint> items, int count, String query) {
        // All three arguments go into one command, so a repeat delivers this call's items, count
        // and query together.
        SetSearchCommand command = new SetSearchCommand(items, count, query);
        a.a(command);
        if(S_()) return;
        for (SearchMessageView searchMessageView : b) {
            searchMessageView.setSearch(items, count, query);
        }
        a.b(command);
    }

    public class SetSearchCommand extends com.a.a.b.b_2<SearchMessageView> {
        public final List<FullInfoPoint> items;
        /**
         * count is stored apart from items and is not checked against items.size(); both reach the
         * view exactly as passed.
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
        public void a(SearchMessageView viewMethods) {
            viewMethods.setSearch(items, count, query);
        }
    }

    @Override
    public void setFavorite(List<FavoriteAddress> favorites, List<Address2> addresses, boolean hasFavorites, boolean hasAddresses) {
        // Both lists and both flags go into a single command, so a repeat cannot pair these lists
        // with flags from another call.
        SetFavoriteCommand command = new SetFavoriteCommand(favorites, addresses, hasFavorites,
                hasAddresses);
        a.a(command);
        if(S_()) return;
        for (SearchMessageView searchMessageView : b) {
            searchMessageView.setFavorite(favorites, addresses, hasFavorites, hasAddresses);
        }
        a.b(command);
    }

    public class SetFavoriteCommand extends com.a.a.b.b_2<SearchMessageView> {
        public final List<FavoriteAddress> favorites;
        public final List<Address2> addresses;
        /**
         * The flags are stored as given, not derived from the lists here, so a repeat reproduces
         * any combination the caller supplied, even hasFavorites true with an empty favorites
         * list.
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
        public void a(SearchMessageView viewMethods) {
            viewMethods.setFavorite(favorites, addresses, hasFavorites, hasAddresses);
        }
    }

    @Override
    public void setSelectedItem(FullInfoPoint item) {
        SetSelectedItemCommand command = new SetSelectedItemCommand(item);
        a.a(command);
        if(S_()) return;
        for (SearchMessageView searchMessageView : b) {
            searchMessageView.setSelectedItem(item);
        }
        a.b(command);
    }

    public class SetSelectedItemCommand extends com.a.a.b.b_2<SearchMessageView> {
        public final FullInfoPoint item;

        SetSelectedItemCommand(FullInfoPoint item) {
            // The selected point is held by reference and may be null if the caller passes null;
            // the view receives it unchanged.
            super("setSelectedItem", com.a.a.b.a.a_2.class);
            this.item = item;
        }

        @Override
        public void a(SearchMessageView viewMethods) {
            viewMethods.setSelectedItem(item);
        }
    }

    @Override
    public void clearInput() {
        // clearInput carries no data, yet uses com.a.a.b.a.a_2 like the data-setting commands
        // rather than the mode strategy.
        ClearInputCommand command = new ClearInputCommand();
        a.a(command);
        if(S_()) return;
        for (SearchMessageView searchMessageView : b) {
            searchMessageView.clearInput();
        }
        a.b(command);
    }

    public class ClearInputCommand extends com.a.a.b.b_2<SearchMessageView> {
        ClearInputCommand() {
            super("clearInput", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(SearchMessageView viewMethods) {
            viewMethods.clearInput();
        }
    }

    @Override
    public void showError(String message, View view) {
        // This overload takes literal text; the int overload below takes a resource id and builds
        // a separate command class.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message, view);
        a.a(command);
        if(S_()) return;
        for (SearchMessageView searchMessageView : b) {
            searchMessageView.showError(message, view);
        }
        a.b(command);
    }

    public class ShowErrorMessageCommand extends com.a.a.b.b_2<SearchMessageView> {
        public final String message;
        /**
         * The command holds a reference to this View for as long as the command itself is kept.
         */
        public final View view;

        ShowErrorMessageCommand(String message, View view) {
            // Both showError overloads pass the same tag "showError", so the tag alone does not
            // tell a text error from a resource-id error; only the command class does.
            super("showError", com.a.a.b.a.e_2.class);
            this.message = message;
            this.view = view;
        }

        @Override
        public void a(SearchMessageView viewMethods) {
            viewMethods.showError(message, view);
        }
    }

    @Override
    public void showError(int textId, View view) {
        ShowErrorByCodeCommand command = new ShowErrorByCodeCommand(textId, view);
        a.a(command);
        if(S_()) return;
        for (SearchMessageView searchMessageView : b) {
            searchMessageView.showError(textId, view);
        }
        a.b(command);
    }

    public class ShowErrorByCodeCommand extends com.a.a.b.b_2<SearchMessageView> {
        /**
         * textId is stored as the raw int the caller passed; nothing here resolves it to text.
         */
        public final int textId;
        public final View view;

        ShowErrorByCodeCommand(int textId, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.textId = textId;
            this.view = view;
        }

        @Override
        public void a(SearchMessageView viewMethods) {
            viewMethods.showError(textId, view);
        }
    }

    @Override
    public void showSuccess(int textId, View view) {
        ShowSuccessCommand command = new ShowSuccessCommand(textId, view);
        a.a(command);
        if(S_()) return;
        for (SearchMessageView searchMessageView : b) {
            searchMessageView.showSuccess(textId, view);
        }
        a.b(command);
    }

    public class ShowSuccessCommand extends com.a.a.b.b_2<SearchMessageView> {
        public final int textId;
        public final View view;

        ShowSuccessCommand(int textId, View view) {
            // showSuccess shares com.a.a.b.a.e_2 with the two showError commands, so success and
            // error notices use one strategy class and differ in tag.
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.textId = textId;
            this.view = view;
        }

        @Override
        public void a(SearchMessageView viewMethods) {
            viewMethods.showSuccess(textId, view);
        }
    }

    @Override
    public void showNeedAuthDialog() {
        ShowNeedAuthDialogCommand command = new ShowNeedAuthDialogCommand();
        a.a(command);
        if(S_()) return;
        for (SearchMessageView searchMessageView : b) {
            searchMessageView.showNeedAuthDialog();
        }
        a.b(command);
    }

    public class ShowNeedAuthDialogCommand extends com.a.a.b.b_2<SearchMessageView> {
        ShowNeedAuthDialogCommand() {
            // In this class only showNeedAuthDialog is built with com.a.a.b.a.d_2.
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(SearchMessageView viewMethods) {
            viewMethods.showNeedAuthDialog();
        }
    }
}
