/*
 * Runs a chat-style message screen: it restores cached messages and time markers, fetches or pages
 * messages through background tasks, and sends text or a downscaled picture. onCreate builds
 * views, binds the adapter, loads history and then wires listeners, in that order. The shared flag
 * locationUtils.isInMessageCenter is set on entry and cleared in back(), and the delayed refresh
 * and poller start only while it is true. The public static accessors let helper handlers and
 * tasks read and change this activity's private state, such as timestamps, message lists and
 * running tasks.
 */
package com.android.qqxd.loan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.qqxd.loan.adapter.ChatMessageAdapter;
import com.android.qqxd.loan.constants.Constants;
import com.android.qqxd.loan.constants.ConstantsSDPath;
import com.android.qqxd.loan.data.SharedPreferanceUtils;
import com.android.qqxd.loan.entity.MsgDataItemEntity;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.GetPicture;
import com.android.qqxd.loan.utils.HardwareStateCheck;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.ObjectSeriaizableUtil;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;
import com.android.qqxd.loan.view.MyListView;
import com.android.qqxd.loan.view.MyListView.OnRefreshListener;
import com.android.qqxd.loan.view.NoticeDialog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

import unnamed.CancelTasksHandler;
import unnamed.MessageListHandler;
import unnamed.MessageCenterTouchListener;
import unnamed.PictureSourceListener;
import unnamed.NewMessagePoller;
import unnamed.MessageCenterRefresher;
import unnamed.HistoryMessageTask;
import unnamed.MessageFetchTask;
import unnamed.SendMessageTask;

public class MessageCenterActivity extends BaseActivity implements OnClickListener, OnRefreshListener {
    private TextView backView = null;// 返回按钮
    
    /**
     * Only one task per role is held; cancelTasks cancels and clears these three.
     */
    private SendMessageTask sendTask = null;
    private MessageFetchTask loadTask = null;
    private HistoryMessageTask refreshTask = null;
    
    private final ProgressDialogUtils pDialogUtils = new ProgressDialogUtils();
    
    private TimeChecker timeChecker = null;
    
    private String content = null;//发送消息内容
    private EditText inputEdit = null; 
    private Button sendButton = null;           //发送按钮
    private ImageView addPictureButton = null;   //添加图片

    private MyListView messageList = null;
    public LocationUtils locationUtils=null;//全局类对象
    private InputMethodManager inputManager;
    
    private GetPicture picture = null;
    private RelativeLayout sendLayout = null;
    public String PhotoPathfromLocal=null;//图片路径名 

    /**
     * The adapter is bound to messages, so anything shown must go into that list before
     * notifyDataSetChanged.
     */
    private ChatMessageAdapter messageAdapter = null;  
    private String minTimestamp="";//最小的时间戳
    private String maxTimestamp="";//最大的时间戳
    private String userSex;
    	/**
    	 * messages is what the list displays; localMessages is a separate list, first filled from
    	 * the serialized cache, that prepends also extend.
    	 */
    	private final LinkedList<MsgDataItemEntity> messages = new LinkedList<MsgDataItemEntity>();
        InputMethodManager m;
        private SharedPreferanceUtils preferences =null;//本地配置 
        private boolean isInit = true;
        private String isSend;

		/**
		 * Given to TimeChecker as well as used by onRefresh for message 901, so both feed the same
		 * handler.
		 */
		public Handler mMessageCenterHandler = new CancelTasksHandler(this);
    	/**
    	 * Seeded from the stored max time in loadLocalHistory, then read and written by helpers
    	 * through getRequestMaxTime and setRequestMaxTime.
    	 */
    	private String maxTimeForQuery = "";
    	private LinkedList<MsgDataItemEntity> localMessages = new LinkedList<MsgDataItemEntity>();
    	
