/*
 * A search-result row view built entirely in code: a vertical LinearLayout whose top panel holds
 * name, detail and phone text beside call and live-chat buttons, and whose bottom panel holds
 * mail, link, chat and media indicator icons, a distance label and a detail token. Most setters
 * store one business field and also remove or disable the matching icon when the value is null or
 * empty, so the visible icons reflect which data exist. Clicks go through onClick: mail, link and
 * call start Android intents directly, while chat, favourite and token clicks hand key/value
 * arrays to the ReturnDataListener. The token path uses returnAllData to pack every stored field
 * into one array.
 */
package com.calleto.yellowpages.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calleto.yellowpages.data.DataResources;
import com.calleto.yellowpages.listener.ReturnDataListener;

import java.util.Vector;

import org.doubango.ngn.R;

public class SearchContentElement extends LinearLayout implements View.OnClickListener {

	private TextView mContent;
	private TextView mDetail;
	private TextView mDistance;
	private TextView mPhone;

	/**
	 * Dialable form of the phone number produced by setPhoneText: the part before the first comma,
	 * with dashes removed and possibly cut to nine characters.
	 */
	private String phoneText;
	private String addrt;
	private String soit;
	private String roadt;
	private String subdistrictnamet;
	private String districtnamet;
	private String citynamet;
	private String catGroup;
	private ImageView mCall; // image
	private ImageView mChat, mLiveChat; // image
	private ImageView mMail, mLink;
	private ImageView mFav, mHasVideo, mHasImg, mHasMap;
	/**
	 * Chat status string; setChatAvailable enables chat only for four specific values.
	 */
	private String available;
	private boolean isFav; // boolean
	/**
	 * Chat tag read back by getChatTag; an empty value makes setChatTag drop both chat views.
	 */
	private String userlist;
	private String businessId;
	private String customerType;
	private String email, webUrl;
	private String prodesc, productdesct1, productdesct2, productdesct3,
			productdesct4, productdesct5, productdesct6, productdesct7,
			productdesct8, productdesct9;
	private String fax, postcode;
	/**
	 * Phone string exactly as passed to setPhoneText, before any trimming at commas or dashes.
	 */
	private String realPhoneText;
	/**
	 * Ordered image URLs; returnAllData reads positions 0 to 8 directly.
	 */
	private Vector<String> vImgUrl;
	private String lat, lng;
	private String logo;
	private String video;

	private ImageView mToken;

	private Context context;

	/**
	 * Kept as fields, unlike the other panels, because setters remove or add icons in them after
	 * construction.
	 */
	private LinearLayout topRightPanel, bottomLeftPanel;

	/**
	 * Receives chat, favourite and detail data; stays null until setReturnDataListener is called.
	 */
	private ReturnDataListener listener;

	public SearchContentElement(Context context) {
		super(context);
		this.context = context;
		initElement(context);
	}

	public SearchContentElement(Context context, String businessId) {
		super(context);
		this.context = context;
		this.businessId = businessId;
		initElement(context);
	}

	/**
	 * Builds the whole view tree once per instance. The context is cast to Activity to read the
	 * display size, so a non-Activity Context throws ClassCastException here. The order of addView
	 * calls fixes the left-to-right icon order that later setters only remove from.
	 */
	private void initElement(Context context) {

		setOrientation(LinearLayout.VERTICAL);
		setVerticalGravity(Gravity.CENTER_VERTICAL);

		// Display width and height choose the font sizes through DataResources.
		WindowManager wm = ((Activity) context).getWindowManager();
		Display d = wm.getDefaultDisplay();
		int width = d.getWidth();
		int height = d.getHeight();

		vImgUrl = new Vector<String>();

		LinearLayout topPanel = new LinearLayout(context);
		topPanel.setLayoutParams(new LayoutParams(
				LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));
		LinearLayout topLeftPanel = new LinearLayout(context);
		topLeftPanel.setOrientation(LinearLayout.VERTICAL);
		topLeftPanel.setLayoutParams(new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));
		topRightPanel = new LinearLayout(context);

