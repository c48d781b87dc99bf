/*
 * Runs a one-to-one XMPP text chat with a partner address taken from the launching intent, plus a
 * menu item that opens the voice call screen once SIP details are known. onCreate builds the
 * screen, starts a main-thread polling task and connects on a worker thread through
 * initConnection. initConnection logs in, hands the connection to setConnection and then sends two
 * SIP lookup IQs. Smack listeners run off the main thread, so incoming chat messages pass through
 * the pendingReplies queue to the polling task, while IQ results write SIP details into static
 * VoiceInitialData fields that the options menu reads.
 */
package com.calleto.yellowpages.act;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.calleto.yellowpages.customui.ListContainer;
import com.calleto.yellowpages.data.DataConnector;
import com.calleto.yellowpages.data.DataResources;
import com.calleto.yellowpages.data.MemberData;
import com.calleto.yellowpages.listener.ReturnDataListener;
import com.calleto.yellowpages.ui.BackTitleElement;
import com.calleto.yellowpages.ui.ChatElement;
import com.calleto.yellowpages.ui.InputElement;
import com.calleto.yellowpages.xmpp.SipAccountIQ;
import com.calleto.yellowpages.xmpp.SipAccountIQProvider;
import com.calleto.yellowpages.xmpp.VoiceInitialData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.IQTypeFilter;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.filter.PacketFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.util.StringUtils;

public class LiveChatActivity extends Activity  implements ReturnDataListener{
	
	
    /*--Global Variable--*/
	private ListContainer mListContain;
	/**
	 * Row views backing mListContain, which is built over this vector.
	 */
	private Vector<View> mChatView;
	
	
	private LinearLayout allPanel;
	private DataConnector dtConnect;
	
	/**
	 * Stays null until login succeeds in initConnection; onReturnData treats null as not connected
	 * yet, and onDestroy disconnects whatever is set here.
	 */
	private XMPPConnection		connection      	= null;
	
	private final static boolean	 IS_PRODUCTION	= true;
	/**
	 * Registered with Smack's ProviderManager after login so SIP IQ replies in that namespace are
	 * parsed into SipAccountIQ objects, which the RESULT listener casts to.
	 */
	private SipAccountIQProvider sipIQprovider      = new SipAccountIQProvider(); 

	
	/**
	 * Formats the local time shown on each chat row on a 24-hour clock, e.g. 14:05.
	 */
	private SimpleDateFormat dateformatHHmm = new SimpleDateFormat("HH:mm");
	
	MediaPlayer sound_send ;
	MediaPlayer sound_recv ;
	
	
	/**
	 * Cursor for the drain loop in mRefreshTask; only touched on the main thread and reset to null
	 * after each message.
	 */
	Message xmppMsgReply = null;
	/**
	 * Handoff from Smack's listener thread to the main thread: the chat listener adds and
	 * mRefreshTask polls, so neither side needs a lock.
	 */
	private final ConcurrentLinkedQueue<Message> pendingReplies = new ConcurrentLinkedQueue<Message>();
	/**
	 * Set by the back key and onDestroy to stop mRefreshTask from rescheduling itself.
	 */
	boolean taskStop = false;
	Handler mRefreshHandler = new Handler();
	/**
	 * Polls pendingReplies on the main thread, where views may be changed, then reposts itself
	 * every 500 ms until taskStop is set.
	 */
	Runnable mRefreshTask = new Runnable(){
		
		public void run()
		{
			// Drains every queued message per tick, so a burst of replies that arrived between
			// ticks is shown at once in arrival order.
			while((xmppMsgReply = pendingReplies.poll()) != null){
				// Strips the resource part, so "agent@host/phone" becomes "agent@host" before it
				// is compared with the destination.
				String fromName = StringUtils.parseBareAddress(xmppMsgReply.getFrom());
				Log.i("XMPPClient", "Got text [" + xmppMsgReply.getBody() + "] from [" + fromName + "]");
				
				// Messages from the chat partner are shown as they are; any other sender is still
				// shown but with a prefix. Both use the operator avatar and the local receive time
				// rather than a time from the server.
				if(fromName.startsWith(VoiceInitialData.dest_xmppaddr)){
					Date curTime = new Date();
					StringBuilder strTime = new StringBuilder(dateformatHHmm.format(curTime));
					addChatText(xmppMsgReply.getBody(), BitmapFactory.decodeResource(getResources(), R.drawable.chat_operator),strTime.toString(),false);
				}else{
					Date curTime = new Date();
					StringBuilder strTime = new StringBuilder(dateformatHHmm.format(curTime));
					addChatText("Other say: "+xmppMsgReply.getBody(), BitmapFactory.decodeResource(getResources(), R.drawable.chat_operator),strTime.toString(),false);
				}
				xmppMsgReply = null;
			}
			// Checked after the drain, so one last batch is shown before the loop stops.
			if(!taskStop)
				mRefreshHandler.postDelayed(this, 500);
		}
	};
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the window feature request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        
        // Short sounds played by addChatText for sent and received rows; released in onDestroy.
        sound_send= MediaPlayer.create(this, R.raw.chat_xmpp_send);
        sound_recv= MediaPlayer.create(this, R.raw.chat_xmpp_receive);
        
