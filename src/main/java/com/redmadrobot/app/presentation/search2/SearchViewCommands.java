/*
 * Implements ErrorDialogView by turning each call into a command object and routing it through the
 * inherited members a, b and S_. Every method follows one sequence: build the command with the
 * call's arguments, pass it to a.a, and return at once if S_() is true. Otherwise it calls the
 * same method with the same arguments on each element of b, and finally passes the command to a.b.
 * Each nested command class keeps the arguments in final fields and passes a tag string and a
 * class to its super constructor. Its a(target) makes the original call again on the given target.
 */
package com.redmadrobot.app.presentation.search2;

import android.view.View;
import com.a.a.b.b_2;
import com.a.a.b.a.d_2;
import com.a.a.b.a.e_2;
import com.redmadrobot.app.util.ReplaceSameTagStrategy;
import com.redmadrobot.model.point.FullInfoPoint;
import com.redmadrobot.app.model.NamedPoint;
import java.util.List;

// View state: records each command and replays it to the attached views.
public class SearchViewCommands extends com.a.a.b.a_2<ErrorDialogView> implements ErrorDialogView {

    /**
     * This is the pattern for every method below. a.a receives the command before the S_() check,
     * so it gets the command even when the method returns early. a.b is reached only after the
     * loop over b has run, and is skipped on the early return.
     */
    @Override
    public void setByTimeAvailable(boolean available) {
        SetByTimeAvailableCommand cmd = new SetByTimeAvailableCommand(available);
        this.a.a(cmd);
        if (this.S_()) {
            return;
        }
        // If b holds no views the loop does nothing, but a.b is still called with the command.
        for (ErrorDialogView v : this.b) {
            v.setByTimeAvailable(available);
        }
        this.a.b(cmd);
    }
    /**
     * The five mode methods (default, search, house, selected, confirmed) take no arguments. Their
     * commands all use ReplaceSameTagStrategy, each under a tag equal to its own method name.
     */
    @Override
    public void setDefaultMode() {
        SetDefaultModeCommand cmd = new SetDefaultModeCommand();
        this.a.a(cmd);
        if (this.S_()) {
            return;
        }
        for (ErrorDialogView v : this.b) {
            v.setDefaultMode();
        }
        this.a.b(cmd);
    }

    @Override
    public void setSearchMode() {
        SetSearchModeCommand cmd = new SetSearchModeCommand();
        this.a.a(cmd);
        if (this.S_()) {
            return;
        }
        for (ErrorDialogView v : this.b) {
            v.setSearchMode();
        }
        this.a.b(cmd);
    }
    @Override
    public void setHouseMode() {
        SetHouseModeCommand cmd = new SetHouseModeCommand();
        this.a.a(cmd);
        if (this.S_()) {
            return;
        }
        for (ErrorDialogView v : this.b) {
            v.setHouseMode();
        }
        this.a.b(cmd);
    }
    @Override
    public void setSelectedMode() {
        SetSelectedModeCommand cmd = new SetSelectedModeCommand();
        this.a.a(cmd);
        if (this.S_()) {
            return;
        }
        for (ErrorDialogView v : this.b) {
            v.setSelectedMode();
        }
        this.a.b(cmd);
    }


    @Override
    public void setConfirmedMode() {
        SetConfirmedModeCommand cmd = new SetConfirmedModeCommand();
        this.a.a(cmd);
        if (this.S_()) {
            return;
        }
        for (ErrorDialogView v : this.b) {
            v.setConfirmedMode();
        }
        this.a.b(cmd);
    }

