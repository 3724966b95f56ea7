package com.ralvavik.kaoyantong.base;

import com.ralvavik.kaoyantong.MyApp;

/**
 * Request-side constants: where web pages keep their cache.
 */
public class Request {

    public static final String CACHE_DIR_PATH = MyApp.getAppContext().getCacheDir().getAbsolutePath() + "/webcache";
}
