/*
 * Captures calls made on a SearchSelectionView and forwards them. It uses the same sequence as
 * CreateOrderSearchViewState, with SearchSelectionView as the view type, and adds
 * updateSearchInput. Each method creates a command object from its arguments, passes it to a.a and
 * returns right away if S_() is true; otherwise it invokes the same method on every view in b and
 * finally passes the command to a.b. The command classes store arguments in public final fields
 * and hand a tag string and a class to the b_2 constructor. From a(mvpView) they repeat the call
 * on a supplied view.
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
 * Состояние экрана для View.
 */
public class CreateOrderViewState extends a_2<SearchSelectionView> implements SearchSelectionView
{

    /**
     * This is the only method here with no counterpart in CreateOrderSearchViewState; it follows
     * the same command sequence with a single FullInfoPoint argument.
     */
    @Override
    public void updateSearchInput(FullInfoPoint point)
    {
        UpdateSearchInputCommand command = new UpdateSearchInputCommand(point);
        // The command goes to a.a ahead of the S_() test, so it is handed over in that call even
        // if the views are then skipped.
        a.a(command);

        // An S_() result of true ends the call here, leaving the views in b uncalled and a.b
        // without this command.
        if(S_())
            return;

        // Each view receives point directly; command.a is not used for the views in b.
        for (SearchSelectionView view : b)
        {
            view.updateSearchInput(point);
        }

        // This line runs only after the loop completes; if any view throws, a.b is not called for
        // this command.
        a.b(command);
    }

    public class UpdateSearchInputCommand extends b_2<SearchSelectionView> {

        /**
         * Kept by reference; the FullInfoPoint is neither copied nor checked for null.
         */
        public final FullInfoPoint point;

        UpdateSearchInputCommand(FullInfoPoint point) {
            // Passes the com.a.a.b.a.a_2 class, not the superclass a_2, as the history, search,
            // favorite, selection and clear-input commands also do.
            super("updateSearchInput", com.a.a.b.a.a_2.class);
            this.point = point;
        }

        @Override
        public void a(SearchSelectionView mvpView) {
            mvpView.updateSearchInput(point);
        }
    }

    @Override
    public void setDefaultMode()
    {
        SetDefaultModeCommand command = new SetDefaultModeCommand();
        a.a(command);

        if(S_())
            return;

        for (SearchSelectionView view : b)
        {
            view.setDefaultMode();
        }

        a.b(command);
    }
    /**
     * The three mode commands carry no data, and each passes ReplaceSameTagStrategy with its own
     * tag.
     */
    public class SetDefaultModeCommand extends b_2<SearchSelectionView> {

