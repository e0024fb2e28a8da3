/*
 * A one-argument callback, which ParamCommand runs with the value given to execute.
 */
package com.ralmedex.stone.action;

public interface Action1<T> {
    void call(T t);
}
