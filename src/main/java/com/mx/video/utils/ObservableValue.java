/*
 * Holds one volatile value and a copy-on-write observer list. updateValue compares the values with
 * a null-safe equals, then calls every observer synchronously on the caller's thread, in
 * registration order.
 */
package com.mx.video.utils;

import androidx.annotation.NonNull;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A value that tells its observers when it changes. Setting an equal value notifies nobody.
 */
public class ObservableValue<T> {

    /** Called with the new value. */
    public interface Observer<T> {
        void onChanged(T value);
    }

    private volatile T value;

    /**
     * Copy-on-write lets an observer add or remove observers while it is being notified; the loop
     * sees the list as it was when the loop began.
     */
    private final CopyOnWriteArrayList<Observer<T>> observers = new CopyOnWriteArrayList<>();

    public ObservableValue(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void updateValue(T value) {
        T old = this.value;
        // Equal values are skipped, e.g. a new MXPair(0, 0) replacing an equal one notifies
        // nobody.
        if (old == null ? value == null : old.equals(value)) return;
        this.value = value;
        for (Observer<T> observer : observers) {
            observer.onChanged(value);
        }
    }

    /**
     * Adds the observer and calls it once with the current value.
     */
    public void addObserver(@NonNull Observer<T> observer) {
        observers.add(observer);
        observer.onChanged(value);
    }

    public void removeObserver(@NonNull Observer<T> observer) {
        observers.remove(observer);
    }

    public void clearObservers() {
        observers.clear();
    }
}
