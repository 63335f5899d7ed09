/*
 * Runs CryptoFilter in front of the application's Spring context and the example controller
 * through MockMvc and checks the encrypted responses end to end. decrypt uses the login key set
 * when no session key is given, and the fixed pair plus the session key otherwise. The tests also
 * cover gzip applied after encryption, OPTIONS passing through, plain logout and per-session
 * users.
 */
package com.alrinia.acap.core.openService.common.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.options;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.alrinia.acap.core.core.base.LogContext;
import com.alrinia.acap.core.core.util.crypto.DesCrypto;
import com.alrinia.acap.core.openService.common.Constants;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.util.StreamUtils;
import org.springframework.web.context.WebApplicationContext;

/**
 * The real CryptoFilter in front of the shipped Spring config and the example controller.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextConfiguration("classpath:applicationContext.xml")
public class CryptoFilterTest {

	@Autowired
	private WebApplicationContext context;

	private MockMvc mvc;

	private final DesCrypto des = new DesCrypto();

	@Before
	public void setUp() {
		// DispatcherServlet is mapped on "/", so the servlet path is the whole path
		mvc = MockMvcBuilders.webAppContextSetup(context).addFilters(new CryptoFilter())
				.defaultRequest(get("/").with(request -> {
					// Clearing pathInfo completes that mapping; for example, the URI /m/user gives
					// the servlet path /m/user with no path info.
					request.setServletPath(request.getRequestURI());
					request.setPathInfo(null);
					return request;
				})).build();
	}

	private MockHttpServletResponse perform(RequestBuilder request) throws Exception {
		return mvc.perform(request).andReturn().getResponse();
	}

	/**
	 * A null session key means the body came from login, before any session exists.
	 */
	private String decrypt(String body, String sessionKey) {
		return sessionKey == null ? des.strDec(body, "<LOGIN_KEY1>", "<LOGIN_KEY2>", Constants.login_key3)
				: des.strDec(body, Constants.key1, Constants.key2, sessionKey);
	}

	private String login(String account) throws Exception {
		MockHttpServletResponse response = perform(post("/m/login").contentType(MediaType.APPLICATION_JSON)
				.content("{\"account\":\"" + account + "\"}"));
		// Spring's plain Content-Length must not reach the client with the encrypted body
		assertNull(response.getHeader("Content-Length"));
		// The decrypted body is the session key that the controller generated.
		return decrypt(response.getContentAsString(), null);
	}

	private String user(String sessionKey) throws Exception {
		// The session key is sent both as a request parameter and as a header.
		return decrypt(perform(get("/m/user").param("MSESSIONID", sessionKey).header("MSESSIONID", sessionKey))
				.getContentAsString(), sessionKey);
	}

	@Test
	public void encryptsWithSessionKeyOrLoginKeysAndLeavesExcludedPathPlain() throws Exception {
		String key = login("alice");
		String body = perform(get("/m/user").param("MSESSIONID", key).header("MSESSIONID", key)).getContentAsString();
		assertEquals("{\"account\":\"alice\",\"clientIP\":\"127.0.0.1\"}", decrypt(body, key));
		// LogContext is thread-local and MockMvc runs the request on the test thread, so the
		// filter's log info is visible here; its message is the encrypted body as it was sent.
		assertEquals("crmMobile", LogContext.getLog().getAppName());
		assertEquals(body, LogContext.getLog().getMsg());
		// Logout answers a plain ok, so that path is left unencrypted.
		assertEquals("ok", perform(post("/m/logout").param("MSESSIONID", key)).getContentAsString());
	}

	@Test
	public void gzipsTheEncryptedBodyWhenTheClientAcceptsIt() throws Exception {
		// With no session key the handler gets no user, and the gzipped text decrypts under the
		// login key set to an empty string.
		MockHttpServletResponse response = perform(get("/m/user").header("Accept-Encoding", "gzip"));
		assertEquals("gzip", response.getHeader("Content-Encoding"));
		byte[] body = response.getContentAsByteArray();
		// Here Content-Length must equal the compressed size, unlike the plain length that
		// ByteArrayResponseWrapper drops.
		assertEquals(body.length, response.getContentLength());
		String text = StreamUtils.copyToString(new GZIPInputStream(new ByteArrayInputStream(body)), StandardCharsets.UTF_8);
		assertEquals("", decrypt(text, null));
	}

	@Test
	public void passesOptionsRequestsThroughUntouched() throws Exception {
		MockHttpServletResponse response = perform(options("/m/user"));
		// Allow lists the methods mapped for /m/user, and the empty body shows that nothing was
		// encrypted.
		assertEquals("GET,HEAD,OPTIONS", response.getHeader("Allow"));
		assertEquals("", response.getContentAsString());
	}

	@Test
	public void handsEachHandlerTheUserOfItsSessionKey() throws Exception {
		String alice = login("alice");
		String bob = login("bob");
		assertEquals("{\"account\":\"bob\",\"clientIP\":\"127.0.0.1\"}", user(bob));
		assertEquals("{\"account\":\"alice\",\"clientIP\":\"127.0.0.1\"}", user(alice));
		// An unknown session key also yields an empty body.
		assertEquals("", user("unknown"));
	}
}
