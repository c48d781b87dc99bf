/*
 * Holds the app's shared string keys, request codes and small numeric settings as constants in one
 * companion object, read as Configs.NAME from anywhere without creating an instance. Almost every
 * member is a compile-time constant, so its value is copied into each use site, and changing one
 * means recompiling the code that uses it. The only exceptions are success and Error, which are
 * ordinary mutable properties shared by the whole process. The string constants are names for
 * keys, intent extras and modes, not the data itself.
 */
package com.calleto.yellowpages.act.utils

/**
 * The class declares nothing of its own; all access goes through the companion object, so
 * constructing a Configs instance gives nothing useful.
 */
class Configs {
    companion object {
        const val PREFS_SYSTEM = "prefs_system"
        const val PREFS_USER = "prefs_user"

        /**
         * Unlike the rest, these two are var rather than const val, so any code may reassign them
         * at runtime and every later reader sees the new value. Kotlin code reads them through the
         * companion object, not as inlined literals.
         */
        var success = "S"
        var Error = "E"
        /////////////////// Config /////////////////////
        ///for static page content
        /////////////////////////////
        const val TypeWebContent = "TypeWebContent"
        /**
         * The two content types differ only in their text, so code that branches on them must
         * compare against these exact strings.
         */
        const val TypeWebLink = "TypeWebLink"

        //noti alert
        const val NoticeAlertFlight = "alertflight"
        const val NoticeDataID = "NoticeDataID"
        const val NoticeDataSystem = "NoticeDataSystem"
        const val NoticeKickUser = "kick"
        const val NoticeKickTitle = "NoticeKickTitle"
        const val NoticeKickContent = "NoticeKickContent"
        const val NoticeContent = "noti_content"


        /////////////////// Device /////////////////////
        const val DEVICE_TYPE = "android"
        const val Language = "Language"

        /////////////////// Media /////////////////////
        const val JsonUser = "JsonUser"
        const val JsonLogin = "JsonLogin"
        const val IsLogin = "isLogin"
        const val IsUserType = "IsUserType"
        const val DeviceToken = "DeviceToken"
        const val Uuid = "uuid"

        /////////////////// API SERVER URL /////////////////////
        const val URL_API = "URL_API"
        /**
         * Each URL constant holds only its own name as text, not an address, so it can serve only
         * as a lookup key.
         */
        const val URL_AUTHORIZ_API = "URL_AUTHORIZ_API"
        const val URL_SESSION_API = "URL_SESSION_API"
        const val URL_TERM_AND_CONDITION = "URL_TERM_AND_CONDITION"
        const val URL_POLICY = "URL_POLICY"

        /////////////////// API TypeGet /////////////////////
        const val TypeGetLatest = "getlatest"
        /**
         * The values are lower case although the constant names are not; since they are plain
         * strings, any comparison with them is case sensitive.
         */
        const val TypeGetSuggest = "getsuggest"
        const val TypeSearch = "search"

        /////////////////// API SERVER URL /////////////////////
        const val LOGIN_TYPE_FACEBOOK = "facebook"
        /**
         * These three values are distinct strings, so a stored login type selects exactly one of
         * the social or general paths when compared with them.
         */
        const val LOGIN_TYPE_GOOGLE = "google"
        const val LOGIN_TYPE_GENERAL = "general"

        const val URL_LOGIN_API = "URL_LOGIN_API"
        const val URL_LOGIN_SOCIAL = "URL_LOGIN_SOCIAL"
        const val URL_REGISTER_API = "URL_REGISTER_API"
        const val URL_USER_INFO_API = "URL_USER_INFO_API"
        /**
         * This name is spelled with a lowercase l in URl, and the value repeats that spelling, so
         * references must match it exactly.
         */
        const val URl_LOGOUT_API = "URl_LOGOUT_API"
        const val URL_EDIT_PROFILE_API = "URL_EDIT_PROFILE_API"
        const val URL_PROFILE_PIC_FB = "URL_PROFILE_PIC_FB"

        const val ListData = "listData"


        /////////////////// Intents /////////////////////
        const val MainMap = "MainMap"
        /**
         * Intent and screen names whose values equal their constant names, which keeps a value
         * read back from an extra easy to match against the constant.
         */
        const val Business = "Business"
        const val MenuBusiness = "MenuBusiness"
        const val MenuFavorite = "MenuFavorite"
        const val MenuProducts = "MenuProducts"
        const val SearchBusiness = "SearchBusiness"
        const val SearchAll = "SearchAll"
        const val SearchProducts = "SearchProducts"
        const val SlideProductTypePopular = "SlideProductTypePopular"
        const val SlideProductTypeLatest = "SlideProductTypeLatest"
        const val FavoriteForm = "FavoriteForm"
        const val Guest = "Guest"

        /////////////////// KEY /////////////////////
        const val CompanyID = "CompanyID"
        /**
         * Uid and Token have lower-case values while most neighbours mirror their constant names,
         * so a key written elsewhere by hand must copy the exact case shown here.
         */
        const val SocialID = "SocialID"
        const val SocialToken = "SocialToken"
        const val SocialType = "SocialType"
        const val Uid = "uid"
        const val Token = "token"
        const val Session = "session"
        const val Cookie = "cookie"
        const val LogoutToken = "LogoutToken"
        const val CsrfToken = "CsrfToken"

        /////////////////// Methods /////////////////////
        const val Insert = "Insert"
        const val Draft = "Draft"
        const val CopyForm = "CopyForm"
        const val DraftForm = "DraftForm"
        const val NewForm = "NewForm"
        const val ReviseForm = "ReviseForm"
        const val EasyImage = "EasyImage"
        const val EasyImageCache = "EasyImageCache"


        ////////// EMP ///////////
        const val EmpSignature = "EmpSignature"
        const val UserName = "UserName"
        const val FullName = "FullName"
        const val Phone = "Phone"
        const val PhoneOffice = "Phone"
        const val Email = "Email"
        const val Soi = "Soi"
        const val Road = "Road"
        const val Address = "Address"
        const val SubDistrictName = "SubDistrictName"
        const val DistrictName = "DistrictName"
        const val CityName = "CityName"
        const val Province = "Province"
        const val PostCode = "PostCode"
        const val Company = "Company"
        const val EmpID = "EmpID"
        const val EmpComID = "EmpComID"
        const val EmpName = "EmpName"
        const val Password = "Password"
        const val Data = "data"
        const val isFromType = "isFromType"
        const val TermsAndConditions = "TermsAndConditions"
        const val Register = "Register"
        const val Privacy = "Privacy"
        const val AboutUs = "AboutUs"
        const val Prefer = "Prefer"
        const val DetailTermsAndConditions = "DetailTermsAndConditions"
        const val DetailPrivacy = "DetailPrivacy"
        const val Name = "Name"
        const val Other = "Other"
        const val IsSelectCompany = "IsSelectCompany"
        const val CompanyName = "CompanyName"
        const val ProfilePic = "ProfilePic"
        const val Lon = "Lon"
        /**
         * Lon and Longitude, like Lat and Latitude, are separate keys with different values, so a
         * value stored under one is not found under the other.
         */
        const val Longitude = "Longitude"
        const val Lat = "Lat"
        const val Latitude = "Latitude"
        const val Fax = "Fax"
        const val isPosition = "isPosition"
        const val isName = "isName"
        const val isActive = "isActive"
        const val Marker = "Marker"
        const val isTitleText = "isTitleText"
        const val isShowView = "isShowView"
        const val Date = "Date"
        const val isDetail = "isDetail"
        const val isLangShortName = "isLangShortName"
        const val isShowPage = "isShowPage"
        const val isFromMenu = "isFromMenu"

        ////////////////////////////////////////
        const val AttachMaxFile = 10
        //////////////// img Config ///////////////////////
        const val ImgSizeProfile = 1080

        //////////////// Paging ///////////////////////
        const val PagingLimit = 20

        ///////////////////// ON ACTIVITY INTENT ///////////////////////
        const val REQUEST_MENU_PROFILE = 101
        /**
         * Request codes are plain Ints, grouped as 101 to 106 and 201 to 205; each is distinct, so
         * a returned result can be matched to the one request that produced it.
         */
        const val REQUEST_MENU_CREATE_MEMO = 102
        const val REQUEST_MENU_DRAFT_MEMO = 103
        const val REQUEST_MENU_STATUS_MEMO = 104
        const val REQUEST_MENU_FAVORITE_MEMO = 105
        const val REQUEST_MENU_TODO_LIST_MEMO = 106
        const val REQUEST_PIC_FULLSCREEN = 201

        const val REQUEST_SEARCH_MEMO = 202
        const val REQUEST_PREVIEW_MEMO = 203
        const val REQUEST_ATTACH_FILE = 204
        const val REQUEST_SELECT_COMPANY = 205

        ///////////// Switch Status Inquiry ///////////////
        const val SwitchMemoID = 3
        /**
         * These IDs are Ints and are not listed in numeric order, so code must refer to them by
         * name rather than assume a sequence.
         */
        const val SwitchEmailID = 2
        const val SwitchLineID = 4

        ///////////// Local Storage ///////////////
        const val DateTime = "DateTime"

        ///////////// Slide Banner Dealy Time ///////////////
        const val SlideBannerDelay = 3000L

        ///////////// Check Loading Status ///////////////
        const val StatusLoadingShowYellow = "StatusLoadingShowYellow"
        /**
         * The three loading states are distinct strings, so a status value matches at most one of
         * them; only the hide state carries a note about its scope.
         */
        const val StatusLoadingShowGray = "StatusLoadingShowGray"
        const val StatusLoadingHide = "StatusLoadingHide" //Hide All

        ///////////// Add Company / Privilege ///////////////
        const val Member = "Member"

        ///////////// Banner ZONE ///////////////
        const val BANNER_ZONE_ONE = "BANNER_ZONE_ONE"
        /**
         * Zone names are strings equal to their constant names, so a zone can be passed or stored
         * as text and compared back with these constants.
         */
        const val BANNER_ZONE_TWO = "BANNER_ZONE_TWO"
        const val BANNER_ZONE_THREE = "BANNER_ZONE_THREE"

        ///////////// PER PAGE FOR ALL LIST ///////////////
        const val PerPage = "PerPage"
        /**
         * Like PerPage above, these are key names, not page sizes; the numeric limit nearby is
         * PagingLimit, an Int.
         */
        const val RECENT_BUSINESS_PER_PAGE = "RECENT_BUSINESS_PER_PAGE"
        const val RECENT_PER_PAGE = "RECENT_PER_PAGE"
        const val FAVORITE_PER_PAGE = "FAVORITE_PER_PAGE"
        const val PRODUCT_POPULAR_PER_PAGE = "PRODUCT_POPULAR_PER_PAGE"
        const val PRODUCT_PER_PAGE = "PRODUCT_PER_PAGE"
        const val RECOMMEND_PER_PAGE = "RECOMMEND_PER_PAGE"
        const val BUSINESS_PER_PAGE = "BUSINESS_PER_PAGE"
        const val SEARCH_PER_PAGE = "SEARCH_PER_PAGE"
        const val NOTICE_PER_PAGE = "NOTICE_PER_PAGE"
        const val BLOG_PER_PAGE = "BLOG_PER_PAGE"
        const val INQUIRY_PER_PAGE = "INQUIRY_PER_PAGE"
        const val PRODUCTS_PER_PAGE = "PRODUCTS_PER_PAGE"
        const val ON_MAP_PER_PAGE = "ON_MAP_PER_PAGE"
        const val HISTORY_PER_PAGE = "HISTORY_PER_PAGE"

        //////////// Session & Cache ////////////
        const val ChipSearchAll = "ChipSearchAll"

        /**
         * The only image key here with a short lower-case value, so it has to match exactly where
         * a map or extra uses that key.
         */
        const val IMAGE_URL_KEY = "url"

        const val IMAGE = "IMAGE"
        const val QUESTION = "QUESTION"
        const val ANSWER = "ANSWER"
        /**
         * The form IDs are Strings, not Ints, so they compare equal only to the text "1" or "2",
         * not to the numbers.
         */
        const val EXTERNAL_FORM_ID = "1"
        const val INTERNAL_FORM_ID = "2"
        /**
         * Two-letter ISO 639-1 language codes, usable wherever a standard language tag is
         * expected.
         */
        const val English = "en"
        const val Thai = "th"
    }
}
