/*
 * Applies the same forward-and-record scheme to OrderCostView. Each public method builds a command
 * holding its arguments, gives it to a.a, returns early if S_() is true, otherwise calls the same
 * method on each view in b, and finally gives the command to a.b. Unlike the pickup group, every
 * command's tag here equals the name of the view method it replays. The one exception is that the
 * int and String showError overloads share the tag "showError". The five mode setters (confirmed,
 * selected, house, search, default) are the only commands here that pass
 * ReplaceSameTagStrategy.class. The two dialog commands use com.a.a.b.a.d_2, the success and error
 * commands use com.a.a.b.a.e_2, and the rest use com.a.a.b.a.a_2.
 */
package com.redmadrobot.app.presentation.create_order.view2;

import android.view.View;

import com.redmadrobot.app.util.ReplaceSameTagStrategy;
import com.redmadrobot.model.point.FullInfoPoint;
import com.redmadrobot.app.model.NamedPoint;

import java.util.List;

/**
 * Typed to OrderCostView on both sides, so b yields OrderCostView instances and each command's
 * a(...) receives one.
 */
public class ModeViewStateGroup extends com.a.a.b.a_2<OrderCostView> implements OrderCostView {

    public class ShowNeedAuthDialogCommand extends com.a.a.b.b_2<OrderCostView> {

        ShowNeedAuthDialogCommand() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(OrderCostView view) {
            view.showNeedAuthDialog();
        }
    }

    @Override
    public void showNeedAuthDialog() {
        ShowNeedAuthDialogCommand command = new ShowNeedAuthDialogCommand();

        a.a(command);

        // Returning here skips both the direct view calls and a.b. In that case the command has
        // been handed only to a.a.
        if (S_()) {
            return;
        }

        for (OrderCostView view : b) {
            view.showNeedAuthDialog();
        }

        a.b(command);
    }

    public class ShowSuccessCommand extends com.a.a.b.b_2<OrderCostView> {
        public final int code;
        public final View view;

        /**
         * Keeps the int code and the View reference as passed. A null view is stored and replayed
         * as null.
         */
        ShowSuccessCommand(int code, View view) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.code = code;
            this.view = view;
        }

