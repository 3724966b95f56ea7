package com.ralvavik.kaoyantong.base;

/**
 * What every screen offers its presenter: a request failed with this code and message.
 */
public interface IBaseView {

    void showError(int code, String msg);
}
