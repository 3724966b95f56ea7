/*
 * Declares four int constants whose values are 0 through 3, listed out of order.
 */
package com.google.vrtoolkit.cardboard.p1;

public interface a_2 {
    int d = 3;
    int b = 1;
    int a = 0;
    int c = 2;
}