        // get the screen size
     	Display display = getWindowManager().getDefaultDisplay(); 
         // Screen size feeds DataResources.getInt, whose first entry sets the font size of the
         // header and date texts.
         int width = display.getWidth();
         int height= display.getHeight();
        
     	// The application context is cast to DataConnector, the shared network helper, and given
     	// this activity before connectTo is called.
     	dtConnect=(DataConnector)getApplicationContext();
		dtConnect.setCurrentContextAct(this);
		dtConnect.connectTo("pr40014");
     	
		Bundle b =  this.getIntent().getExtras();
		String contentHeadName = b.getString("extralivechatcontentname");
		// Kept in static VoiceInitialData so the polling task, the SIP info listener and the voice
		// call screen all read the same partner address.
		VoiceInitialData.dest_xmppaddr = getIntent().getExtras().getString("extralivechatuserlist")+"@im.chat-service.example";
		VoiceInitialData.dest_contentname = getIntent().getExtras().getString("extralivechatcontentname");
		
     	
		String month = "";
		Calendar calendar = Calendar.getInstance();        
        // Calendar.MONTH is zero-based, so 0 maps to January and 11 to December.
        if(calendar.get(Calendar.MONTH)==0)month="January";
        else if(calendar.get(Calendar.MONTH)==1)month="February";
        else if(calendar.get(Calendar.MONTH)==2)month="March";
        else if(calendar.get(Calendar.MONTH)==3)month="April";
        else if(calendar.get(Calendar.MONTH)==4)month="May";
        else if(calendar.get(Calendar.MONTH)==5)month="June";
        else if(calendar.get(Calendar.MONTH)==6)month="July";
        else if(calendar.get(Calendar.MONTH)==7)month="August";
        else if(calendar.get(Calendar.MONTH)==8)month="September";
        else if(calendar.get(Calendar.MONTH)==9)month="October";
        else if(calendar.get(Calendar.MONTH)==10)month="November";
        else if(calendar.get(Calendar.MONTH)==11)month="December";
        // Day of month, English month name and year, separated by spaces.
        String date = calendar.get(Calendar.DAY_OF_MONTH)+" "+month+" "+calendar.get(Calendar.YEAR);
        
        
        
        
        // Part 1 BackTitleElement
     	mChatView = new Vector<View>();
		mListContain = new ListContainer(this,mChatView);
		mListContain.setSelected(true);
		mListContain.setDividerHeight(-1); 
    	BackTitleElement backPanel = new BackTitleElement(this,"Live Chat");
    	
