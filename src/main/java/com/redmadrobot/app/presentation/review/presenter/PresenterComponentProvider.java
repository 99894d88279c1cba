/*
 * a() returns a new FeedbackViewState on every call, as the a_2 value this m subclass supplies.
 */
package com.redmadrobot.app.presentation.review.presenter;

import com.app.registry.i;
import com.app.registry.m;
import com.redmadrobot.app.presentation.feedback2.FeedbackViewState;

public class PresenterComponentProvider extends m {
    @Override
    public com.a.a.b.a_2<? extends i> a() {
		return new FeedbackViewState();
    }
}
