/*
 * Records and forwards calls made on a SearchViewMarker for the create-order search screen. Every
 * interface method follows one sequence: build a command object holding its arguments, pass it to
 * a.a, return early if S_() is true, otherwise call the same method directly on each view in b,
 * then pass the same command to a.b. Each nested command class keeps the call's arguments in final
 * fields and gives its super constructor a tag string and a class. In a(mvpView) it repeats the
 * original call on the view it is given. The methods keep no state of their own beyond the
 * inherited a and b.
 */
package com.redmadrobot.app.presentation.create_order.search;

import android.view.View;

import com.a.a.b.a_2;
import com.a.a.b.b_2;
import com.redmadrobot.app.data.FavoriteAddress;
import com.redmadrobot.app.model.Address2;
import com.redmadrobot.model.point.FullInfoPoint;

import java.util.List;

/**
 * The class is typed on SearchViewMarker and also implements SearchViewMarker, so it can be passed
 * anywhere a SearchViewMarker is expected, and every call on it goes through the sequence below.
 */
public class CreateOrderSearchViewState extends a_2<SearchViewMarker> implements SearchViewMarker
{
    @Override
    public void setDefaultMode()
    {
        // A fresh command is built on every call, even when b holds no views.
        SetDefaultModeCommand command = new SetDefaultModeCommand();
        // a.a receives the command before the S_() check, so it is handed over even on calls that
        // then return early.
        a.a(command);

        // When S_() is true the method stops here: no view in b is called and a.b never sees this
        // command.
        if(S_())
            return;

        // Views get the call directly with the original arguments rather than through command.a;
        // if b is empty the loop does nothing and a.b is still reached.
        for (SearchViewMarker view : b)
        {
            view.setDefaultMode();
        }

        // a.b is reached only after every view in b has been called; an exception thrown by a view
        // propagates and skips this step.
        a.b(command);
    }
    /**
     * Carries no arguments; its tag and the ReplaceSameTagStrategy class go to the b_2
     * constructor, the same class the search-mode and confirmed-mode commands pass.
     */
    public class SetDefaultModeCommand extends b_2<SearchViewMarker> {

