/*
 * Holds the app's shared constants and a little shared static state. The constants cover page
 * codes, SharedPreferences names and keys, user-facing labels and alerts in Thai and English,
 * Intent extra keys and search layout codes. Three kinds of helper sit beside them: getInt picks
 * pixel sizes from a size selector plus exact screen width and height, a static activity registry
 * finishes all registered screens at once, and replaceStringArray applies a list of regex
 * replacements. The static fields mLoading, directionText, scElementFav and the activity vector
 * are shared across the whole process, and nothing in this class resets the first three.
 */
package com.calleto.yellowpages.data;

import android.app.Activity;
import android.app.ProgressDialog;

import com.calleto.yellowpages.ui.SearchContentElement;

import java.util.Vector;

/**
 * Declared abstract, and every member is static, so callers use the class name directly and never
 * need an instance.
 */
public abstract class DataResources {

	//********************************************************************
	//
	// Config 
	// 
	//********************************************************************
	public static final int ON_PAGE_HIGHTLIGHT = 1001;
	/**
	 * The page codes are consecutive ints from 1001 to 1005 and are compared by value, so each has
	 * to stay distinct from the others in this group.
	 */
	public static final int ON_PAGE_SEARCH = 1002;
	public static final int ON_PAGE_MAP = 1003;
	public static final int ON_PAGE_CONTENT = 1004;
	public static final int ON_PAGE_MEMBER = 1005;

	//********************************************************************
	//
	// Preference Shared 
	// 
	//********************************************************************
	
	public static final String TYP_PREFS_UID = "typprefsuid";
	public static final String TYP_PREFS_UID_KEY = "typprefsuidkey";
	
	public static final String TYP_PREFS_USERNAME = "typprefsusername";
	public static final String TYP_PREFS_USERNAME_KEY = "typprefsusernamekey";
	public static final String TYP_PREFS_PASSWORD = "typprefspassword";
	public static final String TYP_PREFS_PASSWORD_KEY = "typprefspasswordkey";
	public static final String TYP_PREFS_FAV = "typprefsfavourite";
	public static final String TYP_PREFS_FAV_KEY = "typprefsfavouritekey";
	/**
	 * Unlike the preference entries above, the POI setting has a single string and no separate
	 * _KEY partner.
	 */
	public static final String TYP_PREFS_POI_SETTING = "typprefspoisettingkey";
	public static final String TYP_PREFS_TOKEN = "typprefstoken";
	/**
	 * In Java, final static and static final mean the same thing, and this class uses both orders.
	 */
	public final static String TYP_PREFS_TOKEN_KEY = "typprefstokenkey";
	
	//********************************************************************
	//
	// Default Public Resources Value 
	// 
	//********************************************************************
	
	public static final String BUY = "ราคารับซื้อ";
	/**
	 * These are compile-time constants, so the compiler copies their values into every class that
	 * reads them; after editing one, rebuild every class that uses it so none keeps the old text.
	 */
	public static final String SELL = "ราคาขาย";
	public static final String AMOUNT = "รายการ";
	public static final String VIDEO = "วิดีโอ";
	public static final String PICTURE = "รูปภาพ";
	public static final String DETAIL = "รายละเอียด";
	public static final String CALL = "Call";
	public static final String LIVECHAT = "Live Chat";
	public static final String MORE_DETAIL = "More Detail";
	public static final String MAP = "Map";
	public static final String DIRECTION = "ขอเส้นทาง";
	public static final String MORE = "More";
	public static final String BAHT = "บาท";
	public static final String DATA_IS_NOT_VALID = "ไม่พบข้อมูล";
	
	public static final String OIL_PRICE = "";
	public static final String KIND = "";

	public static final String SHARE = "Share";
	public static final String SEND = "Send";
	public static final String SUBMIT = "Submit";
	
	public static final String USERNAME = "Username";
	public static final String EMAIL = "Email";
	public final static String FORGET_PW = "Forget Password ?";
	public final static String FORGET_PW_BAR = "Forget Password";

	public final static String SIGNUP = "Sign Up!";
	public final static String SIGNUP_HEAD = "Sign Up";
	public final static String BACK = "Back";
		
