/*
 * Writes login and logout records when session entries are added or removed. It acts only when
 * in-out logging is enabled and the stored value is a User; other values are ignored.
 */
package com.alrinia.acap.core.openService.common.session;

import com.alrinia.acap.core.core.base.LogContext;
import com.alrinia.acap.core.core.entity.LogInOut;
import com.alrinia.acap.core.core.util.bean.CoreContextHolder;
import com.alrinia.acap.core.log.common.LogConfig;
import com.alrinia.acap.core.log.inout.LoginLogManager;
import com.alrinia.acap.core.openService.auth.orm.User;
import com.alrinia.acap.core.openService.common.session.event.SessionAttributeListener;
import com.alrinia.acap.core.openService.common.session.event.SessionBindingEvent;

/** 
* 描述: 登陆日志，监听有用户登陆和用户注销的时间
*/
public class LoginLogSessionListener implements SessionAttributeListener{

	@Override
	public void attributeAdded(SessionBindingEvent event) {
		if(LogConfig.isInOut()){
				LoginLogManager log = CoreContextHolder.getBean(LoginLogManager.class);
				LogInOut inout = new LogInOut();
                User user = null;
                // Non-User values stop here, before any field of the record is set.
                if(!(event.getSource() instanceof User)){
                	return;
                }
            	user = (User) event.getSource();
                inout.setAccount(user.getAccount());
                inout.setSessionId(event.getSessionId());
                inout.setClientIP(user.getClientIP());

                // The application name is copied only when a log context is initialised and holds
                // a log; otherwise the record has no app name.
                if(LogContext.isInit() && LogContext.getLog()!=null){
                	inout.setAppname(LogContext.getLog().getAppName());
                }
                log.logLogin(inout);
		}
	}

	@Override
	public void attributeRemoved(SessionBindingEvent event) {
		if(LogConfig.isInOut()){
				LoginLogManager log = CoreContextHolder.getBean(LoginLogManager.class);
				LogInOut inout = new LogInOut();
                // A removal event for a key that held nothing carries a plain Object, so it logs
                // no logout.
                if(!(event.getSource() instanceof User)){
                	return;
                }
                // The logout record carries only the session key, not the account or client IP.
                inout.setSessionId(event.getSessionId());
                log.logLogout(inout);
		}
	}
}
