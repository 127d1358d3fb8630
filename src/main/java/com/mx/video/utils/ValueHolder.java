/*
 * reset() goes through updateValue, so observers hear about it only when the current value differs
 * from the first one.
 */
package com.mx.video.utils;

/**
 * An observable value that remembers its first value and can go back to it, e.g. the playing
 * position when a new source is set.
 */
public class ValueHolder<T> extends ObservableValue<T> {

    private final T initial;

    public ValueHolder(T initial) {
        super(initial);
        this.initial = initial;
    }

    public void reset() {
        updateValue(initial);
    }
}
