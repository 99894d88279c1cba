/*
 * Implements ErrorPanelView by turning each call into a nested command that stores the call's
 * arguments; the command's a(view) repeats the call. Each public method passes its command to a.a
 * and returns at once if S_() is true. Otherwise it calls the same method on every view in b and
 * then passes the command to a.b. The visibility setters pass a_2.class, showToPoints and
 * swapToPoints pass c_2.class, and the dialog, error and success commands pass d_2 or e_2.
 */
package com.redmadrobot.app.presentation.search2;

import android.view.View;
import com.redmadrobot.model.point.FullInfoPoint;
import java.util.List;

/**
 * View state for {@link ErrorPanelView}: records each command and forwards it to the attached views.
 */
public class RoutePointsViewCommands extends com.a.a.b.a_2<ErrorPanelView> implements ErrorPanelView {
    public class NeedAuthDialogCommand extends com.a.a.b.b_2<ErrorPanelView> {

        NeedAuthDialogCommand() {
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(ErrorPanelView view) {
            view.showNeedAuthDialog();
        }
    }

    /**
     * Stores the pos given to setToPointInvisible, and a(view) calls setToPointInvisible with that
     * value.
     */
    public class SetToPointInvisibleCommand extends com.a.a.b.b_2<ErrorPanelView> {
        public final int position;

        SetToPointInvisibleCommand(int position) {
            super("setToPointInvisible", com.a.a.b.a.a_2.class);
            this.position = position;
        }

        @Override
        public void a(ErrorPanelView view) {
            view.setToPointInvisible(this.position);
        }
    }

    /**
     * Mirrors SetToPointInvisibleCommand but with its own tag, so visible and invisible calls
     * carry different tags.
     */
    public class SetToPointVisibleCommand extends com.a.a.b.b_2<ErrorPanelView> {
        public final int position;

        SetToPointVisibleCommand(int position) {
            super("setToPointVisible", com.a.a.b.a.a_2.class);
            this.position = position;
        }

        @Override
        public void a(ErrorPanelView view) {
            view.setToPointVisible(this.position);
        }
    }

    /**
     * Keeps the FullInfoPoint and its position in the order showConfirmDeleteDialog takes them,
     * and passes them back in that same order.
     */
    public class ShowConfirmDeleteDialogCommand extends com.a.a.b.b_2<ErrorPanelView> {
        public final FullInfoPoint address;
        public final int position;

        ShowConfirmDeleteDialogCommand(FullInfoPoint p, int pos) {
            super("showConfirmDeleteDialog", com.a.a.b.a.d_2.class);
            address = p;
            position = pos;
        }

        @Override
        public void a(ErrorPanelView view) {
            view.showConfirmDeleteDialog(this.address, this.position);
        }
    }

    public class ShowErrorCommand extends com.a.a.b.b_2<ErrorPanelView> {
        public final View anchorView;
        public final int position;

        ShowErrorCommand(int pos, View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.position = pos;
            this.anchorView = view;
        }

        @Override
        public void a(ErrorPanelView view) {
            view.showError(this.position, this.anchorView);
        }
    }

    public class ShowErrorMessageCommand extends com.a.a.b.b_2<ErrorPanelView> {
        public final View anchorView;
        public final String message;

        ShowErrorMessageCommand(String msg, View anchorView) {
            super("showError", com.a.a.b.a.e_2.class);
            this.message = msg;
            this.anchorView = anchorView;
        }

        @Override
        public void a(ErrorPanelView view) {
            view.showError(this.message, this.anchorView);
        }
    }

    public class ShowSuccessCommand extends com.a.a.b.b_2<ErrorPanelView> {
        public final View anchorView;
        public final int position;

        ShowSuccessCommand(int pos, View view) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.position = pos;
            this.anchorView = view;
        }

        @Override
        public void a(ErrorPanelView view) {
            view.showSuccess(this.position, this.anchorView);
        }
    }

    /**
     * The constructor takes the list first and the flag second, matching showToPoints. points
     * holds the caller's list reference, not a copy.
     */
    public class ShowToPointsCommand extends com.a.a.b.b_2<ErrorPanelView> {
        public final boolean animate;
        public final List<FullInfoPoint> points;

