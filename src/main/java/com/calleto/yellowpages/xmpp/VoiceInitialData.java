/*
 * Holds public static, non-final default values for the XMPP login and destination and for the SIP
 * account, destination number, server and port; any class can read or change them.
 */
package com.calleto.yellowpages.xmpp;

public class VoiceInitialData {
	
	public static String xmppuser="demouser1";
	public static String xmpppass="password";
	public static String dest_xmppaddr="demouser1@im.voiceservice.example";
	public static String dest_contentname="demouser1";
	
    public static String sipuser="10201";
    public static String sippass="SIP_PASSWORD";
	public static String dest_sipaddr="10203";
	public static String sipserver="sip.voiceservice.example";
	public static String sipport="5060";

	
}
