/*
 * A callback with no argument, which Command runs on every execute.
 */
package com.ralmedex.stone.action;

public interface Action0 {
    void call();
}
