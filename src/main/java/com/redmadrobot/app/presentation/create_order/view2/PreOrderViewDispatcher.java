/*
 * Forwards `PointSelectionView` calls in the same way as the address dispatcher. Each method
 * builds a command holding its arguments, passes it to `a.a` and stops if `S_()` is true.
 * Otherwise it calls the same method on each view in `b` and then passes the command to `a.b`. All
 * three commands use a tag equal to the method name and the strategy class `c_2`.
 */
package com.redmadrobot.app.presentation.create_order.view2;

import com.a.a.b.a_2;
import com.a.a.b.b_2;
import com.redmadrobot.app.presentation.create_order.adapter.item.OptionItem;

import java.util.List;

public class PreOrderViewDispatcher extends a_2<PointSelectionView> implements PointSelectionView {

	@Override
	public void showOptionsList(List<OptionItem> options) {
		ShowOptionsListCommand command = new ShowOptionsListCommand(options);
		a.a(command);
		if (S_()) {
			return;
		}
		for (PointSelectionView i : b) {
			i.showOptionsList(options);
		}
		a.b(command);
	}

	/**
	 * The options list is stored by reference, and `a(...)` hands that same list to the view.
	 */
	public class ShowOptionsListCommand extends b_2<PointSelectionView> {
		public final List<OptionItem> options;

		ShowOptionsListCommand(List<OptionItem> options) {
			super("showOptionsList", com.a.a.b.a.c_2.class);
			this.options = options;
		}

		@Override
		public void a(PointSelectionView i) {
			i.showOptionsList(options);
		}
	}

	/**
	 * `time` is forwarded as is, with no range check in this dispatcher.
	 */
	@Override
	public void showPreOrderTimeSelection(int time) {
		ShowPreOrderTimeSelectionCommand command = new ShowPreOrderTimeSelectionCommand(time);
		a.a(command);
		if (S_()) {
			return;
		}
		for (PointSelectionView i : b) {
			i.showPreOrderTimeSelection(time);
		}
		a.b(command);
	}

	public class ShowPreOrderTimeSelectionCommand extends b_2<PointSelectionView> {
		public final int time;

		ShowPreOrderTimeSelectionCommand(int time) {
			super("showPreOrderTimeSelection", com.a.a.b.a.c_2.class);
			this.time = time;
		}

		@Override
		public void a(PointSelectionView i) {
			i.showPreOrderTimeSelection(time);
		}
	}

	@Override
	public void cleanPreOrder() {
		ClearPreOrderCommand command = new ClearPreOrderCommand();
		a.a(command);
		if (S_()) {
			return;
		}
		for (PointSelectionView i : b) {
			i.cleanPreOrder();
		}
		a.b(command);
	}

	/**
	 * The class is named `ClearPreOrderCommand`, but its tag is `"cleanPreOrder"`, which matches
	 * the method name rather than the class name.
	 */
	public class ClearPreOrderCommand extends b_2<PointSelectionView> {
		ClearPreOrderCommand() {
			super("cleanPreOrder", com.a.a.b.a.c_2.class);
		}

		@Override
		public void a(PointSelectionView i) {
			i.cleanPreOrder();
		}
	}
}
