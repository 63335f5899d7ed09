/*
 * Event whose source is the value added to or removed from the session cache, with the session key
 * kept alongside it; the source must not be null.
 */
package com.alrinia.acap.core.openService.common.session.event;

import java.util.EventObject;

public class SessionBindingEvent  extends EventObject {
	
	private static final long serialVersionUID = 1L;
	private String sessionId;
	
	/**
	 * 构造一个绑定事件
	 * 
	 * @param sessionId
	 *            引发本事件的Session的ID
	 * @param source
	 *            绑定到会话的对象
	 */
	public SessionBindingEvent(String sessionId, Object source) {
		super(source);
		this.sessionId = sessionId;
	}
	/**
	 * 引发本事件的Session的ID
	 * @return sessionId
	 */
	public String getSessionId() {
		return sessionId;
	}
}
