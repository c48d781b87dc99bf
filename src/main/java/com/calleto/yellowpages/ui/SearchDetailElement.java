/*
 * Builds a vertical card for one business listing, with a name row and logo, a detail line, a
 * phone line and a row of action icons for call, email, website, chat and favourite. Callers fill
 * it through setters after construction, and the phone, email, web, chat and favourite setters
 * also switch icon images or enabled state. Taps arrive in onClick: email, website and call launch
 * system intents from here, while chat, favourite and logo taps go to the ReturnDataListener as
 * Object arrays tagged with string keys. The context must be an Activity, because initElement
 * casts it to reach the display size.
 */
package com.calleto.yellowpages.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calleto.yellowpages.data.DataResources;
import com.calleto.yellowpages.listener.ReturnDataListener;

import org.doubango.ngn.R;

public class SearchDetailElement extends LinearLayout implements View.OnClickListener {

    /**
     * Kept for starting activities, building the call dialog and showing toasts after
     * construction.
     */
    private Context context;
    private TextView mName;
    private TextView mDetail;
    private TextView mPhone;
    private ImageView mCall;
    private ImageView mEmail;
    private ImageView mWebsite;
    private ImageView mLiveChat;
    private ImageView mFav;
    private ImageView mLogo;
    private LinearLayout bottomPanel;

    /**
     * This field and the latitude, longitude and productdesct fields are only stored and returned
     * by their getters, while imgUrl is also attached to the email intent.
     */
    private String prodesc = null;
    private String lat = null;
    private String lng = null;
    private String imgUrl = null;
    /**
     * Holds the dialable form built by setPhoneText, which can differ from the text shown in
     * mPhone.
     */
    private String phoneText;
    private String email;
    /**
     * Chat tag sent with chat taps, and an empty value removes the chat icon.
     */
    private String userlist;
    private String businessId;
    private boolean isFav;
    private String webUrl;
    private String productdesct1 = null;
    private String productdesct2 = null;
    private String productdesct3 = null;
    private String productdesct4 = null;
    private String productdesct5 = null;
    private String productdesct6 = null;
    private String productdesct7 = null;
    private String productdesct8 = null;
    private String productdesct9 = null;

    /**
     * Must be set before the favourite or logo icon is tapped, because those branches call it
     * without checking for null, unlike the chat branch.
     */
    private ReturnDataListener listener;

    /**
     * Use this constructor when favourite taps should work, because the other one leaves
     * businessId null and the favourite branch then does nothing.
     */
    public SearchDetailElement(Context context, String businessId) {
        super(context);
        this.context = context;
        this.businessId = businessId;
        initElement(context);
    }

    public SearchDetailElement(Context context) {
        super(context);
        this.context = context;
        initElement(context);
    }

