/*
 * Wraps each SearchFieldView call in a command and forwards it to the attached views, using the
 * same steps as ConfirmByTimeViewState. It builds the command, hands it to a.a, and returns early
 * when S_() is true; otherwise it calls the method on each view in b, then hands the command to
 * a.b. Its commands match that class except that it has no updateSearchInput or
 * showConfirmByTimeDialog. Each command uses the same tag and constructor class as its counterpart
 * there. Commands store their arguments in final fields and replay the call through a(...) on any
 * view given to them.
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
 * It is parameterized on SearchFieldView and also implements it, so it stands in for such a view
 * while calling the ones held in b.
 */
public class SelectionViewState extends a_2<SearchFieldView> implements SearchFieldView {

    @Override
    public void setByTimeAvailable(boolean enabled) {
        // The flag is copied by value into the new command.
        SetByTimeAvailableCommand command = new SetByTimeAvailableCommand(enabled);
        // The command is handed to a.a before S_() is checked, so it is passed on even when the
        // views are skipped.
        a.a(command);

        // If S_() is true the method returns without touching the views or calling a.b.
        if (S_()) {
            return;
        }

        // An empty b means no view is called, yet a.b still receives the command.
        for (SearchFieldView view : b) {
            view.setByTimeAvailable(enabled);
        }

        // Reached only when every view call above returns normally.
        a.b(command);
    }

    @Override
    public void hideKeyboard() {
        HideKeyboardCommand command = new HideKeyboardCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (SearchFieldView view : b) {
            view.hideKeyboard();
        }

        a.b(command);
    }

