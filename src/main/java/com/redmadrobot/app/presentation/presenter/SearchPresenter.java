/*
 * Turns each call meant for an ExternalPromoListView into a b_2 command and relays the call to the
 * views in b. The presenter extends a_2 over that view type and implements the same interface, so
 * code that holds it calls the view methods directly. Every interface method passes its new
 * command to a.a, returns when S_() is true, and otherwise calls the method on each view in b and
 * then passes the command to a.b. The commands differ mainly in the tag and strategy class given
 * to the b_2 constructor and in the arguments they store.
 */
package com.redmadrobot.app.presentation.presenter;

import android.view.View;
import com.a.a.b.a_2;
import com.a.a.b.b_2;
import com.redmadrobot.app.util.ReplaceSameTagStrategy;
import com.redmadrobot.app.model.NamedPoint;
import com.redmadrobot.model.point.FullInfoPoint;
import java.util.List;

/**
 * Keeps the commands sent to the point search view and forwards them to every attached view.
 */
public class SearchPresenter extends a_2<ExternalPromoListView>
        implements ExternalPromoListView {
    /**
     * Built by setDefaultMode; a(view) calls setDefaultMode.
     */
    public class SetDefaultModeCommand extends b_2<ExternalPromoListView> {

        SetDefaultModeCommand() {
            // The five mode commands all pass ReplaceSameTagStrategy, each with its own tag; the
            // other commands pass classes from com.a.a.b.a.
            super("setDefaultMode", ReplaceSameTagStrategy.class);
        }

        /**
         * Repeats the call on one view; setDefaultMode below calls view.setDefaultMode directly in
         * its loop instead of this method, so the two must be kept in step.
         */
        @Override
        public void a(ExternalPromoListView pointSearchView) {
            pointSearchView.setDefaultMode();
        }
    }

    /**
     * Built by setSearchMode; with no fields, a(view) only calls setSearchMode.
     */
    public class SetSearchModeCommand extends b_2<ExternalPromoListView> {

        SetSearchModeCommand() {
            super("setSearchMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(ExternalPromoListView pointSearchView) {
            pointSearchView.setSearchMode();
        }
    }

    /**
     * Built by setHouseMode; a(view) calls setHouseMode.
     */
    public class SetHouseModeCommand extends b_2<ExternalPromoListView> {

        SetHouseModeCommand() {
            super("setHouseMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(ExternalPromoListView pointSearchView) {
            pointSearchView.setHouseMode();
        }
    }

    /**
     * Built by setSelectedMode; unlike SetSelectedItemCommand it carries no item and uses
     * ReplaceSameTagStrategy instead of com.a.a.b.a.a_2.
     */
    public class SetSelectedModeCommand extends b_2<ExternalPromoListView> {

        SetSelectedModeCommand() {
            super("setSelectedMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(ExternalPromoListView pointSearchView) {
            pointSearchView.setSelectedMode();
        }
    }

    /**
     * Built by setConfirmedMode; a(view) calls setConfirmedMode.
     */
    public class SetConfirmedModeCommand extends b_2<ExternalPromoListView> {

        SetConfirmedModeCommand() {
            super("setConfirmedMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(ExternalPromoListView pointSearchView) {
            pointSearchView.setConfirmedMode();
        }
    }

    public class SetHistoryFavouriteLoadingCommand extends b_2<ExternalPromoListView> {

        SetHistoryFavouriteLoadingCommand() {
            // com.a.a.b.a.a_2 here is a different class from the com.a.a.b.a_2 the presenter
            // extends, though both are named a_2.
            super("setHistoryFavouriteLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(ExternalPromoListView pointSearchView) {
            pointSearchView.setHistoryFavouriteLoading();
        }
    }

    /**
     * Built by setSearchLoading; like the history loading command it holds no data and uses
     * com.a.a.b.a.a_2.
     */
    public class SetSearchLoadingCommand extends b_2<ExternalPromoListView> {

        SetSearchLoadingCommand() {
            super("setSearchLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(ExternalPromoListView pointSearchView) {
            pointSearchView.setSearchLoading();
        }
    }

    /**
     * Built by setHistoryFavourite; holds all five arguments and hands them back to
     * view.setHistoryFavourite in the same order.
     */
    public class SetHistoryFavouriteCommand extends b_2<ExternalPromoListView> {

        /**
         * The items and favourites lists are stored by reference, not copied, so changes made to
         * them after the call show up when a(view) runs.
         */
        public final List<FullInfoPoint> items;
        public final List<NamedPoint> favourites;
        public final boolean isConfirmed;
        /**
         * No range check is made on position; any int, including a negative one, is stored and
         * passed on unchanged.
         */
        public final int position;
        public final boolean isVisible;

        SetHistoryFavouriteCommand(List<FullInfoPoint> items, List<NamedPoint> favourites,
                                   boolean isConfirmed, int position, boolean isVisible) {
            super("setHistoryFavourite", com.a.a.b.a.a_2.class);
            this.items = items;
            this.favourites = favourites;
            this.isConfirmed = isConfirmed;
            this.position = position;
            this.isVisible = isVisible;
        }

        @Override
        public void a(ExternalPromoListView pointSearchView) {
            pointSearchView.setHistoryFavourite(items, favourites, isConfirmed, position, isVisible);
        }
    }


    /**
     * Built by setSearch; a(view) repeats setSearch with the stored list and position.
     */
    public class SetSearchCommand extends b_2<ExternalPromoListView> {

        public final List<FullInfoPoint> items;
        /**
         * Stored as given, with no bounds check against items; for example position 5 with a
         * three-item list still reaches view.setSearch as 5.
         */
        public final int position;

        SetSearchCommand(List<FullInfoPoint> items, int position) {
            super("setSearch", com.a.a.b.a.a_2.class);
            this.items = items;
            this.position = position;
        }

        @Override
        public void a(ExternalPromoListView pointSearchView) {
            pointSearchView.setSearch(items, position);
        }
    }

    public class SetSelectedItemCommand extends b_2<ExternalPromoListView> {

        /**
         * Reference to the chosen FullInfoPoint; a null item is stored and passed on without a
         * check here.
         */
        public final FullInfoPoint item;

        SetSelectedItemCommand(FullInfoPoint item) {
            super("setSelectedItem", com.a.a.b.a.a_2.class);
            this.item = item;
        }

        @Override
        public void a(ExternalPromoListView pointSearchView) {
            pointSearchView.setSelectedItem(item);
        }
    }

    /**
     * Built by clearSearchEditTextFocus; a(view) calls clearSearchEditTextFocus.
     */
    public class ClearSearchEditTextFocusCommand extends b_2<ExternalPromoListView> {

        ClearSearchEditTextFocusCommand() {
            super("clearSearchEditTextFocus", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(ExternalPromoListView pointSearchView) {
            pointSearchView.clearSearchEditTextFocus();
        }
    }

    /**
     * Built by clearInput; a(view) calls clearInput.
     */
    public class ClearInputCommand extends b_2<ExternalPromoListView> {

        ClearInputCommand() {
            super("clearInput", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(ExternalPromoListView pointSearchView) {
            pointSearchView.clearInput();
        }
    }

    public class ShowErrorTextCommand extends b_2<ExternalPromoListView> {

        public final String text;
        public final View view;

        ShowErrorTextCommand(String text, View view) {
            // Shares the tag showError with ShowErrorCodeCommand, so commands from both showError
            // overloads carry one tag.
            super("showError", com.a.a.b.a.e_2.class);
            this.text = text;
            this.view = view;
        }

        @Override
        public void a(ExternalPromoListView pointSearchView) {
            pointSearchView.showError(text, view);
        }
    }

    /**
     * Message-id variant; the int field makes a(view) resolve to showError(int, View).
     */
    public class ShowErrorCodeCommand extends b_2<ExternalPromoListView> {

        public final int messageId;
        public final View view;

        ShowErrorCodeCommand(int messageId, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.messageId = messageId;
            this.view = view;
        }

        @Override
        public void a(ExternalPromoListView pointSearchView) {
            pointSearchView.showError(messageId, view);
        }
    }

    /**
     * Built by showSuccess; it uses com.a.a.b.a.e_2, the same strategy class as both error
     * commands.
     */
    public class ShowSuccessCommand extends b_2<ExternalPromoListView> {

        public final int messageId;
        public final View view;

        ShowSuccessCommand(int messageId, View view) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.messageId = messageId;
            this.view = view;
        }

        @Override
        public void a(ExternalPromoListView pointSearchView) {
            pointSearchView.showSuccess(messageId, view);
        }
    }

    public class ShowNeedAuthDialogCommand extends b_2<ExternalPromoListView> {

        ShowNeedAuthDialogCommand() {
            // The only command in this presenter that passes com.a.a.b.a.d_2.
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(ExternalPromoListView pointSearchView) {
            pointSearchView.showNeedAuthDialog();
        }
    }

    @Override
    public void setDefaultMode() {
        SetDefaultModeCommand command = new SetDefaultModeCommand();
        // a.a gets the command before the S_() check, so it is passed even when the early return
        // skips the views.
        a.a(command);
        // When S_() is true the method stops here: no view in b is called and a.b never gets this
        // command.
        if (S_()) return;
        // Calls the view method directly rather than command.a(view); if a view throws, the loop
        // ends and a.b(command) is not reached.
        for(ExternalPromoListView view : b) view.setDefaultMode();
        // Runs only after the loop over b has finished.
        a.b(command);
    }

    @Override
    public void setSearchMode() {
        SetSearchModeCommand command = new SetSearchModeCommand();
        // Same sequence as setDefaultMode, with its own no-argument command.
        a.a(command);
        if (S_()) return;
        for(ExternalPromoListView view : b) view.setSearchMode();
        a.b(command);
    }

    @Override
    public void setHouseMode() {
        SetHouseModeCommand command = new SetHouseModeCommand();
        a.a(command);
        if (S_()) return;
        for(ExternalPromoListView view : b) view.setHouseMode();
        a.b(command);
    }

    @Override
    public void setSelectedMode() {
        SetSelectedModeCommand command = new SetSelectedModeCommand();
        a.a(command);
        if (S_()) return;
        for(ExternalPromoListView view : b) view.setSelectedMode();
        a.b(command);
    }

    @Override
    public void setConfirmedMode() {
        SetConfirmedModeCommand command = new SetConfirmedModeCommand();
        a.a(command);
        if (S_()) return;
        for(ExternalPromoListView view : b) view.setConfirmedMode();
        a.b(command);
    }

    @Override
    public void setHistoryFavouriteLoading() {
        SetHistoryFavouriteLoadingCommand command = new SetHistoryFavouriteLoadingCommand();
        a.a(command);
        if (S_()) return;
        for(ExternalPromoListView view : b) view.setHistoryFavouriteLoading();
        a.b(command);
    }

    @Override
    public void setSearchLoading() {
        SetSearchLoadingCommand command = new SetSearchLoadingCommand();
        // Same order as the mode setters: a.a, the S_() check, the views, then a.b.
        a.a(command);
        if (S_()) return;
        for(ExternalPromoListView view : b) view.setSearchLoading();
        a.b(command);
    }

    @Override
    public void setHistoryFavourite(List<FullInfoPoint> items, List<NamedPoint> favourites,
                                    boolean isConfirmed, int position, boolean isVisible) {
        // A new command is built on every call, holding the same list references that the views
        // receive below.
        SetHistoryFavouriteCommand command = new SetHistoryFavouriteCommand(items, favourites, isConfirmed, position, isVisible);
        a.a(command);
        if (S_()) return;
        // Each view gets the same list instances the command holds, so a view that modifies them
        // changes what the command repeats later.
        for(ExternalPromoListView view : b) view.setHistoryFavourite(items, favourites, isConfirmed, position, isVisible);
        a.b(command);
    }

    @Override
    public void setSearch(List<FullInfoPoint> items, int position) {
        // items and position go both into the command and to each view unchanged.
        SetSearchCommand command = new SetSearchCommand(items, position);
        a.a(command);
        if (S_()) return;
        for(ExternalPromoListView view : b) view.setSearch(items, position);
        a.b(command);
    }

    @Override
    public void setSelectedItem(FullInfoPoint item) {
        // The same FullInfoPoint reference goes to the command and to each view in b.
        SetSelectedItemCommand command = new SetSelectedItemCommand(item);
        a.a(command);
        if (S_()) return;
        for(ExternalPromoListView view : b) view.setSelectedItem(item);
        a.b(command);
    }

    @Override
    public void clearSearchEditTextFocus() {
        ClearSearchEditTextFocusCommand command = new ClearSearchEditTextFocusCommand();
        a.a(command);
        if (S_()) return;
        for(ExternalPromoListView view : b) view.clearSearchEditTextFocus();
        a.b(command);
    }

    @Override
    public void clearInput() {
        ClearInputCommand command = new ClearInputCommand();
        a.a(command);
        if (S_()) return;
        for(ExternalPromoListView view : b) view.clearInput();
        a.b(command);
    }

    @Override
    public void showError(String error, View anchor) {
        // String overload; its command carries the tag showError, the same as the int overload's.
        ShowErrorTextCommand command = new ShowErrorTextCommand(error, anchor);
        a.a(command);
        if (S_()) return;
        for(ExternalPromoListView view : b) view.showError(error, anchor);
        a.b(command);
    }

    @Override
    public void showError(int error, View anchor) {
        // int overload; ShowErrorCodeCommand keeps the id and anchor for a(view).
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(error, anchor);
        a.a(command);
        if (S_()) return;
        for(ExternalPromoListView view : b) view.showError(error, anchor);
        a.b(command);
    }

    @Override
    public void showSuccess(int success, View anchor) {
        // ShowSuccessCommand keeps the id and anchor so a(view) can repeat showSuccess with them.
        ShowSuccessCommand command = new ShowSuccessCommand(success, anchor);
        a.a(command);
        if (S_()) return;
        for(ExternalPromoListView view : b) view.showSuccess(success, anchor);
        a.b(command);
    }

    @Override
    public void showNeedAuthDialog() {
        // Builds a ShowNeedAuthDialogCommand, whose a(...) calls showNeedAuthDialog on the view.
        ShowNeedAuthDialogCommand command = new ShowNeedAuthDialogCommand();
        // As in every method here, a.a gets the command before the S_() check.
        a.a(command);
        if (S_()) return;
        for(ExternalPromoListView view : b) view.showNeedAuthDialog();
        a.b(command);
    }
}
