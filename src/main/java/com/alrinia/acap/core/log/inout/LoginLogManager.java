/*
 * Writes login and logout times into the login_log table through a JdbcTemplate built from the
 * given DataSource. A login inserts one row keyed by session id; a logout stamps logout_time on
 * every row that has that session id, using the database clock.
 */
package com.alrinia.acap.core.log.inout;

import com.alrinia.acap.core.core.entity.LogInOut;

import javax.sql.DataSource;

import org.springframework.jdbc.core.JdbcTemplate;

/**
 * LoginLogManager<br>
 * <b>功能：</b>登录日志写入login_log表<br>
 */
public class LoginLogManager {

	private final JdbcTemplate jdbcTemplate;

	public LoginLogManager(DataSource dataSource) {
		this.jdbcTemplate = new JdbcTemplate(dataSource);
	}

	public void logLogin(LogInOut inout) {
		jdbcTemplate.update("INSERT INTO login_log (account, session_id, client_ip, app_name, login_time) VALUES (?, ?, ?, ?, CURRENT_TIMESTAMP)",
				inout.getAccount(), inout.getSessionId(), inout.getClientIP(), inout.getAppname());
	}

	public void logLogout(LogInOut inout) {
		jdbcTemplate.update("UPDATE login_log SET logout_time = CURRENT_TIMESTAMP WHERE session_id = ?", inout.getSessionId());
	}
}