        SetDefaultModeCommand() {
            super("setDefaultMode", com.redmadrobot.app.util.ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(SearchSelectionView mvpView) {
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

        for (SearchSelectionView view : b)
        {
            view.setSearchMode();
        }

        a.b(command);
    }
    public class SetSearchModeCommand extends b_2<SearchSelectionView> {

        SetSearchModeCommand() {
            super("setSearchMode", com.redmadrobot.app.util.ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(SearchSelectionView mvpView) {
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

        for (SearchSelectionView view : b)
        {
            view.setConfirmedMode();
        }

        a.b(command);
    }
    public class SetConfirmedModeCommand extends b_2<SearchSelectionView> {

        SetConfirmedModeCommand() {
            super("setConfirmedMode", com.redmadrobot.app.util.ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(SearchSelectionView mvpView) {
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

        for (SearchSelectionView view : b)
        {
            view.setHistory(history);
        }

        a.b(command);
    }
    public class SetHistoryCommand extends b_2<SearchSelectionView> {

        /**
         * The list reference is stored as given; changes the caller later makes to the list are
         * visible when the command replays.
         */
        public final List<FullInfoPoint> history;

        SetHistoryCommand(List<FullInfoPoint> history) {
            super("setHistory", com.a.a.b.a.a_2.class);
            this.history = history;
        }

        @Override
        public void a(SearchSelectionView mvpView) {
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

        for (SearchSelectionView view : b)
        {
            view.setSearch(result, length, substring);
        }

        a.b(command);
    }

    /**
     * The length argument lands in position and substring in query; a(mvpView) passes them back to
     * setSearch in the original order.
     */
    public class SetSearchCommand extends b_2<SearchSelectionView> {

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
        public void a(SearchSelectionView mvpView) {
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

        for (SearchSelectionView view : b)
        {
            view.setFavorite(profileAddresses, addresses, searchEnabled, mapFavoriteSelectEnabled);
        }

        a.b(command);
    }

    /**
     * Fields map to setFavorite arguments by position: profileAddresses to items, addresses to
     * favoriteItems, searchEnabled to favorite and mapFavoriteSelectEnabled to confirmed.
     */
    public class SetFavoriteCommand extends b_2<SearchSelectionView> {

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
        public void a(SearchSelectionView mvpView) {
            mvpView.setFavorite(items, favoriteItems, favorite, confirmed);
        }
    }

    @Override
    public void setSelectedItem(FullInfoPoint item)
    {
        SetSelectedItemCommand command = new SetSelectedItemCommand(item);
        // item passes through unchecked, so a null selection reaches the command and each view as
        // is.
        a.a(command);

        if(S_())
            return;

        for (SearchSelectionView view : b)
        {
            view.setSelectedItem(item);
        }

        a.b(command);
    }

    public class SetSelectedItemCommand extends b_2<SearchSelectionView> {

        public final FullInfoPoint selectedItem;

        SetSelectedItemCommand(FullInfoPoint selectedItem) {
            super("setSelectedItem", com.a.a.b.a.a_2.class);
            this.selectedItem = selectedItem;
        }

        @Override
        public void a(SearchSelectionView mvpView) {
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

        for (SearchSelectionView view : b)
        {
            view.clearInput();
        }

        a.b(command);
    }

    public class ClearInputCommand extends b_2<SearchSelectionView> {

        ClearInputCommand() {
            super("clearInput", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(SearchSelectionView mvpView) {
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

        for (SearchSelectionView searchSelectionView : b)
        {
            searchSelectionView.showError(errorMessage, view);
        }

        a.b(command);
    }

    /**
     * Shares the tag "showError" and the e_2 class with ShowErrorCodeCommand; only the command's
     * class and field types separate the String overload from the int one.
     */
    public class ShowErrorMessageCommand extends b_2<SearchSelectionView> {

        public final String errorMessage;
        /**
         * Holding the View here keeps it referenced for as long as the command is held.
         */
        public final View view;


        ShowErrorMessageCommand(String errorMessage, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.errorMessage = errorMessage;
            this.view = view;
        }

        @Override
        public void a(SearchSelectionView mvpView) {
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

        for (SearchSelectionView searchSelectionView : b)
        {
            searchSelectionView.showError(messageId, view);
        }

        a.b(command);
    }

    public class ShowErrorCodeCommand extends b_2<SearchSelectionView> {

        /**
         * Stores the messageId passed to showError(int, View).
         */
        public final int errorCode;
        public final View view;


        ShowErrorCodeCommand(int errorCode, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.errorCode = errorCode;
            this.view = view;
        }

        @Override
        public void a(SearchSelectionView mvpView) {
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

        for (SearchSelectionView searchSelectionView : b)
        {
            searchSelectionView.showSuccess(messageId, parent);
        }

        a.b(command);
    }

    public class ShowSuccessCommand extends b_2<SearchSelectionView> {

        public final int messageId;
        public final View view;

        ShowSuccessCommand(int messageId, View view) {
            // The success command and both error commands pass the e_2 class.
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.messageId = messageId;
            this.view = view;
        }

        @Override
        public void a(SearchSelectionView mvpView) {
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

        for (SearchSelectionView searchViewMarker : b)
        {
            searchViewMarker.showNeedAuthDialog();
        }

        a.b(command);
    }

    public class ShowNeedAuthDialogCommand extends b_2<SearchSelectionView> {

        ShowNeedAuthDialogCommand() {
            // This is the only command in this class that passes the d_2 class.
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(SearchSelectionView mvpView) {
            mvpView.showNeedAuthDialog();
        }
    }

}
