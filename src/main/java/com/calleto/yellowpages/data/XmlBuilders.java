/*
 * Builds the XML request bodies that the app sends for login, session check, logout, registration
 * and favourites. Each method joins an XML declaration, a root element and child elements by plain
 * string concatenation, with no XML library. Fields are treated one of three ways: escapeXml for
 * some text, URLEncoder for others, and the rest inserted unchanged. The login password is sent
 * only as an MD5 hex digest from md5.
 */
package com.calleto.yellowpages.data;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;

public abstract class XmlBuilders {
	
	/**
	 * Example for us="a&b": the us element becomes "<us>a&amp;b</us>"; ftype, mac and
	 * serial_number are inserted unescaped.
	 */
	public static String processLoginXML(String us, String pw, String email, String ftype, String mac, String serial_number)
	{
		String loginXML = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
		String personTag1 = "<person>";
		String usTag = "<us>" + escapeXml(us) + "</us>";
		String psTag = "<ps>" + md5(pw) + "</ps>";
		String emailTag = "<email>" + escapeXml(email) + "</email>";
		String ftypeTag = "<ftype>" + ftype + "</ftype>";
		// Joins mac and serial_number with the literal ", ," between them, as processAddFavXML
		// does with ip1 and ip2.
		String uipTag = "<uip>" + mac + ", ," + serial_number + "</uip>";
		String personTag2 = "</person>";
		loginXML += personTag1 + usTag + psTag + emailTag + ftypeTag + uipTag + personTag2;
		
		return loginXML;
	}
	
	/**
	 * MemberData.stillLogin calls this with the stored token, uid and userIP, all inserted
	 * unescaped.
	 */
	public static String processStillLoginXML(String token, String uid, String uip)
	{
		String personTag1 = "<person>";
		String tokenTag = "<token>" + token + "</token>";
		String uidTag = "<uid>" + uid + "</uid>";
		String uipTag = "<uip>" + uip + "</uip>";
		String personTag2 = "</person>";
		
		String stillLogXML = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
		stillLogXML += personTag1 + tokenTag + uidTag + uipTag + personTag2;
		
		return stillLogXML;
	}
	
	public static String processLogoutXML(String token, String uid)
	{
		String logoutXML = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
		String personTag1 = "<person>";
		String tokenTag = "<token>" + token + "</token>";
		String uidTag = "<uid>" + uid + "</uid>";
		String personTag2 = "</person>";
		logoutXML += personTag1 + tokenTag + uidTag + personTag2;
		
		return logoutXML;
	}
	
	/**
	 * URLEncoder.encode with the name "UTF-8" is why this throws Exception; encoded fields turn a
	 * space into "+", e.g. "John Smith" becomes "John+Smith".
	 */
	public static String processRegisterXML(String firstLastName,
											String profile,
											String mainPhone,
											String mobilePhone,
											String faxPhone,
											String address,
											String provinceCode,
											String un,
											String up,
											String email,
											String sex,
											String birthDate,
											String identification,
											String postCode,
											String allowELetter,
											String question,
											String answer) throws Exception
	{
		String registerXML = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
		String personTag1 = "<person>";
		String nameTag = "<name>" + URLEncoder.encode(firstLastName, "UTF-8") + "</name>";
		String profTag = "<prof>" + URLEncoder.encode(profile, "UTF-8") + "</prof>";
		String contTag = "<cont>" + mainPhone + "</cont>";
		String mobiTag = "<mobi>" + mobilePhone + "</mobi>";
		String faxTag = "<fax>" + faxPhone + "</fax>";
		String addrTag = "<addr>" + address + "</addr>";
		String provTag = "<prov>" + provinceCode + "</prov>";
		String unTag = "<un>" + URLEncoder.encode(un, "UTF-8") + "</un>";
		// The password is URL-encoded here, not hashed as in processLoginXML.
		String upTag = "<up>" + URLEncoder.encode(up, "UTF-8") + "</up>";
		String emailTag = "<email>" + escapeXml(email) + "</email>";
		String sexTag = "<sex>" + sex + "</sex>";
		String birthTag = "<birth>" + birthDate + "</birth>";
		String codeidTag = "<codeid>" + identification + "</codeid>";
		String postTag = "<post>" + postCode + "</post>";
		String getmailTag = "<getmail>" + allowELetter + "</getmail>";
		String bqTag = "<bq>" + URLEncoder.encode(question, "UTF-8") + "</bq>";
		String baTag = "<ba>" + URLEncoder.encode(answer, "UTF-8") + "</ba>";
		String personTag2 = "</person>";
		registerXML += personTag1 + nameTag + profTag + contTag + mobiTag + faxTag + addrTag
				    + provTag + unTag + upTag + emailTag + sexTag + birthTag + codeidTag + postTag
				    + getmailTag + bqTag + baTag + personTag2;
		
		return registerXML;
	}
	