    @Override
    public void setDefaultMode() {
        // Mode setters build a new command on each call, with ReplaceSameTagStrategy and a tag
        // naming the mode.
        SetDefaultModeCommand command = new SetDefaultModeCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (SearchFieldView view : b) {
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

        for (SearchFieldView view : b) {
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

        for (SearchFieldView view : b) {
            view.setConfirmedMode();
        }

        a.b(command);
    }

    @Override
    public void setHistory(List<FullInfoPoint> points) {
        // The command keeps this list reference, so later changes by the caller appear on replay.
        SetHistoryCommand command = new SetHistoryCommand(points);
        a.a(command);

        if (S_()) {
            return;
        }

        for (SearchFieldView view : b) {
            view.setHistory(points);
        }

        a.b(command);
    }

    @Override
    public void setSearch(List<FullInfoPoint> points, int keywordsMin, String selectionKeywords) {
        // keywordsMin is an int here but a boolean in setFavorite.
        SetSearchCommand command = new SetSearchCommand(points, keywordsMin, selectionKeywords);
        a.a(command);

        if (S_()) {
            return;
        }

        for (SearchFieldView view : b) {
            view.setSearch(points, keywordsMin, selectionKeywords);
        }

        a.b(command);
    }

    @Override
    public void setFavorite(List<FavoriteAddress> favorites, List<Address2> searchResults, boolean keywordsMin, boolean isDeparture) {
        // Both lists and both flags go into the command unchanged; the lists are not copied.
        SetFavoriteCommand command = new SetFavoriteCommand(favorites, searchResults, keywordsMin, isDeparture);
        a.a(command);

        if (S_()) {
            return;
        }

        for (SearchFieldView view : b) {
            view.setFavorite(favorites, searchResults, keywordsMin, isDeparture);
        }

        a.b(command);
    }

    @Override
    public void setSelectedItem(FullInfoPoint point) {
        // The selected point is held by reference in the command.
        SetSelectedItemCommand command = new SetSelectedItemCommand(point);
        a.a(command);

        if (S_()) {
            return;
        }

        for (SearchFieldView view : b) {
            view.setSelectedItem(point);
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

        for (SearchFieldView view : b) {
            view.clearInput();
        }

        a.b(command);
    }

    @Override
    public void showError(String message, View anchor) {
        // Tagged "showError" like the int overload below, with the same e_2 class.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message, anchor);
        a.a(command);

        if (S_()) {
            return;
        }

        for (SearchFieldView view : b) {
            view.showError(message, anchor);
        }

        a.b(command);
    }

    @Override
    public void showError(int code, View anchor) {
        // The int code lands in the command field called message.
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(code, anchor);
        a.a(command);

        if (S_()) {
            return;
        }

        for (SearchFieldView view : b) {
            view.showError(code, anchor);
        }

        a.b(command);
    }

    @Override
    public void showSuccess(int message, View anchor) {
        // The int is stored by value, and the command uses e_2 like the error commands.
        ShowSuccessCommand command = new ShowSuccessCommand(message, anchor);
        a.a(command);

        if (S_()) {
            return;
        }

        for (SearchFieldView view : b) {
            view.showSuccess(message, anchor);
        }

        a.b(command);
    }

    @Override
    public void showNeedAuthDialog() {
        // Uses d_2, the only command in this class that does.
        ShowNeedAuthDialogCommand command = new ShowNeedAuthDialogCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (SearchFieldView view : b) {
            view.showNeedAuthDialog();
        }

        a.b(command);
    }

    /**
     * As a non-static inner class, each instance also references its SelectionViewState.
     */
    public class ShowNeedAuthDialogCommand extends b_2<SearchFieldView> {

        ShowNeedAuthDialogCommand() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        /**
         * Repeats showNeedAuthDialog on the view passed in, not on the views in b.
         */
        @Override
        public void a(SearchFieldView mvpView) {
            mvpView.showNeedAuthDialog();
        }
    }

    public class ShowSuccessCommand extends b_2<SearchFieldView> {
        public final int message;
        /**
         * The anchor View stays referenced for as long as this command is kept.
         */
        public final View anchor;

        ShowSuccessCommand(int message, View anchor) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.message = message;
            this.anchor = anchor;
        }

        @Override
        public void a(SearchFieldView mvpView) {
            mvpView.showSuccess(message, anchor);
        }
    }

    public class ShowErrorCodeCommand extends b_2<SearchFieldView> {
        /**
         * Holds the int code despite the name message.
         */
        public final int message;
        public final View anchor;

        ShowErrorCodeCommand(int message, View anchor) {
            super("showError", com.a.a.b.a.e_2.class);
            this.message = message;
            this.anchor = anchor;
        }

        @Override
        public void a(SearchFieldView mvpView) {
            mvpView.showError(message, anchor);
        }
    }

    public class ShowErrorMessageCommand extends b_2<SearchFieldView> {
        public final String message;
        public final View anchor;

        ShowErrorMessageCommand(String message, View anchor) {
            super("showError", com.a.a.b.a.e_2.class);
            this.message = message;
            this.anchor = anchor;
        }

        @Override
        public void a(SearchFieldView mvpView) {
            mvpView.showError(message, anchor);
        }
    }

    public class ClearInputCommand extends b_2<SearchFieldView> {

        ClearInputCommand() {
            // com.a.a.b.a.a_2 is not the base class a_2 imported from com.a.a.b. The clear,
            // select, favorite, search, history and by-time commands pass it.
            super("clearInput", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(SearchFieldView mvpView) {
            mvpView.clearInput();
        }
    }

    public class SetSelectedItemCommand extends b_2<SearchFieldView> {
        public final FullInfoPoint info;

        SetSelectedItemCommand(FullInfoPoint info) {
            super("setSelectedItem", com.a.a.b.a.a_2.class);
            this.info = info;
        }

        @Override
        public void a(SearchFieldView mvpView) {
            mvpView.setSelectedItem(info);
        }
    }

    public class SetFavoriteCommand extends b_2<SearchFieldView> {
        public final List<FavoriteAddress> favorites;
        public final List<Address2> searchResults;
        /**
         * A boolean flag here, while SetSearchCommand keeps an int of the same name.
         */
        public final boolean keywordsMin;
        public final boolean isDeparture;

        SetFavoriteCommand(List<FavoriteAddress> favorites, List<Address2> searchResults, boolean keywordsMin, boolean isDeparture) {
            super("setFavorite", com.a.a.b.a.a_2.class);
            this.favorites = favorites;
            this.searchResults = searchResults;
            this.keywordsMin = keywordsMin;
            this.isDeparture = isDeparture;
        }

        @Override
        public void a(SearchFieldView mvpView) {
            mvpView.setFavorite(favorites, searchResults, keywordsMin, isDeparture);
        }
    }

    public class SetSearchCommand extends b_2<SearchFieldView> {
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
        public void a(SearchFieldView mvpView) {
            mvpView.setSearch(points, keywordsMin, selectionKeywords);
        }
    }

    public class SetHistoryCommand extends b_2<SearchFieldView> {
        public final List<FullInfoPoint> points;

        SetHistoryCommand(List<FullInfoPoint> points) {
            super("setHistory", com.a.a.b.a.a_2.class);
            // The list reference is stored as given and passed unchanged on replay.
            this.points = points;
        }

        @Override
        public void a(SearchFieldView mvpView) {
            mvpView.setHistory(points);
        }
    }

    public class SetConfirmedModeCommand extends b_2<SearchFieldView> {

        SetConfirmedModeCommand() {
            // ReplaceSameTagStrategy with the tag setConfirmedMode; the search and default mode
            // commands each use their own tag.
            super("setConfirmedMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(SearchFieldView mvpView) {
            mvpView.setConfirmedMode();
        }
    }

    public class SetSearchModeCommand extends b_2<SearchFieldView> {

        SetSearchModeCommand() {
            super("setSearchMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(SearchFieldView mvpView) {
            mvpView.setSearchMode();
        }
    }

    public class SetDefaultModeCommand extends b_2<SearchFieldView> {

        SetDefaultModeCommand() {
            super("setDefaultMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(SearchFieldView mvpView) {
            mvpView.setDefaultMode();
        }
    }

    public class HideKeyboardCommand extends b_2<SearchFieldView> {

        HideKeyboardCommand() {
            // Uses e_2, the same class as the success and error commands.
            super("hideKeyboard", com.a.a.b.a.e_2.class);
        }

        @Override
        public void a(SearchFieldView mvpView) {
            mvpView.hideKeyboard();
        }
    }

    public class SetByTimeAvailableCommand extends b_2<SearchFieldView> {
        public final boolean enable;

        SetByTimeAvailableCommand(boolean enable) {
            super("setByTimeAvailable", com.a.a.b.a.a_2.class);
            // The primitive flag keeps the value from the call that created this command.
            this.enable = enable;
        }

        @Override
        public void a(SearchFieldView mvpView) {
            mvpView.setByTimeAvailable(enable);
        }
    }
}
