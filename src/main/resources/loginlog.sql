CREATE TABLE IF NOT EXISTS login_log (
	account VARCHAR(100),
	session_id VARCHAR(100),
	client_ip VARCHAR(64),
	app_name VARCHAR(100),
	login_time TIMESTAMP,
	logout_time TIMESTAMP
);
