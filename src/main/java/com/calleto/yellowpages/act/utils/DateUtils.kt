/*
 * Converts dates between the server's "yyyy-MM-dd HH:mm:ss" strings, Date and Calendar values and
 * display text, and builds date and time picker dialogs. Parsing and API output go through
 * formatters fixed to Locale.US. Display formatters read their locale from the hosting
 * BaseActivity's language on every call: "en" gives US and any other value gives Thai. Every
 * formatter is built fresh per call, so no formatter state carries from one method to the next.
 * The context handed in must be a BaseActivity for any display method to work, because the locale
 * getter casts it.
 */
package com.calleto.yellowpages.act.utils

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.text.format.DateFormat

import com.calleto.yellowpages.act.ui.main.BaseActivity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Suppress("DEPRECATION")
class DateUtils(private val context: Context) : BaseActivity() {
    private var instance: DateUtils? = null

    /**
     * Builds one DateUtils from the same context on the first call and returns that object on
     * later calls made on this same instance.
     */
    fun newInstance(): DateUtils {
        if (instance == null) {
            instance = DateUtils(context)
        }
        return instance!!
    }

    fun getDateDialog(cld: Calendar): DatePickerDialog {
        val year = cld.get(Calendar.YEAR)
        val month = cld.get(Calendar.MONTH)
        val day = cld.get(Calendar.DAY_OF_MONTH)
        // The dialog gets no date-set listener here, so callers must attach one to read the chosen
        // date.
        val dpd = DatePickerDialog(context)
        // Calendar.MONTH is zero-based, which is the same convention the picker uses, so the month
        // is passed through unchanged.
        dpd.updateDate(year, month, day)
        // The lower bound is one second before the moment of the call, so days before today cannot
        // be picked while today stays selectable.
        dpd.datePicker.minDate = System.currentTimeMillis() - 1000
        return dpd
    }

    fun getTimeDialog(
        cld: Calendar,
        listener: TimePickerDialog.OnTimeSetListener
    ): TimePickerDialog {
        val hour = cld.get(Calendar.HOUR_OF_DAY)
        val minute = cld.get(Calendar.MINUTE)
        // The clock style follows the device's 12- or 24-hour setting, while the start hour always
        // comes from the 0–23 HOUR_OF_DAY field.
        return TimePickerDialog(
            context,
            listener,
            hour,
            minute,
            DateFormat.is24HourFormat(context)
        )
    }

    /* Get Date Now */
    fun getDateNow(isShow: Boolean): String {
        // True gives display text such as "10 Jan 2019" in the activity's locale; false gives the
        // US-locale API string of the current moment.
        return if (isShow) {
            getDateFormatShow(Date())
        } else {
            getDateFormatApi(Date())
        }
    }

    /**
     * Adds 543 to the last four characters and replaces every occurrence of them, so "10 Jan 2019"
     * becomes "10 Jan 2562"; a tail that is not a number throws NumberFormatException, and input
     * shorter than four characters throws StringIndexOutOfBoundsException.
     */
    private fun convertYearEnToTh(strDate: String): String {
        val length = strDate.length
        val subStr = strDate.substring(length - 4, length)
        return strDate.replace(subStr, (subStr.toInt() + 543).toString())
    }

    private fun getSelectDate(dateUtils: DateUtils): Date {
        // calendarNow builds a new Calendar on each read, so this returns the current moment, not
        // a date stored in dateUtils.
        return dateUtils.calendarNow.time
    }

    val calendarNow: Calendar
        get() = Calendar.getInstance()

    fun getCalendarApi(str: String): Calendar {
        val calendar = Calendar.getInstance()
        val date = sdfDateApi().parse(str)
        calendar.time = date
        return calendar
    }

    fun convertDateByPickerDialog(
        year: Int,
        month: Int,
        day: Int
    ): Date {
        val calendarNow = Calendar.getInstance()
        // Only year, month and day change, so the hour, minute and second stay at the time of the
        // call; month is zero-based, so 0 means January.
        calendarNow.set(year, month, day)
        return calendarNow.time
    }

    /*******************
     * Show Date *
     */
    fun convertDateApiToShow(str: String): String {
        val date = sdfDateApi().parse(str)
        return getDateFormatShow(date)
    }