	public static final String ADS_ON_YELLOW_PAGES = "โฆษณาบน เยลโล่เพจเจส";
	
	// Loading
	public static final String LOADING = "Loading...";
	/**
	 * One ProgressDialog slot shared by all screens. It starts null, and this class never creates,
	 * shows, dismisses or clears it, so code that reads it has to handle null.
	 */
	public static ProgressDialog mLoading = null;
	
	// Sign Up page field hint
	public static final String HINT_USERNAME = "Username";
	/**
	 * The sign-up hints are plain text constants; the matching empty-field alerts further down are
	 * separate strings, so a change to one does not change the other.
	 */
	public static final String HINT_PASSWORD = "Password";
	public static final String HINT_CONFIRM_PASSWORD = "Confirm password";
	public static final String HINT_QUESTION_FORGET_PW = "Question for forget password";
	public static final String HINT_QUESTION_ANSWER_PW = "Answer for forget password";
	public static final String HINT_FIRSTLAST_NAME = "First name , Last name";
	public static final String HINT_ADDRESS = "Address";
	public static final String HINT_EMAIL_ADDRESS= "Email address";
	public static final String HINT_PHONE_NUMBER= "Phone number";
	public static final String HINT_MOBILE_PHONE_NUMBER = "Mobile phone number";
	public static final String HINT_FAX_PHONE_NUMBER= "Fax phone number";
	public static final String HINT_BIRTH = "Birth Date";
	public static final String HINT_SEX = "Sex";
	public static final String HINT_PROFILE = "Your Description";
	public static final String HINT_ALLOW_TO_SEND_MAIL = "Allowed to send E-newsletter";
	public static final String HINT_IDENTIFICATION = "Identification number";
	public static final String HINT_POST_CODE = "Post code";	
	public static final String HINT_PROVINCE_CODE = "Province code";
	
	// Member / login labels
	public static final String MEMBER_LABEL = "MEMBER";
	public static final String LOGIN_LABEL = "LOGIN";
	public static final String LOGOUT = "Log out";

	// Sign Up page submit alert
	public final static String PLEASE_INPUT_USERNAME = " กรุณาใส่ข้อมูล Username ";
	/**
	 * Each alert string carries a leading and a trailing space inside the quotes, and any code
	 * that compares or concatenates these values sees those spaces.
	 */
	public final static String PLEASE_INPUT_PASSWORD = " กรุณาใส่ข้อมูล Password ";
	public final static String PLEASE_INPUT_CONFIRM_PASSWORD = " กรุณาใส่ข้อมูล Confirm Password ";
	public final static String PLEASE_INPUT_INCORRECT_PASSWORD = " Password ไม่ตรงกับ Confirm Password ";
	public final static String PLEASE_INPUT_QUESTION = " กรุณาใส่ข้อมูล Question ";
	public final static String PLEASE_INPUT_ANSWER = " กรุณาใส่ข้อมูล Answer ";
	public final static String PLEASE_INPUT_FIRSTNAME_LASTNAME = " กรุณาใส่ข้อมูล First name, Last name ";
	public final static String PLEASE_INPUT_PHONE = " กรุณาใส่ข้อมูล Phone ";
	public final static String PLEASE_INPUT_EMAIL = " กรุณาใส่ข้อมูล Email ";
	public final static String PLEASE_INPUT_BIRTH_DATE = " กรุณาใส่ข้อมูล Birth Date ";
	public final static String PLEASE_INPUT_PROFILE = " กรุณาใส่ข้อมูล Profile ";
	public final static String PLEASE_INPUT_IDENTIFICATION = " กรุณาใส่ข้อมูล Indentification id ";
	public final static String PLEASE_INPUT_PROVINCE_CODE= " กรุณาใส่ข้อมูล Province code ";
	public final static String PLEASE_INPUT_DATA= " กรุณากรอกข้อมูลที่ต้องการค้นหา ";
	public final static String PLEASE_INPUT_USERNAME_PASSWORD= " กรุณาใส่ข้อมูลให้ครบถ้วน ";
	public final static String PLEASE_LOGIN_WHEN_FAV_PRESS= " กรุณา Login ก่อนใช้งาน Favourite ";
	