        SetDefaultModeCommand() {
            super("setDefaultMode", com.redmadrobot.app.util.ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(SearchViewMarker mvpView) {
            mvpView.setDefaultMode();
        }
    }

    @Override
    public void setSearchMode()
    {
        SetSearchModeCommand command = new SetSearchModeCommand();
        a.a(command);

        if(S_())
            return;

        for (SearchViewMarker view : b)
        {
            view.setSearchMode();
        }

        a.b(command);
    }
    /**
     * Same shape as SetDefaultModeCommand, differing only in its tag and in the method it repeats.
     */
    public class SetSearchModeCommand extends b_2<SearchViewMarker> {

        SetSearchModeCommand() {
            super("setSearchMode", com.redmadrobot.app.util.ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(SearchViewMarker mvpView) {
            mvpView.setSearchMode();
        }
    }

    @Override
    public void setConfirmedMode()
    {
        SetConfirmedModeCommand command = new SetConfirmedModeCommand();
        a.a(command);

        if(S_())
            return;

        for (SearchViewMarker view : b)
        {
            view.setConfirmedMode();
        }

        a.b(command);
    }
    public class SetConfirmedModeCommand extends b_2<SearchViewMarker> {

        SetConfirmedModeCommand() {
            super("setConfirmedMode", com.redmadrobot.app.util.ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(SearchViewMarker mvpView) {
            mvpView.setConfirmedMode();
        }
    }

    @Override
    public void setHistory(List<FullInfoPoint> history)
    {
        SetHistoryCommand command = new SetHistoryCommand(history);
        a.a(command);

        if(S_())
            return;

        for (SearchViewMarker view : b)
        {
            view.setHistory(history);
        }

        a.b(command);
    }
    public class SetHistoryCommand extends b_2<SearchViewMarker> {

        /**
         * Holds the caller's list reference, not a copy, so changes the caller later makes to that
         * list are seen when a(mvpView) runs.
         */
        public final List<FullInfoPoint> history;

        SetHistoryCommand(List<FullInfoPoint> history) {
            super("setHistory", com.a.a.b.a.a_2.class);
            this.history = history;
        }

        @Override
        public void a(SearchViewMarker mvpView) {
            mvpView.setHistory(history);
        }
    }

    @Override
    public void setSearch(List<FullInfoPoint> result, int length, String substring)
    {
        SetSearchCommand command = new SetSearchCommand(result, length, substring);
        a.a(command);

        if(S_())
            return;

        for (SearchViewMarker view : b)
        {
            view.setSearch(result, length, substring);
        }

        a.b(command);
    }

    /**
     * Field names differ from the setSearch parameters: length is stored in position and substring
     * in query, and a(mvpView) passes them back in that same order.
     */
    public class SetSearchCommand extends b_2<SearchViewMarker> {

        public final List<FullInfoPoint> items;
        public final int position;
        public final String query;

        SetSearchCommand(List<FullInfoPoint> items, int position, String query) {
            super("setSearch", com.a.a.b.a.a_2.class);
            this.items = items;
            this.position = position;
            this.query = query;
        }

        @Override
        public void a(SearchViewMarker mvpView) {
            mvpView.setSearch(items, position, query);
        }
    }

    @Override
    public void setFavorite(List<FavoriteAddress> profileAddresses, List<Address2> addresses, boolean searchEnabled, boolean mapFavoriteSelectEnabled)
    {
        SetFavoriteCommand command = new SetFavoriteCommand(profileAddresses, addresses, searchEnabled, mapFavoriteSelectEnabled);
        a.a(command);

        if(S_())
            return;

        for (SearchViewMarker view : b)
        {
            view.setFavorite(profileAddresses, addresses, searchEnabled, mapFavoriteSelectEnabled);
        }

        a.b(command);
    }

    public class SetFavoriteCommand extends b_2<SearchViewMarker> {

        /**
         * items holds profileAddresses, favoriteItems holds addresses, favorite holds
         * searchEnabled and confirmed holds mapFavoriteSelectEnabled; the constructor and
         * a(mvpView) keep that argument order.
         */
        public final List<FavoriteAddress> items;
        public final List<Address2> favoriteItems;
        public final boolean favorite;
        public final boolean confirmed;

        SetFavoriteCommand(List<FavoriteAddress> items, List<Address2> favoriteItems, boolean favorite, boolean confirmed) {
            super("setFavorite", com.a.a.b.a.a_2.class);
            this.items = items;
            this.favoriteItems = favoriteItems;
            this.favorite = favorite;
            this.confirmed = confirmed;
        }

        @Override
        public void a(SearchViewMarker mvpView) {
            mvpView.setFavorite(items, favoriteItems, favorite, confirmed);
        }
    }

    @Override
    public void setSelectedItem(FullInfoPoint item)
    {
        // item is stored without any check, so a null reaches the command and every view
        // unchanged.
        SetSelectedItemCommand command = new SetSelectedItemCommand(item);
        a.a(command);

        if(S_())
            return;

        for (SearchViewMarker view : b)
        {
            view.setSelectedItem(item);
        }

        a.b(command);
    }

    public class SetSelectedItemCommand extends b_2<SearchViewMarker> {

        public final FullInfoPoint selectedItem;

        SetSelectedItemCommand(FullInfoPoint selectedItem) {
            super("setSelectedItem", com.a.a.b.a.a_2.class);
            this.selectedItem = selectedItem;
        }

        @Override
        public void a(SearchViewMarker mvpView) {
            mvpView.setSelectedItem(selectedItem);
        }
    }

    @Override
    public void clearInput()
    {
        ClearInputCommand command = new ClearInputCommand();
        a.a(command);

        if(S_())
            return;

        for (SearchViewMarker view : b)
        {
            view.clearInput();
        }

        a.b(command);
    }

    public class ClearInputCommand extends b_2<SearchViewMarker> {

        ClearInputCommand() {
            super("clearInput", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(SearchViewMarker mvpView) {
            mvpView.clearInput();
        }
    }

    @Override
    public void showError(String errorMessage, View view)
    {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(errorMessage, view);
        a.a(command);

        if(S_())
            return;

        for (SearchViewMarker searchSelectionView : b)
        {
            searchSelectionView.showError(errorMessage, view);
        }

        a.b(command);
    }

    /**
     * Both showError overloads pass the tag "showError" and the e_2 class, so the tag alone does
     * not tell which overload built a command; the command's class does.
     */
    public class ShowErrorMessageCommand extends b_2<SearchViewMarker> {

        public final String errorMessage;
        /**
         * The command holds a reference to the View, keeping it reachable for as long as the
         * command itself is held.
         */
        public final View view;

        ShowErrorMessageCommand(String errorMessage, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.errorMessage = errorMessage;
            this.view = view;
        }

        @Override
        public void a(SearchViewMarker mvpView) {
            mvpView.showError(errorMessage, view);
        }
    }

    @Override
    public void showError(int messageId, View view)
    {
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(messageId, view);
        a.a(command);

        if(S_())
            return;

        for (SearchViewMarker searchSelectionView : b)
        {
            searchSelectionView.showError(messageId, view);
        }

        a.b(command);
    }

    public class ShowErrorCodeCommand extends b_2<SearchViewMarker> {

        /**
         * errorCode stores the messageId argument of showError(int, View).
         */
        public final int errorCode;
        public final View view;

        ShowErrorCodeCommand(int errorCode, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.errorCode = errorCode;
            this.view = view;
        }

        @Override
        public void a(SearchViewMarker mvpView) {
            mvpView.showError(errorCode, view);
        }
    }

    @Override
    public void showSuccess(int messageId, View parent)
    {
        ShowSuccessCommand command = new ShowSuccessCommand(messageId, parent);
        a.a(command);

        if(S_())
            return;

        for (SearchViewMarker searchSelectionView : b)
        {
            searchSelectionView.showSuccess(messageId, parent);
        }

        a.b(command);
    }

    public class ShowSuccessCommand extends b_2<SearchViewMarker> {

        public final int messageId;
        public final View view;

        ShowSuccessCommand(int messageId, View view) {
            // Uses the e_2 class, like the two error commands, rather than the a_2 class used by
            // the list, selection and clear-input commands.
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.messageId = messageId;
            this.view = view;
        }

        @Override
        public void a(SearchViewMarker mvpView) {
            mvpView.showSuccess(messageId, view);
        }
    }

    @Override
    public void showNeedAuthDialog()
    {
        ShowNeedAuthDialogCommand command = new ShowNeedAuthDialogCommand();
        a.a(command);

        if(S_())
            return;

        for (SearchViewMarker searchViewMarker : b)
        {
            searchViewMarker.showNeedAuthDialog();
        }

        a.b(command);
    }

    public class ShowNeedAuthDialogCommand extends b_2<SearchViewMarker> {

        ShowNeedAuthDialogCommand() {
            // The d_2 class is passed by this command only, unlike every other command in this
            // class.
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(SearchViewMarker mvpView) {
            mvpView.showNeedAuthDialog();
        }
    }

}