		LinearLayout bottomPanel = new LinearLayout(context);
		bottomPanel.setVerticalGravity(Gravity.CENTER_VERTICAL);
		bottomPanel.setLayoutParams(new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		bottomLeftPanel = new LinearLayout(context);
		bottomLeftPanel.setLayoutParams(new LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));

		/*
		 * Grab text size formats for this display
		 */
		int[] textFormatM = DataResources.getInt(DataResources.FONT_MEDIUM_SIZE, width, height);
		// Only the first element of each returned array is used, as the text size.
		int[] textFormatL = DataResources.getInt(DataResources.FONT_LARGE_SIZE, width, height);

		/*
		 * Top content area
		 */
		mContent = new TextView(context);
		// Opaque orange given as an ARGB int; mDistance uses the same colour.
		mContent.setTextColor(0xffec6102);
		mContent.setTextSize(textFormatL[0]);
		mDetail = new TextView(context);
		mDetail.setTextColor(Color.BLACK);
		mDetail.setTextSize(textFormatM[0]);
		mPhone = new TextView(context);
		mPhone.setTextColor(Color.BLACK);
		mPhone.setTextSize(textFormatM[0]);
		mCall = new ImageView(context);
		mCall.setImageResource(R.layout.call_button);
		mCall.setFocusable(true);
		mCall.setClickable(true);
		mCall.setOnClickListener(this);
		mLiveChat = new ImageView(context);
		mLiveChat.setImageResource(R.layout.live_chat_button);
		mLiveChat.setFocusable(true);
		mLiveChat.setClickable(true);
		mLiveChat.setOnClickListener(this);

		// Opens the detail view: its click posts returnAllData.
		mToken = new ImageView(context);
		mToken.setFocusable(true);
		mToken.setClickable(true);
		mToken.setImageResource(R.layout.go_to_search_detail);
		mToken.setOnClickListener(this);

		/*
		 * Bottom content area
		 */
		mMail = new ImageView(context);
		mMail.setImageResource(R.layout.icon_mail_cur);
		mMail.setOnClickListener(this);
		mLink = new ImageView(context);
		mLink.setImageResource(R.layout.icon_link_cur);
		mLink.setOnClickListener(this);
		mChat = new ImageView(context);
		mChat.setImageResource(R.layout.icon_chat_cur);
		mChat.setOnClickListener(this);
		mFav = new ImageView(context);
		// Created but not added to any panel here; setIsFavourite adds it only when the business
		// is a favourite.
		mFav.setImageResource(R.layout.icon_favorite);

		mHasVideo = new ImageView(context);
		mHasVideo.setImageResource(R.drawable.icon_vdo_act);
		mHasImg = new ImageView(context);
		mHasImg.setImageResource(R.drawable.icon_picture_act);
		mHasMap = new ImageView(context);
		mHasMap.setImageResource(R.drawable.icon_map_act);

		topLeftPanel.addView(mContent);
		topLeftPanel.addView(mDetail);
		topLeftPanel.addView(mPhone);
		topRightPanel.addView(mCall);
		topRightPanel.addView(mLiveChat);
		topPanel.addView(topLeftPanel);
		topPanel.addView(topRightPanel);
		bottomLeftPanel.addView(mMail);
		bottomLeftPanel.addView(mLink);
		bottomLeftPanel.addView(mChat);
		bottomLeftPanel.addView(mHasVideo);
		bottomLeftPanel.addView(mHasImg);
		bottomLeftPanel.addView(mHasMap);
		bottomPanel.addView(bottomLeftPanel);
		mDistance = new TextView(context);
		mDistance.setTextColor(0xffec6102);
		mDistance.setTextSize(textFormatM[0]);
		mDistance.setPadding(0, 0, 5, 0);
		bottomPanel.addView(mDistance);
		bottomPanel.addView(mToken);

		addView(topPanel);
		addView(bottomPanel);