	// Map and misc labels
	public static final String FULL_MAP = "Full Map";
	public static final String CENTER = "Center";
	public static final String TEXT_DIRECTION = "Text Direction";
	public static final String MAP_DIRECTION = "Map Direction";

	public static final String VOICE_CALL = "Voice Call";

	public static final String MY_FAV = "My Favourite";
	public static final String HELP = "Help";
	public static final String LIST = "List";
	public static final String EXCHANGE = "Exchange";
	
	// Favourite page
	public static final String CLEAR = "ลบ";
	
	//********************************************************************
	//
	// Default Public Data Resources 
	// 
	//********************************************************************
	
	public static final String POIS = "POIs";
	public static final String POIS_SETTING = "POI Setting";
	public static final String POI_BANK = "ธนาคาร";
	public static final String POI_ATM = "ATM";
	public static final String POI_POLICE = "สถานีตำรวจ";
	public static final String POI_HOTEL = "โรงแรม";
	public static final String POI_RESTAURANT = "ร้านอาหาร";
	public static final String POI_GAS_STATION = "ปั้มน้ำมัน";
	public static final String POI_PUB = "ผับ บาร์";
	public static final String INFORMATION = "ข้อมูลเพิ่มเติม";
	public static final String DO_YOU_WANT_TO_QUIT = "คุณต้องการจะปิดโปรแกรมหรือไม่?";
	public static final String YES = "ใช่";
	public static final String NO = "ไม่";
	public static final String CHOOSE_BIRTH_DATE = "Choose your birth date.";
	/**
	 * The street-mode and satellite-mode messages hold the same text but are separate constants,
	 * so editing one leaves the other unchanged.
	 */
	public static final String CAN_NOT_ZOOM_STREET_MODE = "ไม่สามารถ zoom ได้";
	public static final String CAN_NOT_ZOOM_SATELITE_MODE = "ไม่สามารถ zoom ได้";

	/**
	 * Starts null and is never filled here, so readers must check for null before indexing.
	 */
	public static String[] directionText = null;
	
	/**
	 * FONT_MEDIUM_SIZE, FONT_LARGE_SIZE and CONTENT_IMG_SIZE select a case in getInt rather than
	 * being sizes. CONTENT_IMG_SIZE has the value 1001, the same as ON_PAGE_HIGHTLIGHT, so passing
	 * that page code to getInt takes the image-size branch.
	 */
	public static final int FONT_MEDIUM_SIZE = 9900;
	public static final int FONT_LARGE_SIZE = 9901;

	public static final int CONTENT_IMG_SIZE = 1001;
	
	// Returns size values for the given screen resolution; unknown types or resolutions yield an empty two-element array
	public static int[] getInt(int icase, int width, int height){
		// When no case or resolution matches, the method returns this default array, which Java
		// fills with zeros. Reading index 0 or 1 then gives 0 rather than throwing.
		int[] sizes = new int[2]; 

		// Matching is exact on both width and height. For example, 480x800 matches but 800x480
		// falls through to the zero default, and 320x240 and 240x320 are separate branches.
		switch(icase){
		// On a match, the font cases replace the default with a one-element array, so index 1
		// exists only when nothing matched. Here 240x320 gives {17}, and the other four listed
		// resolutions give {15}.
		case FONT_MEDIUM_SIZE:
			if(width == 320 && height == 240){
				int[] size = {15}; 
				sizes = size;
			}else if(width == 240 && height == 320){
				int[] size = {17}; 
				sizes = size;
			}else if(width == 320 && height == 480){
				int[] size = {15}; 
				sizes = size;
			}else if(width == 360 && height == 480){
				int[] size = {15}; 
				sizes = size;
			}else if(width == 480 && height == 800){
				int[] size = {15}; 
				sizes = size;
			}
			break;
		// The large font is {20} for all five listed resolutions; any other resolution keeps the
		// two-zero default.
		case FONT_LARGE_SIZE:
			if(width == 320 && height == 240){
				int[] size = {20}; 
				sizes = size;
			}else if(width == 240 && height == 320){
				int[] size = {20}; 
				sizes = size;
			}else if(width == 320 && height == 480){
				int[] size = {20}; 
				sizes = size;
			}else if(width == 360 && height == 480){
				int[] size = {20}; 
				sizes = size;
			}else if(width == 480 && height == 800){
				int[] size = {20}; 
				sizes = size;
			}
			break;
		// The image case returns two equal values: {60, 60} for 240x320 and {50, 50} for the other
		// four. For example, getInt(CONTENT_IMG_SIZE, 320, 480) yields {50, 50}.
		case CONTENT_IMG_SIZE:
			if(width == 320 && height == 240){
				int[] size = {50, 50}; 
				sizes = size;
			}else if(width == 240 && height == 320){
				int[] size = {60, 60}; 
				sizes = size;
			}else if(width == 320 && height == 480){
				int[] size = {50, 50}; 
				sizes = size;
			}else if(width == 360 && height == 480){
				int[] size = {50, 50}; 
				sizes = size;
			}else if(width == 480 && height == 800){
				int[] size = {50, 50}; 
				sizes = size;
			}
			break;
		}
		
		// Each array initializer builds a new array on every call, so a caller may change the
		// returned array without affecting later calls.
		return sizes;
	}
	
