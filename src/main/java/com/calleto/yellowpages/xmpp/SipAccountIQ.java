/*
 * Holds the fields of a custom XMPP IQ for phone account data, sent with Smack and rebuilt from
 * replies by SipAccountIQProvider. Every field starts as an empty string, and each constructor
 * fills only the fields that its request or reply form uses.
 */
package com.calleto.yellowpages.xmpp;

import org.jivesoftware.smack.packet.IQ;

public class SipAccountIQ extends IQ{
	
	public String jid = "";
	public String username = "";
	public String password = "";
	public String phonename = "";
	public String server = "";
	public String enable = "";
	public String status = "";

	public SipAccountIQ() {
	}
	
	public SipAccountIQ(String jid) {
		this.jid = jid;
	}
	
	
	public SipAccountIQ(String username, String password, String phonename, String server) {
		this.username = username;
		this.password = password;
		this.phonename = phonename;
		this.server = server;
	}
	
	public SipAccountIQ(String jid, String username, String phonename, String enable, String status) {
		this.jid = jid;
		this.username = username;
		this.phonename = phonename;
		this.enable = enable;
		this.status = status;
	}
	
    @Override
    public String getChildElementXML() {
        String xml = "";
        // With no jid, the request is a bare phone element in the sipark namespace; otherwise an
        // info child carries the jid as an attribute.
        if (this.jid.equals("")) {
            xml = "<phone xmlns='http://www.jivesoftware.com/protocol/sipark' />";
        } else {
        	xml = "<phone xmlns=\"http://www.jivesoftware.com/protocol/sipark\">" +
        				"<info jid=\"" + this.jid + "\" />" +
        			"</phone>";
        }
        return xml;
    }

}
