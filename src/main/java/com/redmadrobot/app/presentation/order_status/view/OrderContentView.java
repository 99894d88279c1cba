/*
 * Implements SelectOrderView by wrapping each showOrders call in a ShowContentCommand that keeps
 * both lists and whose a calls showOrders on the view it is given. The command is passed to a.a.
 * If S_() is false, the call is forwarded to every view in b and the command is then passed to
 * a.b.
 */
package com.redmadrobot.app.presentation.order_status.view;

import com.a.a.b.a_2;
import com.a.a.b.b_2;
import com.redmadrobot.b.e.order.Order;

import java.util.List;

public class OrderContentView extends a_2<SelectOrderView> implements SelectOrderView {
	public class ShowContentCommand extends b_2<SelectOrderView> {

        ShowContentCommand (List<Order> orders, List<String> messages) {
            super("showContent", com.a.a.b.a.a_2.class);
            this.orders = orders;
            this.messages = messages;
        }


		@Override
		public void a(SelectOrderView vc) {
			vc.showOrders(orders, messages);
		}


        public final List<Order> orders;
        public final List<String> messages;
    }

	@Override
	public void showOrders(List<Order> orders, List<String> messages) {
		ShowContentCommand cmd = new ShowContentCommand(orders, messages);
		a.a(cmd);
		if (S_()) {
			return;
		}
		for (SelectOrderView vc : b) {
			vc.showOrders(orders, messages);
		}
		a.b(cmd);
	}
}
