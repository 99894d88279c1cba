/*
 * Each BaseErrorDialogView method here stores its arguments in a command, passes the command to
 * a.a, and returns at once when S_() is true. Otherwise it calls the same method on every view in
 * b, then passes the same command to a.b. Each nested command class gives the b_2 constructor a
 * tag and a strategy class, and overrides a(view) to repeat its one call with the stored fields.
 * The five mode setters use ReplaceSameTagStrategy. The other commands use a_2, d_2 or e_2. Every
 * method keeps the order a.a, loop, a.b, so a change to that order must be made in all of them.
 */
package com.redmadrobot.app.presentation.search2;

import android.view.View;

import com.a.a.b.a_2;
import com.a.a.b.b_2;
import com.redmadrobot.app.util.ReplaceSameTagStrategy;
import com.redmadrobot.app.model.NamedPoint;
import com.redmadrobot.model.point.FullInfoPoint;

import java.util.List;

/**
 * Forwards each {@link BaseErrorDialogView} call as a command to the attached views.
 */
public class SearchViewState2 extends a_2<BaseErrorDialogView> implements BaseErrorDialogView {
    /**
     * available is captured when the command is created. For example, setByTimeAvailable(false)
     * builds a command whose a(view) later passes false, whatever value was set after it.
     */
    @Override
    public void setByTimeAvailable(boolean available) {
        SearchSetByTimeAvailableCommand command = new SearchSetByTimeAvailableCommand(available);
        a.a(command);
        // When S_() returns true the views in b are not called and a.b is skipped. The command
        // still reaches a.a, because that step runs before this check.
        boolean hasViews = !S_();
        if (!hasViews) return;
        for (BaseErrorDialogView view : b) {
            view.setByTimeAvailable(available);
        }
        // Runs after the loop has finished, so an exception from any view in b prevents it.
        a.b(command);
    }

    /**
     * The dialog command uses strategy d_2, unlike the by-time availability command, which uses
     * a_2.
     */
    @Override
    public void showConfirmByTimeDialog() {
        SearchShowConfirmByTimeDialogCommand command = new SearchShowConfirmByTimeDialogCommand();
        a.a(command);
        boolean hasViews = !S_();
        if (!hasViews) return;
        for (BaseErrorDialogView view : b) {
            view.showConfirmByTimeDialog();
        }
        a.b(command);
    }

    /**
     * setDefaultMode, setSearchMode, setHouseMode, setSelectedMode and setConfirmedMode each build
     * a command with ReplaceSameTagStrategy. Each command's tag is the method name.
     */
    @Override
    public void setDefaultMode() {
        SearchSetDefaultModeCommand command = new SearchSetDefaultModeCommand();
        a.a(command);
        boolean hasViews = !S_();
        if (!hasViews) return;
        for (BaseErrorDialogView view : b) {
            view.setDefaultMode();
        }
        a.b(command);
    }

    @Override
    public void setSearchMode() {
        SearchSetSearchModeCommand command = new SearchSetSearchModeCommand();
        a.a(command);
        boolean hasViews = !S_();
        if (!hasViews) return;
        for (BaseErrorDialogView view : b) {
            view.setSearchMode();
        }
        a.b(command);
    }

    @Override
    public void setHouseMode() {
        SearchSetHouseModeCommand command = new SearchSetHouseModeCommand();
        a.a(command);
        boolean hasViews = !S_();
        if (!hasViews) return;
        for (BaseErrorDialogView view : b) {
            view.setHouseMode();
        }
        a.b(command);
    }

    @Override
    public void setSelectedMode() {
        SearchSetSelectedModeCommand command = new SearchSetSelectedModeCommand();
        a.a(command);
        boolean hasViews = !S_();
        if (!hasViews) return;
        for (BaseErrorDialogView view : b) {
            view.setSelectedMode();
        }
        a.b(command);
    }

    @Override
    public void setConfirmedMode() {
        SearchSetConfirmedModeCommand command = new SearchSetConfirmedModeCommand();
        a.a(command);
        boolean hasViews = !S_();
        if (!hasViews) return;
        for (BaseErrorDialogView view : b) {
            view.setConfirmedMode();
        }
        a.b(command);
    }

