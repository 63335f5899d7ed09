/*
 * Looks up the session user named by the optional MSESSIONID request parameter and exposes it to
 * subclass handlers as a model attribute of type T, after running the overridable initM hook.
 */
package com.alrinia.acap.core.openService.common.web;

import com.alrinia.acap.core.openService.common.session.SessionCacheManagement;

import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Controller控制器基类
 *
 */
public abstract class BaseController<T> {

    /**
     * 初始化
     */
    public void initM() {

    }

    @ModelAttribute
    public T get(@RequestParam(value = "MSESSIONID", required = false) String mSessionId) {
        initM();
        // 首先去SessionCache里面检查缓存数据是否存在
        if (mSessionId == null) {
            return null;
        } else {
            // The cast is unchecked, so a cached object of another type fails only where a handler
            // uses it as T.
            return (T)SessionCacheManagement.getSessionUser(mSessionId);
        }
    }

}
