/*
 * Gives every screen one base of helpers: two private SharedPreferences stores, screen starts that
 * carry their extras as one bundle, window and keyboard tweaks, language choice, view visibility
 * and text cleanup, Glide image loading and Base64 encoding, form checks and dialogs. The form
 * checks feed the dialogs. Each failing check calls showDialogAlert, which builds its window
 * through newDialog, the same builder the confirm and loading dialogs use. The language helpers
 * read the system store, so the value saved by setLanguageDataSelectEN or setLanguageDataSelectTH
 * decides what getLanguageFromModel returns next. The only state the instance holds is the loading
 * dialog, which showDialogLoading and hideDialogLoading set and clear as a pair.
 */
package com.calleto.yellowpages.act.ui.main

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import com.bumptech.glide.Glide
import com.calleto.yellowpages.act.BuildConfig
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.DialogConfirmBinding
import com.calleto.yellowpages.act.databinding.DialogConfirmTwoBinding
import com.calleto.yellowpages.act.databinding.DialogLoadingBinding
import com.calleto.yellowpages.act.service.APICode
import com.calleto.yellowpages.act.utils.Configs
import com.calleto.yellowpages.act.utils.listener.OnCallBlackListener
import com.calleto.yellowpages.act.utils.listener.OnCallbackClassListener
import com.calleto.yellowpages.act.utils.listener.OnDialogDismissListener
import com.calleto.yellowpages.act.utils.listener.OnDialogFullCallbackListener
import java.io.File
import java.net.URL

/**
 * Shared helpers of every screen. Nothing here touches the activity as a Context before it is
 * attached: DateUtils extends this class and is built with `DateUtils(context)`.
 */
open class BaseActivity : LocalizationActivity() {

    /**
     * Holds the loading dialog while it is up. showDialogLoading sets it and skips a second show
     * while it is showing; hideDialogLoading sets it back to null.
     */
    private var dialogLoading: Dialog? = null

