/*
 * Turns each PickupListView call into a command object and fans it out to the views held in b.
 * Each override creates a command with the call's arguments and hands it to a.a. If S_() returns
 * true it stops there. Otherwise it invokes the same method on each view in b and finally hands
 * the command to a.b. The nested command classes keep those arguments in final fields and, in
 * a(view), make the same call on a given view. Their class tokens split them into four groups:
 * a_2, c_2, d_2 and e_2.
 */
package com.redmadrobot.app.presentation.create_order.view2;

import android.view.View;

import com.redmadrobot.model.point.FullInfoPoint;

import java.util.List;

/**
 * Records each call as a command, then forwards it to every attached view.
 */
public class CreateOrderViewDispatcher extends com.a.a.b.a_2<PickupListView>
        implements PickupListView {


    @Override
    public void showToPoints(List<FullInfoPoint> points, boolean selectLast) {

        // The command holds the caller's list object itself, so changes made to that list after
        // this call are visible through the command's points field.
        ShowToPointsCommand command = new ShowToPointsCommand(points, selectLast);
        a.a(command);

        if (S_())
            return;


        for (PickupListView view : b)

        {
            // Each view gets the very same list instance; one view changing it affects what the
            // following views in b receive.
            view.showToPoints(points, selectLast);
        }


        a.b(command);


    }

    @Override
    public void swapToPoints(int oldPosition, int newPosition) {

        // The two positions are stored and forwarded without any range or equality check, so a
        // swap of a position with itself still produces a command.
        SwapToPointsCommand command = new SwapToPointsCommand(oldPosition, newPosition);
        a.a(command);

        if (S_())
            return;


        for (PickupListView view : b)

        {
            view.swapToPoints(oldPosition, newPosition);
        }


        a.b(command);


    }

    @Override
    public void setToPointVisible(int position) {

        // Visible and invisible use separate command classes, each keeping one position; nothing
        // here links a later call for the same position to an earlier one.
        SetToPointVisibleCommand command = new SetToPointVisibleCommand(position);
        a.a(command);

        if (S_())
            return;


        for (PickupListView view : b)

        {
            view.setToPointVisible(position);
        }


        a.b(command);


    }

    @Override
    public void setToPointInvisible(int position) {

        SetToPointInvisibleCommand command = new SetToPointInvisibleCommand(position);
        a.a(command);

        if (S_())
            return;


        for (PickupListView view : b)

        {
            view.setToPointInvisible(position);
        }


        a.b(command);


    }

    @Override
    public void showConfirmDeleteDialog(FullInfoPoint point, int position) {

        // Both the point and its position are kept, so the views receive the object and its index
        // together.
        ShowConfirmDeleteDialogCommand command = new ShowConfirmDeleteDialogCommand(point, position);
        a.a(command);

        if (S_())
            return;


        for (PickupListView view : b)

        {
            view.showConfirmDeleteDialog(point, position);
        }


        a.b(command);


    }

    @Override
    public void showError(String message, View redTint) {

        ShowErrorMessageCommand command = new ShowErrorMessageCommand(message, redTint);
        // Tagged "showError" like the int overload; the argument type picks which command class is
        // built.
        a.a(command);

        if (S_())
            return;


        for (PickupListView view : b)

        {
            view.showError(message, redTint);
        }


        a.b(command);


    }

    @Override
    public void showError(int resourceId, View redTint) {

        ShowErrorCodeCommand command = new ShowErrorCodeCommand(resourceId, redTint);
        a.a(command);

        if (S_())
            return;


        for (PickupListView view : b)

        {
            view.showError(resourceId, redTint);
        }


        a.b(command);


    }

    @Override
    public void showSuccess(int ordinal, View greenTint) {

        // ordinal is stored as position in the command.
        ShowSuccessCommand command = new ShowSuccessCommand(ordinal, greenTint);
        a.a(command);

        if (S_())
            return;


        for (PickupListView view : b)

        {
            view.showSuccess(ordinal, greenTint);
        }


        a.b(command);


    }

    @Override
    public void showNeedAuthDialog() {

        ShowNeedAuthDialogCommand command = new ShowNeedAuthDialogCommand();
        a.a(command);

        // When S_() is true the return skips the loop and a.b, though a.a has already received the
        // command.
        if (S_())
            return;


        for (PickupListView view : b)

        {
            view.showNeedAuthDialog();
        }


        a.b(command);


    }
    /**
     * Shares the d_2 token only with the confirm-delete command in this file.
     */
    public class ShowNeedAuthDialogCommand extends com.a.a.b.b_2<PickupListView> {

        ShowNeedAuthDialogCommand(){super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }

        @Override
        public void a(PickupListView view) {

            view.showNeedAuthDialog();

        }


    }
    public class ShowSuccessCommand extends com.a.a.b.b_2<PickupListView> {
        public final View view;
        public final int position;

        ShowSuccessCommand(int position,View view){super("showSuccess", com.a.a.b.a.e_2.class);
            this.position = position;
            this.view = view;
        }

        @Override
        public void a(PickupListView view) {

            // this.view must be used because the parameter view hides the field.
            view.showSuccess(position, this.view);

        }


    }
    public class ShowErrorCodeCommand extends com.a.a.b.b_2<PickupListView> {
        public final int resourceId;
        public final View view;

        ShowErrorCodeCommand(int resourceId,View view){super("showError", com.a.a.b.a.e_2.class);
            this.resourceId = resourceId;
            this.view = view;
        }

        @Override
        public void a(PickupListView view) {

            view.showError(resourceId, this.view);

        }


    }
    public class ShowErrorMessageCommand extends com.a.a.b.b_2<PickupListView> {
        public final String message;
        public final View view;

        ShowErrorMessageCommand(String message,View view){super("showError", com.a.a.b.a.e_2.class);
            this.message = message;
            this.view = view;
        }

        @Override
        public void a(PickupListView view) {

            view.showError(message, this.view);

        }


    }
    /**
     * Uses the d_2 token, like the auth dialog command.
     */
    public class ShowConfirmDeleteDialogCommand extends com.a.a.b.b_2<PickupListView> {
        public final FullInfoPoint point;
        public final int position;

        ShowConfirmDeleteDialogCommand(FullInfoPoint point,int position){super("showConfirmDeleteDialog", com.a.a.b.a.d_2.class);
            this.point = point;
            this.position = position;
        }

        @Override
        public void a(PickupListView view) {

            view.showConfirmDeleteDialog(point, position);

        }


    }
    /**
     * The visibility commands are the only ones here using the a_2 token.
     */
    public class SetToPointInvisibleCommand extends com.a.a.b.b_2<PickupListView> {
        public final int position;

        SetToPointInvisibleCommand(int position){super("setToPointInvisible", com.a.a.b.a.a_2.class);
            this.position = position;
        }

        @Override
        public void a(PickupListView view) {

            view.setToPointInvisible(position);

        }


    }
    public class SetToPointVisibleCommand extends com.a.a.b.b_2<PickupListView> {
        public final int position;

        SetToPointVisibleCommand(int position){super("setToPointVisible", com.a.a.b.a.a_2.class);
            this.position = position;
        }

        @Override
        public void a(PickupListView view) {

            view.setToPointVisible(position);

        }


    }
    /**
     * The swap and list commands are the only ones in this file using the c_2 token.
     */
    public class SwapToPointsCommand extends com.a.a.b.b_2<PickupListView> {
        public final int oldPosition;
        public final int newPosition;

        SwapToPointsCommand(int oldPosition,int newPosition){super("swapToPoints", com.a.a.b.a.c_2.class);
            this.oldPosition = oldPosition;
            this.newPosition = newPosition;
        }

        @Override
        public void a(PickupListView view) {

            // Stored positions are passed back in their original order, old first, new second.
            view.swapToPoints(oldPosition, newPosition);

        }


    }
    public class ShowToPointsCommand extends com.a.a.b.b_2<PickupListView> {
        public final List<FullInfoPoint> points;
        public final boolean selectLast;

        /**
         * The list argument is kept by reference, not copied, and selectLast is stored as given.
         */
        ShowToPointsCommand(List<FullInfoPoint> points,boolean selectLast){super("showToPoints", com.a.a.b.a.c_2.class);
            this.points = points;
            this.selectLast = selectLast;
        }

        @Override
        public void a(PickupListView view) {

            view.showToPoints(points, selectLast);

        }


    }
}
