/*
 * Records each call the presenter makes on the pickup step view as a Moxy ViewCommand and forwards
 * it to every attached view. Each public method builds its command and passes it to
 * mViewCommands.beforeApply. It returns early when hasNotView() is true; otherwise it calls the
 * same method on each view in mViews and then calls afterApply. The inner command classes carry
 * the call's arguments, a tag and a strategy class, and their apply repeats the call on one view
 * so that stored commands can be replayed. The strategies split the calls: AddToEnd for content
 * and state, SkipStrategy for the error, success and keyboard calls, OneExecutionStrategy for the
 * two dialogs, and ReplaceSameTagStrategy for the mode switches.
 */
package com.redmadrobot.app.presentation.create_order.view2;

import android.view.View;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.redmadrobot.app.util.ReplaceSameTagStrategy;
import com.redmadrobot.app.model.NamedPoint;
import com.redmadrobot.model.point.FullInfoPoint;

import java.util.List;

/**
 * mViewCommands, mViews and hasNotView() are not declared here, so every method relies on getting
 * them from com.a.a.b.a_2.
 */
public class CreateOrderViewState2 extends com.a.a.b.a_2<PickupStepView> implements PickupStepView {

    /**
     * AddToEnd keeps every call. Calling with true and then false stores two commands, and a view
     * attached later receives true and then false, so it ends on false.
     */
    @Override
    public void setByTimeAvailable(boolean byTimeAvailable) {
        SetByTimeAvailableCommand command = new SetByTimeAvailableCommand(byTimeAvailable);
        // beforeApply comes before the no-view check so the strategy sees the command even when no
        // view is attached to receive it.
        mViewCommands.beforeApply(command);

        // With no view this returns before afterApply. Under OneExecutionStrategy the command
        // therefore stays pending and reaches the next attached view.
        if (hasNotView()) {
            return;
        }

        // mViews is iterated as a collection, so each attached view gets the same arguments.
        for (PickupStepView view : mViews) {
            view.setByTimeAvailable(byTimeAvailable);
        }

        // afterApply runs only after the views received the call. Moxy's OneExecutionStrategy
        // removes the command here, which stops it from being replayed again.
        mViewCommands.afterApply(command);
    }

