/*
 * Process-wide event bus keyed by event name. Each register call adds a fresh PublishSubject under
 * the name, and post pushes a value into every subject listed for that name. unregister removes
 * one subject and drops the name once its list is empty. The lazily created singleton is shared by
 * every EventHelper.
 */
package com.cs.common.event;

import android.support.annotation.NonNull;

import com.cs.common.util.LogUtil;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

/**
 * EventManager using RxJava
 */
public class RxEventManager {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile RxEventManager instance;
    private ConcurrentHashMap<Object, List<Subject>> subscriptions = new ConcurrentHashMap<>();

    private RxEventManager() {
    }

    public static RxEventManager getInstance() {
        if (null == instance) {
            synchronized (RxEventManager.class) {
                if (null == instance) {
                    instance = new RxEventManager();
                }
            }
        }
        return instance;
    }

    /**
     * register an event
     */
    public synchronized <T> Observable<T> register(@NonNull Object eventName) {
        List<Subject> subjectList = subscriptions.get(eventName);
        if (null == subjectList) {
            // A copy-on-write list lets post iterate a snapshot while register or unregister
            // change the list on another thread.
            subjectList = new CopyOnWriteArrayList<>();
            subscriptions.put(eventName, subjectList);
        }

        // A PublishSubject passes on only values posted after its subscriber attached; earlier
        // posts are not replayed.
        final PublishSubject<T> subject = PublishSubject.create();

        subjectList.add(subject);

        return subject;
    }

    /**
     * unRegister a subscripion to event manager
     */
    public synchronized RxEventManager unregister(@NonNull Object eventName, @NonNull Observable<?> observable) {
        if (observable == null) {
            return getInstance();
        }
        List<Subject> subjectList = subscriptions.get(eventName);
        if (null != subjectList) {
            subjectList.remove(observable);
            if (isEmpty(subjectList)) {
                subscriptions.remove(eventName);
                LogUtil.log("unregister" + eventName + "  size:" + subjectList.size());
            }
        }
        return getInstance();
    }

    /**
     * post an event
     */
    public void post(@NonNull Object eventName, @NonNull Object content) {
        LogUtil.log("posteventName: " + eventName);
        List<Subject> subjectList = subscriptions.get(eventName);
        // Example: after two register("x") calls, post("x", c) calls onNext(c) on both subjects;
        // with no registration for the name, nothing happens.
        if (!isEmpty(subjectList)) {
            for (Subject subject : subjectList) {
                subject.onNext(content);
                LogUtil.log("onEventeventName: " + eventName);
            }
        }
    }


    public static boolean isEmpty(Collection<Subject> subjectList) {
        return null == subjectList || subjectList.isEmpty();
    }
}
