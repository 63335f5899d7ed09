/*
 * Servlet filter that post-processes responses. When encryption or gzip is enabled and the request
 * is not OPTIONS, it buffers the downstream response. It then encrypts the text with the shared
 * CryptoProcessor, unless the URI is excluded, and gzips it if the client accepts gzip. Finally it
 * writes the result to the real response. The encryption keys depend on whether
 * SessionCacheManagement returns a session key for the request. The config flags are read again at
 * each step rather than once per request. The final text is also stored in the LogContext.
 */
package com.alrinia.acap.core.openService.common.filter;

import com.alrinia.acap.core.core.base.LogContext;
import com.alrinia.acap.core.core.log.LoggerFactory;
import com.alrinia.acap.core.openService.common.Constants;
import com.alrinia.acap.core.openService.common.OpenServiceConfig;
import com.alrinia.acap.core.openService.common.crypto.CryptoProcessor;
import com.alrinia.acap.core.openService.common.session.SessionCacheManagement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.GZIPOutputStream;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.springframework.web.filter.GenericFilterBean;

/**
 * CryptoFilter<br>
 * <b>功能：</b>对响应内容进行加密及gzip压缩<br>
 */
public class CryptoFilter extends GenericFilterBean {

	protected final Log log = LoggerFactory.getLogger(CryptoFilter.class);

	/**
	 * Created when the class loads, so the configured crypto class must be instantiable by then.
	 * One instance serves all requests.
	 */
	private static CryptoProcessor crypto = new CryptoProcessor();
	
	/*
	 * (non-Javadoc)
	 * @see javax.servlet.Filter#doFilter(javax.servlet.ServletRequest, javax.servlet.ServletResponse, javax.servlet.FilterChain)
	 */
	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {
		String uri = ((HttpServletRequest) request).getServletPath();
		log.info("请求地址:" + ((HttpServletRequest) request).getMethod() + "  " + uri);
		// With both features off, and for every OPTIONS request, the response goes straight
		// through without buffering.
		if ((!OpenServiceConfig.isEncrypted() && !OpenServiceConfig.isGzip())
				|| ((HttpServletRequest) request).getMethod().equalsIgnoreCase("OPTIONS")) {
			chain.doFilter(request, response);
		} else {
			ByteArrayResponseWrapper wResponse = new ByteArrayResponseWrapper((HttpServletResponse) response);
			chain.doFilter(request, wResponse);
			// The whole buffered body is decoded as UTF-8 text, so non-text output would be
			// altered on this path.
			String str = new String(wResponse.getData(), "UTF-8");
			
			log.info("明文:" + str);
			// Excluded URIs skip encryption but can still be gzipped below.
			if (OpenServiceConfig.isEncrypted() && !OpenServiceConfig.excludeURI(uri)) {
				String sessionKey = SessionCacheManagement.getSessionKey((HttpServletRequest) request);
				
				// A session key becomes the third key after key1 and key2. Without one, the fixed
				// login keys are used instead.
				if (sessionKey != null) {
					str = crypto.strEnc(str, Constants.key1, Constants.key2, sessionKey);
					log.info("密文(通过sessionKey):" + str);
				} else {
					str = crypto.strEnc(str, "<LOGIN_KEY1>", "<LOGIN_KEY2>", Constants.login_key3);
					log.info("密文(无sessionKey):" + str);
				}
			}
			
			ServletOutputStream output = response.getOutputStream();

			// Gzip is applied only when enabled and when some Accept-Encoding value contains
			// "gzip". Content-Length is set only in this branch.
			if (OpenServiceConfig.isGzip() && headerContains((HttpServletRequest) request, "Accept-Encoding", "gzip")) {
				byte[] compressedData = compressData(str.getBytes("utf-8"));
				((HttpServletResponse)response).setHeader("Content-Encoding", "gzip");
				((HttpServletResponse) response).setContentLength(compressedData.length);
				output.write(compressedData);
			} else {
				output.write(str.getBytes("utf-8"));
			}
			
			LogContext.getLog().setAppName("crmMobile");
			LogContext.getLog().setMsg(str);
			output.flush();
		}
	}

	/**
	 * Uses a substring test on each header value, so values such as "x-gzip" or "gzip;q=0" also
	 * count as a match.
	 */
	protected boolean headerContains(HttpServletRequest request, String header, String value) {
		@SuppressWarnings("rawtypes")
		Enumeration accepted = request.getHeaders(header);
		
		while (accepted.hasMoreElements()) {
			String headerValue = (String) accepted.nextElement();
			
			if (headerValue.indexOf(value) != -1) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * close() writes the gzip trailer, so toByteArray must come after it or the data would be
	 * incomplete.
	 */
	protected byte[] compressData(byte[] bytes) throws IOException {
		ByteArrayOutputStream compressed = new ByteArrayOutputStream();
		GZIPOutputStream gzout = new GZIPOutputStream(compressed);
		gzout.write(bytes);
		gzout.flush();
		gzout.close();
		return (compressed.toByteArray());
	}
}
