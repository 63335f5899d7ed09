/*
 * Keeps session values in the Spring cache named msession, keyed by the MSESSIONID request header,
 * and tells every registered listener after each add and remove. All state is static. If the cache
 * could not be obtained, every method does nothing and returns null or false, and no events fire.
 */
package com.alrinia.acap.core.openService.common.session;

import com.alrinia.acap.core.cache.util.CacheUtil;
import com.alrinia.acap.core.openService.common.session.event.SessionAttributeListener;
import com.alrinia.acap.core.openService.common.session.event.SessionBindingEvent;

import java.util.Iterator;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.springframework.cache.Cache;

/** 
* 描述: 基于Cache类的Session实现
*/
public class SessionCacheManagement {

	/**
	 * Listeners are called in the order they were added, on the caller's thread.
	 */
	private static Vector listeners =  new Vector();
	private static Cache cache = CacheUtil.getCache("msession");

	static{
		// Registered at class load, so login logging is in place before the first add.
		addListener(new LoginLogSessionListener());
	}
	
	public static void addListener(SessionAttributeListener listener){
		listeners.add(listener);
	}
	
	private static void notifyAddListeners(SessionBindingEvent event){
		Iterator iter = listeners.iterator();
		while(iter.hasNext()){
			SessionAttributeListener listener = (SessionAttributeListener)iter.next();
			listener.attributeAdded(event);
		}
	}
	
	private static void notifyRemoveListeners(SessionBindingEvent event){
		Iterator iter = listeners.iterator();
		while(iter.hasNext()){
			SessionAttributeListener listener = (SessionAttributeListener)iter.next();
			listener.attributeRemoved(event);
		}
	}
	
	public static void add(String key,Object entity){
		if ( cache == null){return;}
		// Overwriting an existing key still fires an add event.
		cache.put(key, entity);
		//触发事件
		notifyAddListeners(new SessionBindingEvent(key, entity));
	}
	
	public static Object get(String key){
		if ( cache == null){return null;}
		Cache.ValueWrapper valueWrapper = cache.get(key);
		if(valueWrapper!=null)
			return valueWrapper.get();
		return null;
	}
	
	public static Boolean contain(String key){
		if ( cache == null){return false;}
		if(cache.get(key)!=null){
			return true;
		}
		return false;
	}
	
	public static void remove(String key){
		if ( cache == null){return;}
		// The value is read before eviction so listeners receive what was removed. EventObject
		// rejects a null source, so a plain Object stands in when the key held nothing.
		Object entity = get(key);
		cache.evict(key);
		//触发事件
		notifyRemoveListeners(new SessionBindingEvent(key, entity != null ? entity : new Object()));
	} 
	
	/** 
	* 获取前端传入的Session，
	* @param request
	* @return
	*/
	public static String getSessionKey(HttpServletRequest request){
		String sessionKey = request.getHeader("MSESSIONID");
		return sessionKey;
	}


	/**
	 * 根据SessionKey获取缓存中的用户
	 * @param sessionKey
	 * @return
	 */
	public static  Object getSessionUser( String sessionKey) {

		// A missing header gives a null key, which returns null without a cache lookup.
		if(sessionKey!=null){
			//sess存在
			//根据SessionKey得到User
			if(SessionCacheManagement.contain(sessionKey)){
				return SessionCacheManagement.get(sessionKey);
			}

		}
		return null;
	}
}
