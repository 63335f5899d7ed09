package com.alrinia.acap.core.openService.common.session.event;

import java.util.EventListener;

/** 
* 描述: 监听事件
*/
public interface SessionAttributeListener extends EventListener{
	/**
	 * 绑定一个对象到Session.
	 * 
	 * @param sbe
	 */
	public void attributeAdded(SessionBindingEvent sbe);	
	
	/**
	 * Called after eviction. The event's source is the removed value, or a plain Object when the key held nothing.
	 */
	public void attributeRemoved(SessionBindingEvent sbe);
}