    /**
     * The two loading methods carry no data, so their commands hold only the tag, the class and
     * the call they repeat.
     */
    @Override
    public void setHistoryFavouriteLoading() {
        SetHistoryFavouriteLoadingCommand cmd = new SetHistoryFavouriteLoadingCommand();
        this.a.a(cmd);
        if (this.S_()) {
            return;
        }
        for (ErrorDialogView v : this.b) {
            v.setHistoryFavouriteLoading();
        }
        this.a.b(cmd);
    }
    @Override
    public void setSearchLoading() {
        SetSearchLoadingCommand cmd = new SetSearchLoadingCommand();
        this.a.a(cmd);
        if (this.S_()) {
            return;
        }
        for (ErrorDialogView v : this.b) {
            v.setSearchLoading();
        }
        this.a.b(cmd);
    }
    /**
     * The five arguments go unchanged both to each view in b and into the command's fields, in the
     * same order. The command keeps the two lists by reference, since its constructor just assigns
     * them.
     */
    @Override
    public void setHistoryFavourite(List<FullInfoPoint> favouris, List<NamedPoint> history, boolean isLoading, int offset, boolean isClear) {
        SetHistoryFavouriteCommand cmd = new SetHistoryFavouriteCommand(favouris, history, isLoading, offset, isClear);
        this.a.a(cmd);
        if (this.S_()) {
            return;
        }
        for (ErrorDialogView v : this.b) {
            v.setHistoryFavourite(favouris, history, isLoading, offset, isClear);
        }
        this.a.b(cmd);
    }
    @Override
    public void clearSearchEditTextFocus() {
        ClearSearchEditTextFocusCommand cmd = new ClearSearchEditTextFocusCommand();
        this.a.a(cmd);
        if (this.S_()) {
            return;
        }
        for (ErrorDialogView v : this.b) {
            v.clearSearchEditTextFocus();
        }
        this.a.b(cmd);
    }
    /**
     * items and offset reach the views unchanged, and the command keeps offset under the field
     * name position.
     */
    @Override
    public void setSearch(List<FullInfoPoint> items, int offset) {
        SetSearchCommand cmd = new SetSearchCommand(items, offset);
        this.a.a(cmd);
        if (this.S_()) {
            return;
        }
        for (ErrorDialogView v : this.b) {
            v.setSearch(items, offset);
        }
        this.a.b(cmd);
    }
    /**
     * No check is made on item before it is stored in the command and forwarded, so a null passes
     * straight through to every view.
     */
    @Override
    public void setSelectedItem(FullInfoPoint item) {
        SetSelectedItemCommand cmd = new SetSelectedItemCommand(item);
        this.a.a(cmd);
        if (this.S_()) {
            return;
        }
        for (ErrorDialogView v : this.b) {
            v.setSelectedItem(item);
        }
        this.a.b(cmd);
    }
    @Override
    public void showConfirmByTimeDialog() {
        ShowConfirmByTimeDialogCommand cmd = new ShowConfirmByTimeDialogCommand();
        this.a.a(cmd);
        if (this.S_()) {
            return;
        }
        for (ErrorDialogView v : this.b) {
            v.showConfirmByTimeDialog();
        }
        this.a.b(cmd);
    }
    @Override
    public void clearInput() {
        ClearInputCommand cmd = new ClearInputCommand();
        this.a.a(cmd);
        if (this.S_()) {
            return;
        }
        for (ErrorDialogView v : this.b) {
            v.clearInput();
        }
        this.a.b(cmd);
    }
    /**
     * Both showError overloads build different command classes but pass the same tag "showError"
     * and class e_2, so the two kinds of command carry identical tags.
     */
    @Override
    public void showError(String message, View view) {
        ShowErrorCommand cmd = new ShowErrorCommand(message, view);
        this.a.a(cmd);
        if (this.S_()) {
            return;
        }
        for (ErrorDialogView v : this.b) {
            v.showError(message, view);
        }
        this.a.b(cmd);
    }

    /**
     * The compiler picks this overload by the int argument type. Its command stores code instead
     * of a message and calls the int overload again when applied.
     */
    @Override
    public void showError(int code, View view) {
        ShowErrorCodeCommand cmd = new ShowErrorCodeCommand(code, view);
        this.a.a(cmd);
        if (this.S_()) {
            return;
        }
        for (ErrorDialogView v : this.b) {
            v.showError(code, view);
        }
        this.a.b(cmd);
    }
    @Override
    public void showSuccess(int code, View view) {
        ShowSuccessCommand cmd = new ShowSuccessCommand(code, view);
        this.a.a(cmd);
        if (this.S_()) {
            return;
        }
        for (ErrorDialogView v : this.b) {
            v.showSuccess(code, view);
        }
        this.a.b(cmd);
    }
    @Override
    public void showNeedAuthDialog() {
        ShowNeedAuthDialogCommand cmd = new ShowNeedAuthDialogCommand();
        this.a.a(cmd);
        if (this.S_()) {
            return;
        }
        for (ErrorDialogView v : this.b) {
            v.showNeedAuthDialog();
        }
        this.a.b(cmd);
    }


