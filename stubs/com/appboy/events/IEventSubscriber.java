// Stand-in for Braze's IEventSubscriber: a listener of one kind of SDK event.
package com.appboy.events;

public interface IEventSubscriber<T> {
    void trigger(T event);
}