    /**
     * Worked case: called while detached, the command is stored by OneExecutionStrategy and
     * afterApply is skipped. The dialog then opens once on the next attach and is dropped after
     * that.
     */
    @Override
    public void showConfirmByTimeDialog() {
        ShowConfirmByTimeDialogCommand command = new ShowConfirmByTimeDialogCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PickupStepView view : mViews) {
            view.showConfirmByTimeDialog();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * SkipStrategy stores nothing, so a call made while no view is attached is lost rather than
     * delayed.
     */
    @Override
    public void hideKeyboard() {
        HideKeyboardCommand command = new HideKeyboardCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PickupStepView view : mViews) {
            view.hideKeyboard();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The five mode setters that start here share one pattern. Each creates a command with its own
     * tag and the app's ReplaceSameTagStrategy, and differs only in the view method it calls.
     */
    @Override
    public void setDefaultMode() {
        SetDefaultModeCommand command = new SetDefaultModeCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PickupStepView view : mViews) {
            view.setDefaultMode();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setSearchMode() {
        SetSearchModeCommand command = new SetSearchModeCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PickupStepView view : mViews) {
            view.setSearchMode();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setHouseMode() {
        SetHouseModeCommand command = new SetHouseModeCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PickupStepView view : mViews) {
            view.setHouseMode();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setSelectedMode() {
        SetSelectedModeCommand command = new SetSelectedModeCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PickupStepView view : mViews) {
            view.setSelectedMode();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setConfirmedMode() {
        SetConfirmedModeCommand command = new SetConfirmedModeCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PickupStepView view : mViews) {
            view.setConfirmedMode();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The loading state and the result are separate AddToEnd commands. A replay therefore shows
     * loading first and then the lists, provided setHistoryFavourite was called afterwards.
     */
    @Override
    public void setHistoryFavouriteLoading() {
        SetHistoryFavouriteLoadingCommand command = new SetHistoryFavouriteLoadingCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PickupStepView view : mViews) {
            view.setHistoryFavouriteLoading();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * The command keeps the caller's two list references as they are, not copies, so a replay
     * shows whatever those lists hold at replay time.
     */
    @Override
    public void setHistoryFavourite(List<FullInfoPoint> items, List<NamedPoint> history, boolean fromFavourites, int maxCount, boolean isEditable) {
        SetHistoryFavouriteCommand command = new SetHistoryFavouriteCommand(items, history, fromFavourites, maxCount, isEditable);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PickupStepView view : mViews) {
            view.setHistoryFavourite(items, history, fromFavourites, maxCount, isEditable);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Like the history loading call, this is stored and replayed ahead of any later setSearch
     * results.
     */
    @Override
    public void setSearchLoading() {
        SetSearchLoadingCommand command = new SetSearchLoadingCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PickupStepView view : mViews) {
            view.setSearchLoading();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Every search result appends another command. After setSearchLoading and two setSearch calls,
     * a reattached view replays all three and ends on the second items and selectedIndex.
     */
    @Override
    public void setSearch(List<FullInfoPoint> items, int selectedIndex) {
        SetSearchCommand command = new SetSearchCommand(items, selectedIndex);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PickupStepView view : mViews) {
            view.setSearch(items, selectedIndex);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * item is passed through without checks, so a null reaches the views and is stored and
     * replayed as null.
     */
    @Override
    public void setSelectedItem(FullInfoPoint item) {
        SetSelectedItemCommand command = new SetSelectedItemCommand(item);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PickupStepView view : mViews) {
            view.setSelectedItem(item);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Stored with AddToEnd, like clearInput, so both run again on later attaches at their original
     * place in the call order.
     */
    @Override
    public void clearSearchEditTextFocus() {
        ClearSearchFocusCommand command = new ClearSearchFocusCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PickupStepView view : mViews) {
            view.clearSearchEditTextFocus();
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void clearInput() {
        ClearInputCommand command = new ClearInputCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PickupStepView view : mViews) {
            view.clearInput();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Both showError overloads use the tag showError but have separate command classes. Under
     * SkipStrategy neither is stored, so an error raised while detached is never shown.
     */
    @Override
    public void showError(String message, View anchorView) {
        ShowErrorTextCommand command = new ShowErrorTextCommand(message, anchorView);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PickupStepView view : mViews) {
            view.showError(message, anchorView);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showError(int messageId, View anchorView) {
        // messageId and anchorView are captured for the command's apply, though the views also get
        // them directly in the loop below.
        ShowErrorCommand command = new ShowErrorCommand(messageId, anchorView);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PickupStepView view : mViews) {
            view.showError(messageId, anchorView);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Uses SkipStrategy like the error calls, so a success message reaches only views attached at
     * the moment of the call.
     */
    @Override
    public void showSuccess(int messageId, View anchorView) {
        ShowSuccessCommand command = new ShowSuccessCommand(messageId, anchorView);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PickupStepView view : mViews) {
            view.showSuccess(messageId, anchorView);
        }

        mViewCommands.afterApply(command);
    }

    /**
     * OneExecutionStrategy gives the same behaviour as showConfirmByTimeDialog: the dialog is held
     * while detached and shown once on the next attach.
     */
    @Override
    public void showNeedAuthDialog() {
        ShowNeedAuthDialogCommand command = new ShowNeedAuthDialogCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PickupStepView view : mViews) {
            view.showNeedAuthDialog();
        }

        mViewCommands.afterApply(command);
    }


    /**
     * Every command below is a non-static inner class, so each instance also refers to this view
     * state. Constructors are package-private, and each passes its tag and strategy class to
     * Moxy's ViewCommand constructor.
     */
    public class ShowNeedAuthDialogCommand extends ViewCommand<PickupStepView> {

        ShowNeedAuthDialogCommand() {
            super("showNeedAuthDialog", OneExecutionStrategy.class);
        }

        @Override
        public void apply(PickupStepView view) {
            view.showNeedAuthDialog();
        }
    }

    /**
     * The fields are filled once in the constructor and passed back unchanged by apply.
     */
    public class ShowSuccessCommand extends ViewCommand<PickupStepView> {

        public final int messageId;
        public final View anchorView;

        ShowSuccessCommand(int messageId, View anchorView) {
            super("showSuccess", SkipStrategy.class);
            this.messageId = messageId;
            this.anchorView = anchorView;
        }

        @Override
        public void apply(PickupStepView view) {
            view.showSuccess(messageId, anchorView);
        }
    }

    /**
     * Holds a string resource id, whereas ShowErrorTextCommand holds text; the two share the
     * showError tag.
     */
    public class ShowErrorCommand extends ViewCommand<PickupStepView> {

        public final int messageId;
        public final View anchorView;

        ShowErrorCommand(int messageId, View anchorView) {
            super("showError", SkipStrategy.class);
            this.messageId = messageId;
            this.anchorView = anchorView;
        }

        @Override
        public void apply(PickupStepView view) {
            view.showError(messageId, anchorView);
        }
    }

    /**
     * Text counterpart of ShowErrorCommand, built by the String overload of showError.
     */
    public class ShowErrorTextCommand extends ViewCommand<PickupStepView> {

        public final String message;
        public final View anchorView;

        ShowErrorTextCommand(String message, View anchorView) {
            super("showError", SkipStrategy.class);
            this.message = message;
            this.anchorView = anchorView;
        }

        @Override
        public void apply(PickupStepView view) {
            view.showError(message, anchorView);
        }
    }

    /**
     * Has no arguments, so all stored copies are identical and each replays the same clearInput
     * call.
     */
    public class ClearInputCommand extends ViewCommand<PickupStepView> {

        ClearInputCommand() {
            super("clearInput", AddToEndStrategy.class);
        }

        @Override
        public void apply(PickupStepView view) {
            view.clearInput();
        }
    }

    /**
     * The tag is the view method's full name, clearSearchEditTextFocus, not the shorter class
     * name.
     */
    public class ClearSearchFocusCommand extends ViewCommand<PickupStepView> {

        ClearSearchFocusCommand() {
            super("clearSearchEditTextFocus", AddToEndStrategy.class);
        }

        @Override
        public void apply(PickupStepView view) {
            view.clearSearchEditTextFocus();
        }
    }

    /**
     * Keeps the single selected point for replay.
     */
    public class SetSelectedItemCommand extends ViewCommand<PickupStepView> {

        public final FullInfoPoint item;

        SetSelectedItemCommand(FullInfoPoint item) {
            super("setSelectedItem", AddToEndStrategy.class);
            this.item = item;
        }

        @Override
        public void apply(PickupStepView view) {
            view.setSelectedItem(item);
        }
    }

    /**
     * Holds the result list and selectedIndex together, so a replay restores both as one call.
     */
    public class SetSearchCommand extends ViewCommand<PickupStepView> {

        public final List<FullInfoPoint> items;
        public final int selectedIndex;

        SetSearchCommand(List<FullInfoPoint> items, int selectedIndex) {
            super("setSearch", AddToEndStrategy.class);
            this.items = items;
            this.selectedIndex = selectedIndex;
        }

        @Override
        public void apply(PickupStepView view) {
            view.setSearch(items, selectedIndex);
        }
    }

    public class SetSearchLoadingCommand extends ViewCommand<PickupStepView> {

        SetSearchLoadingCommand() {
            super("setSearchLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(PickupStepView view) {
            view.setSearchLoading();
        }
    }

    /**
     * Holds all five arguments in the order the view method takes them, and apply passes them back
     * in that order.
     */
    public class SetHistoryFavouriteCommand extends ViewCommand<PickupStepView> {

        public final List<FullInfoPoint> items;
        public final List<NamedPoint> history;
        public final boolean fromFavourites;
        public final int maxCount;
        public final boolean isEditable;

        SetHistoryFavouriteCommand(List<FullInfoPoint> items, List<NamedPoint> history, boolean fromFavourites, int maxCount, boolean isEditable) {
            super("setHistoryFavourite", AddToEndStrategy.class);
            this.items = items;
            this.history = history;
            this.fromFavourites = fromFavourites;
            this.maxCount = maxCount;
            this.isEditable = isEditable;
        }

        @Override
        public void apply(PickupStepView view) {
            view.setHistoryFavourite(items, history, fromFavourites, maxCount, isEditable);
        }
    }

    /**
     * No arguments; it only reproduces the loading state on replay.
     */
    public class SetHistoryFavouriteLoadingCommand extends ViewCommand<PickupStepView> {

        SetHistoryFavouriteLoadingCommand() {
            super("setHistoryFavouriteLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(PickupStepView view) {
            view.setHistoryFavouriteLoading();
        }
    }

    /**
     * Unlike the Moxy strategies used elsewhere in this class, these mode commands use the app's
     * ReplaceSameTagStrategy, each with its own tag.
     */
    public class SetConfirmedModeCommand extends ViewCommand<PickupStepView> {

        SetConfirmedModeCommand() {
            super("setConfirmedMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void apply(PickupStepView view) {
            view.setConfirmedMode();
        }
    }

    public class SetSelectedModeCommand extends ViewCommand<PickupStepView> {

        SetSelectedModeCommand() {
            super("setSelectedMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void apply(PickupStepView view) {
            view.setSelectedMode();
        }
    }

    public class SetHouseModeCommand extends ViewCommand<PickupStepView> {

        SetHouseModeCommand() {
            super("setHouseMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void apply(PickupStepView view) {
            view.setHouseMode();
        }
    }

    public class SetSearchModeCommand extends ViewCommand<PickupStepView> {

        SetSearchModeCommand() {
            super("setSearchMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void apply(PickupStepView view) {
            view.setSearchMode();
        }
    }

    public class SetDefaultModeCommand extends ViewCommand<PickupStepView> {

        SetDefaultModeCommand() {
            super("setDefaultMode", ReplaceSameTagStrategy.class);
        }

        @Override
        public void apply(PickupStepView view) {
            view.setDefaultMode();
        }
    }

    /**
     * Uses SkipStrategy, so this command runs only through the direct call in hideKeyboard and is
     * never replayed.
     */
    public class HideKeyboardCommand extends ViewCommand<PickupStepView> {

        HideKeyboardCommand() {
            super("hideKeyboard", SkipStrategy.class);
        }

        @Override
        public void apply(PickupStepView view) {
            view.hideKeyboard();
        }
    }

    /**
     * Stored until one view has shown the dialog.
     */
    public class ShowConfirmByTimeDialogCommand extends ViewCommand<PickupStepView> {

        ShowConfirmByTimeDialogCommand() {
            super("showConfirmByTimeDialog", OneExecutionStrategy.class);
        }

        @Override
        public void apply(PickupStepView view) {
            view.showConfirmByTimeDialog();
        }
    }

    /**
     * One command is stored per call, each keeping its own flag value.
     */
    public class SetByTimeAvailableCommand extends ViewCommand<PickupStepView> {

        public final boolean byTimeAvailable;

        SetByTimeAvailableCommand(boolean byTimeAvailable) {
            super("setByTimeAvailable", AddToEndStrategy.class);
            this.byTimeAvailable = byTimeAvailable;
        }

        @Override
        public void apply(PickupStepView view) {
            view.setByTimeAvailable(byTimeAvailable);
        }
    }
}