		// Right padding of 5 separates the icons; mHasMap is left without padding.
		mMail.setPadding(0, 0, 5, 0);
		mLink.setPadding(0, 0, 5, 0);
		mChat.setPadding(0, 0, 5, 0);
		mFav.setPadding(0, 0, 5, 0);
		mHasVideo.setPadding(0, 0, 5, 0);
		mHasImg.setPadding(0, 0, 5, 0);
		setPadding(5, 5, 5, 5);

	}

	/**
	 * Must be set before chat or token clicks can report anything; those branches skip silently
	 * while it is null.
	 */
	public void setReturnDataListener(ReturnDataListener listener) {
		this.listener = listener;
	}

	public String getBusinessId() {
		return businessId;
	}

	public String getCustomerType() {
		return customerType;
	}

	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}

	// content
	public String getContentText() {
		return mContent.getText().toString();
	}

	public void setContentText(String contentText) {
		mContent.setText(contentText);
	}

	// detail
	public String getDetailText() {
		return mDetail.getText().toString();
	}

	public void setDetailText(String detailText) {
		mDetail.setText(detailText);
	}

	public String getChatTag() {
		return userlist;
	}

	/**
	 * A null or empty tag removes both chat views and also marks them disabled. The removal is
	 * one-way: a later non-empty tag or setChatAvailable does not put them back.
	 */
	public void setChatTag(String tag) {
		userlist = tag;
		if (tag == null || tag.equals("")) {
			bottomLeftPanel.removeView(mChat);
			topRightPanel.removeView(mLiveChat);
			mChat.setImageResource(R.layout.icon_chat);
			mChat.setEnabled(false);
			mChat.setFocusable(false);
			mLiveChat.setImageResource(R.drawable.live_chat_disable);
			mLiveChat.setEnabled(false);
			mLiveChat.setFocusable(false);
		}
	}

	// chatAvailable
	public String getChatAvailable() {
		return available;
	}

	/**
	 * Only "Available", "Free To Chat", "On Phone" and "On Mobile" enable chat; null, empty or any
	 * other status, for example "Busy", swaps in the disabled images and turns off enabling and
	 * focus.
	 */
	public void setChatAvailable(String availab) {
		available = availab;
		if (availab == null || availab.equals("")) {
			mChat.setImageResource(R.layout.icon_chat);
			mChat.setEnabled(false);
			mChat.setFocusable(false);
			mLiveChat.setImageResource(R.drawable.live_chat_disable);
			mLiveChat.setEnabled(false);
			mLiveChat.setFocusable(false);
		} else if (!availab.equals("Available") && !availab.equals("Free To Chat")
				&& !availab.equals("On Phone")	&& !availab.equals("On Mobile")) {
			mChat.setImageResource(R.layout.icon_chat);
			mChat.setEnabled(false);
			mChat.setFocusable(false);
			mLiveChat.setImageResource(R.drawable.live_chat_disable);
			mLiveChat.setEnabled(false);
			mLiveChat.setFocusable(false);
		} else {
			// This branch only re-enables the views and leaves any disabled image set by an
			// earlier call in place.
			mLiveChat.setEnabled(true);
			mChat.setEnabled(true);
			mChat.setFocusable(true);
		}
	}

	public boolean getFav() {
		return isFav;
	}

	/**
	 * The view is removed first because adding a view that already has a parent throws
	 * IllegalStateException, so calling this twice with true stays valid. When true the icon is
	 * appended after all other bottom icons and made non-clickable, so it only marks the state.
	 */
	public void setIsFavourite(boolean bool) {
		bottomLeftPanel.removeView(mFav);
		isFav = bool;
		if (isFav) {
			mFav.setImageResource(R.layout.icon_favorite_cur);
			mFav.setEnabled(false);
			mFav.setClickable(false);
			bottomLeftPanel.addView(mFav);
		} else {
			bottomLeftPanel.removeView(mFav);
		}
	}

	// email
	public String getEmail() {
		return email;
	}

	/**
	 * Like the other hiding setters, a null or empty value removes the icon permanently; setting a
	 * real value later does not re-add it.
	 */
	public void setEmail(String emailt) {
		email = emailt;
		if (emailt == null || emailt.equals("")) {
			bottomLeftPanel.removeView(mMail);
		}
	}

	// weburl
	public String getWebUrl() {
		return webUrl;
	}

	public void setWebUrl(String weburlt) {
		webUrl = weburlt;
		if (weburlt == null || weburlt.equals("")) {
			bottomLeftPanel.removeView(mLink);
		}
	}

	// productdesc
	public String getProdesc() {
		return prodesc;
	}

	public void setProdesc(String prodesct) {
		prodesc = prodesct;
	}

	// phone
	public String getPhoneText() {
		// Normalised number used to dial and sent as "extrasearchdetailphonetxt".
		return phoneText;
	}
	
	public String getRealPhoneText() {
		return realPhoneText;
	}

	/**
	 * Example: "02-123-4567,02-765-4321" keeps "02-123-4567" for display and yields "021234567"
	 * for dialing. "0212345678" is cut to "021234567", while "0812345678" keeps all ten digits
	 * because the cut skips numbers starting with "08". Null leaves phoneText null and disables
	 * the call button.
	 */
	public void setPhoneText(String phoneTextt) {
		realPhoneText = phoneTextt;
		if (phoneTextt == null || phoneTextt.equals("")) {
			mCall.setImageResource(R.drawable.call_disable);
			mCall.setEnabled(false);
			mCall.setFocusable(false);
		}
		// Only the first of several comma-separated numbers is shown and dialed.
		if (phoneTextt != null
				&& phoneTextt.indexOf(",") != -1)
			phoneTextt = phoneTextt.substring(0, phoneTextt.indexOf(","));
		// Captured before dash removal so the label keeps the original dashes.
		String phoneTextTmp = phoneTextt;
		if (phoneTextt != null && phoneTextt.contains("-"))
			phoneTextt = phoneTextt.replaceAll("-", "");
		
		if (phoneTextt != null && !phoneTextt.startsWith("08") && phoneTextt.length()>9) {
			phoneTextt = phoneTextt.substring(0, 9);
		}
		
		phoneText = phoneTextt;
		mPhone.setText(phoneTextTmp);
	}

	// picurl
	public Vector<String> getImgUrl() {
		return vImgUrl;
	}

	public void addImgUrl(String urlt) {
		vImgUrl.add(urlt);
	}

	/**
	 * Call after all addImgUrl calls: the loop stops at the first non-null, non-empty URL, and
	 * only if none exists is the picture icon removed. An empty list also removes it.
	 */
	public void setAmountImgUrl() {
		int vImgNumber = 0;
		for (int loop = 0; loop < vImgUrl.size(); loop++) {
			if (vImgUrl.get(loop) != null && !vImgUrl.get(loop).equals("")) {
				vImgNumber = 1;
				break;
			}
		}
		if (vImgNumber == 0)
			bottomLeftPanel.removeView(mHasImg);
	}

	// latitude
	public String getLatitude() {
		return lat;
	}

	/**
	 * An empty latitude or longitude alone is enough to drop the map icon; removing a view that is
	 * no longer a child does nothing, so both setters may remove it.
	 */
	public void setLatitude(String latt) {
		lat = latt;
		if (latt == null || latt.equals(""))
			bottomLeftPanel.removeView(mHasMap);
	}

	// longitude
	public String getLongitude() {
		return lng;
	}

	public void setLongitude(String lngt) {
		lng = lngt;
		if (lngt == null || lngt.equals(""))
			bottomLeftPanel.removeView(mHasMap);
	}

	// logo
	public String getLogo() {
		return logo;
	}

	public void setLogo(String logot) {
		logo = logot;
	}

	// video
	public String getVideo() {
		return video;
	}

	public void setVideo(String videot) {
		video = videot;
		if (videot == null || videot.equals(""))
			bottomLeftPanel.removeView(mHasVideo);
	}

	// distance
	public void setDistance(String distancet) {
		// Shown as given, with no formatting.
		mDistance.setText(distancet);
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

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getSoi() {
		return soit;
	}

	public void setSoi(String soi) {
		this.soit = soi;
	}

	public String getRoad() {
		return roadt;
	}

	public void setRoad(String road) {
		this.roadt = road;
	}

	public String getPostcode() {
		return postcode;
	}

	public void setPostCode(String postcode) {
		this.postcode = postcode;
	}

	public String getAddress() {
		return addrt;
	}

	public void setAddress(String address) {
		this.addrt = address;
	}

	public String getSubDistrict() {
		return subdistrictnamet;
	}

	public void setSubDistrict(String subdistrict) {
		this.subdistrictnamet = subdistrict;
	}

	public String getDistrict() {
		return districtnamet;
	}

	public void setDistrict(String district) {
		this.districtnamet = district;
	}

	public String getCity() {
		return citynamet;
	}

	public void setCity(String city) {
		this.citynamet = city;
	}

	// category
	public String getCategory() {
		return catGroup;
	}

	public void setCategory(String category) {
		this.catGroup = category;
	}

	/**
	 * Sends alternating key and value entries, with mToken as the source view. It needs a non-null
	 * listener and at least nine entries in vImgUrl, since elementAt(8) throws
	 * ArrayIndexOutOfBoundsException on a shorter list. "extrasearchdetailphone" carries the raw
	 * phone string, "extrasearchdetailphonetxt" the dialable one, and the favourite flag is boxed
	 * to Boolean.
	 */
	public void returnAllData() {
		listener.onReturnData(SearchContentElement.this, mToken,
				new Object[] {
						"extrasearchdetailbusiness",
						businessId,
						"extrasearchdetaillatitude",
						getLatitude(),
						"extrasearchdetaillongitude",
						getLongitude(),
						"extrasearchdetailname",
						getContentText(),
						"extrasearchdetaildetail",
						getDetailText(),
						"extrasearchdetailphone",
						getRealPhoneText(),
						"extrasearchdetailprodesc",
						getProdesc(),
						"extrasearchdetailemail",
						getEmail(),
						"extrasearchdetailweburl",
						getWebUrl(),
						"extrasearchdetailchatavailable",
						getChatAvailable(),
						"extrasearchdetailchattag", getChatTag(),
						"extrasearchdetailfav", getFav(),
						"extrasearchdetailpicurl1",
						vImgUrl.elementAt(0),
						"extrasearchdetailpicurl2",
						vImgUrl.elementAt(1),
						"extrasearchdetailpicurl3",
						vImgUrl.elementAt(2),
						"extrasearchdetailpicurl4",
						vImgUrl.elementAt(3),
						"extrasearchdetailpicurl5",
						vImgUrl.elementAt(4),
						"extrasearchdetailpicurl6",
						vImgUrl.elementAt(5),
						"extrasearchdetailpicurl7",
						vImgUrl.elementAt(6),
						"extrasearchdetailpicurl8",
						vImgUrl.elementAt(7),
						"extrasearchdetailpicurl9",
						vImgUrl.elementAt(8),
						"extrasearchdetaillogo", getLogo(),
						"extrasearchdetailvideo", getVideo(),
						"extrasearchdetailproductdesct1",
						getProductdesct1(),
						"extrasearchdetailproductdesct2",
						getProductdesct2(),
						"extrasearchdetailproductdesct3",
						getProductdesct3(),
						"extrasearchdetailproductdesct4",
						getProductdesct4(),
						"extrasearchdetailproductdesct5",
						getProductdesct5(),
						"extrasearchdetailproductdesct6",
						getProductdesct6(),
						"extrasearchdetailproductdesct7",
						getProductdesct7(),
						"extrasearchdetailproductdesct8",
						getProductdesct8(),
						"extrasearchdetailproductdesct9",
						getProductdesct9(),
						"extrasearchdetailfax", getFax(),
						"extrasearchdetailsoi", getSoi(),
						"extrasearchdetailroad", getRoad(),
						"extrasearchdetailaddress", getAddress(),
						"extrasearchdetailsubdistrict",
						getSubDistrict(),
						"extrasearchdetaildistrict",
						getDistrict(),
						"extrasearchdetailcity", getCity(),
						"extrasearchdetailpostcode",
						getPostcode(),
						"extrasearchdetailcategory",
						getCategory(),
						"extrasearchdetailcustomertype",
						getCustomerType(),
						"extrasearchdetailphonetxt",
						getPhoneText() });
	}

	@Override
	public void onClick(View v) {
		// Both chat views report through mLiveChat as the source, with the trimmed business name
		// and the chat tag.
		if (v.equals(mChat) || v.equals(mLiveChat)) {
			if (listener != null)
				listener.onReturnData(SearchContentElement.this, mLiveChat,
						new Object[] { "extralivechatcontentname",
								mContent.getText().toString().trim(),
								"extralivechatuserlist",
								getChatTag() });

		} else if (v.equals(mMail)) {
			// Sends through a chooser; a toast replaces the ActivityNotFoundException when no app
			// can handle ACTION_SEND.
			if (email != null && !email.equals("")) {
				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("text/plain");
				i.putExtra(Intent.EXTRA_EMAIL, new String[] { email });
				i.putExtra(Intent.EXTRA_SUBJECT, "subject of email");
				i.putExtra(Intent.EXTRA_TEXT, "body of email");
				try {
					context.startActivity(Intent.createChooser(i, "title"));
				} catch (android.content.ActivityNotFoundException ex) {
					Toast.makeText(context,
							"There are no email clients installed.",
							Toast.LENGTH_SHORT).show();
				}
			}
		} else if (v.equals(mLink)) {
			if (webUrl != null && !webUrl.equals("")) {
				// The URL is trimmed before parsing so surrounding spaces do not end up in the
				// Uri.
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri
						.parse(webUrl.trim()));
				try {
					context.startActivity(browserIntent);
				} catch (android.content.ActivityNotFoundException ex) {
					Toast.makeText(context,
							"No application can open this link.",
							Toast.LENGTH_SHORT).show();
				}
			}
		} else if (v.equals(mFav)) {
			// Passes the current favourite state with the business id so the receiver can tell
			// which way to toggle.
			if (businessId != null && !businessId.equals("")) {
				listener.onReturnData(SearchContentElement.this, mFav,
						new Object[] {
								"extrafavouritebid",
								businessId, isFav });
			}
		} else if (v.equals(mCall)) {
			// Asks for confirmation first; the dialog shows the displayed number with dashes,
			// while the Yes handler dials the normalised phoneText.
			if (mPhone.getText() != null && !mPhone.getText().equals("")) {
				AlertDialog.Builder alert = new AlertDialog.Builder(context);
				alert.setMessage(
						mContent.getText() + "\n" + "call: " + mPhone.getText())
						.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {
										String uri = "tel:"
												+ getPhoneText()
														.trim();
										// Devices without telephony get a toast instead of an
										// ACTION_CALL intent, which places the call directly and
										// needs the CALL_PHONE permission.
										boolean hasTelephone = context
												.getPackageManager()
												.hasSystemFeature(
														PackageManager.FEATURE_TELEPHONY);
										if (!hasTelephone) {
											Toast
													.makeText(
															context,
															"This device not support phone call function",
															Toast.LENGTH_LONG)
													.show();
											return;
										}
										Intent intent = new Intent(
												Intent.ACTION_CALL, Uri
														.parse(uri));
										context.startActivity(intent);
									}
								}).setNegativeButton("No",
								new DialogInterface.OnClickListener() {
									// Does nothing itself; the dialog closes on its own when
									// either button is pressed.
									public void onClick(
											DialogInterface dialog, int which) {

									}
								}).show();
			}
		} else if (v.equals(mToken)) {
			if (listener != null) {
				// A Handler made on the click thread posts returnAllData to that thread's looper,
				// so it runs after this click callback returns rather than inside it.
				Handler h = new Handler();
				h.post(new Runnable() {

					@Override
					public void run() {
						returnAllData();

					}

				});

			}

		}

	}

}
