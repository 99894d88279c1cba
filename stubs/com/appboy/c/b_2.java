// Stand-in for Braze's ContentCardsUpdatedEvent (shrunk name com.appboy.c.b_2):
// b() = getAllCards, c() = getUnviewedCardCount.
package com.appboy.c;

import com.appboy.e.a.c_2;
import java.util.List;

public class b_2 {
    private final List<c_2> cards;

    public b_2(List<c_2> cards) {
        this.cards = cards;
    }

    public List<c_2> b() {
        return cards;
    }

    public int c() {
        int unviewed = 0;
        for (c_2 card : cards) if (!card.k()) unviewed++;
        return unviewed;
    }
}
