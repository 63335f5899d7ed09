/*
 * Checks against the configured DataSource that adding a User to SessionCacheManagement inserts a
 * login_log row for its key, and that removing it sets the logout time. A value that is not a User
 * writes nothing. Random UUID keys keep each run's rows apart from earlier data.
 */
package com.alrinia.acap.core.openService.common.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.alrinia.acap.core.openService.auth.orm.User;

import java.util.Map;
import java.util.UUID;

import javax.sql.DataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;

@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration("classpath:applicationContext.xml")
public class LoginLogSessionListenerTest {

	@Autowired
	private DataSource dataSource;

	@Test
	public void recordsLoginAndLogoutOfUsersOnly() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		String key = UUID.randomUUID().toString();
		User user = new User();
		user.setAccount("alice");
		user.setClientIP("127.0.0.1");

		SessionCacheManagement.add(key, user);
		Map<String, Object> row = jdbc.queryForMap("SELECT * FROM login_log WHERE session_id = ?", key);
		// Lookups ignore case, because queryForMap returns a case-insensitive map.
		assertEquals("alice", row.get("ACCOUNT"));
		assertEquals("127.0.0.1", row.get("CLIENT_IP"));
		assertNotNull(row.get("LOGIN_TIME"));
		assertNull(row.get("LOGOUT_TIME"));

		SessionCacheManagement.remove(key);
		// The logout updates the same row, which is found again by session id.
		assertNotNull(jdbc.queryForMap("SELECT * FROM login_log WHERE session_id = ?", key).get("LOGOUT_TIME"));

		String other = UUID.randomUUID().toString();
		SessionCacheManagement.add(other, "not a user");
		SessionCacheManagement.remove(other);
		// A count of 0 shows that neither adding nor removing a String reached login_log.
		assertEquals(Integer.valueOf(0), jdbc.queryForObject("SELECT COUNT(*) FROM login_log WHERE session_id = ?", Integer.class, other));
	}
}