    	int[] textSizeM = DataResources.getInt(DataResources.FONT_MEDIUM_SIZE, width, height);
    	LinearLayout headTextLayout = new LinearLayout(getBaseContext());
    	headTextLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT, 1));
    	headTextLayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
    	TextView headText = new TextView(getBaseContext());
    	headText.setText(contentHeadName);
    	headText.setTextSize(textSizeM[0] );
    	headText.setTextColor(Color.BLACK);
    	headTextLayout.addView(headText);
    	backPanel.addView(headTextLayout );
  
    	
    	LinearLayout dateTextLayout = new LinearLayout(getBaseContext());
    	dateTextLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
    	dateTextLayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
    	TextView dateText = new TextView(getBaseContext());
    	dateText.setText(date);
    	dateText.setTextSize(textSizeM[0] );
    	dateText.setTextColor(Color.BLACK);
    	dateTextLayout.addView(dateText);
    	
    	
        // Part 2 chat input
        InputElement inputE = new InputElement(this);
        inputE.setReturnDataListener(this);
        
        
       
        
        
    	// Stacks the title bar, date line, message list and input box vertically.
    	allPanel = new LinearLayout(getBaseContext());
    	allPanel.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT));
    	allPanel.setOrientation(LinearLayout.VERTICAL);
    	allPanel.setBackgroundColor(Color.WHITE);
    	allPanel.addView(backPanel);
    	allPanel.addView(dateTextLayout);
    	allPanel.addView(mListContain);
    	allPanel.addView(inputE);
        // set content view
        setContentView(allPanel);
        
        
        
     // Start the recurring refresh task after 3 seconds
     		mRefreshHandler.postDelayed(mRefreshTask, 3000);
        
     	 // init connection, off the main thread: it waits on the network
     	DataResources.mLoading = ProgressDialog.show(this, "","Loading...", true,true);
     	// The dialog is dismissed once initConnection returns, on success or failure; failures
     	// have already queued chatError to close the screen.
     	new Thread(new Runnable(){
 			public void run() {
 				initConnection();
 				DataResources.mLoading.dismiss();
 			}
 		}).start();
    }
    
	// Will be called every time the options menu is displayed
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		menu.clear(); // blanks out all previous entries
		  // add menu here   
	    MenuItem item;
	
		// dest_sipaddr is filled only by the SIP info IQ result; until then, or when the partner
		// is unregistered, the single item reads as unavailable. Both labels use id 0, so
		// onOptionsItemSelected rechecks the state.
		if (VoiceInitialData.dest_sipaddr.length() > 0) {
	        item = menu.add(0, 0, 0, "Voice Call");
	    } else {
			item = menu.add(0, 0, 0, "Number unavailable!");
		}
	    item.setIcon(android.R.drawable.ic_menu_call);
	    
		return super.onPrepareOptionsMenu(menu);
	}


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    Intent intent = null;

    switch (item.getItemId()) {
      case 0:
    	  // Needs both the user's own SIP account, from the first IQ result, and the partner's SIP
    	  // address before opening Main; each missing piece gets its own toast.
    	  if(VoiceInitialData.sipuser.length()>0)
    	  {
	    	  if(VoiceInitialData.dest_sipaddr.length()>0)
	    	  {
	          intent = new Intent(this, Main.class);
	          startActivity(intent);
	    	  }
	    	  else
	    		  Toast.makeText(this, "Cannot call Sip phone!\nDestination cannot receive the call.", Toast.LENGTH_LONG).show();
    	  }
    	  else
    		  Toast.makeText(this, "Cannot call Sip phone!\nThis user has not sip number to register.", Toast.LENGTH_LONG).show();
        
        break;
      
    }
    return super.onOptionsItemSelected(item);
  }
  	
    @Override
	public void onReturnData(View mainPanel, View v, Object[] data) {
		// Only the input box reports here; data[0] is the typed text.
		if(mainPanel instanceof InputElement)
		{
			// Blocks sending during the connect and login window, because connection is set only
			// after login succeeds.
			if(connection == null){
				Toast.makeText(this, "Not connected yet, please wait.", Toast.LENGTH_LONG).show();
				return;
			}
	   		Date curTime = new Date();
	   		StringBuilder strTime = new StringBuilder(dateformatHHmm.format(curTime));
			//add message to your screen
			addChatText((String)data[0], BitmapFactory.decodeResource(getResources(), R.drawable.chat_user),strTime.toString(),true);
			// sending message to other
			String to = VoiceInitialData.dest_xmppaddr;
        	String text = (String)data[0];
        	
        	
        	Log.i("XMPPClient", "Sending text [" + text + "] to [" + to + "]");
            // A chat-type message, the same type the receiving listener filters on.
            Message msg = new Message(to, Message.Type.chat);
            msg.setBody(text);
            // The local row is already on screen before sending; any exception shows a toast and
            // closes the screen.
            try{
            	connection.sendPacket(msg);
            }catch(Exception e)
            {
            	Toast.makeText(this, "Chat Error!\nThe connection has lost.", Toast.LENGTH_LONG).show();
            	finish();
            }
		}
	}//end onReturnData()
	
	/**
	 * Appends one row, scrolls to it and plays the send or receive sound. Touches views, so it
	 * must run on the main thread; it is called from onReturnData and mRefreshTask.
	 */
	private void addChatText(String chatText,Bitmap userImg,String time,boolean isMyself){
		
		ChatElement chatE = new ChatElement(this,chatText,userImg,time,isMyself);
		mListContain.insertData(chatE);
		mListContain.notifyDataSetChanged();
		// Selecting by the row count scrolls the list to the newest row.
		mListContain.setSelection(mListContain.getCount()); 
		if(isMyself){
			sound_send.start();
		}else{
			sound_recv.start();
		}
	}
	

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent ev){
    	
    	// Back stops the polling loop before the default handling finishes the activity.
    	if(ev.getKeyCode()==KeyEvent.KEYCODE_BACK){
    		taskStop=true;
    	}
    	
    	return super.onKeyDown(keyCode, ev);
    }
    
    @Override
    protected void onDestroy() {
    	taskStop = true;
    	// Removing the pending post stops the loop at once rather than on its next tick.
    	mRefreshHandler.removeCallbacks(mRefreshTask);
    	if(sound_send != null) sound_send.release();
    	if(sound_recv != null) sound_recv.release();
    	// Copied to a final local for the worker thread, since disconnect can block on the
    	// network.
    	final XMPPConnection conn = connection;
    	if(conn != null){
    		new Thread(new Runnable(){
    			public void run() {
    				conn.disconnect();
    			}
    		}).start();
    	}
    	super.onDestroy();
    }
   
    
		
    /**
     * Runs on the worker thread started in onCreate. It reads credentials from MemberData,
     * connects, logs in, sends available presence, registers the SIP IQ provider, then calls
     * setConnection before sendRetrieveSipAccount so the listeners exist before the lookup replies
     * arrive. Every failure path ends in chatError, which closes the screen.
     */
    public void initConnection() {

		XMPPConnection conn = null;
		
		
		
		VoiceInitialData.xmppuser = MemberData.username;
		VoiceInitialData.xmpppass = MemberData.password;
		// Cleared so an earlier chat partner's number cannot enable the voice call item.
		VoiceInitialData.dest_sipaddr="";
		// An empty username means no saved login, so the screen closes without touching the
		// network.
		if( VoiceInitialData.xmppuser.equals(""))
		{
			chatError("Chat Error!\nNo account to connect server.");
		} else { 
			String host = "im.chat-service.example";
			String port = "5222";
			String username = VoiceInitialData.xmppuser;
			String password = VoiceInitialData.xmpppass;
			
			
			// Create a connection
		    ConnectionConfiguration connConfig =
		            new ConnectionConfiguration(host, Integer.parseInt(port));
		    
		    conn = new XMPPConnection(connConfig);
		    
		    
		    try {
		        conn.connect();
		        Log.i("XMPPClient", "[SettingsDialog] Connected to " + conn.getHost());
		    } catch (XMPPException ex) {
		        Log.e("XMPPClient", "[SettingsDialog] Failed to connect to " + conn.getHost());
		        Log.e("XMPPClient", ex.toString());
		        setConnection(null);
		        chatError("Cannot chat!\nFailed to connect server.");
		        return;

		    	
		    }catch(Exception e)
		    {
		    	chatError("Chat Error!\nFailed to connect server.");
		    	return;
		    }
		    try {
		        conn.login(username, password);
		        Log.i("XMPPClient", "Logged in as " + conn.getUser());
		        
		        // Set the status to available
		        Presence presence = new Presence(Presence.Type.available);
		        presence.setStatus("On Mobile");
		        conn.sendPacket(presence);
		        ProviderManager pm = ProviderManager.getInstance();
		        // Must be registered before sendRetrieveSipAccount sends its IQs, or their replies
		        // would not be parsed as SipAccountIQ.
		        pm.addIQProvider("phone", "http://www.jivesoftware.com/protocol/sipark", sipIQprovider);
		        setConnection(conn);
		        sendRetrieveSipAccount();
		        
		        
		    } catch (XMPPException ex) {
		        Log.e("XMPPClient", "[SettingsDialog] Failed to log in as " + username);
		        Log.e("XMPPClient", ex.toString());
		        // The socket is already open at this point, so it is closed before the screen
		        // finishes.
		        conn.disconnect();
		        setConnection(null);
		        chatError("Cannot chat!\nFailed to log in.");

		    }catch(Exception e){
		    	conn.disconnect();
		    	chatError("Chat Error!\nFailed to log in.");
		    }
		}
		

	}
    
    /** Shows why there is no chat and closes it, on the main thread. */
    private void chatError(final String text) {
    	runOnUiThread(new Runnable(){
    		public void run() {
    			Toast.makeText(LiveChatActivity.this, text, Toast.LENGTH_LONG).show();
    			finish();
    		}
    	});
    }
    
    /**
     * Stores the connection and, when it is non-null, registers three listeners: chat messages
     * with a body are queued for mRefreshTask, IQ results for the two lookup packet IDs fill
     * VoiceInitialData, and IQ errors are received. The listeners run on Smack's thread and touch
     * no views.
     */
    public void setConnection(XMPPConnection connection) {
        this.connection = connection;
        if (connection != null) {
            // Setup the listener
            PacketFilter filter = new MessageTypeFilter(Message.Type.chat);
            connection.addPacketListener(new PacketListener() {
                public void processPacket(Packet packet) {
                	
                    Message message = (Message) packet;
                    // Skips chat packets that carry no body.
                    if (message.getBody() != null && message.getType() == Message.Type.chat) {
                        pendingReplies.add(message);
                       
                    }
                }
            }, filter);
            
            PacketFilter filter_iq = new IQTypeFilter(IQ.Type.RESULT);
            connection.addPacketListener(new PacketListener() {
                public void processPacket(Packet packet) {
                	
                    // Replies are matched by the packet IDs set in sendRetrieveSipAccount; any
                    // other IQ result is ignored.
                    if (packet.getPacketID().equals("get_sipark_8")) {
	                    SipAccountIQ sipacciq=(SipAccountIQ)packet;
	                    Log.d("sip", sipacciq.username+"@"+sipacciq.server);
	                    VoiceInitialData.sipuser = sipacciq.username;
	                    VoiceInitialData.sippass = sipacciq.password;
	                    VoiceInitialData.sipserver = sipacciq.server;
                    }
                    else if (packet.getPacketID().equals("get_siparkInfo_27")) {
	                    SipAccountIQ destsipacciq=(SipAccountIQ)packet;
	                    Log.i("XMPPClient", destsipacciq.phonename+":"+destsipacciq.status);
	                    Log.d("sip", destsipacciq.phonename+"@"+destsipacciq.server+": "+destsipacciq.status);
	                    // The partner's SIP address is kept only when the partner is registered
	                    // and the reply's jid equals the current destination; otherwise it is
	                    // cleared, which makes the menu show the unavailable label.
	                    if(destsipacciq.status.equalsIgnoreCase("Unregistered")){
	                    	VoiceInitialData.dest_sipaddr = "";
	                    }else if(destsipacciq.jid.equals(VoiceInitialData.dest_xmppaddr)){
	                    	VoiceInitialData.dest_sipaddr = destsipacciq.phonename;
	                    }else{
	                    	VoiceInitialData.dest_sipaddr = "";
	                    }
	                    
                    }
                }
            }, filter_iq);
            
            PacketFilter filter_err = new IQTypeFilter(IQ.Type.ERROR);
            connection.addPacketListener(new PacketListener() {
                public void processPacket(Packet packet) {
                	
                    IQ msgerr = (IQ)packet;
                    String pktid = msgerr.getPacketID();
                    if (pktid.length()>0) {
                    }
                   
                }
            }, filter_err);
        }
    }
    
    /**
     * Sends two GET IQs to the SIP component, one for the user's own SIP account and one for the
     * partner's SIP info. Needs connection set and the provider and listeners registered first, as
     * initConnection arranges.
     */
    public void sendRetrieveSipAccount() {
        // request the own SIP account and the destination's SIP info


        IQ sipIQ = new SipAccountIQ();
        sipIQ.setPacketID("get_sipark_8");
        sipIQ.setType(IQ.Type.GET);
        sipIQ.setTo("sipark.im.chat-service.example" );
        connection.sendPacket(sipIQ);
        
        IQ destIq = new SipAccountIQ(VoiceInitialData.dest_xmppaddr);
        destIq.setPacketID("get_siparkInfo_27");
        destIq.setType(IQ.Type.GET);
        destIq.setTo("sipark.im.chat-service.example" );
        connection.sendPacket(destIq);
    }
    
    
    
}//end class