	/**
	 * placeName and userName are URL-encoded, message is XML-escaped, and the remaining fields are
	 * inserted unchanged.
	 */
	public static String processAddFavXML(String mid,
										  String userName,
										  String businessId,
										  String placeName,
										  String lat,
										  String lng,
										  String message,
										  String tip,
										  String ip1,
										  String ip2) throws Exception
	{
		String placeTag = "<place>" + URLEncoder.encode(placeName, "UTF-8") + "</place>";
		String bidTag = "<bid>" + businessId + "</bid>";
		String latTag = "<lat>" + lat + "</lat>";
		String lngTag = "<lon>" + lng + "</lon>";
		String messageTag = "<message>" + escapeXml(message) + "</message>";
		String tipTag = "<tip>" + tip + "</tip>";
		String midTag = "<mid>" + mid + "</mid>";
		String unTag = "<un>" + URLEncoder.encode(userName, "UTF-8") + "</un>";
		String uipTag = "<uip>" + ip1 + ", ," + ip2 + "</uip>";
		
		String addFavXML = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
		String favTag1 = "<favor>";
		String favTag2 = "</favor>";
		addFavXML += favTag1 + placeTag + bidTag + latTag + lngTag + messageTag + tipTag + midTag + unTag + uipTag + favTag2;
		
		return addFavXML;
	}
	
	/**
	 * Wraps only the favourite id in a favor root, the same root name processAddFavXML uses.
	 */
	public static String processDeleteMyFav(String favouriteId)
	{
		String fidTag = "<fid>" + favouriteId + "</fid>";
		
		String delFavXML = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
		String favorTag1 = "<favor>";
		String favorTag2 = "</favor>";
		delFavXML += favorTag1 + fidTag + favorTag2;
		
		return delFavXML;
	}
	
	/**
	 * Uses a faver root, unlike the favor root of the add and delete requests.
	 */
	public static String processAllMyFav(String mid)
	{
		String allMyFavXML = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
		String faverTag1 = "<faver>";
		String midTag = "<mid>" + mid + "</mid>";
		String faverTag2 = "</faver>";
		allMyFavXML += faverTag1 + midTag + faverTag2;
		
		return allMyFavXML;
	}
	
	public static String processForgetPw(String username, String email)
	{
		String forgetPwXML = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
		String personTag1 = "<person>";
		String usTag = "<us>" + escapeXml(username) + "</us>";
		String emailTag = "<email>" + escapeXml(email) + "</email>";
		String personTag2 = "</person>";
		forgetPwXML += personTag1 + usTag + emailTag + personTag2;
		
		return forgetPwXML;
	}
	
	/**
	 * Replaces "&" first so the ampersands added by the later replacements are not escaped again:
	 * "&<" becomes "&amp;&lt;". A null input returns null, which concatenation then writes as
	 * "null".
	 */
	private static String escapeXml(String s) {
		if (s == null) return null;
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
	
	private static String md5(final String s) {
		final String MD5 = "MD5";
		String hashword = "";
		try {
			// Create MD5 Hash
			MessageDigest digest = java.security.MessageDigest
					.getInstance(MD5);
			// Hashes the bytes of s in the platform default charset; a null s throws inside the
			// try and yields "".
			digest.update(s.getBytes());
			// Signum 1 keeps the 16 digest bytes as a non-negative number even when the top bit is
			// set.
			BigInteger hash = new BigInteger(1, digest.digest());
			// Zero-padding to 32 hex digits keeps leading zero bytes, so a digest that begins with
			// byte 0x0f still gives a 32-character string that starts with "0f".
			hashword = String.format("%032x", hash);
		} catch (Exception e) {
			System.out.println(e.toString());
		}
		// Returns "" if the digest could not be computed, because the exception is only printed.
		return hashword;
	}

}
