/*
 * Builds a scrolling panel of titled text blocks for one listing: description, address, phone,
 * fax, category, then a run of labelled extras. Each block is an orange title TextView followed by
 * a black content TextView, both sized from the medium font size that DataResources returns for
 * the screen width and height. A block is added only when its value is filled, so the panel holds
 * only populated fields. All blocks go into an inner vertical panel, which is wrapped in a
 * ScrollView added to this layout.
 */
package com.calleto.yellowpages.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.calleto.yellowpages.data.DataResources;

public class MoreDetailElement extends LinearLayout {

	/**
	 * Titles for the moreDetails array, matched by position: moreDetails[i] is shown under
	 * moreDetailsLabel[i]. An entry at index 14 or beyond that passes the filter has no label, and
	 * the lookup throws ArrayIndexOutOfBoundsException.
	 */
	private final String[] moreDetailsLabel = new String[] {
			"โปรโมชั่น",
			"ระยะเวลา",
			"เวลาทำงาน",
			"ประเภทอาหาร",
					"บริการ",
					"บริการพิเศษ",
					"ดนตรี",
					"กิจกรรมบันเทิง",
					"บรรยากาศร้าน",
					"มาตรฐานที่ได้รับ",
					"สิ่งอำนวยความสะดวก",
					"ระดับดาว",
					"ราคา",
					"อื่นๆ"
	};
	