    /**
     * This is one of eight commands built with com.a.a.b.a.a_2; the others are the two loading,
     * history/favourite, search, selected-item, focus and clear-input commands. It captures the
     * boolean so a(target) passes the same value the live views received.
     */
    public class SetByTimeAvailableCommand extends b_2<ErrorDialogView> {
        public final boolean available;

        SetByTimeAvailableCommand(boolean available) {
            super("setByTimeAvailable", com.a.a.b.a.a_2.class);
            this.available = available;
        }

        /**
         * a(target) only forwards the call. It never consults S_() or b, so applying a stored
         * command touches just the one target given.
         */
        @Override
        public void a(ErrorDialogView target) {
            target.setByTimeAvailable(this.available);
        }
    }

    /**
     * This and ShowNeedAuthDialogCommand are the only two commands built with d_2 as their class.
     */
    public class ShowConfirmByTimeDialogCommand extends b_2<ErrorDialogView> {
        ShowConfirmByTimeDialogCommand() { super("showConfirmByTimeDialog", d_2.class); }

        @Override
        public void a(ErrorDialogView target) {
            target.showConfirmByTimeDialog();
        }
    }
    public class SetDefaultModeCommand extends b_2<ErrorDialogView> {
        SetDefaultModeCommand() { super("setDefaultMode", ReplaceSameTagStrategy.class); }

        @Override
        public void a(ErrorDialogView target) {
            target.setDefaultMode();
        }
    }
    public class SetSearchModeCommand extends b_2<ErrorDialogView> {
        SetSearchModeCommand() { super("setSearchMode", ReplaceSameTagStrategy.class); }

        @Override
        public void a(ErrorDialogView target) {
            target.setSearchMode();
        }
    }
    public class SetHouseModeCommand extends b_2<ErrorDialogView> {
        SetHouseModeCommand() { super("setHouseMode", ReplaceSameTagStrategy.class); }

        @Override
        public void a(ErrorDialogView target) {
            target.setHouseMode();
        }
    }
    public class SetSelectedModeCommand extends b_2<ErrorDialogView> {
        SetSelectedModeCommand() { super("setSelectedMode", ReplaceSameTagStrategy.class); }

        @Override
        public void a(ErrorDialogView target) {
            target.setSelectedMode();
        }
    }

    public class SetConfirmedModeCommand extends b_2<ErrorDialogView> {
        SetConfirmedModeCommand() { super("setConfirmedMode", ReplaceSameTagStrategy.class); }

        @Override
        public void a(ErrorDialogView target) {
            target.setConfirmedMode();
        }
    }
    public class SetHistoryFavouriteLoadingCommand extends b_2<ErrorDialogView> {
        SetHistoryFavouriteLoadingCommand() { super("setHistoryFavouriteLoading", com.a.a.b.a.a_2.class); }

