// Stand-in for Braze's Appboy (com.appboy.Appboy). There is no Braze server here: events and user
// attributes are kept in memory and logged, and content cards and the news feed hold what this
// process was given (none come from a server), handed to subscribers on each refresh.
package com.appboy;

import android.content.Context;
import android.util.Log;
import com.appboy.c.b_2;
import com.appboy.c.d_2;
import com.appboy.events.FeedUpdatedEvent;
import com.appboy.events.IEventSubscriber;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Appboy {
    private static Appboy instance;
    private static com.appboy.a.a_2 config;
    private final List<IEventSubscriber<b_2>> contentCardSubscribers = new CopyOnWriteArrayList<>();
    private final List<IEventSubscriber<FeedUpdatedEvent>> feedSubscribers = new CopyOnWriteArrayList<>();
    private final List<IEventSubscriber<d_2>> inAppMessageSubscribers = new CopyOnWriteArrayList<>();
    private final List<com.appboy.e.a.c_2> contentCards = new ArrayList<>();
    private AppboyUser currentUser = new AppboyUser(null);

    /**
     * The context is not used here, unlike Braze, whose getInstance reads it to set up the SDK.
     */
    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) instance = new Appboy();
        return instance;
    }

    public static synchronized boolean configure(Context context, com.appboy.a.a_2 appboyConfig) {
        config = appboyConfig;
        return true;
    }

    public void changeUser(String userId) {
        if (currentUser.getUserId() == null || !currentUser.getUserId().equals(userId)) currentUser = new AppboyUser(userId);
    }

    public AppboyUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Only writes the event to the log here, unlike Braze, which records it for upload to its
     * servers.
     */
    public void logCustomEvent(String eventName, com.appboy.e.b.a_2 properties) {
        Log.d("Appboy", "custom event " + eventName + " " + properties.b() + " user " + currentUser.getUserId());
    }

    public void subscribeToContentCardsUpdates(IEventSubscriber<b_2> subscriber) {
        if (subscriber != null) contentCardSubscribers.add(subscriber);
    }

    public void subscribeToFeedUpdates(IEventSubscriber<FeedUpdatedEvent> subscriber) {
        if (subscriber != null) feedSubscribers.add(subscriber);
    }

    public void subscribeToNewInAppMessages(IEventSubscriber<d_2> subscriber) {
        if (subscriber != null) inAppMessageSubscribers.add(subscriber);
    }

    /**
     * eventClass is ignored here: the subscriber is removed from all three lists, unlike Braze,
     * which uses the class to find the one subscription.
     */
    public <T> void removeSingleSubscription(IEventSubscriber<T> subscriber, Class<T> eventClass) {
        if (subscriber == null) return;
        contentCardSubscribers.remove(subscriber);
        feedSubscribers.remove(subscriber);
        inAppMessageSubscribers.remove(subscriber);
    }

    /** A content card that a campaign sends to this user (the launcher's `card` command). */
    public void addContentCard(com.appboy.e.a.c_2 card) {
        synchronized (contentCards) {
            contentCards.add(card);
        }
    }

    /**
     * fromOfflineStorage is ignored and nothing is fetched here: subscribers get a copy of the
     * cards given to addContentCard, unlike Braze, which refreshes the cards from its servers.
     */
    public void requestContentCardsRefresh(boolean fromOfflineStorage) {
        b_2 event;
        synchronized (contentCards) {
            event = new b_2(new ArrayList<>(contentCards));
        }
        for (IEventSubscriber<b_2> subscriber : contentCardSubscribers) subscriber.trigger(event);
    }

    /**
     * Here the feed event is built from the same content card list, unlike Braze, whose news feed
     * comes from its servers.
     */
    public void requestFeedRefresh() {
        FeedUpdatedEvent event;
        synchronized (contentCards) {
            event = new FeedUpdatedEvent(new ArrayList<>(contentCards));
        }
        for (IEventSubscriber<FeedUpdatedEvent> subscriber : feedSubscribers) subscriber.trigger(event);
    }

    public void logContentCardsDisplayed() {
        Log.d("Appboy", "content cards displayed");
    }
}
