/*
 * Drives RequestBodyParamArgumentResolver directly against the parameters of a private handler
 * method, using mock POST requests with a raw body. It checks binding a field by explicit name and
 * by parameter name, binding the whole body, null versus required handling, and that a non-JSON
 * body fails with a JsonRequestBindingException that wraps the parser error.
 */
package com.alrinia.acap.core.openService.common.mvc.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alrinia.acap.core.openService.common.mvc.bind.annotation.RequestBodyParam;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.springframework.core.DefaultParameterNameDiscoverer;
import org.springframework.core.MethodParameter;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.util.ReflectionUtils;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.context.request.ServletWebRequest;

import com.fasterxml.jackson.core.JsonProcessingException;

public class RequestBodyParamArgumentResolverTest {

	private final RequestBodyParamArgumentResolver resolver = new RequestBodyParamArgumentResolver();

	/**
	 * The order matters because resolve picks parameters by index: 0 is account, 1 is age, 2 is
	 * body and 3 is phone.
	 */
	@SuppressWarnings("unused")
	private void handler(@RequestBodyParam("account") String account, @RequestBodyParam Integer age,
			@RequestBodyParam("body_all") Map<String, Object> body,
			@RequestBodyParam(value = "phone", required = true) String phone) {
	}

	private Object resolve(NativeWebRequest request, int index) throws Exception {
		MethodParameter parameter = new MethodParameter(ReflectionUtils.findMethod(getClass(), "handler", null), index);
		// Needed for age, which has no annotation value, so its field name comes from the
		// parameter name.
		parameter.initParameterNameDiscovery(new DefaultParameterNameDiscoverer());
		// Null container and binder factory are fine because the resolver never uses them.
		return resolver.resolveArgument(parameter, null, request, null);
	}

	private static NativeWebRequest request(String body) {
		MockHttpServletRequest request = new MockHttpServletRequest("POST", "/m/login");
		request.setContent(body.getBytes(StandardCharsets.UTF_8));
		return new ServletWebRequest(request);
	}

	@Test
	public void bindsNamedFieldsAndTheWholeBodyFromOneRead() throws Exception {
		// All three resolves share this one request, so the second and third use the tree cached
		// by the first.
		NativeWebRequest request = request("{\"account\":\"张三\",\"age\":30}");
		assertEquals("张三", resolve(request, 0));
		assertEquals(30, resolve(request, 1));
		assertEquals("{account=张三, age=30}", resolve(request, 2).toString());
	}

	@Test
	public void missingFieldIsNullUnlessRequired() throws Exception {
		NativeWebRequest request = request("{\"account\":null}");
		// account is present but null, so the optional parameter binds to null.
		assertNull(resolve(request, 0));
		try {
			resolve(request, 3);
			fail();
		} catch (JsonRequestBindingException e) {
			assertTrue(e.getMessage().contains("phone"));
		}
	}

	@Test
	public void bodyThatIsNotJsonFails() throws Exception {
		try {
			resolve(request("account=alice"), 0);
			fail();
		} catch (JsonRequestBindingException e) {
			assertTrue(e.getCause() instanceof JsonProcessingException);
		}
	}
}
