/*
 * Stores the Spring ApplicationContext in a static field when Spring calls setApplicationContext,
 * so static code such as CacheUtil can fetch beans by type without injection.
 */
package com.alrinia.acap.core.core.util.bean;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * CoreContextHolder<br>
 * <b>功能：</b>持有Spring上下文，供非Spring管理的类取得Bean<br>
 */
public class CoreContextHolder implements ApplicationContextAware {

	private static ApplicationContext context;

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) {
		// The field is static, so every caller sees the context passed in the latest call.
		context = applicationContext;
	}

	/**
	 * 上下文未启动或无此类型的Bean时返回null
	 */
	public static <T> T getBean(Class<T> type) {
		return context == null ? null : context.getBeanProvider(type).getIfAvailable();
	}
}