        @Override
        public void a(ErrorDialogView target) {
            target.setHistoryFavouriteLoading();
        }
    }
    public class SetSearchLoadingCommand extends b_2<ErrorDialogView> {
        SetSearchLoadingCommand() {
            super("setSearchLoading", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(ErrorDialogView target) {
            target.setSearchLoading();
        }
    }
    /**
     * Fields map by position from setHistoryFavourite's arguments: favouris to favourites, history
     * to history, isLoading to isLoading, offset to index and isClear to isFavourite. a(target)
     * passes them back in that order, so the view gets the original arguments.
     */
    public class SetHistoryFavouriteCommand extends b_2<ErrorDialogView> {
        public final List<FullInfoPoint> favourites;
        public final List<NamedPoint> history;
        public final boolean isLoading;
        /**
         * index holds the caller's offset. For example, setHistoryFavourite(f, h, false, 20, true)
         * stores index 20 and isFavourite true, and a(target) replays setHistoryFavourite(f, h,
         * false, 20, true).
         */
        public final int index;
        public final boolean isFavourite;

        SetHistoryFavouriteCommand(List<FullInfoPoint> favourites, List<NamedPoint> history, boolean isLoading, int index, boolean isFavourite) {
            super("setHistoryFavourite", com.a.a.b.a.a_2.class);
            this.favourites = favourites;
            this.history = history;
            this.isLoading = isLoading;
            this.index = index;
            this.isFavourite = isFavourite;
        }

        @Override
        public void a(ErrorDialogView target) {
            target.setHistoryFavourite(this.favourites, this.history, this.isLoading, this.index, this.isFavourite);
        }
    }
    public class SetSearchCommand extends b_2<ErrorDialogView> {
        public final List<FullInfoPoint> items;
        /**
         * position holds setSearch's offset argument. For example, setSearch(items, 40) stores 40
         * here and a(target) replays setSearch(items, 40).
         */
        public final int position;

        SetSearchCommand(List<FullInfoPoint> items, int position) {
            super("setSearch", com.a.a.b.a.a_2.class);
            this.items = items;
            this.position = position;
        }

        @Override
        public void a(ErrorDialogView target) {
            target.setSearch(this.items, this.position);
        }
    }
    public class SetSelectedItemCommand extends b_2<ErrorDialogView> {
        public final FullInfoPoint item;

        SetSelectedItemCommand(FullInfoPoint item) {
            super("setSelectedItem", com.a.a.b.a.a_2.class);
            this.item = item;
        }

        @Override
        public void a(ErrorDialogView target) {
            target.setSelectedItem(this.item);
        }
    }
    public class ClearSearchEditTextFocusCommand extends b_2<ErrorDialogView> {
        ClearSearchEditTextFocusCommand() {
            super("clearSearchEditTextFocus", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(ErrorDialogView target) {
            target.clearSearchEditTextFocus();
        }
    }
    public class ClearInputCommand extends b_2<ErrorDialogView> {
        ClearInputCommand() {
            super("clearInput", com.a.a.b.a.a_2.class);
        }

        @Override
        public void a(ErrorDialogView target) {
            target.clearInput();
        }
    }


    /**
     * Keeps the View passed along with the message, so the command holds a reference to that view
     * for as long as the command object itself is held.
     */
    public class ShowErrorCommand extends b_2<ErrorDialogView> {
        public final String message;
        public final View view;

        ShowErrorCommand(String message, View view) {
        super("showError", e_2.class);
        this.message = message;
        this.view = view;
        }

        @Override
        public void a(ErrorDialogView target) {
            target.showError(this.message,this.view);
        }
    }
    /**
     * Shares the "showError" tag and e_2 class with ShowErrorCommand. Only the stored field type,
     * int code versus String message, decides which showError overload a(target) calls.
     */
    public class ShowErrorCodeCommand extends b_2<ErrorDialogView> {
        public final int code;
        public final View view;

        ShowErrorCodeCommand(int code, View view) {
            super("showError", e_2.class);
            this.code = code;
            this.view = view;
        }

        @Override
        public void a(ErrorDialogView target) {
            target.showError(this.code,this.view);
        }
    }
    /**
     * Has the same shape as ShowErrorCodeCommand, an int code plus a View, with class e_2. Its tag
     * is "showSuccess", and a(target) calls showSuccess.
     */
    public class ShowSuccessCommand extends b_2<ErrorDialogView> {
        public final int code;
        public final View view;

        ShowSuccessCommand(int code, View view) {
            super("showSuccess", e_2.class);
            this.code = code;
            this.view = view;
        }

        @Override
        public void a(ErrorDialogView target) {
            target.showSuccess(this.code,this.view);
        }
    }
    /**
     * Has no fields, so a(target) calls showNeedAuthDialog on the target with nothing captured
     * from the original call.
     */
    public class ShowNeedAuthDialogCommand extends b_2<ErrorDialogView> {
        ShowNeedAuthDialogCommand() {
            super("showNeedAuthDialog", d_2.class);
        }

        @Override
        public void a(ErrorDialogView target) {
            target.showNeedAuthDialog();
        }
    }


}
