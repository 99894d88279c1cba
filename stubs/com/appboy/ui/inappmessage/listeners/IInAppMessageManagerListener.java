// Stand-in for Braze UI's IInAppMessageManagerListener.
package com.appboy.ui.inappmessage.listeners;

import com.appboy.e.b_2;
import com.appboy.e.o;
import com.appboy.ui.inappmessage.InAppMessageCloser;
import com.appboy.ui.inappmessage.InAppMessageOperation;

public interface IInAppMessageManagerListener {
    boolean onInAppMessageReceived(b_2 inAppMessage);

    InAppMessageOperation beforeInAppMessageDisplayed(b_2 inAppMessage);

    boolean onInAppMessageClicked(b_2 inAppMessage, InAppMessageCloser closer);

    boolean onInAppMessageButtonClicked(b_2 inAppMessage, o button, InAppMessageCloser closer);

    void onInAppMessageDismissed(b_2 inAppMessage);
}