	//********************************************************************
	//
	// Intent Extra Keys 
	// 
	//********************************************************************
	
	public static final String EXTRA_PREVIEW_IMG_BIG = "extrapreviewimgbig";
	/**
	 * Intent extra keys: the sending and receiving activities must use the same constant. Every
	 * value below is a distinct string, so extras put into one Intent do not overwrite one
	 * another.
	 */
	public static final String EXTRA_PREVIEW_IMG_BIG_BYTE = "extrapreviewimgbigbyte";
	public static final String EXTRA_VIDEO_URL = "extravideourl";
	
	public static final String EXTRA_MEMBER_NAME = "extramembername";
	
	public static final String EXTRA_SEARCH_DETAIL_NAME = "extrasearchdetailname";
	public static final String EXTRA_SEARCH_DETAIL_LOGO = "extrasearchdetaillogo";
	public static final String EXTRA_SEARCH_DETAIL_PHONE = "extrasearchdetailphone";
	public static final String EXTRA_SEARCH_DETAIL_PHONE_TXT = "extrasearchdetailphonetxt";
	public static final String EXTRA_SEARCH_DETAIL_FAX = "extrasearchdetailfax";
	public static final String EXTRA_SEARCH_DETAIL_SOI = "extrasearchdetailsoi";
	public static final String EXTRA_SEARCH_DETAIL_ROAD = "extrasearchdetailroad";
	public static final String EXTRA_SEARCH_DETAIL_SUBDISTRICT = "extrasearchdetailsubdistrict";
	public static final String EXTRA_SEARCH_DETAIL_DISTRICT = "extrasearchdetaildistrict";
	public static final String EXTRA_SEARCH_DETAIL_CITY = "extrasearchdetailcity";
	public static final String EXTRA_SEARCH_DETAIL_POSTCODE = "extrasearchdetailpostcode";
	public static final String EXTRA_SEARCH_DETAIL_CATEGORY = "extrasearchdetailcategory";
	public static final String EXTRA_SEARCH_DETAIL_DETAIL = "extrasearchdetaildetail";
	public static final String EXTRA_SEARCH_DETAIL_LATITUDE = "extrasearchdetaillatitude";
	public static final String EXTRA_SEARCH_DETAIL_LONGITUDE = "extrasearchdetaillongitude";
	/**
	 * The picture URL keys and the product description keys are each numbered 1 to 9, so one
	 * Intent can carry at most nine of each through these constants.
	 */
	public static final String EXTRA_SEARCH_DETAIL_PIC_URL1 = "extrasearchdetailpicurl1";
	public static final String EXTRA_SEARCH_DETAIL_PIC_URL2 = "extrasearchdetailpicurl2";
	public static final String EXTRA_SEARCH_DETAIL_PIC_URL3 = "extrasearchdetailpicurl3";
	public static final String EXTRA_SEARCH_DETAIL_PIC_URL4 = "extrasearchdetailpicurl4";
	public static final String EXTRA_SEARCH_DETAIL_PIC_URL5 = "extrasearchdetailpicurl5";
	public static final String EXTRA_SEARCH_DETAIL_PIC_URL6 = "extrasearchdetailpicurl6";
	public static final String EXTRA_SEARCH_DETAIL_PIC_URL7 = "extrasearchdetailpicurl7";
	public static final String EXTRA_SEARCH_DETAIL_PIC_URL8 = "extrasearchdetailpicurl8";
	public static final String EXTRA_SEARCH_DETAIL_PIC_URL9 = "extrasearchdetailpicurl9";
	public static final String EXTRA_SEARCH_DETAIL_PRODUCTDESCT1 = "extrasearchdetailproductdesct1";
	public static final String EXTRA_SEARCH_DETAIL_PRODUCTDESCT2 = "extrasearchdetailproductdesct2";
	public static final String EXTRA_SEARCH_DETAIL_PRODUCTDESCT3 = "extrasearchdetailproductdesct3";
	public static final String EXTRA_SEARCH_DETAIL_PRODUCTDESCT4 = "extrasearchdetailproductdesct4";
	public static final String EXTRA_SEARCH_DETAIL_PRODUCTDESCT5 = "extrasearchdetailproductdesct5";
	public static final String EXTRA_SEARCH_DETAIL_PRODUCTDESCT6 = "extrasearchdetailproductdesct6";
	public static final String EXTRA_SEARCH_DETAIL_PRODUCTDESCT7 = "extrasearchdetailproductdesct7";
	public static final String EXTRA_SEARCH_DETAIL_PRODUCTDESCT8 = "extrasearchdetailproductdesct8";
	public static final String EXTRA_SEARCH_DETAIL_PRODUCTDESCT9 = "extrasearchdetailproductdesct9";
	public static final String EXTRA_SEARCH_DETAIL_PRODESC = "extrasearchdetailprodesc";
	public static final String EXTRA_SEARCH_DETAIL_WEBURL = "extrasearchdetailweburl";
	public static final String EXTRA_SEARCH_DETAIL_EMAIL = "extrasearchdetailemail";
	public static final String EXTRA_SEARCH_DETAIL_ADDRESS = "extrasearchdetailaddress";
	public static final String EXTRA_SEARCH_DETAIL_CUSTOMER_TYPE = "extrasearchdetailcustomertype";
	public static final String EXTRA_SEARCH_DETAIL_VIDEO = "extrasearchdetailvideo";
	public static final String EXTRA_SEARCH_DETAIL_BUSINESSID = "extrasearchdetailbusiness";
	public static final String EXTRA_SEARCH_DETAIL_CHAT_AVAILABLE = "extrasearchdetailchatavailable";
	public static final String EXTRA_SEARCH_DETAIL_CHAT_TAG = "extrasearchdetailchattag";
	public static final String EXTRA_SEARCH_DETAIL_FAV = "extrasearchdetailfav";
	
