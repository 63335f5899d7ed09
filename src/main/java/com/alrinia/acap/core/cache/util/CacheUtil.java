/*
 * Looks up a named Spring cache through the CacheManager bean found by CoreContextHolder.
 */
package com.alrinia.acap.core.cache.util;

import com.alrinia.acap.core.core.util.bean.CoreContextHolder;

import org.springframework.cache.Cache;
import org.springframework.cache.CacheManager;

/**
 * CacheUtil<br>
 * <b>功能：</b>从应用的CacheManager取得缓存<br>
 */
public class CacheUtil {

	public static Cache getCache(String name) {
		CacheManager manager = CoreContextHolder.getBean(CacheManager.class);
		// Gives null when no CacheManager bean is available; otherwise the result is whatever the
		// manager returns for that name.
		return manager == null ? null : manager.getCache(name);
	}
}
