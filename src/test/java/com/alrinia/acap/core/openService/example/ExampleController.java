/*
 * Example endpoints under /m, on BaseController<User>. login builds a User from the JSON account
 * and the remote address, stores it in the session cache under a new random key and returns that
 * key. user returns the User model attribute. logout removes the entry for the MSESSIONID
 * parameter.
 */
package com.alrinia.acap.core.openService.example;

import com.alrinia.acap.core.openService.auth.orm.User;
import com.alrinia.acap.core.openService.common.mvc.bind.annotation.RequestBodyParam;
import com.alrinia.acap.core.openService.common.session.SessionCacheManagement;
import com.alrinia.acap.core.openService.common.web.BaseController;

import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 示例控制器：登录、取当前用户、注销
 */
@RestController
@RequestMapping("/m")
public class ExampleController extends BaseController<User> {

	@PostMapping("/login")
	public String login(@RequestBodyParam(value = "account", required = true) String account, HttpServletRequest request) {
		User user = new User();
		user.setAccount(account);
		user.setClientIP(request.getRemoteAddr());
		String key = UUID.randomUUID().toString();
		SessionCacheManagement.add(key, user);
		return key;
	}

	@GetMapping("/user")
	public User user(@ModelAttribute(name = "user", binding = false) User user) {
		return user;
	}

	@PostMapping("/logout")
	public String logout(@RequestParam("MSESSIONID") String key) {
		SessionCacheManagement.remove(key);
		return "ok";
	}
}