    	private final Handler mHandler = new MessageListHandler(this);

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// initView must run before initData because the adapter is set on messageList, and
			// loadLocalHistory needs both preferences and the adapter to be ready.
			setContentView(R.layout.activity_messagecenter);
			 // 初始化视图
	        initView();
	        // 初始化数据
	        initData();
	        // 加载消息数据
	        loadLocalHistory();
	        // 绑定监听器
	        bindListeners();
	        inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		}

	    private void initView() {
	        backView = (TextView) findViewById(R.id.left_text_text);      //返回键
	        
	        TextView tv = (TextView)findViewById(R.id.page_title);//标题显示
	        tv.setText(R.string.message_cneter_title);
	        
	        inputEdit = (EditText) findViewById(R.id.messagecenter_msg_text); 
	        sendButton = (Button) findViewById(R.id.messagecenter_send); 
	        messageList = (MyListView) findViewById(R.id.listview); 
	        addPictureButton = (ImageView) findViewById(R.id.messagecenter_add_picture);
	        
	        sendLayout = (RelativeLayout) findViewById(R.id.messagecenter_send_layout);
	        preferences = new SharedPreferanceUtils(this);
	    }

	    private void initData() {
	    	 // The application object is cast to LocationUtils, so the app must be declared with
	    	 // that class.
	    	 locationUtils=(LocationUtils) getApplication();
	         timeChecker = new TimeChecker(mMessageCenterHandler, 10);
	         picture = new GetPicture(this);
	         
	         messageAdapter = new ChatMessageAdapter(this, messages);
	        // 设置适配器
	        messageList.setAdapter(messageAdapter);
	        // Turning this flag on is what lets postDelayedRefresh and startBackgroundThread
	        // schedule work.
	        locationUtils.isInMessageCenter =true;
	        
	    }

	    private void bindListeners() {
	    	backView.setOnClickListener(this); 
	    	sendButton.setOnClickListener(this);       
	    	addPictureButton.setOnClickListener(this);
	    	messageList.setonRefreshListener(this);
	    	
	    	m=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	        
	        messageList.setOnTouchListener(new MessageCenterTouchListener(this)); 
	    }

		@Override
		public void onRefresh() {                     //下拉刷新
			if(HardwareStateCheck.isConect(this)){
				// Marks later loads as non-initial before the history task starts.
				isInit = false;
				refreshTask = new HistoryMessageTask(this);
				refreshTask.execute();
			}
			else{
				Toast.makeText(MessageCenterActivity.this, "您的网络出错了，请检查网络连接", Toast.LENGTH_SHORT).show();
				// With no network the handler still gets message 901.
				mMessageCenterHandler.sendEmptyMessage(901);
			}
			
		}

		private void hideSoftInput(){ 
			InputMethodManager imm = (InputMethodManager)  getSystemService(Context.INPUT_METHOD_SERVICE); 
			if( imm.isActive()){ imm.hideSoftInputFromWindow( getCurrentFocus().getWindowToken(), 0); 
			} 
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.messagecenter_send:
			    // The trimmed text is kept in the content field, which getInputText hands to the
			    // send task, so clearing the box right after execute does not lose it.
			    content = inputEdit.getText().toString().trim();
				if(content == null || "".equals(content)){
					showShortToast("请输入消息内容");
					break;
				}
				if(HardwareStateCheck.isConect(this)){
					 // A send needs both a network and a non-empty token; a missing token goes to
					 // LocationUtils.tokenError instead.
					 if(Constants.TOKEN!=null && !"".equals(Constants.TOKEN)){
						 // Mode 0 is passed on the text path; disposeBackPic passes 1 for
						 // pictures.
						 sendTask = new SendMessageTask(this, 0);
						 sendTask.execute();
						 inputEdit.setText("");
					 }else{
						 LocationUtils.tokenError(this);
					 }
				}else{
					Toast.makeText(MessageCenterActivity.this, "您的网络出错了，请检查网络连接", Toast.LENGTH_SHORT).show();	
				}
				break;
			case R.id.left_text_text:
				back();
				break;
			case R.id.messagecenter_add_picture:        //添加图片按钮
				// The keyboard is hidden before the source dialog opens so it does not cover the
				// choice list.
				inputEdit.setInputType(InputType.TYPE_CLASS_TEXT);
				hideSoftInput();
				NoticeDialog.showListViewDialog(this, "选择图片位置", new String[]{"手机拍照","手机相册"}, new PictureSourceListener(this), null, true);
				break;
			default:
				break;
			}
		}
	
		/**
		 * Downscales the picked image, re-encodes it as a JPEG in the app image folder, points
		 * PhotoPathfromLocal at that copy and starts a picture send. If decoding fails nothing is
		 * written and a failure toast shows.
		 */
		public void disposeBackPic(String realPath){
	    	Bitmap bitmap = getSmallBitmap(realPath);
	    	if (bitmap == null) {
	    		Toast.makeText(this, "添加图片失败", Toast.LENGTH_SHORT).show();
	    		return;
	    	}
	    	SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");// 格式化时间
	    	// The name has one-second resolution, so two pictures saved in the same second get the
	    	// same file name and the later one overwrites the earlier.
	    	String filename = dateFormat.format(new Date(System.currentTimeMillis())) + ".jpg";
	    	
	    	String path = ConstantsSDPath.APP_IMAGE_SD_PATH+filename;
	    	
	    	File mDir = new File(ConstantsSDPath.APP_IMAGE_SD_PATH);
	    	if (!mDir.exists()) {
	    		// mkdirs also creates any missing parent folders.
	    		mDir.mkdirs();
	    	}
	    	File f = new File(path);
	    	
	    	BufferedOutputStream bos = null;
	    	try {
				bos = new BufferedOutputStream(new FileOutputStream(f));
				// Quality 100 keeps the smaller decoded bitmap at full JPEG quality; the size
				// saving comes from the subsampled decode.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
				bos.flush();
				bos.close();
				// Nulling bos after a good close keeps the finally block from flushing an already
				// closed stream.
				bos = null;
				// From here on the public path names the re-encoded copy, not the original picked
				// file.
				PhotoPathfromLocal = path;
				
				if(PhotoPathfromLocal!=null && !"".equals(PhotoPathfromLocal)){
					 if(HardwareStateCheck.isConect(this)){
						 if(Constants.TOKEN!=null && !"".equals(Constants.TOKEN)){
					    	sendTask = new SendMessageTask(this, 1);
							sendTask.execute();
							inputEdit.setText("");
						 }else{
							 LocationUtils.tokenError(this);
						 }
					}else{
						Toast.makeText(MessageCenterActivity.this, "您的网络出错了，请检查网络连接", Toast.LENGTH_SHORT).show();	
					}
				}
				
			} catch (IOException e) {
				e.printStackTrace();
				Toast.makeText(this, "添加图片失败", Toast.LENGTH_SHORT).show();
			}finally{
				try {
					if(bos != null){
						bos.flush();
						bos.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
	    }
	    
	    /**
	     * The first decode reads only the bounds, so no pixels are allocated; the second decode
	     * uses the computed sample size. A file that cannot be read leaves the bounds at their
	     * unset values, the ratio stays 1, and the second decode returns null.
	     */
	    public Bitmap getSmallBitmap(String filePath) {
	        BitmapFactory.Options options = new BitmapFactory.Options();
	        options.inJustDecodeBounds = true;
	        BitmapFactory.decodeFile(filePath, options);
	        options.inSampleSize = calculateInSampleSize(options, 480, 800);
	        options.inJustDecodeBounds = false;
	        return BitmapFactory.decodeFile(filePath, options);
	    }

	    /**
	     * Picks the smaller of the rounded height and width ratios, so neither side shrinks much
	     * below its target. Example with 480x800: a 3000x4000 image gives round(4000/800)=5 and
	     * round(3000/480)=6, so the result is 5. An image within 480x800 on both sides keeps 1.
	     * BitmapFactory rounds non-power-of-two sample sizes down, so 5 samples as 4.
	     */
	    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
	        final int height = options.outHeight;
	        final int width = options.outWidth;
	        int inSampleSize = 1;
	        if (height > reqHeight || width > reqWidth) {
	            final int heightRatio = Math.round((float) height / (float) reqHeight);
	            final int widthRatio = Math.round((float) width / (float) reqWidth);
	            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
	        }
	        return inSampleSize;
	    }
		
		@Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
			switch (requestCode) { 
				// The camera branch reads the path kept by GetPicture; the album branch below
				// reads it from the returned intent.
				case 4369://拍照 
		            if(picture.resultFromCamera() != null && !picture.resultFromCamera().equals("")){
		            	PhotoPathfromLocal = picture.resultFromCamera();
		            	disposeBackPic(PhotoPathfromLocal);
		            }else{
		            	Toast.makeText(this, "添加图片失败", Toast.LENGTH_SHORT).show();
		            }
		            break;
		        case 39321://相册
		        	PhotoPathfromLocal = picture.resultFromPicLib(data);
		        	if(PhotoPathfromLocal != null){
		        		disposeBackPic(PhotoPathfromLocal);
		        	}else{
		        		Toast.makeText(this, "添加图片失败", Toast.LENGTH_SHORT).show();
		        	} 
		            break;
				default:
					break;
			}			
		}
		
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			if(keyCode==KeyEvent.KEYCODE_BACK){
				// The back key also goes through back() so the cache is saved; the event is still
				// passed on to super.
				back();	
			}
			return super.onKeyDown(keyCode, event);
		}
		
		/**
		 * Clearing the flag first stops any refresher or poller that checks it from scheduling
		 * again. The cache is written only when messages is non-empty, so an empty session leaves
		 * the earlier cache and timestamps untouched. The list saved is the displayed one, not
		 * localMessages.
		 */
		private void back() { 
			locationUtils.isInMessageCenter=false;
			if(messages.size()!=0){
				ObjectSeriaizableUtil.writeObject(this, messages, "localMessage");
				preferences.setMessageTime(minTimestamp, maxTimestamp, isSend);
			}
			finish();
		}
		
		private void postDelayedRefresh(){
			if(locationUtils.isInMessageCenter){
				// Reposts a MessageCenterRefresher after 2000 ms. The flag is checked only when
				// posting, so a refresher already queued still runs.
				mHandler.postDelayed(new MessageCenterRefresher(this), 2000);
			}
		}
		
		private void startBackgroundThread(){
			if(locationUtils.isInMessageCenter){
				new Thread(new NewMessagePoller(this)).start();
			}
		}
		
		/**
		 * Both lists get the older batch at the front. The selection is set to the number of
		 * messages that were there before, e.g. 20 shown plus 10 prepended gives 30 - 10 = 20, so
		 * the view does not jump to the new top.
		 */
		private void prependMessages(LinkedList<MsgDataItemEntity> messagesList){
			messages.addAll(0, messagesList);
			localMessages.addAll(0, messagesList);
			messageList.setSelection(messages.size()-messagesList.size());
			messageAdapter.notifyDataSetChanged();
		}

		private void appendMessages(LinkedList<MsgDataItemEntity> messagesList, boolean isInit){
			messages.addAll(messagesList);
			messageAdapter.notifyDataSetChanged();
			if(isInit){
				// On the first load the list scrolls to position messages.size(), which is the
				// end.
				messageList.setSelection(messages.size());
			}
		}

		private void loadLocalHistory(){
			// The cached list and the stored min, max and send-flag values are applied only when
			// present, so a first run keeps the empty-string defaults.
			LinkedList<MsgDataItemEntity> msgs = (LinkedList<MsgDataItemEntity>) ObjectSeriaizableUtil.readObject(this, "localMessage");
			if(msgs != null){
				localMessages = msgs;
			}
			String mintime = preferences.getMessageMinTime();
			if(mintime != null && !mintime.equals("")){
				minTimestamp = mintime;
			}
			String maxtime = preferences.getMessageMaxTime();
			if(maxtime != null && !maxtime.equals("")){
				maxTimestamp = maxtime;
			}
			// maxTimeForQuery is seeded from the same stored max time as maxTimestamp.
			String querytime = preferences.getMessageMaxTime();
			if(querytime != null && !querytime.equals("")){
				maxTimeForQuery = querytime;
			}
			String issend = preferences.getIsSend();
			if(issend != null && !issend.equals("")){
				isSend = issend;
				// An isSend of "0" hides the send bar; any other stored value shows it.
				if(isSend.equals("0")){
					sendLayout.setVisibility(View.GONE);
				}else{
					sendLayout.setVisibility(View.VISIBLE);
				}
			}
			if(HardwareStateCheck.isConect(this)){
				// Online, the cache stays only in localMessages and the fetch task is started with
				// a null argument.
				loadTask = new MessageFetchTask(this, null);
				loadTask.execute();
			}else{
				if(msgs!=null && msgs.size()>0){
					// localMessages is reset before prependMessages adds msgs to it, so offline
					// the cache lands once in each list rather than twice in localMessages. The
					// send bar is then hidden.
					localMessages = new LinkedList<MsgDataItemEntity>();
					prependMessages(msgs);
					sendLayout.setVisibility(View.GONE);
				}
				Toast.makeText(MessageCenterActivity.this, "您的网络出错了，请检查网络连接", Toast.LENGTH_SHORT).show();	
			}
		}

		// 供外部处理器和任务访问的方法
		public static String getRequestMaxTime(MessageCenterActivity a){
			return a.maxTimeForQuery;
		}

		public static void setRequestMaxTime(MessageCenterActivity a, String time){
			a.maxTimeForQuery = time;
		}

		public static String getMinTime(MessageCenterActivity a){
			return a.minTimestamp;
		}

		public static void setMinTime(MessageCenterActivity a, String time){
			a.minTimestamp = time;
		}

		public static void setMaxTime(MessageCenterActivity a, String time){
			a.maxTimestamp = time;
		}

		public static void setIsSend(MessageCenterActivity a, String isSend){
			a.isSend = isSend;
		}

		public static RelativeLayout getSendBar(MessageCenterActivity a){
			return a.sendLayout;
		}

		public static void setUserSex(MessageCenterActivity a, String sex){
			a.userSex = sex;
		}

		public static LinkedList<MsgDataItemEntity> getMessageList(MessageCenterActivity a){
			// Returns localMessages, not the displayed messages list.
			return a.localMessages;
		}

		public static void showMessageList(MessageCenterActivity a, LinkedList<MsgDataItemEntity> list, boolean isInit){
			a.appendMessages(list, isInit);
		}

		public static void callPrependMessages(MessageCenterActivity a, LinkedList<MsgDataItemEntity> list){
			a.prependMessages(list);
		}

		public static Handler getHandler(MessageCenterActivity a){
			return a.mHandler;
		}

		public static AsyncTask<?, ?, ?> getMessageTask(MessageCenterActivity a){
			// A send task, once created, takes priority over the load task even after it has
			// finished, until cancelTasks clears it.
			return a.sendTask != null ? a.sendTask : a.loadTask;
		}

		public static ProgressDialogUtils getDialogUtils(MessageCenterActivity a){
			return a.pDialogUtils;
		}

		public static TimeChecker getTimeOutHandler(MessageCenterActivity a){
			return a.timeChecker;
		}

		public static String getInputText(MessageCenterActivity a){
			return a.content;
		}

		public static void reloadMessages(MessageCenterActivity a){
			a.startBackgroundThread();
		}

		public static void callPostDelayedRefresh(MessageCenterActivity a){
			a.postDelayedRefresh();
		}

		public static MyListView getListView(MessageCenterActivity a){
			return a.messageList;
		}

		public static InputMethodManager getInputManager(MessageCenterActivity a){
			return a.inputManager;
		}

		// 取消未完成的任务
		public static void cancelTasks(MessageCenterActivity a){
			// Each unfinished task is cancelled with interruption. All three fields are then
			// nulled, so getMessageTask returns null until a new task starts.
			AsyncTask<?, ?, ?>[] tasks = {a.loadTask, a.refreshTask, a.sendTask};
			for (AsyncTask<?, ?, ?> task : tasks) {
				if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
					task.cancel(true);
				}
			}
			a.loadTask = null;
			a.refreshTask = null;
			a.sendTask = null;
		}
}
