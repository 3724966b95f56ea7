/*
 * Declares an empty public interface with no constants or methods.
 */
package com.google.vrtoolkit.cardboard.p1;

public interface d_2 {
}