    /**
     * Lays out the card as topPanel (the name beside the logo, then detail, then phone) above
     * bottomPanel (the icons), using the first element of each font-size array from DataResources
     * for the text sizes.
     */
    private void initElement(Context context) {
        Display display = ((Activity) context).getWindowManager()
                .getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        this.setOrientation(LinearLayout.VERTICAL);
        this.setBackgroundResource(R.drawable.bg_detail);

        int[] textSizeM = DataResources.getInt(DataResources.FONT_MEDIUM_SIZE, width,
                height);
        int[] textSizeL = DataResources.getInt(DataResources.FONT_LARGE_SIZE, width,
                height);

        mName = new TextView(context);
        mName.setTextColor(Color.YELLOW);
        mName.setTextSize(textSizeL[0]);

        mDetail = new TextView(context);
        mDetail.setTextColor(Color.WHITE);
        mDetail.setTextSize(textSizeM[0]);

        mPhone = new TextView(context);
        mPhone.setTextColor(Color.WHITE);
        mPhone.setTextSize(textSizeM[0]);

        mCall = new ImageView(context);
        mEmail = new ImageView(context);
        mWebsite = new ImageView(context);
        mLiveChat = new ImageView(context);
        mFav = new ImageView(context);
        mLogo = new ImageView(context);

        // The logo is clickable but not made focusable like the icons, and its size is capped at
        // 50 by 50.
        mLogo.setOnClickListener(this);
        mLogo.setMaxWidth(50);
        mLogo.setMaxHeight(50);

        mCall.setImageResource(R.layout.call_button);
        mEmail.setImageResource(R.layout.icon_mail);
        mWebsite.setImageResource(R.layout.icon_link);
        mLiveChat.setImageResource(R.layout.icon_chat_cur);
        mFav.setImageResource(R.layout.icon_favorite);

        mCall.setFocusable(true);
        mEmail.setFocusable(true);
        mWebsite.setFocusable(true);
        mLiveChat.setFocusable(true);
        mFav.setFocusable(true);

        mCall.setOnClickListener(this);
        mEmail.setOnClickListener(this);
        mWebsite.setOnClickListener(this);
        mLiveChat.setOnClickListener(this);
        mFav.setOnClickListener(this);

        LinearLayout topPanel = new LinearLayout(context);
        topPanel.setOrientation(LinearLayout.VERTICAL);
        topPanel.setLayoutParams(new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout innerTopPanel = new LinearLayout(context);
        innerTopPanel.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout innerTopLeftPanel = new LinearLayout(context);
        // Weight 1 gives the name all the width the logo leaves unused, so a long name wraps
        // instead of pushing the logo off screen.
        innerTopLeftPanel.setLayoutParams(new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));

        LinearLayout innerTopRightPanel = new LinearLayout(context);

        // Kept in a field so setChatTag can later remove the chat icon from this row.
        bottomPanel = new LinearLayout(context);
        bottomPanel.setLayoutParams(new LayoutParams(
                LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        bottomPanel.setVerticalGravity(Gravity.CENTER_VERTICAL);

        // The order of the addView calls sets the icon order left to right.
        bottomPanel.addView(mCall);
        bottomPanel.addView(mEmail);
        bottomPanel.addView(mWebsite);
        bottomPanel.addView(mLiveChat);
        bottomPanel.addView(mFav);

        bottomPanel.setPadding(0, 5, 0, 0);
        innerTopLeftPanel.setPadding(0, 0, 5, 0);
        innerTopPanel.setPadding(5, 0, 5, 0);
        this.setPadding(5, 5, 5, 5);
        mEmail.setPadding(10, 0, 15, 0);
        mWebsite.setPadding(0, 0, 15, 0);
        mLiveChat.setPadding(0, 0, 15, 0);
        mFav.setPadding(0, 0, 15, 0);

        innerTopLeftPanel.addView(mName);
        innerTopRightPanel.addView(mLogo);

        innerTopPanel.addView(innerTopLeftPanel);
        innerTopPanel.addView(innerTopRightPanel);

        topPanel.addView(innerTopPanel);
        topPanel.addView(mDetail);
        topPanel.addView(mPhone);

        this.addView(topPanel);
        this.addView(bottomPanel);

    }

    public String getBusinessId() {
        return businessId;
    }

    public String getNameText() {
        return mName.getText().toString();
    }

    public void setNameText(String nameText) {
        mName.setText(nameText);
    }

    public void setDetailText(String addressText) {
        mDetail.setText(addressText);
    }

    public String getPhoneText() {
        return phoneText;
    }

    /**
     * Cuts the value at its first comma, strips dashes for dialing and keeps the dashed text for
     * display. For example, "02-1234-5678, 02-111-2222" becomes "02-1234-5678" on screen, then
     * "0212345678" after the dashes go, and then "021234567" for dialing because it doesn't start
     * with "08".
     */
    public void setPhoneText(String phoneText) {
        // A null or empty number greys out the call icon and makes it unclickable, and the only
        // code that does this is here.
        if (phoneText == null || phoneText.equals("")) {
            mCall.setImageResource(R.drawable.call_disable);
            mCall.setEnabled(false);
            mCall.setFocusable(false);
        }
        
        if (phoneText != null && phoneText.indexOf(",") != -1) {
            phoneText = phoneText.substring(0, phoneText.indexOf(","));
        }
        // Captured after the comma cut but before the dashes are removed, so the displayed number
        // keeps its dashes.
        String phoneTextTemp = phoneText;
        if (phoneText != null && phoneText.contains("-")) {
            phoneText = phoneText.replaceAll("-", "");
        }
        // Numbers not starting with "08" are cut to nine digits for dialing
        if (phoneText != null && !phoneText.startsWith("08")) {
            if (phoneText.length() > 9) {
                phoneText = phoneText.substring(0, 9);
            }
        }

        // The call dialog dials this value through getPhoneText, while its message shows mPhone.
        this.phoneText = phoneText;
        mPhone.setText(phoneTextTemp);
    }

    public String getEmail() {
        return email;
    }

    /**
     * A non-empty address swaps in the active mail icon, and an empty one leaves the icon
     * tappable, although the tap then does nothing.
     */
    public void setEmail(String email) {
        this.email = email;
        if (email != null && !email.equals("")) {
            mEmail.setImageResource(R.layout.icon_mail_cur);
        }
    }

    public String getChatTag() {
        return userlist;
    }

    /**
     * An empty or null tag removes the chat icon from bottomPanel altogether and also disables it.
     */
    public void setChatTag(String userlist) {
        this.userlist = userlist;

        if (userlist == null || userlist.equals("")) {
            bottomPanel.removeView(mLiveChat);
            mLiveChat.setImageResource(R.drawable.live_chat_disable);
            mLiveChat.setEnabled(false);
            mLiveChat.setFocusable(false);
        }
    }

    /**
     * Only the four listed status strings enable chat. Any other status, or an empty one, shows
     * the inactive chat image and disables the icon, and Android doesn't deliver clicks to
     * disabled views. The enabling path keeps whatever image was set before.
     */
    public void setChatAvailable(String available) {
        if (available != null && !available.equals("")) {
            if (available.equals("Available") || available.equals("Free To Chat")
                    || available.equals("On Phone") || available.equals("On Mobile")) {
                
                mLiveChat.setEnabled(true);
                mLiveChat.setFocusable(true);
            } else {
                mLiveChat.setImageResource(R.layout.icon_chat);
                mLiveChat.setEnabled(false);
                mLiveChat.setFocusable(false);
            }
        } else {
            mLiveChat.setImageResource(R.layout.icon_chat);
            mLiveChat.setEnabled(false);
            mLiveChat.setFocusable(false);
        }
    }

    public boolean getFav() {
        return isFav;
    }

    /**
     * Only swaps the icon, and a tap on the favourite icon doesn't call this itself, so the
     * listener's owner must call it to show the new state.
     */
    public void setIsFavourite(boolean isFav) {
        this.isFav = isFav;
        if (isFav) {
            mFav.setImageResource(R.layout.icon_favorite_cur);
        } else {
            mFav.setImageResource(R.layout.icon_favorite);
        }
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
        if (webUrl != null && !webUrl.equals("")) {
            mWebsite.setImageResource(R.layout.icon_link_cur);
        }
    }

    public String getProdesc() {
        return prodesc;
    }

    public void setProdesc(String prodesc) {
        this.prodesc = prodesc;
    }

    public String getLatitude() {
        return lat;
    }

    public void setLatitude(String lat) {
        this.lat = lat;
    }

    public String getLongitude() {
        return lng;
    }

    public void setLongitude(String lng) {
        this.lng = lng;
    }

    public void setLogoImg(Bitmap img) {
        mLogo.setImageBitmap(img);
    }

    public String getSampleImgUrl() {
        return imgUrl;
    }

    public void setSampleImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getProductdesct1() {
        return productdesct1;
    }

    public void setProductdesct1(String productdesct1) {
        this.productdesct1 = productdesct1;
    }

    public String getProductdesct2() {
        return productdesct2;
    }

    public void setProductdesct2(String productdesct2) {
        this.productdesct2 = productdesct2;
    }

    public String getProductdesct3() {
        return productdesct3;
    }

    public void setProductdesct3(String productdesct3) {
        this.productdesct3 = productdesct3;
    }

    public String getProductdesct4() {
        return productdesct4;
    }

    public void setProductdesct4(String productdesct4) {
        this.productdesct4 = productdesct4;
    }

    public String getProductdesct5() {
        return productdesct5;
    }

    public void setProductdesct5(String productdesct5) {
        this.productdesct5 = productdesct5;
    }

    public String getProductdesct6() {
        return productdesct6;
    }

    public void setProductdesct6(String productdesct6) {
        this.productdesct6 = productdesct6;
    }

    public String getProductdesct7() {
        return productdesct7;
    }

    public void setProductdesct7(String productdesct7) {
        this.productdesct7 = productdesct7;
    }

    public String getProductdesct8() {
        return productdesct8;
    }

    public void setProductdesct8(String productdesct8) {
        this.productdesct8 = productdesct8;
    }

    public String getProductdesct9() {
        return productdesct9;
    }

    public void setProductdesct9(String productdesct9) {
        this.productdesct9 = productdesct9;
    }

    public void setReturnDataListener(ReturnDataListener listener) {
        this.listener = listener;
    }

    /**
     * Tells the icons apart by comparing the tapped view with each field, so the view must be one
     * of these children for anything to happen.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View v) {

        if (v.equals(mLiveChat)) {

            if (listener != null) {
                // Payload alternates keys and values: the chat content-name key, then the trimmed
                // name, then the user-list key, then the chat tag.
                listener.onReturnData(this, mLiveChat, new Object[] {
                        "extralivechatcontentname",
                        mName.getText().toString().trim(),
                        "extralivechatuserlist", getChatTag() });
            }
        } else if (v.equals(mEmail)) {

            if (email != null && !email.equals("")) {
                // Sends a plain-text share to the stored address with a fixed subject. The body
                // holds a listing link built from businessId, and imgUrl is attached as a stream
                // only when it is non-empty.
                Intent i = new Intent(Intent.ACTION_SEND);

                i.setType("text/plain");
                i.putExtra(android.content.Intent.EXTRA_EMAIL,
                        new String[] { email });
                i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Untitled");
                if (imgUrl != null && !imgUrl.equals("")) {
                    i.putExtra(android.content.Intent.EXTRA_STREAM, Uri.parse(imgUrl));
                }
                i.putExtra(android.content.Intent.EXTRA_TEXT, "http://listing.example/" + getBusinessId() + "\nvia YellowPages Live on Android");
                try {
                    // Wrapped in a chooser so the user picks the app, and if none can handle it
                    // the catch shows a toast.
                    context.startActivity(Intent
                            .createChooser(i, "title"));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(context,
                            "There are no email clients installed.",
                            Toast.LENGTH_SHORT).show();
                }

            }
        } else if (v.equals(mWebsite)) {

            if (webUrl != null && !webUrl.equals("")) {
                // The URL is trimmed before parsing so stray whitespace from the data doesn't
                // break the view intent.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl
                        .trim()));
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(context,
                            "No application can open this link.",
                            Toast.LENGTH_SHORT).show();
                }
            }

        } else if (v.equals(mFav)) {

            if (businessId != null && !businessId.equals("")) {
                // Sends the current favourite state, before any toggle, with the business id, and
                // the receiver decides the new state and reports it back through setIsFavourite.
                listener.onReturnData(this, mFav, new Object[] {
                        "extrafavouritebid", businessId, isFav });
            }

        } else if (v.equals(mCall)) {

            // Asks for confirmation first, and the message shows the name and the displayed
            // number, dashes included.
            if (mPhone.getText() != null && !mPhone.getText().equals("")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);

                builder.setMessage(mName.getText() + "\ncall: " + mPhone.getText())
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface d, int id) {
                                String number = "tel:" + getPhoneText().toString().trim();
                                // Devices without telephony get a toast instead of the call
                                // intent, which would otherwise find no handler.
                                boolean hasTelephony = context.getPackageManager().hasSystemFeature(
                                        PackageManager.FEATURE_TELEPHONY);
                                if (!hasTelephony) {
                                    Toast.makeText(context,
                                            "This device not support phone call function",
                                            Toast.LENGTH_LONG).show();
                                    return;
                                }

                                // ACTION_CALL dials straight away without the dialer screen, which
                                // Android allows only with the CALL_PHONE permission.
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(number));
                                context.startActivity(intent);
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                            // Empty handler, because the dialog dismisses itself when the button
                            // is pressed.
                            public void onClick(DialogInterface d, int id) {
                            }
                        }).show();

            }
        } else if (v.equals(mLogo)) {

            // Payload is only the preview key, so the receiver must get the image from this view,
            // for example through getSampleImgUrl.
            listener.onReturnData(this, mLogo, new Object[] {
                    "extrapreviewimgbig" });
        }
    }
}
