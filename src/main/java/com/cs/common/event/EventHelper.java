/*
 * Per-screen wrapper over the shared RxEventManager. subscribe registers a new subject for an
 * event name and delivers its values on the Android main thread, while unsubscribeAll drops these
 * subscriptions and subjects together. One map entry is kept per event name, and all live
 * subscriptions sit in one CompositeSubscription.
 */
package com.cs.common.event;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * EventHelper
 */
public class EventHelper {
    public RxEventManager eventManager = RxEventManager.getInstance();
    private Map<String, Observable<?>> subscriptions;
    private CompositeSubscription compositeSubscription;

    public EventHelper() {
        subscriptions = new HashMap<>();
        compositeSubscription = new CompositeSubscription();
    }

    public <T> void subscribe(final String event, Action1<T> action1) {
        Observable<T> subscription = eventManager.register(event);
        subscriptions.put(event, subscription);

        compositeSubscription.add(
                subscription
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(action1, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        }));
    }

    /**
     * Unsubscribes the held subscriptions first, then removes each stored subject from the shared
     * manager.
     */
    public void unsubscribeAll() {
        // In RxJava 1, an unsubscribed CompositeSubscription unsubscribes anything added later, so
        // subscriptions made after this call are dropped at once.
        compositeSubscription.unsubscribe();

        for (Map.Entry<String, Observable<?>> entry : subscriptions.entrySet()) {
            eventManager.unregister(entry.getKey(), entry.getValue());
        }
    }

    public void post(Object event, Object content) {
        eventManager.post(event, content);
    }
}
