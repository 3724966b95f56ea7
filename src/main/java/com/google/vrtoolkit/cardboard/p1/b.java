/*
 * Declares three int constants whose values are 0 through 2, listed out of order.
 */
package com.google.vrtoolkit.cardboard.p1;

public interface b {
    int c = 2;
    int a = 0;
    int b = 1;
}
