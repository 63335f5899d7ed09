package com.alrinia.acap.core.openService.auth.service;

import com.alrinia.acap.core.openService.auth.orm.User;

/**
 * AuthServiceInterface<br>
 * <b>功能：</b>验证信息相关服务接口<br>
 */
public interface AuthServiceInterface {
	
	/**
	 * 通过验证权限获取用户信息
	 * @param account
	 * @param password
	 * @return User
	 */
	public User getUserByAuth(String account, String password);
	
	/**
	 * 通过用户账号获取用户信息
	 * @param account
	 * @return User
	 */
	public User getUserByAccount(String account);
	
	/**
	 * 通过用户电话获取用户信息
	 * @param telephone
	 * @return User
	 */
	public User getUserByTelephone(String telephone);
	
	/**
	 * 通过用户请求id获取用户信息
	 * @param requestid
	 * @return User
	 */
	public User getUserByRequestid(String requestid);
	
	/**
	 * 根据旧密码更新用户密码
	 * @param account
	 * @param oldPassword
	 * @param newPassword
	 * @return int
	 */
	public int updatePassword(String account, String oldPassword, String newPassword);
	
	/**
	 * 更新用户手机号码
	 * @param userid
	 * @param telephone
	 * @return int
	 */
	public int updateTelephone(String userid, String telephone);
}
