-- Stands in for the live chat's XMPP server im.chat-service.example:5222: Debian's
-- prosody on localhost, plain authentication without TLS as Smack 3 logs in, data and pid under $CHAT_DATA;
-- the sipark component answers the SIP-account IQs. Started (with its accounts) by start.sh.
run_as_root = true -- .ci/run is root
data_path = ENV_CHAT_DATA
pidfile = ENV_CHAT_DATA .. "/prosody.pid"
log = { info = ENV_CHAT_DATA .. "/prosody.log" }
certificates = ENV_CHAT_DATA -- none there: no TLS
plugin_paths = { prosody.paths.config }
modules_enabled = { "saslauth", "roster", "disco" }
modules_disabled = { "s2s", "s2s_auth_certs" }
c2s_interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
c2s_require_encryption = false
allow_unencrypted_plain_auth = true

VirtualHost "im.chat-service.example"

-- SIP accounts by chat user: phone number, SIP password
Component "sipark.im.chat-service.example" "sipark"
	sipark_server = "sip.voiceservice.example"
	sipark_accounts = { demo = { "20101", "demo-sip" }, shop01 = { "20103", "shop01-sip" } }