	/**
	 * More Detail data for show
	 * (1) Product Description
	 * (2) Address, Telephone, Fax Number
	 * (3) Group/Category Model
	 * (4) More Details
	 * @param context
	 * @param prodesc
	 * @param catGroup
	 * @param telno
	 * @param faxno
	 * @param soit
	 * @param roadt
	 * @param addrt
	 * @param subdistrictnamet
	 * @param districtnamet
	 * @param citynamet
	 * @param postcode
	 * @param moreDetails
	 */
	public MoreDetailElement(Context context, String prodesc, String catGroup, String telno, String faxno, String soit, String roadt, String addrt, String subdistrictnamet, String districtnamet, String citynamet, String postcode, String[] moreDetails) {
		super(context);
		
		// The cast requires the context to be an Activity; any other Context throws
		// ClassCastException here.
		Display dm = ((Activity)context).getWindowManager().getDefaultDisplay();
		int RET_WIDTH = dm.getWidth();
		int RET_HEIGHT = dm.getHeight();

		// Only element 0 of the returned array is used, and it is the text size for every TextView
		// below.
		int[] textSizeM = DataResources.getInt(DataResources.FONT_MEDIUM_SIZE, RET_WIDTH, RET_HEIGHT);
		
		setOrientation(LinearLayout.VERTICAL);
		setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		// A ScrollView takes a single child, so every block is added to the inner panel, and that
		// panel is then placed in the ScrollView.
		ScrollView scV = new ScrollView(context);
		scV.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		LinearLayout panel = new LinearLayout(context);
		panel.setOrientation(LinearLayout.VERTICAL);
		panel.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		
		this.setPadding(5, 5, 5, 5);
		// Only null and "" are rejected here; unlike the category and extra fields, the literal
		// text "null" would be shown as the description.
		if (prodesc != null && !prodesc.equals("")){
			TextView prodescTitle = new TextView(context);
			prodescTitle.setTextColor(0xFFEC6102);
			prodescTitle.setText("รายละเอียดข้อมูล");
			prodescTitle.setTextSize(textSizeM[0]);
			TextView prodescContext = new TextView(context);
			prodescContext.setText(prodesc);
			prodescContext.setTextColor(Color.BLACK);
			prodescContext.setTextSize(textSizeM[0]);
			prodescTitle.setPadding(0, 0, 0, 2);
			prodescContext.setPadding(0, 0, 0, 5);
			panel.addView(prodescTitle);
			panel.addView(prodescContext);
			}
		
		// Address detail
		
			if((addrt != null && !addrt.equals("")) || (soit != null && !soit.equals(""))
				|| (subdistrictnamet != null && !subdistrictnamet.equals("")) || (districtnamet != null && !districtnamet.equals("")) 
				|| (citynamet != null && !citynamet.equals("")) || (postcode != null && !postcode.equals(""))){
		
		// Road alone does not make this section appear, but it is still joined in. Every part is
		// joined with one space, and null or empty parts are skipped.
		TextView addrTitle = new TextView(context);
		addrTitle.setTextColor(0xFFEC6102);
		addrTitle.setText("ที่อยู่");
		addrTitle.setTextSize(textSizeM[0]);
		TextView addrContext = new TextView(context);
		// For example, addrt "12", soit "", roadt "Main" and the rest null give "12 Main".
		addrContext.setText(joinAddressParts(addrt, soit, roadt, subdistrictnamet, districtnamet, citynamet, postcode));
		addrContext.setTextColor(Color.BLACK);
		addrContext.setTextSize(textSizeM[0]);
		addrTitle.setPadding(0, 0, 0, 2);
		addrContext.setPadding(0, 0, 0, 5);
		panel.addView(addrTitle);
		panel.addView(addrContext);
		}
		
		if (telno != null && !telno.equals("")){
		
		TextView phoneTitle = new TextView(context);
		phoneTitle.setTextColor(0xFFEC6102);
		phoneTitle.setText("หมายเลขโทรศัพท์");
		phoneTitle.setTextSize(textSizeM[0]);
		
		TextView phoneContext = new TextView(context);
		phoneContext.setText(telno);
		phoneContext.setTextColor(Color.BLACK);
		phoneContext.setTextSize(textSizeM[0]);
		phoneTitle.setPadding(0, 0, 0, 2);
		phoneContext.setPadding(0, 0, 0, 5);
		panel.addView(phoneTitle);
		panel.addView(phoneContext);
		}
		
		if (faxno != null && !faxno.equals("")){
		TextView faxTitle = new TextView(context);
		faxTitle.setTextColor(0xFFEC6102);
		faxTitle.setText("แฟกซ์");
		faxTitle.setTextSize(textSizeM[0]);
		TextView faxContext = new TextView(context);
		faxContext.setText(faxno);
		faxContext.setTextColor(Color.BLACK);
		faxContext.setTextSize(textSizeM[0]);
		faxTitle.setPadding(0, 0, 0, 2);
		faxContext.setPadding(0, 0, 0, 5);
		panel.addView(faxTitle);
		panel.addView(faxContext);
		}
		
		// The literal string "null" is treated as empty, as are null and "".
		if (catGroup != null && !catGroup.equals("") && !catGroup.equals("null")){
		TextView groupTitle = new TextView(context);
		groupTitle.setTextColor(0xFFEC6102);
		groupTitle.setText("หมวด");
		groupTitle.setTextSize(textSizeM[0]);
		TextView groupContext = new TextView(context);
		groupContext.setText(catGroup);
		groupContext.setTextColor(Color.BLACK);
		groupContext.setTextSize(textSizeM[0]);
		groupTitle.setPadding(0, 0, 0, 2);
		groupContext.setPadding(0, 0, 0, 5);
		panel.addView(groupTitle);
		panel.addView(groupContext);
		}

			// moreDetails must not be null. Null, empty or "null" entries are skipped, but the
			// positions of the other entries keep their own labels.
			for(int i=0; i<moreDetails.length; i++){
				if(moreDetails[i] != null && !moreDetails[i].equals("") && !moreDetails[i].equals("null")){
					TextView moreDetailTitle = new TextView(context);
					moreDetailTitle.setTextColor(0xFFEC6102);
					moreDetailTitle.setText(moreDetailsLabel[i]);
					moreDetailTitle.setTextSize(textSizeM[0]);
					
					TextView moreDetailContext = new TextView(context);
					moreDetailContext.setText(moreDetails[i]);
					moreDetailContext.setTextColor(Color.BLACK);
					moreDetailContext.setTextSize(textSizeM[0]);
					
					moreDetailTitle.setPadding(0, 0, 0, 2);
					moreDetailContext.setPadding(0, 0, 0, 5);

					panel.addView(moreDetailTitle);
					panel.addView(moreDetailContext);
				}
			}

		// The panel is attached only after all blocks are added, as the ScrollView's single child.
		scV.addView(panel);
		this.addView(scV);
	}

	/**
	 * Keeps the parts in argument order, so the address reads house number, soi, road,
	 * subdistrict, district, city, postcode. It returns "" when every part is null or empty.
	 */
	private static String joinAddressParts(String... parts) {
		StringBuilder sb = new StringBuilder();
		for (String p : parts) {
			if (p != null && !p.equals("")) {
				if (sb.length() > 0) sb.append(" ");
				sb.append(p);
			}
		}
		return sb.toString();
	}

}