        ShowToPointsCommand(List<FullInfoPoint> p, boolean animate1) {
            super("showToPoints", com.a.a.b.a.c_2.class);
            points = p;
            animate = animate1;
        }

        @Override
        public void a(ErrorPanelView view) {
            view.showToPoints(this.points, this.animate);
        }
    }

    /**
     * fromIndex and toIndex keep the argument order: swapToPoints(0, 2) stores fromIndex 0 and
     * toIndex 2 and repeats swapToPoints(0, 2). No range check is made here.
     */
    public class SwapToPointsCommand extends com.a.a.b.b_2<ErrorPanelView> {
        public final int fromIndex;
        public final int toIndex;

        SwapToPointsCommand(int pos1, int pos2) {
            super("swapToPoints", com.a.a.b.a.c_2.class);
            this.fromIndex = pos1;
            this.toIndex = pos2;
        }

        @Override
        public void a(ErrorPanelView view) {
            view.swapToPoints(this.fromIndex, this.toIndex);
        }
    }

    @Override
    public void showToPoints(List<FullInfoPoint> points, boolean animate) {
        ShowToPointsCommand command = new ShowToPointsCommand(points, animate);
        // The command goes to a.a before the S_() check, so it is handed over even if the views in
        // b are then skipped.
        a.a(command);

        // If S_() is true the method ends here, without calling the views in b or a.b.
        if (S_()) {
            return;
        }

        // Each view in b gets the original list and flag directly.
        for (ErrorPanelView view : b) {
            view.showToPoints(points, animate);
        }

        // a.b receives the same instance as a.a, and only after every view in b has returned
        // normally.
        a.b(command);
    }

    @Override
    public void swapToPoints(int fromPos, int toPos) {
        // The positions are passed on unchecked, so equal or out-of-range values reach both the
        // command and the views as given.
        SwapToPointsCommand command = new SwapToPointsCommand(fromPos, toPos);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ErrorPanelView view : b) {
            view.swapToPoints(fromPos, toPos);
        }

        a.b(command);
    }

    @Override
    public void setToPointVisible(int pos) {
        SetToPointVisibleCommand command = new SetToPointVisibleCommand(pos);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ErrorPanelView view : b) {
            view.setToPointVisible(pos);
        }

        a.b(command);
    }

    @Override
    public void setToPointInvisible(int pos) {
        // Follows the same order as setToPointVisible above, using SetToPointInvisibleCommand
        // instead.
        SetToPointInvisibleCommand command = new SetToPointInvisibleCommand(pos);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ErrorPanelView view : b) {
            view.setToPointInvisible(pos);
        }

        a.b(command);
    }

    @Override
    public void showConfirmDeleteDialog(FullInfoPoint p, int pos) {
        // Both the point and its position are captured, so a(view) shows the dialog for the same
        // pair.
        ShowConfirmDeleteDialogCommand command = new ShowConfirmDeleteDialogCommand(p, pos);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ErrorPanelView view : b) {
            view.showConfirmDeleteDialog(p, pos);
        }

        a.b(command);
    }

    @Override
    public void showError(String text, View anchorView) {
        ShowErrorMessageCommand command = new ShowErrorMessageCommand(text, anchorView);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ErrorPanelView view : b) {
            view.showError(text, anchorView);
        }

        a.b(command);
    }

    @Override
    public void showError(int resourceId, View anchorView) {
        ShowErrorCommand command = new ShowErrorCommand(resourceId, anchorView);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ErrorPanelView view : b) {
            view.showError(resourceId, anchorView);
        }

        a.b(command);
    }

    @Override
    public void showSuccess(int resourceId, View anchorView) {
        ShowSuccessCommand command = new ShowSuccessCommand(resourceId, anchorView);
        a.a(command);

        if (S_()) {
            return;
        }

        for (ErrorPanelView view : b) {
            view.showSuccess(resourceId, anchorView);
        }

        a.b(command);
    }

    @Override
    public void showNeedAuthDialog() {
        // Same order as the other methods: a.a, early return on S_(), calls on b, then a.b.
        NeedAuthDialogCommand command = new NeedAuthDialogCommand();
        a.a(command);

        if (S_()) {
            return;
        }

        for (ErrorPanelView view : b) {
            view.showNeedAuthDialog();
        }

        a.b(command);
    }
}
