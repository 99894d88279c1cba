/*
 * Implements OrderStatusView2 by wrapping every call in a b_2 subclass that stores the arguments
 * and whose a(...) calls the same-named interface method on the view it is given. Each interface
 * method follows one sequence: build that object, pass it to a.a, return early if S_() is true,
 * otherwise call the method on each view in b, then pass the object to a.b. The nested classes
 * differ only in the stored arguments, the tag string and the class handed to the super
 * constructor, and several reuse the same tag.
 */
package com.redmadrobot.app.presentation.order_status.view;

import com.a.a.b.a_2;
import com.a.a.b.b_2;
import com.redmadrobot.taxi.feedback.ProblemDetails;
import com.redmadrobot.b.e.order.Order;

public class OrderStatusView3 extends a_2<OrderStatusView2> implements OrderStatusView2 {
	public class ShowStatusCommand extends b_2<OrderStatusView2> {

        ShowStatusCommand (ProblemDetails status) {
            // Uses the same "loading_promo" tag and b_2 class as HidePromoLoadingCommand and
            // ShowPromoLoadingCommand, but its a calls showStatus with the stored ProblemDetails.
            super("loading_promo", com.a.a.b.a.b_2.class);
            this.status = status;
        }


		@Override
		public void a(OrderStatusView2 vc) {
			vc.showStatus(status);
		}


        public final ProblemDetails status;
    }

	/**
	 * Stores no arguments; its a calls showPickupDialog, under the "showLoading" tag.
	 */
	public class ShowLoadingCommand extends b_2<OrderStatusView2> {

        ShowLoadingCommand () {
            super("showLoading", com.a.a.b.a.a_2.class);
        }


		@Override
		public void a(OrderStatusView2 vc) {
			vc.showPickupDialog();
		}

    }

	/**
	 * Stores no arguments; its a calls showDestinationDialog, under the "hideLoading" tag.
	 */
	public class HideLoadingCommand extends b_2<OrderStatusView2> {

        HideLoadingCommand () {
            super("hideLoading", com.a.a.b.a.a_2.class);
        }


		@Override
		public void a(OrderStatusView2 vc) {
			vc.showDestinationDialog();
		}

    }

	/**
	 * Its a calls showDestinationChanged. It is one of four classes built with d_2.class, along
	 * with the tips, closed-order and need-auth ones.
	 */
	public class ShowOrderDetailDialogCommand extends b_2<OrderStatusView2> {

        ShowOrderDetailDialogCommand () {
            super("showOrderDetailDialog", com.a.a.b.a.d_2.class);
        }


		@Override
		public void a(OrderStatusView2 vc) {
			vc.showDestinationChanged();
		}

    }

	public class ShowCustomTipsDialogCommand extends b_2<OrderStatusView2> {

        ShowCustomTipsDialogCommand (int minTip, int maxTip) {
            super("showCustomTipsDialog", com.a.a.b.a.d_2.class);
            this.minTip = minTip;
            this.maxTip = maxTip;
        }


		@Override
		public void a(OrderStatusView2 vc) {
			// minTip and maxTip are passed on in the order stored, as showEtaMinutes(minTip,
			// maxTip).
			vc.showEtaMinutes(minTip, maxTip);
		}


        public final int minTip;
        public final int maxTip;
    }

	public class OrderClosedCommand extends b_2<OrderStatusView2> {

        OrderClosedCommand (String closedOrderId) {
            super("onOrderClosed", com.a.a.b.a.d_2.class);
            this.closedOrderId = closedOrderId;
        }


		@Override
		public void a(OrderStatusView2 vc) {
			// The stored closedOrderId becomes the argument of showOperatorPhone.
			vc.showOperatorPhone(closedOrderId);
		}


        public final String closedOrderId;
    }

	public class ShowOrderCommand extends b_2<OrderStatusView2> {

