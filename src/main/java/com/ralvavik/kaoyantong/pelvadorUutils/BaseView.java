/*
 * Generic view contract that receives its presenter of type T through setPresenter.
 */
package com.ralvavik.kaoyantong.pelvadorUutils;

/**
 * Base view.
 */

public interface BaseView<T> {

    void setPresenter(T presenter);

}
