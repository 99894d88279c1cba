// Stand-in for Braze's FeedUpdatedEvent: the news feed's cards after a refresh.
package com.appboy.events;

import com.appboy.e.a.c_2;
import java.util.List;

public class FeedUpdatedEvent {
    private final List<c_2> cards;

    public FeedUpdatedEvent(List<c_2> cards) {
        this.cards = cards;
    }

    public int getUnreadCardCount() {
        int unread = 0;
        for (c_2 card : cards) if (!card.k()) unread++;
        return unread;
    }
}