    /**
     * Takes no arguments. Its command uses strategy a_2 and the tag "setHistoryFavouriteLoading".
     */
    @Override
    public void setHistoryFavouriteLoading() {
        SearchSetHistoryFavouriteLoadingCommand command = new SearchSetHistoryFavouriteLoadingCommand();
        a.a(command);
        boolean hasViews = !S_();
        if (!hasViews) return;
        for (BaseErrorDialogView view : b) {
            view.setHistoryFavouriteLoading();
        }
        a.b(command);
    }

    /**
     * All five arguments are stored in one command. The argument order here, in the constructor
     * call and in the command's a(view) must match, or a replay would pass values in the wrong
     * positions.
     */
    @Override
    public void setHistoryFavourite(List<FullInfoPoint> history, List<NamedPoint> favourites,
                                    boolean userAuthorised, int maxHistory, boolean byTimeAvailable) {
        SearchSetHistoryFavouriteCommand command = new SearchSetHistoryFavouriteCommand(history, favourites,
                userAuthorised, maxHistory, byTimeAvailable);
        a.a(command);
        boolean hasViews = !S_();
        if (!hasViews) return;
        for (BaseErrorDialogView view : b) {
            // Each view gets the same two list references that the command keeps, so a change a
            // view makes to a list also shows in later replays.
            view.setHistoryFavourite(history,favourites,userAuthorised,maxHistory,byTimeAvailable);
        }
        a.b(command);
    }

    @Override
    public void setSearchLoading() {
        SearchSetSearchLoadingCommand command = new SearchSetSearchLoadingCommand();
        a.a(command);
        boolean hasViews = !S_();
        if (!hasViews) return;
        for (BaseErrorDialogView view : b) {
            view.setSearchLoading();
        }
        a.b(command);
    }

    /**
     * points is stored in the command's field named search. maxSearch is stored unchanged, with no
     * range check here.
     */
    @Override
    public void setSearch(List<FullInfoPoint> points, int maxSearch) {
        SearchSetSearchCommand command = new SearchSetSearchCommand(points, maxSearch);
        a.a(command);
        boolean hasViews = !S_();
        if (!hasViews) return;
        for (BaseErrorDialogView view : b) {
            view.setSearch(points,maxSearch);
        }
        a.b(command);
    }

    /**
     * The selected address is kept by reference in SearchSetSelectedItemCommand and passed
     * unchanged to every view.
     */
    @Override
    public void setSelectedItem(FullInfoPoint address) {
        SearchSetSelectedItemCommand command = new SearchSetSelectedItemCommand(address);
        a.a(command);
        boolean hasViews = !S_();
        if (!hasViews) return;
        for (BaseErrorDialogView view : b) {
            view.setSelectedItem(address);
        }
        a.b(command);
    }

    /**
     * Both focus and input clearing take no arguments and use strategy a_2, with tags that match
     * their method names.
     */
    @Override
    public void clearSearchEditTextFocus() {
        SearchClearSearchFocusCommand command = new SearchClearSearchFocusCommand();
        a.a(command);
        boolean hasViews = !S_();
        if (!hasViews) return;
        for (BaseErrorDialogView view : b) {
            view.clearSearchEditTextFocus();
        }
        a.b(command);
    }

    /**
     * Same sequence as clearSearchEditTextFocus but with its own command class, so the two can be
     * told apart by class.
     */
    @Override
    public void clearInput() {
        SearchClearInputCommand command = new SearchClearInputCommand();
        a.a(command);
        boolean hasViews = !S_();
        if (!hasViews) return;
        for (BaseErrorDialogView view : b) {
            view.clearInput();
        }
        a.b(command);
    }

    /**
     * The String overload and the int overload both use the tag "showError" and strategy e_2. They
     * differ only in command class and in the stored description type.
     */
    @Override
    public void showError(String errorDescription, View dialogTag) {
        SearchShowErrorMessageCommand command = new SearchShowErrorMessageCommand(errorDescription, dialogTag);
        a.a(command);
        boolean hasViews = !S_();
        if (!hasViews)
            return;
        for (BaseErrorDialogView view : b) {
            view.showError(errorDescription, dialogTag);
        }
        a.b(command);
    }

