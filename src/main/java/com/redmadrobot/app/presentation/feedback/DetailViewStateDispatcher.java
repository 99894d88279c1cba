/*
 * Implements OrderDetailsView with the same command fan-out as ContentViewStateDispatcher. Each
 * call is wrapped in a b_2 command and given to a.a. Unless S_() is true, the call then goes to
 * every OrderDetailsView in this.b, and the command is given to a.b. Commands keep their arguments
 * in final fields, and a(viewState) repeats the call on the view passed in. Besides the dialog,
 * error, success and auth methods, this class carries paged-list and loading-state updates, and it
 * has no showLoading, hideLoading or fillUserName.
 */
package com.redmadrobot.app.presentation.feedback;

import android.view.View;
import androidx.paging.PagedList;
import com.a.a.b.a_2;
import com.a.a.b.b_2;
import com.redmadrobot.geo.Currency;
import com.redmadrobot.model.history.HistoryOrder;
import com.redmadrobot.b.e.order.Order;
import com.redmadrobot.domain.loading.LoadingState;
import java.util.List;

public class DetailViewStateDispatcher extends a_2<OrderDetailsView> implements OrderDetailsView {

    @Override
    public void showOrderDetailDialog(Order order, Currency orderDetails) {
        // a.a gets the command before S_() is checked, so the early return cannot skip it.
        ShowOrderDetailDialogCommand command = new ShowOrderDetailDialogCommand(order, orderDetails);
        a.a(command);
        // With S_() true the views are left untouched, and a.b is skipped for this command.
        if (S_()) return;

        for (OrderDetailsView view : this.b) {
            view.showOrderDetailDialog(order, orderDetails);
        }
        a.b(command);
    }

    /**
     * Holds the Order and Currency references passed in, so a later repeat shows these exact
     * objects.
     */
    public class ShowOrderDetailDialogCommand extends b_2<OrderDetailsView> {
        public final Order order;
        public final Currency orderDetails;

        ShowOrderDetailDialogCommand(Order order, Currency orderDetails) {
            super("showOrderDetailDialog", com.a.a.b.a.d_2.class);
            this.order = order;
            this.orderDetails = orderDetails;
        }

        @Override
        public void a(OrderDetailsView viewState) {
            viewState.showOrderDetailDialog(this.order, this.orderDetails);
        }
    }

    @Override
    public void updatePagedList(PagedList<com.f.a.d_2<com.f.a.i>> pagedList) {
        // The PagedList reference itself is stored, so a replay gives views the same list object
        // and not a snapshot of its contents.
        UpdatePagedListCommand command = new UpdatePagedListCommand(pagedList);
        a.a(command);
        if (S_()) return;

        for (OrderDetailsView view : this.b) {
            view.updatePagedList(pagedList);
        }
        a.b(command);
    }

    public class UpdatePagedListCommand extends b_2<OrderDetailsView> {
        public final PagedList<com.f.a.d_2<com.f.a.i>> pagedList;

        UpdatePagedListCommand(PagedList<com.f.a.d_2<com.f.a.i>> pagedList) {
            // Uses a_2.class, the same class that UpdateLoadingStateCommand passes.
            super("updatePagedList", com.a.a.b.a.a_2.class);
            this.pagedList = pagedList;
        }

        @Override
        public void a(OrderDetailsView viewState) {
            viewState.updatePagedList(this.pagedList);
        }
    }

    @Override
    public void updateLoadingState(LoadingState orderStatus, boolean isLoading, List<HistoryOrder> items) {
        // All three arguments are captured in one command, so a replay restores orderStatus,
        // isLoading and items together.
        UpdateLoadingStateCommand command = new UpdateLoadingStateCommand(orderStatus, isLoading, items);
        a.a(command);
        if (S_()) return;

        for (OrderDetailsView view : this.b) {
            view.updateLoadingState(orderStatus, isLoading, items);
        }
        a.b(command);
    }

    public class UpdateLoadingStateCommand extends b_2<OrderDetailsView> {
        public final LoadingState orderStatus;
        public final boolean isLoading;
        /**
         * items is the caller's List reference, so adding to or clearing that list after this call
         * changes what a later replay passes to the view.
         */
        public final List<HistoryOrder> items;

        UpdateLoadingStateCommand(LoadingState orderStatus, boolean isLoading, List<HistoryOrder> items) {
            super("updateLoadingState", com.a.a.b.a.a_2.class);
            this.orderStatus = orderStatus;
            this.isLoading = isLoading;
            this.items = items;
        }

        @Override
        public void a(OrderDetailsView viewState) {
            viewState.updateLoadingState(this.orderStatus, this.isLoading, this.items);
        }
    }

    @Override
    public void showError(String message, View view) {
        DetailErrorMessageCommand command = new DetailErrorMessageCommand(message, view);
        a.a(command);
        if (S_()) return;

        // Named v because the parameter view is in scope, and Java does not allow a local variable
        // to reuse that name.
        for (OrderDetailsView v : this.b) {
            v.showError(message, view);
        }
        a.b(command);
    }

    public class DetailErrorMessageCommand extends b_2<OrderDetailsView> {
        public final String message;
        public final View view;

        DetailErrorMessageCommand(String message, View view) {
            // Shares the name "showError" and e_2.class with DetailErrorCommand. The two differ
            // only by class and by a String field versus an int field.
            super("showError", com.a.a.b.a.e_2.class);
            this.message = message;
            this.view = view;
        }

        @Override
        public void a(OrderDetailsView viewState) {
            viewState.showError(this.message, this.view);
        }
    }

    @Override
    public void showError(int resourceId, View view) {
        DetailErrorCommand command = new DetailErrorCommand(resourceId, view);
        a.a(command);
        if (S_()) return;

        for (OrderDetailsView v : this.b) {
            v.showError(resourceId, view);
        }
        a.b(command);
    }

    public class DetailErrorCommand extends b_2<OrderDetailsView> {
        public final int code;
        public final View view;

        DetailErrorCommand(int code, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.code = code;
            this.view = view;
        }

        /**
         * The stored value is an int, so this replay calls the int overload of showError again.
         */
        @Override
        public void a(OrderDetailsView viewState) {
            viewState.showError(this.code, this.view);
        }
    }

    @Override
    public void showSuccess(int resourceId, View view) {
        // Same flow as showError(int, View), recorded as a DetailSuccessCommand that also passes
        // e_2.class.
        DetailSuccessCommand command = new DetailSuccessCommand(resourceId, view);
        a.a(command);
        if (S_()) return;

        for (OrderDetailsView v : this.b) {
            v.showSuccess(resourceId, view);
        }
        a.b(command);
    }

    public class DetailSuccessCommand extends b_2<OrderDetailsView> {
        public final int code;
        public final View view;

        DetailSuccessCommand(int code, View view) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.code = code;
            this.view = view;
        }

        @Override
        public void a(OrderDetailsView viewState) {
            viewState.showSuccess(this.code, this.view);
        }
    }

    @Override
    public void showNeedAuthDialog() {
        // DetailNeedAuthDialogCommand holds no data and, like the dialog command, passes
        // d_2.class.
        DetailNeedAuthDialogCommand command = new DetailNeedAuthDialogCommand();
        a.a(command);
        if (S_()) return;

        for (OrderDetailsView view : this.b) {
            view.showNeedAuthDialog();
        }
        a.b(command);
    }

    public class DetailNeedAuthDialogCommand extends b_2<OrderDetailsView> {
        DetailNeedAuthDialogCommand() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(OrderDetailsView viewState) {
            viewState.showNeedAuthDialog();
        }
    }
}