	/**
	 * Static slot for a SearchContentElement, starting null. As a static field it outlives any
	 * single activity, and nothing here resets it.
	 */
	public static SearchContentElement scElementFav = null;
	
	public static final String EXTRA_LIVE_CHAT_CONTENT_NAME = "extralivechatcontentname";
	public static final String EXTRA_LIVE_CHAT_USERLIST = "extralivechatuserlist";
	
	/**
	 * The string value does not match the constant's name, so code must share the constant itself
	 * rather than retyping the text.
	 */
	public static final String EXTRA_SEARCH_URL_ID = "extrasearchmostword";
	public static final String EXTRA_SEARCH_URL = "extrasearchmostwordurl";

	public static final String EXTRA_SEARCH_WORD_ID = "extrasearchword";
	public static final String EXTRA_SEARCH_WORD_1 = "extrasearchword1";
	public static final String EXTRA_SEARCH_WORD_2 = "extrasearchword2";
	public static final String EXTRA_CURRENT_WHERE = "extracurrentwhere";
	public static final String EXTRA_MY_LATITUDE = "extramylatitude";
	public static final String EXTRA_MY_LONGITUDE = "extramylongitude";
	
	public static final String EXTRA_HINT_TEXT = "extrahinttext";
	public static final String EXTRA_HIGHTLIGHT_RESULT_LINK = "extrahightlightresultlink";
	public static final String EXTRA_CONTENT_ID = "extracontentid";
	public static final String EXTRA_CONTENT_HEADER = "extracontentheader";
	public static final String EXTRA_CONTENT_LINK = "extracontentlink";
	public static final String EXTRA_FROM_WHAT_PAGE = "extrasearchwordfromwhatpage";
	
