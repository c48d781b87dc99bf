-- Stands in for the chat server's SIP-account service (sipark): <phone/> answers the
-- asker's own SIP account (registration form), <phone><info jid=".."/></phone> that user's phone status; a user
-- without a SIP account gets an error.
local st = require "util.stanza";
local jid = require "util.jid";
local xmlns = "http://www.jivesoftware.com/protocol/sipark";
local accounts = module:get_option("sipark_accounts", {});
local server = module:get_option_string("sipark_server");

module:hook("iq/host", function (event)
	local stanza = event.stanza;
	local phone = stanza:get_child("phone", xmlns);
	if stanza.attr.type ~= "get" or not phone then return; end
	local info = phone:get_child("info");
	local who = info and info.attr.jid or jid.bare(stanza.attr.from);
	local account = accounts[jid.node(who)];
	if not account then
		event.origin.send(st.error_reply(stanza, "cancel", "item-not-found"));
	elseif info then
		event.origin.send(st.reply(stanza):tag("phone", { xmlns = xmlns }):text_tag("jid", who):text_tag("username", jid.node(who))
			:text_tag("displayPhoneNum", account[1]):text_tag("enabled", "true"):text_tag("status", "Registered"));
	else
		event.origin.send(st.reply(stanza):tag("phone", { xmlns = xmlns }):tag("registration"):text_tag("jid", who)
			:text_tag("username", account[1]):text_tag("authUsername", account[1]):text_tag("displayPhoneNum", account[1])
			:text_tag("password", account[2]):text_tag("server", server):text_tag("stunServer", server)
			:text_tag("stunPort", "3478"):text_tag("useStun", "false"):text_tag("enabled", "true"));
	end
	return true;
end);