    /*******************
     * Show Date *
     */
    fun convertDateApiByLang(
        dateApi: String,
        lang: String
    ): String {
        val date = sdfDateApi().parse(dateApi)
        // Uses the lang argument rather than the activity's language; only the exact string "en"
        // gives English, and anything else gives Thai.
        val langLocale = if (lang == "en") Locale.US else Locale("TH", "TH")
        return SimpleDateFormat("dd MMM yyyy", langLocale).format(date)
    }

    /*******************
     * Show Date *
     */
    fun getDayNameFullNoYear(str: String): String {
        return sdfDayNameFullNoYear().format(convStrToDate(str))
    }

    /*******************
     * Show Date *
     */
    fun getDayNameFull(str: String): String {
        // Unlike the other getters, this one expects a date-only "yyyy-MM-dd" string and parses it
        // with sdfDateOneApi.
        return sdfDayNameFull().format(conStrToOneDate(str))
    }

    /*******************
     * Show Date *
     */
    fun getDayNameTimeFull(str: String): String {
        return sdfUpdateDate().format(convStrToDate(str))
    }

    fun getDayName(str: String): String {
        return sdfDayName().format(convStrToDate(str))
    }

    /*******************
     * Show Day Name Short*
     */
    fun getDayNameShort(str: String): String {
        return sdfDayNameShort().format(convStrToDate(str))
    }

    /*******************
     * Show Day *
     */
    fun getDay(str: String): String {
        return sdfDay().format(convStrToDate(str))
    }

    /*******************
     * Show Month Short*
     */
    fun getMonth(str: String): String {
        return sdfMonthShort().format(convStrToDate(str))
    }

    /*******************
     * Show Day *
     */
    fun getDayAPI(str: String): String {
        return sdfDayAPI().format(convStrToDate(str))
    }

    /*******************
     * Show Month *
     */
    fun getMonthAPI(str: String): String {
        return sdfMonthAPI().format(convStrToDate(str))
    }

    /*******************
     * Show Year *
     */
    fun getYearAPI(str: String): String {
        return sdfYearAPI().format(convStrToDate(str))
    }

    /**
     * String >>>>>>>>>> Date
     *
     * @param str ex: yyyy-MM-dd HH:mm:ss
     * @return Date
     */
    fun convStrToDate(str: String): Date {
        // The input must match the full timestamp pattern; a date-only string makes parse throw
        // ParseException.
        return sdfDateApi().parse(str)
    }

    /**
     * String >>>>>>>>>> Date
     *
     * @param str ex: yyyy-MM-dd
     * @return Date
     */
    fun conStrToOneDate(str: String): Date {
        return sdfDateOneApi().parse(str)
    }

    /**
     * Date >>>>>>>>>> Show
     *
     * @param date dateShow ex: yyyy-MM-dd HH:mm:ss
     * @return 10 Jan 2019
     */
    fun getDateFormatShow(date: Date): String {
        return sdfDateShow().format(date)
    }

    /**
     * Date >>>>>>>>>> Show
     *
     * @param dateUtils ex: yyyy-MM-dd HH:mm:ss
     * @return 10 Jan 2019
     */
    fun getDateFormatShow(dateUtils: DateUtils): String {
        return sdfDateShow().format(getSelectDate(dateUtils))
    }

    /**
     * Date >>>>>>>>>> Api
     *
     * @param date dateShow ex: yyyy-MM-dd HH:mm:ss
     * @return yyyy-MM-dd HH:mm:ss
     */
    fun getDateFormatApi(date: Date): String {
        return sdfDateApi().format(date)
    }

    /**
     * Date >>>>>>>>>> Api
     *
     * @param dateUtils ex: yyyy-MM-dd HH:mm:ss
     * @return yyyy-MM-dd HH:mm:ss
     */
    fun getDateFormatApi(dateUtils: DateUtils): String {
        return sdfDateApi().format(getSelectDate(dateUtils))
    }

    /** Date >>>>>>>>>> String  */
    private fun sdfDateOneApi(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }

    /** Date >>>>>>>>>> String  */
    private fun sdfDateApi(): SimpleDateFormat {
        // Locale.US keeps digits and field order fixed for the server whatever the app language
        // is.
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    }

