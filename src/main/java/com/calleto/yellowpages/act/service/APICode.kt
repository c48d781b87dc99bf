/*
 * Holds the server's endpoint path names and four-digit request codes in one process-wide object,
 * plus the base URLs read from the system preferences. newInstance has to run with a BaseActivity
 * context before any url field is read. All values are mutable vars, so a change made by any
 * caller is seen everywhere.
 */
package com.calleto.yellowpages.act.service

import android.content.Context
import com.calleto.yellowpages.act.ui.main.BaseActivity

object APICode {
    /**
     * Only ever set to this object itself, so newInstance always returns the same instance.
     */
    private var api: APICode? = null
    /**
     * Reading this or the other lateinit URLs before newInstance has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var url: String
    lateinit var urlAuthorize: String
    lateinit var urlSession: String
    lateinit var urlRegister: String
    lateinit var urlLogin: String
    lateinit var urlLogout: String
    lateinit var urlLoginSocial: String
    lateinit var urlUserInfo: String
    lateinit var urlEditProfile: String

    var AUTHORIZE = "authorize"
    var SESSION = "session_token"
    var USER_INFO = "info"
    var  USER_PROFILE_EDIT = "edit"
    var  RESET_PASSWORD = "edit"
    var FORGET_PASSWORD = "reset-password"
    var REGISTER = "register"
    var LOGIN = "login"
    var LOGIN_SOCIAL = "social"
    var LOGOUT = "logout"

    // API_CODE

    var  BANNER_INFO ="0903"
    var  MAIN_BANNER ="0907"

    //ADVERTISING BANNER
    var ADVERTISING_BANNER ="0800"
    /**
     * Unlike the numeric codes above, each zone value is a string equal to its own name.
     */
    var  ADVERTISING_BANNER_ZONE_ONE = "ADVERTISING_BANNER_ZONE_ONE"
    var ADVERTISING_BANNER_ZONE_TWO ="ADVERTISING_BANNER_ZONE_TWO"
    var ADVERTISING_BANNER_ZONE_THREE =  "ADVERTISING_BANNER_ZONE_THREE"

    var RECENT_VISITORS_BANNER ="0204"
    var RECENT_POPULAR = "0202"// popular list data
    var RECENT = "0203"
    var RECENT_BUSINESS = "0303"

    var CATEGORY_PRODUCT_BUSINESS = "0100"
    var CONTACT_US = "0901"
    var BLOG = "0906"
    var  QA = "0902"
    var ON_MAP = "0402"
    var SEARCH = "0403"
    var HISTORY = "0502"
    var ADD_HISTORY ="0503"
    var BUSINESS_SEARCH ="0400"
    var PRODUCT_SEARCH ="0401"
    var BUSINESS_RECOMMEND ="0302" //Get business recommend data
    var INQUIRY_ADD ="0600"
    var INQUIRY ="0601"
    var FAVORITE_ADD ="0704"
    var FAVORITE_LIST ="0705"
    var FAVORITE_REMOVE="0706"
    var CONTACT = "0910"
    var ABOUT_US ="0900"
    var POLICY ="0904"
    var PROVINCE ="0905"
    var PREFER ="0908"
    var USAGE_TIMING ="0909"
    var NOTIFICATIONS ="0911"
      
    var  SUBMIT_MORE_INFO ="1300"
    var  GET_INFO_REQUIRED_LIST ="1400"
    var GET_USAGE_TIMING_LIST ="1500"
    var GET_SUGGEST_LISTING_KEYWORD_LIST ="1700"
    var GET_SUGGEST_CATALOG_KEYWORD_LIST ="1800"
    var GET_ABOUT_US ="2100" // เกี่ยวกับเรา
    var GET_SLIDE_BANNER_HOME ="2200" // slide Banner
    var GET_FOLLOW_US_LINK ="2300"
    var LISTING_LIST ="2400"
    var CATALOG_LIST ="2500"
    var POST_Product_Latest_List ="2500"


    /**
     * Every call reads all the URLs again from preferences, so URLs saved after an earlier call
     * take effect on the next one.
     */
    fun newInstance(context:Context): APICode {
        if (api == null) {
            api = APICode
        }
        // The context must be a BaseActivity, or the cast throws ClassCastException. A missing key
        // gives the default "", which leaves the field set but empty.
        url = (context as BaseActivity).getSharePreSystem(context, "URL_API","")
        urlAuthorize = context.getSharePreSystem(context, "URL_AUTHORIZ_API","")
        urlSession = context.getSharePreSystem(context, "URL_SESSION_API","")
        urlRegister= context.getSharePreSystem(context, "URL_REGISTER_API","")
        urlLogin= context.getSharePreSystem(context, "URL_LOGIN_API","")
        urlLoginSocial = context.getSharePreSystem(context, "URL_LOGIN_SOCIAL","")
        urlLogout = context.getSharePreSystem(context, "URl_LOGOUT_API","")
        urlUserInfo = context.getSharePreSystem(context, "URL_USER_INFO_API","")
        urlEditProfile = context.getSharePreSystem(context, "URL_EDIT_PROFILE_API","")
        return api!!
    }




}