    // A screen the system brings back after the process ended starts without the Splash: the API
    // addresses come from the stored settings.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs after super.onCreate, so the activity is already set up as a Context when
        // APICode is handed it.
        APICode.newInstance(this)
    }

    // **************************************************
    // Preferences: S = prefs_system (survives logout), U = prefs_user
    // **************************************************

    private fun prefsSystem(context: Context): SharedPreferences =
        context.getSharedPreferences(Configs.PREFS_SYSTEM, Context.MODE_PRIVATE)

    private fun prefsUser(context: Context): SharedPreferences =
        context.getSharedPreferences(Configs.PREFS_USER, Context.MODE_PRIVATE)

    /**
     * The elvis falls back to def, so callers never receive null even if the platform returns it.
     */
    fun getSharePreSystem(context: Context, key: String, def: String): String =
        prefsSystem(context).getString(key, def) ?: def

    fun getSharePreSystem(context: Context, key: String, def: Boolean): Boolean =
        prefsSystem(context).getBoolean(key, def)

    /**
     * The overloads without a Context use the activity itself, so they only work on an attached
     * activity.
     */
    fun getSharePreSystem(key: String, def: String): String = getSharePreSystem(this, key, def)

    fun setSharePreSystem(context: Context, key: String, value: String) =
        prefsSystem(context).edit().putString(key, value).apply()

    fun setSharePreSystem(context: Context, key: String, value: Boolean) =
        prefsSystem(context).edit().putBoolean(key, value).apply()

    fun getSharePreUser(context: Context, key: String, def: String): String =
        prefsUser(context).getString(key, def) ?: def

    /**
     * When the key is absent, the given default set comes back as the result.
     */
    fun getSharePreUser(context: Context, key: String, def: Set<String>): Set<String>? =
        prefsUser(context).getStringSet(key, def)

    fun getSharePreUser(key: String, def: String): String = getSharePreUser(this, key, def)

    fun setSharePreUser(context: Context, key: String, value: String) =
        prefsUser(context).edit().putString(key, value).apply()

    fun setSharePreUser(context: Context, key: String, value: Boolean) =
        prefsUser(context).edit().putBoolean(key, value).apply()

    // A copy is stored: the platform keeps the given set instance and skips unchanged writes.
    fun setSharePreUser(context: Context, key: String, value: Set<String>) =
        prefsUser(context).edit().putStringSet(key, HashSet(value)).apply()

    // Logout: only the user's store is emptied; the system settings stay.
    fun clearSharePreUser() = prefsUser(this).edit().clear().apply()

    /**
     * Reads from the user store, so once clearSharePreUser has emptied it this returns the false
     * default.
     */
    fun isLogin(): Boolean = prefsUser(this).getBoolean(Configs.IsLogin, false)

    fun getPictureProfileUrl(): String = getSharePreUser(Configs.IMAGE, "")

    /**
     * Prefers the full name. When that is empty or absent it falls back to the plain name, and it
     * gives "" when both are missing.
     */
    fun getUserName(): String = getSharePreUser(Configs.FullName, "").ifEmpty { getSharePreUser(Configs.Name, "") }

    fun getEmail(): String = getSharePreUser(Configs.Email, "")

    /**
     * Kept in the system store, so it outlives clearSharePreUser.
     */
    fun getUrlPicFacebook(context: Context): String = getSharePreSystem(context, Configs.URL_PROFILE_PIC_FB, "")

    // **************************************************
    // Navigation: the extras travel as one bundle under "data"
    // **************************************************

    fun getBundleFromIntent(activity: Activity): Bundle? = activity.intent?.extras?.getBundle(Configs.Data)

    /**
     * Returns null when the screen was started without a bundle under Configs.Data, for example
     * through openActivity.
     */
    fun getBundleFromIntent(): Bundle? = getBundleFromIntent(this)

    fun openActivity(cls: Class<*>) = startActivity(Intent(this, cls))

    /**
     * Pairs with getBundleFromIntent on the target screen, which reads the bundle back under the
     * same key.
     */
    fun openActivityWithBundle(cls: Class<*>, bundle: Bundle) =
        startActivity(Intent(this, cls).putExtra(Configs.Data, bundle))

    // Every target is a fresh start (Splash, Login, Main), so the screens below it go too.
    fun openActivityFinish(context: Context, cls: Class<*>) {
        // NEW_TASK together with CLEAR_TASK removes every activity of the task before the target
        // starts. NEW_TASK also lets a Context that is not an activity start it.
        context.startActivity(Intent(context, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        // This activity finishes even when the given context, not this one, started the target.
        finish()
    }

    fun openActivityFinish(cls: Class<*>) = openActivityFinish(this, cls)

    /**
     * Hands the address to whichever app handles ACTION_VIEW for it.
     */
    fun openActivityIntentBrowser(context: Context, url: String) =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /**
     * Closes this activity and the ones below it in the task that share its affinity.
     */
    fun exitApp(activity: Activity) = activity.finishAffinity()

    /**
     * ACTION_DIAL only fills in the dialer, so the user still has to press call.
     */
    fun setIntentPhoneCall(tel: String) = startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$tel")))

    /**
     * The smsto: scheme opens a messaging app with the number set as the recipient.
     */
    fun setIntentSendSMS(tel: String) = startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$tel")))

    fun copyTextToClipboard(text: String) {
        (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(text, text))
        // newPlainText receives the copied text as its label as well as its content.
        Toast.makeText(this, getString(R.string.text_copied_to_clipboard), Toast.LENGTH_SHORT).show()
    }

    // **************************************************
    // Window
    // **************************************************

    fun setStatusBarColor(color: Int, isStatusFontDefaultBlack: Boolean) {
        // The statusBarColor set below is only drawn while this flag is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (isStatusFontDefaultBlack) {
            // Dark icons are set only when asked. With false the existing flags are left
            // untouched, so a light flag set earlier stays in place.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.statusBarColor = color
    }

    fun setStatusBarTransparent() {
        // Content is laid out under the status bar, so the transparent color lets the screen's own
        // top area show through.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
    }

    fun hideKeyboard(activity: Activity) {
        // Falls back to a new View when nothing has focus, so the hide call still has a view to
        // take a token from.
        val view = activity.currentFocus ?: View(activity)
        (activity.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun isLog(tag: String, msg: String) {
        // Writes only in debug builds; release builds drop every message.
        if (BuildConfig.DEBUG) Log.d(tag, msg)
    }

    fun getVersionApp(): String = BuildConfig.VERSION_NAME

    /**
     * Only the given text is trimmed. Blanks around it do not block a match, but every other
     * difference counts as a mismatch.
     */
    fun isVersionNameMatch(version: String): Boolean = version.trim() == getVersionApp()

    // **************************************************
    // Language: "en" / "th" in S isLangShortName; anything else reads as Thai
    // **************************************************

    fun getLanguageShortName(): String = getSharePreSystem(this, Configs.isLangShortName, "")

    fun setLanguageDataSelectEN() = setSharePreSystem(this, Configs.isLangShortName, Configs.English)

    fun setLanguageDataSelectTH() = setSharePreSystem(this, Configs.isLangShortName, Configs.Thai)

    /**
     * Only Configs.English picks en. Configs.Thai, "" or any other value picks th, so before any
     * choice is stored the Thai text is shown.
     */
    fun getLanguageFromModel(en: String, th: String): String = if (getLanguageShortName() == Configs.English) en else th

    /**
     * Receiver form: with English stored, enText.getLanguageFromModel(thText) returns enText. On
     * the JVM this extension has the same (String, String) signature as the member above, and the
     * JvmName keeps the two apart.
     */
    @JvmName("getLanguageFromModelOf")
    fun String.getLanguageFromModel(th: String): String = getLanguageFromModel(this, th)

    // **************************************************
    // Views and text
    // **************************************************

    fun setViewVisible(v: View, show: Boolean) {
        // GONE frees the view's space in the layout, while setViewInVisible below keeps it.
        v.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Renamed for the JVM for the same reason as getLanguageFromModelOf: its signature equals that
     * of setViewVisible(View, Boolean).
     */
    @JvmName("setViewVisibleOf")
    fun View.setViewVisible(show: Boolean) = setViewVisible(this, show)

    fun setViewInVisible(v: View, show: Boolean) {
        v.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    fun setViewGone(v: View) = setViewVisible(v, false)

    fun setViewShow(show: View, hide: View) {
        setViewVisible(show, true)
        setViewVisible(hide, false)
    }

    // Margins in dp.
    fun setViewMargins(context: Context, v: View, left: Int, top: Int, right: Int, bottom: Int) {
        // density turns dp into pixels. For example, 16 dp at density 2.0 gives 32 px, and toInt
        // drops any fraction.
        val dp = context.resources.displayMetrics.density
        (v.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.setMargins((left * dp).toInt(), (top * dp).toInt(), (right * dp).toInt(), (bottom * dp).toInt())
            // Setting the params again makes the view lay itself out anew. A view whose params are
            // not margin params is left unchanged.
            v.layoutParams = it
        }
    }

    fun getColors(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

    fun getTextToTrim(tv: TextView): String = tv.text.toString().trim()

    /**
     * Renamed for the JVM because its signature equals that of getTextToTrim(TextView).
     */
    @JvmName("getTextToTrimOf")
    fun TextView.getTextToTrim(): String = getTextToTrim(this)

    /**
     * A missing hint gives "" rather than the text "null".
     */
    fun getHintToTrim(tv: TextView): String = tv.hint?.toString().orEmpty().trim()

    // null, "" and "null" become "-".
    fun setTextEmptyAddDash(txt: String?): String = if (txt.isNullOrEmpty() || txt == "null") "-" else txt

    fun setTextEmptyAddDashh(txt: String?): String = setTextEmptyAddDash(txt)

    // null, "" and "null" become "", so missing address parts vanish from a joined line.
    fun setTextEmptyAddDashNull(txt: String?): String = if (txt.isNullOrEmpty() || txt == "null") "" else txt

    // Removes every listed token, e.g. "[021234567]" becomes "021234567".
    fun setTextReplaceBy(list: List<String>, txt: String): String = list.fold(txt) { s, token -> s.replace(token, "") }

    // **************************************************
    // Pictures
    // **************************************************

    fun setPicGlide(context: Context, url: String?, iv: ImageView) {
        // A null url is passed to Glide as it is, without being checked here.
        Glide.with(context).load(url).into(iv)
    }

    fun setPicGlide(context: Context, @DrawableRes res: Int, iv: ImageView) {
        Glide.with(context).load(res).into(iv)
    }

    // Also takes "data:image/jpeg;base64,..." strings.
    fun setPicGlideProfile(context: Context, url: String, iv: ImageView) {
        // An empty url becomes null, so Glide treats it as no image instead of trying to load "".
        // circleCrop cuts the result to a circle.
        Glide.with(context).load(url.ifEmpty { null }).circleCrop().into(iv)
    }

    fun setPicGlideReSize120(context: Context, @DrawableRes res: Int, iv: ImageView) {
        // override(120) asks Glide for a result 120 by 120 pixels in size.
        Glide.with(context).load(res).override(120).into(iv)
    }

    /**
     * Reads the whole file into memory. NO_WRAP keeps the encoded text free of line breaks.
     */
    fun convertToBase64(file: File): String = Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)

    // Called from the sign-in callbacks on the main thread: the download runs on its own thread,
    // and onDone gets the result ("" when it fails) back on the main thread.
    fun convertUrlToBase64(url: String, onDone: (String) -> Unit) = Thread {
        // Any failure, such as a bad address or no network, is logged and turned into "" instead
        // of being thrown.
        val base64 = try {
            Base64.encodeToString(URL(url).readBytes(), Base64.NO_WRAP)
        } catch (e: Exception) {
            isLog("convertUrlToBase64", e.toString())
            ""
        }
        // runOnUiThread hands the result back on the main thread, so onDone may touch views.
        runOnUiThread { onDone(base64) }
    }.start()

    // **************************************************
    // Checks: each failed one tells the user with an alert
    // **************************************************

    fun checkFormIsNotEmpty(et: EditText): Boolean {
        if (getTextToTrim(et).isNotEmpty()) return true
        // The field's hint names it in the message. trim drops the trailing space when the hint is
        // empty.
        showDialogAlert(false, (getString(R.string.please_fill_out_the_correct_information) + " " + getHintToTrim(et)).trim())
        return false
    }

    fun checkFormIsNotEmpty(cb: CheckBox): Boolean {
        if (cb.isChecked) return true
        // The checkbox's own label names what must be chosen.
        showDialogAlert(false, (getString(R.string.please_choose) + " " + cb.text).trim())
        return false
    }

    fun checkFormIsNotEmpty(value: String, label: String): Boolean {
        if (value.isNotEmpty()) return true
        // For a value not held in a view; label names it in the alert, and trim drops the trailing
        // space when label is empty.
        showDialogAlert(false, (getString(R.string.please_choose) + " " + label).trim())
        return false
    }

    // The profile edits fields in place: the message is shown on the field itself.
    fun checkFormIsNotEmptyProfile(et: EditText): Boolean {
        if (getTextToTrim(et).isNotEmpty()) return true
        et.error = getString(R.string.required_information)
        // Focus moves to the field so its error shows and the user can type at once.
        et.requestFocus()
        return false
    }

    // The button only works while the field has text.
    fun checkFormIsNotEmptyTextChanged(et: EditText, button: TextView) {
        // The same closure runs once now and after every edit, so a prefilled field starts with
        // the button enabled.
        val update = {
            button.isEnabled = getTextToTrim(et).isNotEmpty()
            button.alpha = if (button.isEnabled) 1f else 0.5f
        }
        update()
        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Only afterTextChanged does any work; TextWatcher requires the other two callbacks,
            // which do nothing here.
            override fun afterTextChanged(s: Editable?) = update()
        })
    }

    // A Thai number: 9 or 10 digits starting with 0; dashes and spaces are ignored.
    fun isValidPhone(s: String): Boolean {
        // matches() needs the whole cleaned string to fit. "081-234-5678" becomes "0812345678",
        // ten digits, and passes. "02 123 4567" becomes "021234567", nine digits, and passes.
        // "12345678" fails because it does not start with 0.
        if (Regex("0\\d{8,9}").matches(s.replace("-", "").replace(" ", ""))) return true
        showDialogAlert(false, getString(R.string.please_fill_out_the_correct_information) + " " + getString(R.string.phone_number))
        return false
    }

    /**
     * Runs the same check and shows the same alert as isValidPhone.
     */
    fun isValidPhoneProfile(s: String): Boolean = isValidPhone(s)

    // At least 8 characters with letters and digits (register_guide_password); the anchor gets focus.
    fun isValidPasswords(pw: String, anchor: TextView): Boolean {
        // isLetter also accepts Thai and other non-Latin letters. "abcdefg1" passes, while
        // "abcdefgh" fails because it has no digit.
        if (pw.length >= 8 && pw.any { it.isLetter() } && pw.any { it.isDigit() }) return true
        // Focus goes to the anchor before the alert opens.
        anchor.requestFocus()
        showDialogAlert(false, getString(R.string.register_guide_password))
        return false
    }

    // **************************************************
    // Dialogs
    // **************************************************

    private fun newDialog(view: View): Dialog {
        // requestWindowFeature has to run before setContentView; the platform rejects it once
        // content has been set.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(view)
        // The layout draws its own card on a transparent window.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    private fun dialogAlert(isSuccess: Boolean, message: String?, onDismiss: (() -> Unit)?) {
        // Inflated with a null parent, so the dialog window decides the size of the view.
        val view = layoutInflater.inflate(R.layout.dialog_alert, null)
        val dialog = newDialog(view)
        view.findViewById<TextView>(R.id.tvContent)!!.text = message
        view.findViewById<ImageView>(R.id.ivIcon)!!.setBackgroundResource(if (isSuccess) R.drawable.ic_alert_success else R.drawable.ic_alert_error)
        // A tap on the card closes the alert, which also fires onDismiss when one is given.
        view.findViewById<LinearLayout>(R.id.blockCard)!!.setOnClickListener { dialog.dismiss() }
        // The dialog stays cancelable, so this callback also runs after a back press or a tap
        // outside.
        onDismiss?.let { callback -> dialog.setOnDismissListener { callback() } }
        dialog.show()
    }

    fun showDialogAlert(isSuccess: Boolean, message: String?) = dialogAlert(isSuccess, message, null)

    fun showDialogAlertListener(isSuccess: Boolean, message: String?, listener: OnDialogDismissListener) =
        dialogAlert(isSuccess, message) { listener.onDismiss() }

    /**
     * However the alert is closed, the app then ends through exitApp.
     */
    fun showDialogAlertCloseApp(isSuccess: Boolean, message: String?) =
        dialogAlert(isSuccess, message) { exitApp(this) }

    fun showDialogConfirm(listener: OnCallBlackListener, message: String?) {
        val binding = DialogConfirmBinding.inflate(layoutInflater)
        val dialog = newDialog(binding.root)
        binding.tvContentConfirm.text = message
        // A tap on the card closes the dialog without telling the listener.
        binding.blockCard.setOnClickListener { dialog.dismiss() }
        binding.btnSubmitConfirm.setOnClickListener {
            // The dialog closes before onSuccess runs.
            dialog.dismiss()
            listener.onSuccess()
        }
        dialog.show()
    }

    fun showDialogConfirmTwo(listener: OnCallbackClassListener, message: String?) {
        val binding = DialogConfirmTwoBinding.inflate(layoutInflater)
        val dialog = newDialog(binding.root)
        binding.tvContent.text = message
        // Confirm calls onSuccess and close calls onError. A back press closes the dialog without
        // calling either.
        binding.btnSubmit.setOnClickListener {
            dialog.dismiss()
            listener.onSuccess()
        }
        binding.btnClose.setOnClickListener {
            dialog.dismiss()
            listener.onError()
        }
        dialog.show()
    }

    // The update dialog: only a cancelable one has the cancel button or closes with back.
    fun showDialogDefaultListener(title: String, msg: String, isCancelable: Boolean, listener: OnDialogFullCallbackListener) {
        // onDismiss runs after every close, including right after onSubmit or onCancel, because
        // AlertDialog dismisses itself when a button is tapped.
        val builder = AlertDialog.Builder(this).setTitle(title).setMessage(msg).setCancelable(isCancelable)
            .setPositiveButton(R.string.confirm) { _, _ -> listener.onSubmit() }
            .setOnDismissListener { listener.onDismiss() }
        if (isCancelable) builder.setNegativeButton(R.string.cancel) { _, _ -> listener.onCancel() }
        builder.show()
    }

    // Shown by RetrofitClient while a call that asks for it runs.
    fun showDialogLoading() {
        // Skips a second dialog while one is showing, and shows nothing once the activity is
        // finishing.
        if (dialogLoading?.isShowing == true || isFinishing) return
        val binding = DialogLoadingBinding.inflate(layoutInflater)
        binding.tvTextLoading.text = getString(R.string.loading)
        dialogLoading = newDialog(binding.root).apply {
            // Not cancelable, so back presses cannot remove it; only hideDialogLoading does.
            setCancelable(false)
            show()
        }
    }

    fun hideDialogLoading() {
        // Dismisses only while the dialog is shown and the activity is not destroyed. The
        // reference is dropped in every case, so the next showDialogLoading builds a new dialog.
        dialogLoading?.takeIf { it.isShowing && !isDestroyed }?.dismiss()
        dialogLoading = null
    }
}