        @Override
        public void a(OrderCostView orderCostView) {
            orderCostView.showSuccess(code, view);
        }
    }

    @Override
    public void showSuccess(int code, View view) {
        ShowSuccessCommand command = new ShowSuccessCommand(code, view);

        a.a(command);

        if (S_()) {
            return;
        }

        // The loop variable is named view1 because Java does not allow it to reuse the parameter
        // name view in this method.
        for (OrderCostView view1 : b) {
            view1.showSuccess(code, view);
        }

        a.b(command);
    }

    public class ShowErrorCodeCommand extends com.a.a.b.b_2<OrderCostView> {
        public final int code;
        public final View view;

        /**
         * Paired with e_2 like the success command, and carries the same two fields.
         */
        ShowErrorCodeCommand(int code, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.code = code;
            this.view = view;
        }

        @Override
        public void a(OrderCostView orderCostView) {
            orderCostView.showError(code, view);
        }
    }

    @Override
    public void showError(int code, View view) {
        ShowErrorCodeCommand command = new ShowErrorCodeCommand(code, view);

        a.a(command);

        if (S_()) {
            return;
        }

        for (OrderCostView view1 : b) {
            view1.showError(code, view);
        }

        a.b(command);
    }

    public class ShowErrorMessageCommand extends com.a.a.b.b_2<OrderCostView> {
        public final String message;
        public final View view;

        ShowErrorMessageCommand(String message, View view) {
            // The same "showError" tag as the int overload's command above. The two differ only in
            // command class and in which showError overload a(...) calls.
            super("showError", com.a.a.b.a.e_2.class);
            this.message = message;
            this.view = view;
        }

        @Override
        public void a(OrderCostView orderCostView) {
            orderCostView.showError(message, view);
        }
    }

    @Override
    public void showError(String message, View view) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message, view);

        a.a(command);

        if (S_()) {
            return;
        }

        // Passes the original message and View straight through. Neither is checked here.
        for (OrderCostView view1 : b) {
            view1.showError(message, view);
        }

        a.b(command);
    }

    public class ClearInputCommand extends com.a.a.b.b_2<OrderCostView> {

        ClearInputCommand() {
            // No arguments, so a replay always calls clearInput() with nothing to restore.
            super("clearInput", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(OrderCostView view) {
            view.clearInput();
        }
    }

    @Override
    public void clearInput() {
        ClearInputCommand command = new ClearInputCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (OrderCostView view : b) {
            view.clearInput();
        }

        a.b(command);
    }

    public class SetSearchCommand extends com.a.a.b.b_2<OrderCostView> {
        public final List<FullInfoPoint> items;
        public final int position;

        /**
         * Stores the list reference and the position with no bounds check. A position of -1, or
         * one equal to items.size(), reaches the view unchanged.
         */
        SetSearchCommand(List<FullInfoPoint> items, int position) {
            super("setSearch", com.a.a.b.a.a_2.class);
            this.items = items;
            this.position = position;
        }

        @Override
        public void a(OrderCostView view) {
            // Replays with the captured list reference. Any change the caller made to that list
            // after setSearch returned is what the view sees.
            view.setSearch(items, position);
        }
    }

    @Override
    public void setSearch(List<FullInfoPoint> items, int position) {
        SetSearchCommand command = new SetSearchCommand(items, position);

        a.a(command);

        if (S_()) {
            return;
        }

        for (OrderCostView view : b) {
            view.setSearch(items, position);
        }

        a.b(command);
    }

    public class ClearSearchEditTextFocusCommand extends com.a.a.b.b_2<OrderCostView> {

        ClearSearchEditTextFocusCommand() {
            // Takes no arguments, so the replayed clearSearchEditTextFocus call is identical to
            // the original.
            super("clearSearchEditTextFocus", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(OrderCostView view) {
            view.clearSearchEditTextFocus();
        }
    }

    @Override
    public void clearSearchEditTextFocus() {
        ClearSearchEditTextFocusCommand command = new ClearSearchEditTextFocusCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (OrderCostView view : b) {
            view.clearSearchEditTextFocus();
        }

        a.b(command);
    }

    public class SetSelectedItemCommand extends com.a.a.b.b_2<OrderCostView> {
        public final FullInfoPoint item;

        /**
         * The item may be null. It is stored and forwarded without a check, both here and in
         * setSelectedItem below.
         */
        SetSelectedItemCommand(FullInfoPoint item) {
            super("setSelectedItem", com.a.a.b.a.a_2.class);
            this.item = item;
        }

        @Override
        public void a(OrderCostView view) {
            view.setSelectedItem(item);
        }
    }

    @Override
    public void setSelectedItem(FullInfoPoint item) {
        SetSelectedItemCommand command = new SetSelectedItemCommand(item);

        a.a(command);

        if (S_()) {
            return;
        }

        for (OrderCostView view : b) {
            view.setSelectedItem(item);
        }

        a.b(command);
    }

    public class SetHistoryFavouriteCommand extends com.a.a.b.b_2<OrderCostView> {
        public final List<FullInfoPoint> favourites;
        public final List<NamedPoint> history;
        public final boolean selected;
        public final int count;
        public final boolean loading;

        /**
         * All five arguments are captured in a single command, so a replay hands them to
         * setHistoryFavourite together and in their original order.
         */
        SetHistoryFavouriteCommand(List<FullInfoPoint> favourites, List<NamedPoint> history, boolean selected, int count, boolean loading) {
            super("setHistoryFavourite", com.a.a.b.a.a_2.class);
            this.favourites = favourites;
            this.history = history;
            this.selected = selected;
            this.count = count;
            this.loading = loading;
        }

        @Override
        public void a(OrderCostView view) {
            // Uses the stored list references, not copies, for both favourites and history.
            view.setHistoryFavourite(favourites, history, selected, count, loading);
        }
    }

    @Override
    public void setHistoryFavourite(List<FullInfoPoint> favourites, List<NamedPoint> history, boolean selected, int count, boolean loading) {
        SetHistoryFavouriteCommand command = new SetHistoryFavouriteCommand(favourites, history, selected, count, loading);

        a.a(command);

        if (S_()) {
            return;
        }

        for (OrderCostView view : b) {
            view.setHistoryFavourite(favourites, history, selected, count, loading);
        }

        a.b(command);
    }

    public class SetHistoryFavouriteLoadingCommand extends com.a.a.b.b_2<OrderCostView> {

        SetHistoryFavouriteLoadingCommand() {
            // Uses the same a_2 class as setHistoryFavourite but a separate tag,
            // "setHistoryFavouriteLoading".
            super("setHistoryFavouriteLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(OrderCostView view) {
            view.setHistoryFavouriteLoading();
        }
    }

    @Override
    public void setHistoryFavouriteLoading() {
        SetHistoryFavouriteLoadingCommand command = new SetHistoryFavouriteLoadingCommand();

        a.a(command);
        if (S_()) {
            return;
        }

        for (OrderCostView view : b) {
            view.setHistoryFavouriteLoading();
        }

        a.b(command);
    }

    public class SetSearchLoadingCommand extends com.a.a.b.b_2<OrderCostView> {

        SetSearchLoadingCommand() {
            // Carries no state. Its tag "setSearchLoading" is distinct from the "setSearch" tag
            // used by the command that carries results.
            super("setSearchLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(OrderCostView view) {
            view.setSearchLoading();
        }
    }

    @Override
    public void setSearchLoading() {
        SetSearchLoadingCommand command = new SetSearchLoadingCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (OrderCostView view : b) {
            view.setSearchLoading();
        }

        a.b(command);
    }

    public class SetConfirmedModeCommand extends com.a.a.b.b_2<OrderCostView> {

        SetConfirmedModeCommand() {
            // This is the first of five mode commands that pass ReplaceSameTagStrategy.class. Each
            // has its own tag: setConfirmedMode, setSelectedMode, setHouseMode, setSearchMode and
            // setDefaultMode.
            super("setConfirmedMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(OrderCostView view) {
            view.setConfirmedMode();
        }
    }

    @Override
    public void setConfirmedMode() {
        SetConfirmedModeCommand command = new SetConfirmedModeCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (OrderCostView view : b) {
            view.setConfirmedMode();
        }

        a.b(command);
    }

    public class SetSelectedModeCommand extends com.a.a.b.b_2<OrderCostView> {

        SetSelectedModeCommand() {
            // Shares ReplaceSameTagStrategy with the other mode commands, but its tag
            // "setSelectedMode" is distinct from theirs.
            super("setSelectedMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(OrderCostView view) {
            view.setSelectedMode();
        }
    }

    @Override
    public void setSelectedMode() {
        SetSelectedModeCommand command = new SetSelectedModeCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (OrderCostView view : b) {
            view.setSelectedMode();
        }

        a.b(command);
    }

    public class SetHouseModeCommand extends com.a.a.b.b_2<OrderCostView> {

        SetHouseModeCommand() {
            // Tagged "setHouseMode". Like the other mode commands, it carries no arguments.
            super("setHouseMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(OrderCostView view) {
            view.setHouseMode();
        }
    }

    @Override
    public void setHouseMode() {
        SetHouseModeCommand command = new SetHouseModeCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (OrderCostView view : b) {
            view.setHouseMode();
        }

        a.b(command);
    }

    public class SetSearchModeCommand extends com.a.a.b.b_2<OrderCostView> {

        SetSearchModeCommand() {
            // Tagged "setSearchMode", which is distinct from both "setSearch" and
            // "setSearchLoading".
            super("setSearchMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(OrderCostView view) {
            view.setSearchMode();
        }
    }

    @Override
    public void setSearchMode() {
        SetSearchModeCommand command = new SetSearchModeCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (OrderCostView view : b) {
            view.setSearchMode();
        }

        a.b(command);
    }

    public class SetDefaultModeCommand extends com.a.a.b.b_2<OrderCostView> {

        SetDefaultModeCommand() {
            // Tagged "setDefaultMode". It is the last of the five mode commands that use
            // ReplaceSameTagStrategy.
            super("setDefaultMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void a(OrderCostView view) {
            view.setDefaultMode();
        }
    }

    @Override
    public void setDefaultMode() {
        SetDefaultModeCommand command = new SetDefaultModeCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (OrderCostView view : b) {
            view.setDefaultMode();
        }

        a.b(command);
    }

    public class ShowConfirmByTimeDialogCommand extends com.a.a.b.b_2<OrderCostView> {

        ShowConfirmByTimeDialogCommand() {
            // Uses com.a.a.b.a.d_2, as the showNeedAuthDialog command in this class does.
            super("showConfirmByTimeDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(OrderCostView view) {
            view.showConfirmByTimeDialog();
        }
    }

    @Override
    public void showConfirmByTimeDialog() {
        ShowConfirmByTimeDialogCommand command = new ShowConfirmByTimeDialogCommand();

        a.a(command);

        if (S_()) {
            return;
        }

        for (OrderCostView view : b) {
            view.showConfirmByTimeDialog();
        }

        a.b(command);
    }

    public class SetByTimeAvailableCommand extends com.a.a.b.b_2<OrderCostView> {
        public final boolean available;

        SetByTimeAvailableCommand(boolean available) {
            // The boolean is captured unchanged. For example, setByTimeAvailable(false) records a
            // command whose replay is setByTimeAvailable(false).
            super("setByTimeAvailable", com.a.a.b.a.a_2.class);
            this.available = available;
        }

        @Override
        public void a(OrderCostView view) {
            view.setByTimeAvailable(available);
        }
    }

    @Override
    public void setByTimeAvailable(boolean available) {
        SetByTimeAvailableCommand command = new SetByTimeAvailableCommand(available);

        a.a(command);

        if (S_()) {
            return;
        }

        for (OrderCostView view : b) {
            view.setByTimeAvailable(available);
        }

        // Runs only when S_() was false and every view in b returned normally.
        a.b(command);
    }
}