    /**
     * errorDescriptionId becomes the command's resId.
     */
    @Override
    public void showError(int errorDescriptionId, View dialogTag) {
        SearchShowErrorCommand command = new SearchShowErrorCommand(errorDescriptionId,dialogTag);
        a.a(command);
        boolean hasViews = !S_();
        if (!hasViews) return;
        for (BaseErrorDialogView view : b) {
            view.showError(errorDescriptionId,dialogTag);
        }
        a.b(command);
    }

    /**
     * showSuccess shares strategy e_2 with the showError commands and uses the tag "showSuccess".
     */
    @Override
    public void showSuccess(int successDescription, View dialogTag) {
        SearchShowSuccessCommand command = new SearchShowSuccessCommand(successDescription, dialogTag);
        a.a(command);
        boolean hasViews = !S_();
        if (!hasViews) return;
        for (BaseErrorDialogView view : b) {
            view.showSuccess(successDescription,dialogTag);
        }
        a.b(command);
    }

    /**
     * Its command uses strategy d_2, like the by-time confirmation dialog.
     */
    @Override
    public void showNeedAuthDialog() {
        SearchShowNeedAuthDialogCommand command = new SearchShowNeedAuthDialogCommand();
        a.a(command);
        boolean hasViews = !S_();
        if (!hasViews) return;
        for (BaseErrorDialogView view : b) {
            view.showNeedAuthDialog();
        }
        a.b(command);
    }

    /**
     * Inner (non-static) class like every command here, so each instance holds a reference to its
     * SearchViewState2. The package-private constructor limits creation to this package.
     */
    public class SearchShowConfirmByTimeDialogCommand extends b_2<BaseErrorDialogView> {
        SearchShowConfirmByTimeDialogCommand() {
            super("showConfirmByTimeDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(BaseErrorDialogView view) {
            view.showConfirmByTimeDialog();
        }
    }

    public class SearchSetByTimeAvailableCommand extends b_2<BaseErrorDialogView> {
        /**
         * A final field, so a replay passes the value given when the command was built.
         */
        public final boolean available;
        SearchSetByTimeAvailableCommand(boolean available) {
            super("setByTimeAvailable", com.a.a.b.a.a_2.class);
            this.available = available;
        }

        @Override
        public void a(BaseErrorDialogView view) {
            view.setByTimeAvailable(available);
        }
    }

    /**
     * Tag and strategy class go to the b_2 constructor. Only a(view) defines what a replay does.
     */
    public class SearchSetDefaultModeCommand extends b_2<BaseErrorDialogView> {
        SearchSetDefaultModeCommand() {
            super("setDefaultMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(BaseErrorDialogView view) {
            view.setDefaultMode();
        }
    }

    public class SearchSetSearchModeCommand extends b_2<BaseErrorDialogView> {
        SearchSetSearchModeCommand() {
            super("setSearchMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(BaseErrorDialogView view) {
            view.setSearchMode();
        }
    }

    public class SearchSetHouseModeCommand extends b_2<BaseErrorDialogView> {
        SearchSetHouseModeCommand() {
            super("setHouseMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(BaseErrorDialogView view) {
            view.setHouseMode();
        }
    }

    public class SearchSetSelectedModeCommand extends b_2<BaseErrorDialogView> {
        SearchSetSelectedModeCommand() {
            super("setSelectedMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(BaseErrorDialogView view) {
            view.setSelectedMode();
        }
    }

    public class SearchSetConfirmedModeCommand extends b_2<BaseErrorDialogView> {
        SearchSetConfirmedModeCommand() {
            super("setConfirmedMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(BaseErrorDialogView view) {
            view.setConfirmedMode();
        }
    }

    public class SearchSetHistoryFavouriteLoadingCommand extends b_2<BaseErrorDialogView> {
        SearchSetHistoryFavouriteLoadingCommand() {
            super("setHistoryFavouriteLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(BaseErrorDialogView view) {
            view.setHistoryFavouriteLoading();
        }
    }

    /**
     * Keeps every argument of setHistoryFavourite as a public final field, so code holding the
     * command can read them without replaying it.
     */
    public class SearchSetHistoryFavouriteCommand extends b_2<BaseErrorDialogView> {
        public final List<FullInfoPoint> history;
        public final List<NamedPoint> favourites;
        public final boolean userAuthorised;
        /**
         * Stored as given. For example, setHistoryFavourite(h, f, true, 0, false) keeps maxHistory
         * = 0, and a replay passes 0 on.
         */
        public final int maxHistory;
        public final boolean byTimeAvailable;

