// Stand-in for Braze UI's AppboyInAppMessageManager: keeps the in-app messages handed to it and, on
// request, offers the newest to the listener while an activity is registered. Nothing is drawn:
// a message the listener lets through counts as shown.
package com.appboy.ui.inappmessage;

import android.app.Activity;
import android.content.Context;
import com.appboy.Appboy;
import com.appboy.e.b_2;
import com.appboy.events.IEventSubscriber;
import com.appboy.ui.inappmessage.listeners.IInAppMessageManagerListener;
import java.util.ArrayDeque;
import java.util.Deque;

public final class AppboyInAppMessageManager {
    private static AppboyInAppMessageManager instance;
    private final Deque<b_2> messages = new ArrayDeque<>();
    private Context applicationContext;
    private Activity activity;
    private IInAppMessageManagerListener listener;
    private IEventSubscriber<com.appboy.c.d_2> subscriber;

    public static synchronized AppboyInAppMessageManager getInstance() {
        if (instance == null) instance = new AppboyInAppMessageManager();
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public void ensureSubscribedToInAppMessageEvents(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (subscriber != null) return;
        subscriber = event -> {
            if (listener == null || !listener.onInAppMessageReceived(event.a())) addInAppMessage(event.a());
        };
        Appboy.getInstance(context).subscribeToNewInAppMessages(subscriber);
    }

    public void setCustomInAppMessageManagerListener(IInAppMessageManagerListener listener) {
        this.listener = listener;
    }

    public void registerInAppMessageManager(Activity activity) {
        this.activity = activity;
    }

    public void unregisterInAppMessageManager(Activity activity) {
        if (this.activity == activity) this.activity = null;
    }

    public synchronized void addInAppMessage(b_2 message) {
        if (message != null) messages.push(message);
    }

    /**
     * Nothing is drawn here: a DISPLAY_NOW message only leaves the stack and counts as shown,
     * DISCARD drops it and DISPLAY_LATER puts it back on top, unlike Braze, which shows the
     * message's view in the registered activity.
     */
    public synchronized boolean requestDisplayInAppMessage() {
        if (activity == null || messages.isEmpty()) return false;
        b_2 message = messages.pop();
        InAppMessageOperation operation = listener != null ? listener.beforeInAppMessageDisplayed(message) : InAppMessageOperation.DISPLAY_NOW;
        if (operation == InAppMessageOperation.DISPLAY_LATER) messages.push(message);
        return operation == InAppMessageOperation.DISPLAY_NOW;
    }
}
