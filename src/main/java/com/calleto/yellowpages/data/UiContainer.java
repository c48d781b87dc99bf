/*
 * Builds the app's list and detail views from plain string data, one static factory per view type,
 * and returns each as a View. Each factory creates the element with its constructor and copies the
 * arguments into it through setters, so callers never touch the element classes directly.
 */
package com.calleto.yellowpages.data;

import android.content.Context;
import android.view.View;

import com.calleto.yellowpages.ui.ContentElement;
import com.calleto.yellowpages.ui.HightLightTabElement;
import com.calleto.yellowpages.ui.MenuElement;
import com.calleto.yellowpages.ui.SearchContentElement;
import com.calleto.yellowpages.ui.TelephoneElement;

public abstract class UiContainer {
	
	
	/**
	 * Passes all arguments straight to the HightLightTabElement constructor and adds nothing else.
	 */
	public static View hightLightTabElementBuilder(Context context, String menuText, String stype, String link){			
		return new HightLightTabElement(context, menuText, stype, link);		
	}
	
	
	public static View menuElementBuilder(Context context, String menuText, String stype, String link){
		
		
		return new MenuElement(context, menuText, stype, link);
	}
	
	public static View contentElementBuilder(Context context, String title, String description, 
											String link, String urlImgBig, String stype){
		
		// The element type comes from the constructor; the four setters just copy title,
		// description, link and image URL onto it.
		ContentElement ctElement = new ContentElement(context, stype);
		ctElement.setNameText(title);
		ctElement.setDetailText(description);
		ctElement.setLink(link);
		ctElement.setResultImgUrl(urlImgBig);		
		return ctElement;
	}
	
	/**
	 * Takes every field of one business record as a separate string; extra is accepted but not
	 * passed on, and imgUrl must not be null because its length is read.
	 */
	public static View searchContentElementBuilder(Context context, String businessId, String title, String description, String customerType,
			String tel, String email, String webUrl, String prodesc, String[] imgUrl,
			String lat, String lng, String logo, String video,
			String userlist, String productdesct1, String productdesct2, String productdesct3, String productdesct4,
			String productdesct5, String productdesct6, String productdesct7, String productdesct8, String productdesct9,
			String fax, String soit, String roadt, String addrt, String subdistrictnamet, String districtnamet, String citynamet,
			String postcode, String extra){
		
		SearchContentElement scElement = null;
		// A null businessId selects the constructor that takes no id.
		if(businessId != null){
			scElement = new SearchContentElement(context, businessId);
		}else{
			scElement = new SearchContentElement(context);
		}
		scElement.setContentText(title);
		scElement.setCustomerType(customerType);
		// Builds the location line from three parts, e.g. "A" + " " + "B" + " " + "C" gives "A B
		// C"; a null part shows as the text "null".
		scElement.setDetailText(subdistrictnamet + " "
				 + districtnamet + " "
				 + citynamet);
		scElement.setChatTag(userlist);
		scElement.setPhoneText(tel);
		scElement.setEmail(email);
		scElement.setWebUrl(webUrl);
		scElement.setProdesc(prodesc);
		scElement.setLatitude(lat);
		scElement.setLongitude(lng);
		scElement.setLogo(logo);
		scElement.setVideo(video);
		scElement.setProductdesct1(productdesct1);
		scElement.setProductdesct2(productdesct2);
		scElement.setProductdesct3(productdesct3);
		scElement.setProductdesct4(productdesct4);
		scElement.setProductdesct5(productdesct5);
		scElement.setProductdesct6(productdesct6);
		scElement.setProductdesct7(productdesct7);
		scElement.setProductdesct8(productdesct8);
		scElement.setProductdesct9(productdesct9);
		scElement.setFax(fax);
		scElement.setSoi(soit);
		scElement.setRoad(roadt);
		scElement.setAddress(addrt);
		scElement.setSubDistrict(subdistrictnamet);
		scElement.setDistrict(districtnamet);
		scElement.setCity(citynamet);
		scElement.setPostCode(postcode);
		// The description argument is stored as the category, not as detail text, which holds the
		// location line.
		scElement.setCategory(description);
		for(int i = 0; i < imgUrl.length; i++){
			scElement.addImgUrl(imgUrl[i]);
		}
		// Runs after the loop, so it comes only after every image URL has been added.
		scElement.setAmountImgUrl();
		
		return scElement;
	}
	
	public static View telephoneElementBuilder(Context context, String title, String desc, String phoneNum){
		
		// Title and description go to the constructor; the number is set afterwards through its
		// own setter.
		TelephoneElement telE = new TelephoneElement(context, title, desc);
		telE.setPhoneText(phoneNum);
		return telE;
	}
}
