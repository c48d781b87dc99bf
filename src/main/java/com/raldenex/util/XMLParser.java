package com.raldenex.util;

public class XMLParser {

	public static final String NO_TAG = "NoTag";
	String xmlData = "";

	public XMLParser(String strData) {
		xmlData = strData;
	}

	public void setXMLData(String strData) {
		xmlData = strData;
	}

	/**
	 * Returns the text between the occurence-th "<tag>" (counting from 0) and the next "</tag>".
	 * Returns NO_TAG when the tag appears fewer than occurence + 1 times, and null when extraction
	 * throws.
	 */
	public String parseXML(String strTag, int occurence) {
		// Matches only the bare tag, so an opening tag carrying attributes is not found.
		String strBegin = "<" + strTag + ">";
		String strEnd = "</" + strTag + ">";
		int iEndIndex;
		int iBeginIndex;
		int iChkIndex;
		int iChkStart = 0;

		String returnString = null;
		int iChkIndex2 = xmlData.indexOf(strBegin);

		if (iChkIndex2 == -1) {
			returnString = NO_TAG;
		} else {
			try {
				for (int i = 0; i <= occurence; i++) {
					iChkIndex = xmlData.indexOf(strBegin, iChkStart);
					if (iChkIndex == -1) {
						return NO_TAG;
					}
					iChkStart = iChkIndex + strBegin.length();
				}

				iBeginIndex = iChkStart - strBegin.length();
				iEndIndex = xmlData.indexOf(strEnd, iBeginIndex);

				iBeginIndex += strBegin.length();
				returnString = xmlData.substring(iBeginIndex, iEndIndex);

			} catch (Exception e) {
				iChkStart = 0;
				return returnString;
			}
		}

		return returnString;
	}
}