    /** Date >>>>>>>>>> String  */
    private fun sdfDateShow(): SimpleDateFormat {
        // Month names here follow the activity's language, so the same Date reads "Jan" in English
        // but uses the Thai month name otherwise.
        return SimpleDateFormat("dd MMM yyyy", locale)
    }

    private fun sdfDayNameFullNoYear(): SimpleDateFormat {
        return SimpleDateFormat("EEE, d MMM", locale)
    }

    private fun sdfDayNameFull(): SimpleDateFormat {
        return SimpleDateFormat("EEEE, d MMM yyyy", locale)
    }

    /** Date >>>>>>>>>> String  */
    private fun sdfDayNameMonth(): SimpleDateFormat {
        return SimpleDateFormat("EEEE, d MMM", locale)
    }

    /** Date >>>>>>>>>> String  */
    private fun sdfDayName(): SimpleDateFormat {
        return SimpleDateFormat("EEEE,", locale)
    }

    /** Date >>>>>>>>>> String  */
    private fun sdfDayNameShort(): SimpleDateFormat {
        return SimpleDateFormat("EEE,", locale)
    }

    /** Date >>>>>>>>>> String  */
    private fun sdfDay(): SimpleDateFormat {
        return SimpleDateFormat("d", locale)
    }

    /** Date >>>>>>>>>> String  */
    private fun sdfMonthShort(): SimpleDateFormat {
        return SimpleDateFormat("MMM", locale)
    }

    /** Date >>>>>>>>>> String  */
    private fun sdfUpdateDate(): SimpleDateFormat {
        return SimpleDateFormat("dd MMM yyyy, HH:mm", locale)
    }

    /** Date >>>>>>>>>> String  */
    private fun sdfUpdateDateFull(): SimpleDateFormat {
        // T and Z are quoted literals, so the trailing Z is printed as plain text and no time-zone
        // conversion is applied.
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale)
    }

    /** Date >>>>>>>>>> String  */
    private fun sdfDayAPI(): SimpleDateFormat {
        return SimpleDateFormat("dd", locale)
    }

    /** Date >>>>>>>>>> String  */
    private fun sdfMonthAPI(): SimpleDateFormat {
        return SimpleDateFormat("MM", locale)
    }

    /** Date >>>>>>>>>> String  */
    private fun sdfYearAPI(): SimpleDateFormat {
        return SimpleDateFormat("yyyy", locale)
    }

    private val locale: Locale
        get() {
            val locale: Locale
            // Throws ClassCastException if the context is not a BaseActivity, and it is looked up
            // again on every formatter call.
            val lang = (context as BaseActivity).getLanguageShortName()
            if (lang == "en") {
                locale = Locale.US
            } else if (lang == "th") {
                locale = Locale("TH", "TH")
            } else {
                locale = Locale("TH", "TH")
            }
            return locale
        }

    /**
     * Offsets dateSelect by i days and returns the API string; a negative i goes back in time, and
     * a null date throws at the !!.
     */
    fun getDayOfYear(i: Int, dateSelect: Date?): String {
        val calendar = Calendar.getInstance()
        calendar.time = dateSelect!!
        // DAY_OF_YEAR addition rolls over month and year ends, so adding 1 to 31 Dec gives 1 Jan
        // of the next year.
        calendar.add(Calendar.DAY_OF_YEAR, i)
        val strDate = sdfDateApi().format(calendar.time)
        println(strDate)
        return strDate
    }

    fun getDayOfYear(i: Int): String {
        val calendar = Calendar.getInstance()
        // Same as the overload above, but counts from the current moment.
        calendar.add(Calendar.DAY_OF_YEAR, i)
        val strDate = sdfDateApi().format(calendar.time)
        println(strDate)
        return strDate
    }

    fun getDateFromCalendar(calendar: Calendar): String {
        return sdfDateApi().format(calendar.time)
    }

    /*
    Check Start Date before today Date
     */
    fun checkTodayDateAfterStrDate(strDate: String): Boolean {
        val today = Calendar.getInstance()
        val frCal = Calendar.getInstance()
        frCal.time = convStrToDate(strDate)
        if (today.after(frCal)) {
            // Both sides are formatted to the second, so this returns true only when now is later
            // than strDate and the two differ by at least one whole second.
            return getDateFromCalendar(today) != getDateFromCalendar(frCal)
        }
        return false
    }

}