        SearchSetHistoryFavouriteCommand(List<FullInfoPoint> history, List<NamedPoint> favourites,
                                         boolean userAuthorised, int maxHistory, boolean byTimeAvailable) {
            super("setHistoryFavourite", com.a.a.b.a.a_2.class);
            this.history = history;
            this.favourites = favourites;
            this.userAuthorised = userAuthorised;
            this.maxHistory = maxHistory;
            this.byTimeAvailable = byTimeAvailable;
        }

        /**
         * The argument order matches the constructor, so a replay passes the values in the order
         * the original call used.
         */
        @Override
        public void a(BaseErrorDialogView view) {
            view.setHistoryFavourite(history,favourites,userAuthorised,maxHistory, byTimeAvailable);
        }
    }

    public class SearchSetSearchLoadingCommand extends b_2<BaseErrorDialogView> {
        SearchSetSearchLoadingCommand() {
            super("setSearchLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(BaseErrorDialogView view) {
            view.setSearchLoading();
        }
    }

    public class SearchSetSearchCommand extends b_2<BaseErrorDialogView> {
        /**
         * Holds the list passed to setSearch as points, and a(view) passes it back as the first
         * argument.
         */
        public final List<FullInfoPoint> search;
        public final int maxSearch;

        SearchSetSearchCommand(List<FullInfoPoint> search, int maxSearch) {
            super("setSearch", com.a.a.b.a.a_2.class);
            this.search = search;
            this.maxSearch = maxSearch;
        }

        @Override
        public void a(BaseErrorDialogView view) {
            view.setSearch(search,maxSearch);
        }
    }

    /**
     * The address is passed back unchanged through a(view).
     */
    public class SearchSetSelectedItemCommand extends b_2<BaseErrorDialogView> {
        public final FullInfoPoint address;

        SearchSetSelectedItemCommand(FullInfoPoint address) {
            super("setSelectedItem", com.a.a.b.a.a_2.class);
            this.address = address;
        }

        @Override
        public void a(BaseErrorDialogView view) {
            view.setSelectedItem(address);
        }
    }

    public class SearchClearSearchFocusCommand extends b_2<BaseErrorDialogView> {
        SearchClearSearchFocusCommand() {
            super("clearSearchEditTextFocus", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(BaseErrorDialogView view) {
            view.clearSearchEditTextFocus();
        }
    }

    public class SearchClearInputCommand extends b_2<BaseErrorDialogView> {
        SearchClearInputCommand() {
            super("clearInput", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(BaseErrorDialogView view) {
            view.clearInput();
        }
    }

    public class SearchShowErrorMessageCommand extends b_2<BaseErrorDialogView> {
        /**
         * message holds errorDescription. view holds dialogTag.
         */
        public final String message;
        public final View view;

        SearchShowErrorMessageCommand(String message, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.message = message;
            this.view = view;
        }

        /**
         * The parameter is view1 because the field view would otherwise be shadowed, and dialogTag
         * would not be passed.
         */
        @Override
        public void a(BaseErrorDialogView view1) {
            view1.showError(message, view);
        }
    }

    public class SearchShowErrorCommand extends b_2<BaseErrorDialogView> {
        public final int resId;
        public final View view;

        SearchShowErrorCommand(int resId, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.resId = resId;
            this.view = view;
        }

        @Override
        public void a(BaseErrorDialogView view1) {
            view1.showError(resId, view);
        }
    }

    /**
     * resId and view keep the successDescription and dialogTag of showSuccess, in that order.
     */
    public class SearchShowSuccessCommand extends b_2<BaseErrorDialogView> {
        public final int resId;
        public final View view;

        SearchShowSuccessCommand(int resId, View view) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.resId = resId;
            this.view = view;
        }

        @Override
        public void a(BaseErrorDialogView view1) {
            view1.showSuccess(resId, view);
        }
    }

    /**
     * Has no fields, so a(view) only repeats showNeedAuthDialog on the given view.
     */
    public class SearchShowNeedAuthDialogCommand extends b_2<BaseErrorDialogView> {
        SearchShowNeedAuthDialogCommand() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }
        @Override
        public void a(BaseErrorDialogView view) {
            view.showNeedAuthDialog();
        }
    }
}
