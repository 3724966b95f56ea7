/*
 * Hands out API implementations. The chat converter is cached as one shared instance. Each call
 * creates a new account API. The interactive and action APIs come back as JDK dynamic proxies,
 * with a VHProxyHandler wrapping a fresh internal implementation.
 */
package com.pelvador.business.impl;

import com.pelvador.business.core.IAccountApi;
import com.pelvador.business.core.IActionNetApi;
import com.pelvador.business.core.IChatInfoDataApi;
import com.pelvador.business.core.IInteractiveNetApi;

import java.lang.reflect.Proxy;

/**
 * 接口实现工厂：互动与活动接口经 VHProxyHandler 代理（登录、非空参数检查）
 */
public class PelvadorNetApiFactory {
    private static IChatInfoDataApi chatApi;

    /**
     * Built on first use and reused afterwards.
     */
    public static IChatInfoDataApi createChatApi() {
        if (chatApi == null) chatApi = new DataInfoDataApi();
        return chatApi;
    }

    public static IAccountApi createAccountApi() {
        return new AccountApi();
    }

    public static IInteractiveNetApi createInteractiveApi() {
        // Every method call on the returned interface goes through VHProxyHandler before it
        // reaches InteractiveInternalApi.
        return (IInteractiveNetApi) Proxy.newProxyInstance(IInteractiveNetApi.class.getClassLoader(),
                new Class[]{IInteractiveNetApi.class}, new VHProxyHandler(new InteractiveInternalApi()));
    }

    public static IActionNetApi createActionApi() {
        return (IActionNetApi) Proxy.newProxyInstance(IActionNetApi.class.getClassLoader(),
                new Class[]{IActionNetApi.class}, new VHProxyHandler(new ActionInternalApi()));
    }
}