        /**
         * Keeps the animated flag together with the order, so the later showOrderEditable call
         * gets the same choice.
         */
        ShowOrderCommand (Order order, boolean animated) {
            super("showOrder", com.a.a.b.a.a_2.class);
            this.order = order;
            this.animated = animated;
        }


		@Override
		public void a(OrderStatusView2 vc) {
			vc.showOrderEditable(order, animated);
		}


        public final Order order;
        public final boolean animated;
    }

	public class HidePromoLoadingCommand extends b_2<OrderStatusView2> {

        HidePromoLoadingCommand () {
            // Same tag and class as ShowStatusCommand; stores nothing and its a calls
            // showCancelDialog.
            super("loading_promo", com.a.a.b.a.b_2.class);
        }


		@Override
		public void a(OrderStatusView2 vc) {
			vc.showCancelDialog();
		}

    }

	public class ShowPromoLoadingCommand extends b_2<OrderStatusView2> {

        /**
         * Also tagged "loading_promo"; stores nothing and its a calls updateCarInfo.
         */
        ShowPromoLoadingCommand () {
            super("loading_promo", com.a.a.b.a.b_2.class);
        }


		@Override
		public void a(OrderStatusView2 vc) {
			vc.updateCarInfo();
		}

    }

	public class ShowErrorMessageCommand extends b_2<OrderStatusView2> {

        /**
         * Both error classes and ShowSuccessCommand pass e_2.class. The two error classes share
         * the "showError" tag, one holding a message string and the other an int code.
         */
        ShowErrorMessageCommand (String errorMessage, android.view.View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.errorMessage = errorMessage;
            this.view = view;
        }


		@Override
		public void a(OrderStatusView2 vc) {
			vc.showError(errorMessage, view);
		}


        public final String errorMessage;
        /**
         * The object keeps a reference to the anchor View, so that View stays reachable for as
         * long as the object does.
         */
        public final android.view.View view;
    }

	public class ShowErrorCodeCommand extends b_2<OrderStatusView2> {

        ShowErrorCodeCommand (int errorCode, android.view.View view) {
            super("showError", com.a.a.b.a.e_2.class);
            this.errorCode = errorCode;
            this.view = view;
        }


		@Override
		public void a(OrderStatusView2 vc) {
			vc.showError(errorCode, view);
		}


        public final int errorCode;
        public final android.view.View view;
    }

	public class ShowSuccessCommand extends b_2<OrderStatusView2> {

        ShowSuccessCommand (int messageId, android.view.View view) {
            super("showSuccess", com.a.a.b.a.e_2.class);
            this.messageId = messageId;
            this.view = view;
        }


		@Override
		public void a(OrderStatusView2 vc) {
			vc.showSuccess(messageId, view);
		}


        public final int messageId;
        public final android.view.View view;
    }

	public class NeedAuthDialogCommand extends b_2<OrderStatusView2> {

        NeedAuthDialogCommand () {
            // Stores no arguments; its a calls showNeedAuthDialog.
            super("showNeedAuthDialog", com.a.a.b.a.d_2.class);
        }


		@Override
		public void a(OrderStatusView2 vc) {
			vc.showNeedAuthDialog();
		}

    }


	@Override
	public void showStatus(ProblemDetails status) {
		ShowStatusCommand cmd = new ShowStatusCommand(status);
		// a.a gets the object before the S_() check, so it receives it even on the early return;
		// a.b is reached only after every view in b has been called.
		a.a(cmd);
		if (S_()) {
			return;
		}
		// Views are called in b's iteration order. With an empty b no view is called, but a.b
		// still receives the object.
		for (OrderStatusView2 vc : b) {
			vc.showStatus(status);
		}
		a.b(cmd);
	}

	@Override
	public void showPickupDialog() {
		ShowLoadingCommand cmd = new ShowLoadingCommand();
		a.a(cmd);
		if (S_()) {
			return;
		}
		for (OrderStatusView2 vc : b) {
			vc.showPickupDialog();
		}
		a.b(cmd);
	}

