/*
 * Implements SearchView the same way: each call becomes a command recording its arguments, goes to
 * a.a, is then made on each SearchView in b unless S_() is true, and finally goes to a.b. The five
 * mode commands (default, search, house, selected, confirmed) use ReplaceSameTagStrategy with a
 * tag each; the focus, input, loading, list and selection commands use a_2; error and success use
 * e_2 and the auth dialog d_2. Here every tag equals the name of the view method its command
 * calls, except the two showError commands, which share the tag "showError".
 */
package com.redmadrobot.app.presentation.create_order.view2;

import android.view.View;

import com.redmadrobot.app.util.ReplaceSameTagStrategy;
import com.redmadrobot.app.model.NamedPoint;
import com.redmadrobot.model.point.FullInfoPoint;

import java.util.List;

/**
 * Parameterised and implemented with SearchView, so it stands in for a SearchView while keeping a
 * command for each call it receives.
 */
public class SearchViewProxy extends com.a.a.b.a_2<SearchView> implements SearchView {

    /**
     * Holds no data; replays setKeyBoardFocus under its own tag with a_2.
     */
    public class SetKeyBoardFocusCommand extends com.a.a.b.b_2<SearchView> {

        SetKeyBoardFocusCommand() {
            super("setKeyBoardFocus", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(SearchView view) {

            view.setKeyBoardFocus();
        }
    }

    /**
     * First of five mode commands; all use ReplaceSameTagStrategy, each with a tag of its own.
     */
    public class SetDefaultModeCommand extends com.a.a.b.b_2<SearchView> {

        SetDefaultModeCommand() {
            super("setDefaultMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(SearchView view) {

            view.setDefaultMode();
        }
    }

    public class SetSearchModeCommand extends com.a.a.b.b_2<SearchView> {

        SetSearchModeCommand() {
            super("setSearchMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(SearchView view) {

            view.setSearchMode();
        }
    }

    public class SetHouseModeCommand extends com.a.a.b.b_2<SearchView> {

        SetHouseModeCommand() {
            super("setHouseMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(SearchView view) {

            view.setHouseMode();
        }
    }

    public class SetSelectedModeCommand extends com.a.a.b.b_2<SearchView> {

        SetSelectedModeCommand() {
            super("setSelectedMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(SearchView view) {

            view.setSelectedMode();
        }
    }

    public class SetConfirmedModeCommand extends com.a.a.b.b_2<SearchView> {

        SetConfirmedModeCommand() {
            super("setConfirmedMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(SearchView view) {

            view.setConfirmedMode();
        }
    }

    /**
     * Replays setHistoryFavouriteLoading with a_2; unlike the mode commands it carries a different
     * strategy class.
     */
    public class SetHistoryFavouriteLoadingCommand extends com.a.a.b.b_2<SearchView> {

        SetHistoryFavouriteLoadingCommand() {
            super("setHistoryFavouriteLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(SearchView view) {

            view.setHistoryFavouriteLoading();
        }
    }

    /**
     * Stores the five arguments of setHistoryFavourite; the fields are declared with selectedIndex
     * before showAll, unlike the call's argument order.
     */
    public class SetHistoryFavouriteCommand extends com.a.a.b.b_2<SearchView> {

        public final List<FullInfoPoint> items;

        public final List<NamedPoint> historyItems;

        public final int selectedIndex;

        public final boolean enabled;

        public final boolean showAll;

        /**
         * Parameters come in the same order as setHistoryFavourite, e.g. (fav, hist, true, 2,
         * false) stores showAll true, selectedIndex 2, enabled false, and a replays exactly that
         * call.
         */
        SetHistoryFavouriteCommand(
                List<FullInfoPoint> items,
                List<NamedPoint> historyItems,
                boolean showAll,
                int selectedIndex,
                boolean enabled) {
            super("setHistoryFavourite", com.a.a.b.a.a_2.class);
            this.items = items;
            this.historyItems = historyItems;
            this.selectedIndex = selectedIndex;
            this.enabled = enabled;
            this.showAll = showAll;
        }

        @Override
        public void a(SearchView view) {

            view.setHistoryFavourite(items, historyItems, showAll, selectedIndex, enabled);
        }
    }

    public class SetSearchLoadingCommand extends com.a.a.b.b_2<SearchView> {

        SetSearchLoadingCommand() {
            super("setSearchLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(SearchView view) {

            view.setSearchLoading();
        }
    }

    /**
     * Keeps the result list and selected index given to setSearch and replays them with a_2.
     */
    public class SetSearchCommand extends com.a.a.b.b_2<SearchView> {

        public final List<FullInfoPoint> items;

        public final int selectedIndex;

        SetSearchCommand(List<FullInfoPoint> items, int selectedIndex) {
            super("setSearch", com.a.a.b.a.a_2.class);
            this.items = items;
            this.selectedIndex = selectedIndex;
        }

        @Override
        public void a(SearchView view) {

            view.setSearch(items, selectedIndex);
        }
    }

    /**
     * Keeps the point given to setSelectedItem; a null point is stored and replayed as null.
     */
    public class SetSelectedItemCommand extends com.a.a.b.b_2<SearchView> {

        public final FullInfoPoint address;

        SetSelectedItemCommand(FullInfoPoint address) {
            super("setSelectedItem", com.a.a.b.a.a_2.class);
            this.address = address;
        }

        @Override
        public void a(SearchView view) {

            view.setSelectedItem(address);
        }
    }

    /**
     * No data; replays clearSearchEditTextFocus with a_2.
     */
    public class ClearSearchEditTextFocusCommand extends com.a.a.b.b_2<SearchView> {

        ClearSearchEditTextFocusCommand() {
            super("clearSearchEditTextFocus", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(SearchView view) {

            view.clearSearchEditTextFocus();
        }
    }

    /**
     * No data; replays clearInput with a_2.
     */
    public class ClearInputCommand extends com.a.a.b.b_2<SearchView> {

        ClearInputCommand() {
            super("clearInput", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(SearchView view) {

            view.clearInput();
        }
    }

    /**
     * Text-message form of showError, tagged "showError" with e_2, the same tag ShowErrorCommand
     * uses.
     */
    public class ShowErrorMessageCommand extends com.a.a.b.b_2<SearchView> {

        public final String message;

        public final View view;

        ShowErrorMessageCommand(
                String message,
                View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.message = message;
            this.view = view;
        }

        @Override
        public void a(SearchView view) {

            // this.view is the stored View; the bare view is the SearchView receiving the replay.
            view.showError(message, this.view);
        }
    }

    /**
     * Integer-id form of showError, sharing the "showError" tag and class e_2.
     */
    public class ShowErrorCommand extends com.a.a.b.b_2<SearchView> {

        public final int messageId;

        public final View view;

        ShowErrorCommand(
                int messageId,
                View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.messageId = messageId;
            this.view = view;
        }

        @Override
        public void a(SearchView view) {

            view.showError(messageId, this.view);
        }
    }

    /**
     * Keeps an id and a View for showSuccess, under "showSuccess" with e_2.
     */
    public class ShowSuccessCommand extends com.a.a.b.b_2<SearchView> {

        public final int messageId;

        public final View view;

        ShowSuccessCommand(
                int messageId,
                View view) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.messageId = messageId;
            this.view = view;
        }

        @Override
        public void a(SearchView view) {

            view.showSuccess(messageId, this.view);
        }
    }

    /**
     * Replays showNeedAuthDialog under the tag "showNeedAuthDialog" with strategy class d_2. This is the same
     * pairing LocationViewProxy uses for its showNeedAuthDialog.
     */
    public class ShowNeedAuthDialogCommand extends com.a.a.b.b_2<SearchView> {

        /**
         * Takes no arguments, so every instance replays the same showNeedAuthDialog call.
         */
        ShowNeedAuthDialogCommand() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(SearchView view) {

            view.showNeedAuthDialog();
        }
    }

    @Override
    public void setKeyBoardFocus() {

        // Same order as each method here: build the command, give it to a.a, stop if S_() is true,
        // call each view in b, then give it to a.b.
        SetKeyBoardFocusCommand command = new SetKeyBoardFocusCommand();

        a.a(command);

        // When S_() is true the views are skipped and a.b does not receive the command, though a.a
        // already has it.
        if (S_()) return;

        for (SearchView view : b) {
            view.setKeyBoardFocus();
        }

        a.b(command);
    }

    @Override
    public void setDefaultMode() {

        // The mode methods differ only in which command they build; each is sent through the same
        // steps.
        SetDefaultModeCommand command = new SetDefaultModeCommand();

        a.a(command);

        if (S_()) return;

        for (SearchView view : b) {
            view.setDefaultMode();
        }

        a.b(command);
    }

    @Override
    public void setSearchMode() {

        SetSearchModeCommand command = new SetSearchModeCommand();

        a.a(command);

        if (S_()) return;

        for (SearchView view : b) {
            view.setSearchMode();
        }

        a.b(command);
    }

    @Override
    public void setHouseMode() {

        SetHouseModeCommand command = new SetHouseModeCommand();

        a.a(command);

        if (S_()) return;

        for (SearchView view : b) {
            view.setHouseMode();
        }

        a.b(command);
    }

    @Override
    public void setSelectedMode() {

        SetSelectedModeCommand command = new SetSelectedModeCommand();

        a.a(command);

        if (S_()) return;

        for (SearchView view : b) {
            view.setSelectedMode();
        }

        a.b(command);
    }

    @Override
    public void setConfirmedMode() {

        SetConfirmedModeCommand command = new SetConfirmedModeCommand();

        a.a(command);

        if (S_()) return;

        for (SearchView view : b) {
            view.setConfirmedMode();
        }

        a.b(command);
    }

    @Override
    public void setHistoryFavouriteLoading() {

        SetHistoryFavouriteLoadingCommand command = new SetHistoryFavouriteLoadingCommand();

        a.a(command);

        if (S_()) return;

        for (SearchView view : b) {
            view.setHistoryFavouriteLoading();
        }

        a.b(command);
    }

    /**
     * The proxy names the fourth and fifth parameters channelPosition and shouldNotify; the
     * command stores them as selectedIndex and enabled and passes them on unchanged.
     */
    @Override
    public void setHistoryFavourite(
            List<FullInfoPoint> items,
            List<NamedPoint> historyItems,
            boolean showAll,
            int channelPosition,
            boolean shouldNotify) {

        // Arguments are handed over in the view method's order, so showAll lands before the index
        // in the constructor call.
        SetHistoryFavouriteCommand command = new SetHistoryFavouriteCommand(items,
                historyItems,
                showAll,
                channelPosition,
                shouldNotify);

        a.a(command);

        if (S_()) return;

        for (SearchView view : b) {
            // Each view receives the lists as the same objects the command stores, not copies.
            view.setHistoryFavourite(items, historyItems, showAll, channelPosition, shouldNotify);
        }

        a.b(command);
    }

    @Override
    public void setSearchLoading() {

        SetSearchLoadingCommand command = new SetSearchLoadingCommand();

        a.a(command);

        if (S_()) return;

        for (SearchView view : b) {
            view.setSearchLoading();
        }

        a.b(command);
    }

    @Override
    public void setSearch(
            List<FullInfoPoint> items,
            int selectedIndex) {

        // items and selectedIndex go to the command and to each view in the same order.
        SetSearchCommand command = new SetSearchCommand(items, selectedIndex);

        a.a(command);

        if (S_()) return;

        for (SearchView view : b) {
            view.setSearch(items, selectedIndex);
        }

        a.b(command);
    }

    @Override
    public void setSelectedItem(FullInfoPoint address) {

        // The same point object reaches the command and every view.
        SetSelectedItemCommand command = new SetSelectedItemCommand(address);

        a.a(command);

        if (S_()) return;

        for (SearchView view : b) {
            view.setSelectedItem(address);
        }

        a.b(command);
    }

    @Override
    public void clearSearchEditTextFocus() {

        ClearSearchEditTextFocusCommand command = new ClearSearchEditTextFocusCommand();

        a.a(command);

        if (S_()) return;

        for (SearchView view : b) {
            view.clearSearchEditTextFocus();
        }

        a.b(command);
    }

    @Override
    public void clearInput() {

        ClearInputCommand command = new ClearInputCommand();

        a.a(command);

        if (S_()) return;

        for (SearchView view : b) {
            view.clearInput();
        }

        a.b(command);
    }

    @Override
    public void showError(
            String errorMessage,
            View viewForSnackBar) {

        // The String overload records ShowErrorMessageCommand; the int overload below records
        // ShowErrorCommand.
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(errorMessage, viewForSnackBar);

        a.a(command);

        if (S_()) return;

        for (SearchView view : b) {
            view.showError(errorMessage, viewForSnackBar);
        }

        a.b(command);
    }

    @Override
    public void showError(
            int errorMessage,
            View viewForSnackBar) {

        // The int parameter named errorMessage is stored in the command's messageId field.
        ShowErrorCommand command = new ShowErrorCommand(errorMessage, viewForSnackBar);

        a.a(command);

        if (S_()) return;

        for (SearchView view : b) {
            view.showError(errorMessage, viewForSnackBar);
        }

        a.b(command);
    }

    @Override
    public void showSuccess(
            int errorMessage,
            View viewForSnackBar) {

        // Same here: the int named errorMessage becomes messageId in ShowSuccessCommand.
        ShowSuccessCommand command = new ShowSuccessCommand(errorMessage, viewForSnackBar);

        a.a(command);

        if (S_()) return;

        for (SearchView view : b) {
            view.showSuccess(errorMessage, viewForSnackBar);
        }

        a.b(command);
    }

    @Override
    public void showNeedAuthDialog() {

        // Built afresh on each call and sent through a.a, the views in b and a.b like the other
        // methods.
        ShowNeedAuthDialogCommand command = new ShowNeedAuthDialogCommand();

        a.a(command);

        if (S_()) return;

        for (SearchView view : b) {
            view.showNeedAuthDialog();
        }

        a.b(command);
    }
}
