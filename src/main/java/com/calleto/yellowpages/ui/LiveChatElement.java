/*
 * Declares an empty public class with no members.
 */
package com.calleto.yellowpages.ui;

public class LiveChatElement {
}