	@Override
	public void showDestinationDialog() {
		HideLoadingCommand cmd = new HideLoadingCommand();
		a.a(cmd);
		if (S_()) {
			return;
		}
		for (OrderStatusView2 vc : b) {
			vc.showDestinationDialog();
		}
		a.b(cmd);
	}

	@Override
	public void showDestinationChanged() {
		ShowOrderDetailDialogCommand cmd = new ShowOrderDetailDialogCommand();
		a.a(cmd);
		if (S_()) {
			return;
		}
		for (OrderStatusView2 vc : b) {
			vc.showDestinationChanged();
		}
		a.b(cmd);
	}

	@Override
	public void showEtaMinutes(int minTip, int maxTip) {
		// The same two ints go, in the same order, into the stored object and into each view call.
		ShowCustomTipsDialogCommand cmd = new ShowCustomTipsDialogCommand(minTip, maxTip);
		a.a(cmd);
		if (S_()) {
			return;
		}
		for (OrderStatusView2 vc : b) {
			vc.showEtaMinutes(minTip, maxTip);
		}
		a.b(cmd);
	}

	@Override
	public void showOperatorPhone(String closedOrderId) {
		OrderClosedCommand cmd = new OrderClosedCommand(closedOrderId);
		a.a(cmd);
		if (S_()) {
			return;
		}
		for (OrderStatusView2 vc : b) {
			vc.showOperatorPhone(closedOrderId);
		}
		a.b(cmd);
	}

	@Override
	public void showOrderEditable(Order order, boolean animated) {
		ShowOrderCommand cmd = new ShowOrderCommand(order, animated);
		a.a(cmd);
		if (S_()) {
			return;
		}
		for (OrderStatusView2 vc : b) {
			vc.showOrderEditable(order, animated);
		}
		a.b(cmd);
	}

	@Override
	public void showCancelDialog() {
		HidePromoLoadingCommand cmd = new HidePromoLoadingCommand();
		a.a(cmd);
		if (S_()) {
			return;
		}
		for (OrderStatusView2 vc : b) {
			vc.showCancelDialog();
		}
		a.b(cmd);
	}

	@Override
	public void updateCarInfo() {
		ShowPromoLoadingCommand cmd = new ShowPromoLoadingCommand();
		a.a(cmd);
		if (S_()) {
			return;
		}
		for (OrderStatusView2 vc : b) {
			vc.updateCarInfo();
		}
		a.b(cmd);
	}

	@Override
	public void showError(String errorMessage, android.view.View anchor) {
		ShowErrorMessageCommand cmd = new ShowErrorMessageCommand(errorMessage, anchor);
		a.a(cmd);
		if (S_()) {
			return;
		}
		for (OrderStatusView2 vc : b) {
			vc.showError(errorMessage, anchor);
		}
		a.b(cmd);
	}

	@Override
	public void showError(int errorCode, android.view.View anchor) {
		ShowErrorCodeCommand cmd = new ShowErrorCodeCommand(errorCode, anchor);
		a.a(cmd);
		if (S_()) {
			return;
		}
		for (OrderStatusView2 vc : b) {
			vc.showError(errorCode, anchor);
		}
		a.b(cmd);
	}

	@Override
	public void showSuccess(int messageId, android.view.View anchor) {
		ShowSuccessCommand cmd = new ShowSuccessCommand(messageId, anchor);
		a.a(cmd);
		if (S_()) {
			return;
		}
		for (OrderStatusView2 vc : b) {
			vc.showSuccess(messageId, anchor);
		}
		a.b(cmd);
	}

	@Override
	public void showNeedAuthDialog() {
		// As in every method here, a new object is built per call, so a.a and a.b each receive a
		// fresh one every time.
		NeedAuthDialogCommand cmd = new NeedAuthDialogCommand();
		a.a(cmd);
		if (S_()) {
			return;
		}
		for (OrderStatusView2 vc : b) {
			vc.showNeedAuthDialog();
		}
		a.b(cmd);
	}
}
