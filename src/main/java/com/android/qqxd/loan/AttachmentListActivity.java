/*
 * Lists attachments and opens the picture screen to add one or open an existing one. initData
 * takes the list from the AttachmentsList extra and binds it to a ListViewAttachmentAdapter;
 * emptyView shows when the list has no rows. Adding, or tapping a row, starts
 * TakeAccessory_PicActivity with request code 1. A RESULT_OK return starts a fresh
 * AttachmentListTask. The task and AttachmentListHandler use the static accessors to reach the
 * list, adapter, empty view, task and timer.
 */
package com.android.qqxd.loan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.qqxd.loan.adapter.ListViewAttachmentAdapter;
import com.android.qqxd.loan.entity.Attachment;
import com.android.qqxd.loan.entity.json.AttachmentsList;
import com.android.qqxd.loan.utils.BaseActivity;
import com.android.qqxd.loan.utils.LocationUtils;
import com.android.qqxd.loan.utils.ProgressDialogUtils;
import com.android.qqxd.loan.utils.TimeChecker;

import java.util.List;

import unnamed.AttachmentListHandler;
import unnamed.AttachmentListTask;

public class AttachmentListActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener {
    private TextView addButton = null; // 添加按钮
    
    /**
     * setAttachments replaces the whole list. onItemClick indexes whatever list is current, so it
     * has to match the rows the adapter shows.
     */
    private List<Attachment> attachments = null; // 附件集合
    
    private ListViewAttachmentAdapter attachmentAdapter = null;
      
    private ListView attachmentList = null;// 附件列表
    
    private TextView emptyView = null; // 附件为空时需要显示的文本内容
    
    private Button backButton = null;// 点击回退
    
    public  Handler mHandler = new AttachmentListHandler(this);
    
    private TimeChecker timeChecker = null;
    
    /**
     * Created only in initData, so getProgressDialogUtils returns null until then.
     */
    private ProgressDialogUtils progressDialogUtils = null;
    
    private AttachmentListTask loadTask = null;

    // 供外部处理器和任务访问的方法
    public static ProgressDialogUtils getProgressDialogUtils(AttachmentListActivity activity) {
        return activity.progressDialogUtils;
    }

    public static void setLoadTask(AttachmentListActivity activity, AttachmentListTask loadTask) {
        activity.loadTask = loadTask;
    }

    /**
     * The parameter is a raw List, so the caller's list is stored as it is and is not checked to
     * hold Attachment items.
     */
    public static void setAttachments(AttachmentListActivity activity, List attachments) {
        activity.attachments = attachments;
    }

    public static AttachmentListTask getLoadTask(AttachmentListActivity activity) {
        return activity.loadTask;
    }

    public static TextView getEmptyView(AttachmentListActivity activity) {
        return activity.emptyView;
    }

    public static ListViewAttachmentAdapter getAttachmentAdapter(AttachmentListActivity activity) {
        return activity.attachmentAdapter;
    }

    public static TimeChecker getTimeChecker(AttachmentListActivity activity) {
        return activity.timeChecker;
    }

    public static List getAttachments(AttachmentListActivity activity) {
        return activity.attachments;
    }
    
    /**
     * 初始化监听器
     */
    private void initListeners(){
        addButton.setOnClickListener(this);
        attachmentList.setOnItemClickListener(this);
        backButton.setOnClickListener(this);
    }
    
    /**
     * 初始化数据
     */
    private void initData(){
        try {
            // A missing or wrongly typed extra throws a NullPointerException or
            // ClassCastException, which is only printed. attachments then stays null and the
            // adapter is given null.
            attachments = ((AttachmentsList)getIntent().getSerializableExtra("attachmentsList")).attachments;
        } catch (Exception e) {
          e.printStackTrace();
        }
        //初始化适配器
        attachmentAdapter = new ListViewAttachmentAdapter(this,attachments);
        attachmentList.setAdapter(attachmentAdapter);
        // With the empty view set, the ListView shows emptyView in place of rows whenever the
        // adapter reports zero items.
        attachmentList.setEmptyView(emptyView);//设置空的布局

        timeChecker = new TimeChecker(mHandler, 10);
        progressDialogUtils = new ProgressDialogUtils();
    }
    
    /**
     * 初始化视图
     */
    private void initView(){
        addButton = (TextView) findViewById(R.id.attachment_add_button_id);
        attachmentList = (ListView) findViewById(R.id.attachment_list_view_id);
        emptyView = (TextView) findViewById(R.id.blank_notice_tv_id);
        backButton = (Button) findViewById(R.id.item_dialog_webview_close_id);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK from the picture screen reloads the list, whatever the request code.
        if (resultCode == RESULT_OK) {
            loadTask = new AttachmentListTask(AttachmentListActivity.this,null);
            loadTask.execute();
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
        case R.id.attachment_add_button_id:// 添加附件
            // Uses the same request code 1 as opening a row, so onActivityResult does not tell the
            // two apart.
            startActivityForResult(new Intent(this,TakeAccessory_PicActivity.class), 1);
            break;
        case R.id.item_dialog_webview_close_id:// 返回
            this.finish();
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachment_list);
        // Registers the screen in LocationUtils.activityList, as the verify and urgent screens
        // also do.
        LocationUtils.activityList.add(this);
        initView();
        initData();
        initListeners();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // position indexes the attachments field directly, so this relies on the adapter showing
        // that same list.
        Attachment attachment = attachments.get(position);
        startActivityForResult(new Intent(this,TakeAccessory_PicActivity.class).putExtra("Attachment", attachment), 1);
    }
}
