/*
 * Minimal presenter contract with one no-argument start() method.
 */
package com.ralvavik.kaoyantong.pelvadorUutils;

/**
 * Base presenter.
 */
public interface BasePresenter {

    void start();

}
