/*
 * Parses a phone account reply into a SipAccountIQ. It chooses between a registration form
 * (username, password, display number, server) and an account-status form (jid, username, display
 * number, enabled, status).
 */
package com.calleto.yellowpages.xmpp;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

public class SipAccountIQProvider implements IQProvider {

	@Override
	public IQ parseIQ(XmlPullParser parser) throws Exception {
		boolean userRegistration = false;
		String username = "", password = "", phonename = "", server = "", jid = "", enable = "", status = "";
		// Visits at most 11 start tags and takes the text of each known field. A registration
		// element seen before status selects the registration form; without it, the loop stops
		// right after status.
		for(int i=0; i<11; i++) {
			while(parser.next() != XmlPullParser.START_TAG);
			String elementname = parser.getName();
			if(elementname.equals("registration")) {
				userRegistration = true;
			}
			if(elementname.equals("username")) {
				username = parser.nextText();
			} else if(elementname.equals("password")) {
				password = parser.nextText();
			} else if(elementname.equals("displayPhoneNum")) {
				phonename = parser.nextText();
			} else if(elementname.equals("server")) {
				server = parser.nextText();
			} else if(elementname.equals("jid")) {
				jid = parser.nextText();
			} else if(elementname.equals("enabled")) {
				enable = parser.nextText();
			} else if(elementname.equals("status")) {
				status = parser.nextText();
				if(!userRegistration) {
					break;
				}
			}
		}
		while(parser.next() != XmlPullParser.END_TAG);
		if(userRegistration) {
			return new SipAccountIQ(username, password, phonename, server);
		} else {
			return new SipAccountIQ(jid, username, phonename, enable, status);
		}
	}

}