	public static final String EXTRA_FAVOURTIE_BID = "extrafavouritebid";
	public static final String EXTRA_FULL_MAP_LAT = "extrafullmaplat";
	public static final String EXTRA_FULL_MAP_LNG = "extrafullmaplng";
	public static final String EXTRA_FULL_MAP_NAME = "extrafullmapname";
	
	public static final String EXTRA_MAP_SEARCH_TEXT_WHAT = "extramapsearchtextwhat";
	public static final String EXTRA_MAP_SEARCH_TEXT_WHERE = "extramapsearchtextwhere";
	
	public static final String EXTRA_DESTINATION_LATITUDE = "extradestinationlatitude";
	public static final String EXTRA_DESTINATION_LONGITUDE = "extradestinationlongitude";
	
	//********************************************************************
	//
	// Default Search Resources 
	// 
	//********************************************************************
	
	public static final String HINT_SEARCH_TEXT = " หาอะไร, ที่ไหน...";
	public static final String HINT_SEARCH_TEXT_WHAT = " ชื่อสินค้าบริการ, ชื่อร้านค้า, หน่วยงาน, บริษัท ฯลฯ";
	public static final String HINT_SEARCH_TEXT_WHERE = " จังหวัด, ถนน, รหัสไปรษณีย์";
	public static final String HINT_SEARCH_BY_LOCATION = " Search By Location";
	public static final String RESULT = "ผลการค้นหา";
	public static final String SEARCH = "ค้นหา";
	
	/**
	 * Layout type codes are Strings, so comparisons need equals rather than ==.
	 */
	public static final String UI_STYPE_1 = "t1";
	public static final String UI_STYPE_2 = "t2";
	public static final String UI_STYPE_3 = "t3";
	public static final String UI_STYPE_4 = "t4";
	public static final String UI_STYPE_5 = "t5";
	public static final String UI_STYPE_6 = "t6";
	public static final String UI_STYPE_7 = "t7";
	public static final String UI_STYPE_8 = "t8";
	public static final String UI_STYPE_0 = "t0";
	
	/**
	 * These fragments keep spaces on both sides inside the string, so text built by concatenating
	 * them already contains the spacing.
	 */
	public static final String HINT_SEARCH_TEXT_FIND = " ค้นหา ";
	public static final String HINT_SEARCH_TEXT_FOUND = " พบ ";
	public static final String HINT_SEARCH_TEXT_PLACE = " ที่ ";
	
	public static final String LOCATION_EN = "LOCATION";
	public static final String LOCATION_TH = "แผนที่";

	/**
	 * Keeps activities in the order they were added and holds a reference to each until
	 * clearActivityStack empties it.
	 */
	private static Vector<Activity> mStackActivity = new Vector<Activity>();

	/**
	 * An activity that is already present is skipped. Activity does not override equals, so
	 * contains checks identity, and an activity registered twice is finished only once.
	 */
	public static void addActivityStack(Activity act){
		if(!mStackActivity.contains(act)){
			mStackActivity.add(act);
		}
	}

	/**
	 * Calls finish on each entry in insertion order, then empties the vector; clearing first would
	 * leave nothing to finish. Because finish only requests closing, the activities end after this
	 * returns, when the registry is already empty.
	 */
	public static void clearActivityStack(){
		for(int i=0; i<mStackActivity.size();i++){
			Activity act = mStackActivity.get(i); 
			act.finish();
		}
		mStackActivity.removeAllElements();
	}
	
	/**
	 * Returns the live vector, not a copy, so any change the caller makes alters the registry that
	 * addActivityStack and clearActivityStack use.
	 */
	public static Vector<Activity> getActivityStack(){
		return mStackActivity;
	}
	
	// Each entry of str is used as a regular expression
	public static String replaceStringArray(String[] str, String replaceStr, String desStr){ 
		for(int i=0; i<str.length; i++){
			String orgStr = str[i];
			desStr = desStr.replaceAll(orgStr, replaceStr);
		}
		return desStr;
	} 
	
}
