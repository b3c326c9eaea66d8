/*
 * Runs a customer-service chat screen: it reads the conversation key and an optional product card
 * from the launching Intent, lists messages in a RecyclerView through ChatAdapter, and starts a
 * MyTimeTask that keeps asking the presenter for new messages until onDestroy stops it. Outgoing
 * text, product-link, picture and voice messages are built with getBaseSendMessage and handed to
 * ChatPresenter.SendMsg with a type code "0" to "3". Pictures and voice are first uploaded to
 * PersonalApi/SaveFiles, and the returned src goes into the send call. The presenter answers
 * through getMsgListData and getOldMsgListData, which turn each ChatRoot into a right-side or
 * left-side Message by its itype and msgType. Shared state ties these together: id is the polling
 * cursor, smallId the history cursor, and isRefresh decides where a result scrolls; an ImageView
 * field tracks which voice row is animating during playback.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.base.BaseActivity;
import com.cydania.souvenirhouse.bean.UserBean;
import com.cydania.souvenirhouse.bean.chat.ChatRoot;
import com.cydania.souvenirhouse.bean.upLoadImg.UploadImgBean;
import com.cydania.souvenirhouse.chats.adapter.ChatAdapter;
import com.cydania.souvenirhouse.chats.bean.AudioMsgBody;
import com.cydania.souvenirhouse.chats.bean.FileMsgBody;
import com.cydania.souvenirhouse.chats.bean.ImageMsgBody;
import com.cydania.souvenirhouse.chats.bean.Message;
import com.cydania.souvenirhouse.chats.bean.MsgSendStatus;
import com.cydania.souvenirhouse.chats.bean.MsgType;
import com.cydania.souvenirhouse.chats.bean.TextMsgBody;
import com.cydania.souvenirhouse.chats.bean.VideoMsgBody;
import com.cydania.souvenirhouse.chats.util.ChatUiHelper;
import com.cydania.souvenirhouse.chats.util.FileUtils;
import com.cydania.souvenirhouse.chats.util.PictureFileUtil;
import com.cydania.souvenirhouse.contact.ChatContract;
import com.cydania.souvenirhouse.http.MainApis;
import com.cydania.souvenirhouse.presenter.ChatPresenter;
import com.cydania.souvenirhouse.utils.MyTimeTask;
import com.cydania.souvenirhouse.utils.SoftKeyboardUtil;
import com.cydania.souvenirhouse.utils.ToastUtil;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.cydania.souvenirhouse.widget.StateButton;
import com.cydania.souvenirhouse.widget.chat.IndicatorView;
import com.cydania.souvenirhouse.widget.chat.MediaManager;
import com.cydania.souvenirhouse.widget.chat.RecordButton;
import com.cydania.souvenirhouse.widget.chat.WrapContentHeightViewPager;
import com.facebook.stetho.common.LogUtil;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tb.emoji.Emoji;
import com.tb.emoji.EmojiUtil;
import com.tb.emoji.FaceFragment;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;
import java.util.UUID;

import org.litepal.LitePal;

/**
 * 聊天详情
 */
public class ChatActivity extends BaseActivity<ChatPresenter> implements ChatContract.View, FaceFragment.OnEmojiClickListener {

    // 选择图片所需权限
    private final String[] permissionsList = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    @BindView(R.id.home_emoji)
    LinearLayout homeEmoji;
    @BindView(R.id.ivVideo)
    ImageView ivVideo;
    @BindView(R.id.rlVideo)
    RelativeLayout rlVideo;
    @BindView(R.id.ivFile)
    ImageView ivFile;
    @BindView(R.id.rlFile)
    RelativeLayout rlFile;
    @BindView(R.id.my_title)
    MyTitleView myTitle;
    /**
     * 获得数据源的方式
     */
    public static final int REQUEST_CODE_IMAGE = 0;
    /**
     * 获得数据源的方式
     */
    public static final int REQUEST_CODE_VEDIO = 1111;
    /**
     * 获得数据源的方式
     */
    public static final int REQUEST_CODE_FILE = 2222;

    /**
     * 消息自己身份
     */
    public final static String mSenderId = "right";
    /**
     * Marks the other party's messages; a row counts as the user's own only when its senderId
     * equals mSenderId, which picks the right-hand or left-hand voice animation.
     */
    public final static String mTargetId = "left";
    @BindView(R.id.rv_chat_list)
    RecyclerView mRvChat;
    @BindView(R.id.swipe_chat)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.btnAudio)
    RecordButton mBtnAudio;
    @BindView(R.id.ivAudio)
    ImageView mIvAudio;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.ivEmo)
    ImageView mIvEmo;
    @BindView(R.id.ivAdd)
    ImageView mIvAdd;
    @BindView(R.id.btn_send)
    StateButton mBtnSend;
    @BindView(R.id.llContent)
    LinearLayout mLlContent;
    @BindView(R.id.vp_emoji)
    WrapContentHeightViewPager vpEmoji;
    @BindView(R.id.ind_emoji)
    IndicatorView indEmoji;
    @BindView(R.id.rlEmotion)
    LinearLayout mLlEmotion;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.rlPhoto)
    RelativeLayout rlPhoto;
    @BindView(R.id.ivLocation)
    ImageView ivLocation;
    @BindView(R.id.rlLocation)
    RelativeLayout rlLocation;

    /**
     * 商品名称
     */
    @BindView(R.id.good_name_tv)
    TextView goodNameTv;
    /**
     * 价格
     */
    @BindView(R.id.price_tv)
    TextView priceTv;
    /**
     * 商品图片
     */
    @BindView(R.id.image_view_good)
    ImageView imageViewGood;
    /**
     * 发送链接
     */
    @BindView(R.id.link_btn)
    TextView linkBtn;
    /**
     * 发送链接模块
     */
    @BindView(R.id.link_layout)
    ConstraintLayout linkLayout;
    /**
     * Stays true until the product link is sent; once false, any server entry with msgType 1 that
     * comes back hides the product card.
     */
    private boolean isShowLink = true;
    private ChatAdapter mAdapter;
    @BindView(R.id.llAdd)
    LinearLayout mLlAdd;
    @BindView(R.id.Container)
    FrameLayout containerFrameLayout;
    @BindView(R.id.bottom_layout)
    RelativeLayout mRlBottomLayout;

    //聊天类型
    private int type;
    //title
    private String title;
    //商品图片
    private String goodPic;
    //商品名称
    private String goodName;
    //商品价格
    private String goodPrice;
    //商品nid
    private String commodityNid;
    //属性nid
    private String attributeNid;
    /**
     * Conversation key from the Intent, passed to every presenter call (polling, history and
     * sending).
     */
    private String custId;
    /**
     * Polling cursor: holds the server id of the last entry accepted by getMsgListData's
     * non-history branch and is sent with each GetMsgList call, so only entries above it are
     * turned into rows.
     */
    private int id;
    private MyTimeTask timeTask;
    /**
     * Set by pull-to-refresh and cleared when getMsgListData or onError returns; while it is true
     * getMsgListData does not jump to the bottom.
     */
    private boolean isRefresh;
    /**
     * Lowest server id seen so far, sent with GetOldMsgList as the history cursor; 0 means no
     * entry has been accepted yet.
     */
    private int smallId = 0;

    /**
     * 启动定时任务
     */
    private void startTask() {
        // Each tick calls GetMsgList with the current id, so a poll after id has reached, say, 42
        // only yields rows for entries above 42.
        timeTask = new MyTimeTask(new TimerTask() {
            @Override
            public void run() {
                Log.e(TAG, "run: 请求客服消息");
                mPresenter.GetMsgList(custId, id);
            }
        });
        // The 5000 is handed to MyTimeTask; the task is stopped in onDestroy, so polling lasts for
        // the life of the activity.
        timeTask.startTask(5000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);

    }

    @Override
    protected void initEventAndData() {
        ImmersionBar.with(mContext).statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
        // custId, title, type and the product extras all come from the launching Intent; type
        // defaults to 0, which hides the product card.
        custId = getIntent().getStringExtra("custId");
        title = getIntent().getStringExtra("title");
        type = getIntent().getIntExtra("type", 0);
        goodName = getIntent().getStringExtra("goodName");
        goodPic = getIntent().getStringExtra("goodPic");
        goodPrice = getIntent().getStringExtra("goodPrice");
        commodityNid = getIntent().getStringExtra("commodityNid");


        myTitle.setLeftView(R.drawable.ic_left_back);
        myTitle.getLeftBtn().setOnClickListener(v -> {
            finish();
        });

        // An empty or missing title falls back to the fixed customer-service label.
        if (TextUtils.isEmpty(title)) {
            myTitle.setTitleText("客服");
        } else {
            myTitle.setTitleText(title);
        }
        // Only type 1 shows the product card with name, price and picture; Glide shows iv_error_bg
        // if the picture fails to load.
        if (1 == type) {
            linkLayout.setVisibility(View.VISIBLE);
            goodNameTv.setText(goodName);

            priceTv.setText("￥" + goodPrice);

            Glide.with(mContext)
                    .load(goodPic)
                    .error(R.drawable.iv_error_bg)
                    .into(imageViewGood);
        } else {
            linkLayout.setVisibility(View.GONE);
        }
        // initContent creates mAdapter before startTask, so the first poll result always has an
        // adapter to add to.
        initContent();
        //开启定时请求任务
        startTask();

    }

    /**
     * Returns true only when the permissions are already held or the device is below Android M.
     * Otherwise it starts an asynchronous request and returns false at once, and the gallery is
     * opened from onGranted later.
     */
    private boolean requestPermissions(String[] permissions) {
        // A one-element array is used because the onDenied lambda can only capture an effectively
        // final local.
        boolean[] hasPermission = {false};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (AndPermission.hasPermissions(this, permissions)) {
                Log.i(TAG, "hasPermission: ");
                hasPermission[0] = true;
            } else {
                // The request asks for a fixed set (camera, audio recording, phone state, storage
                // write) rather than the array that was checked above.
                AndPermission
                        .with(this)
                        .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .rationale((context, permissions1, executor) -> {
                            // 此对话框可以自定义，调用executor的execute方法开始请求权限，调用executor的cancel方法取消请求权限。
                            executor.execute();
                        })
                        .onGranted(val -> PictureFileUtil.openGalleryPic(this, REQUEST_CODE_IMAGE))
                        .onDenied(val -> {
                            // When a permission is permanently denied the user is sent to
                            // AndPermission's settings request; otherwise a toast explains that
                            // the feature needs the permission.
                            if (AndPermission.hasAlwaysDeniedPermission(mContext, val)) {
                                AndPermission.permissionSetting(mContext).execute();
                            } else {
                                showToast("部分权限被禁止了，必须同意该权限，否则无法使用此功能");
                                hasPermission[0] = false;
                            }
                        })
                        .start();
                // Reached right after start() is called, before the user answers, so
                // hasPermission[0] is still false here.
                Log.i(TAG, "No  hasPermission: ");
            }
        } else {
            Log.i(TAG, "SDK_INT: ");
            hasPermission[0] = true;
        }
        return hasPermission[0];
    }

    /**
     * Binds the views, wires the list to an initially empty message list, sets up pull-to-refresh
     * and voice playback, then delegates input-area setup to initChatUi.
     */
    protected void initContent() {
        ButterKnife.bind(this);
        List<Message> messages = new ArrayList<>();

        // ChatAdapter keeps this list; later addData calls on the adapter are how rows enter the
        // chat.
        mAdapter = new ChatAdapter(ChatActivity.this, messages);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        mRvChat.setLayoutManager(layoutManager);
        mRvChat.setAdapter(mAdapter);
        // 下拉刷新  滑动到最顶部
        mSwipeRefresh.setOnRefreshListener(() -> {
            Log.e(TAG, "请求历史消息 smallId:" + smallId);
            // isRefresh must be set before the request so the answering callback keeps the view
            // near the prepended rows instead of jumping to the bottom.
            isRefresh = true;
            // smallId is the lowest server id seen so far; 0 means no message has been accepted
            // yet.
            mPresenter.GetOldMsgList(custId, smallId);

        });


        initChatUi();

        // Handles taps on a row's child views. If a voice is already animating (ivAudio non-null),
        // any tap only stops it and resets its icon; otherwise the tapped row's voice starts
        // playing.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Decides which side's animation and static frame to use, by comparing the row's
            // sender with mSenderId.
            boolean isSend = mAdapter.getItem(position).getSenderId().equals(mSenderId);
            //如果当前点击的对象和之前点击的对象不是同一个 则界面重置 并且声音停止
            if (null != ivAudio) {
                // ivAudioIsSend remembers the side of the playing row, because the row tapped now
                // may be on the other side.
                if (ivAudioIsSend) {
                    ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                } else {
                    ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                }
                // Clearing ivAudio makes the next tap start playback again.
                ivAudio = null;
                MediaManager.reset();
            } else {
                //如果当前点击的对象和之前点击的对象是同一个 则只需播放暂停播放声音
                ivAudio = view.findViewById(R.id.ivAudio);
                // MediaManager.reset is called before playing so no earlier sound overlaps the new
                // one.
                ivAudioIsSend = isSend;
                MediaManager.reset();
                if (isSend) {
                    ivAudio.setBackgroundResource(R.drawable.audio_animation_right_list);
                } else {
                    ivAudio.setBackgroundResource(R.drawable.audio_animation_left_list);
                }
                // The background set just above is an animation list, so it can be cast and
                // started here.
                AnimationDrawable animationDrawable = (AnimationDrawable) ivAudio.getBackground();
                animationDrawable.start();
                // Assumes the tapped row's body is an AudioMsgBody and plays its local path; the
                // completion callback restores the static frame, clears ivAudio and releases the
                // player.
                MediaManager.playSound(ChatActivity.this, ((AudioMsgBody) mAdapter.getData().get(position).getBody()).getLocalPath(), mediaPlayer -> {
                    if (isSend) {
                        ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
                    } else {
                        ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
                    }
                    ivAudio = null;
                    MediaManager.release();
                });
            }

        });
    }

    /**
     * Wires ChatUiHelper to the input views, scroll and touch behaviour of the list, the voice
     * recorder callback and the emoji fragment.
     */
    private void initChatUi() {
        //bind views
        ChatUiHelper mUiHelper = ChatUiHelper.with(mContext);
        // The helper is configured through one chained builder; the local mUiHelper is also used
        // by the touch listener below.
        mUiHelper.bindContentLayout(mLlContent)
                .bindttToSendButton(mBtnSend)
                .bindEditText(mEtContent)
                .bindBottomLayout(mRlBottomLayout)
                .bindAddLayout(mLlAdd)
                .bindToAddButton(mIvAdd, containerFrameLayout)
                .bindAudioBtn(mBtnAudio)
                .bindAudioIv(mIvAudio)
                .bindEmojiData();
        // 当键盘弹出隐藏的时候会 显示隐藏内容，滚动到列表底部
        mRvChat.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // A smaller bottom than before means the list shrank, as when the keyboard or a panel
            // opens; only then is the last row scrolled into view.
            if (bottom < oldBottom) {
                // Posting defers the scroll until after the new layout pass, so the position is
                // measured against the shrunken list.
                mRvChat.post(() -> {
                    if (mAdapter.getItemCount() > 0) {
                        mRvChat.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                    }
                });
            }
        });
        //触摸屏幕消失输入框
        mRvChat.setOnTouchListener((v, event) -> {
            // Touching the list closes the bottom panel and keyboard, drops focus and resets the
            // emoji icon.
            mUiHelper.hideBottomLayout(false);
            mUiHelper.hideSoftInput();
            mEtContent.clearFocus();
            mIvEmo.setImageResource(R.drawable.ic_emoji);
            //表情框
            if (null != containerFrameLayout && containerFrameLayout.isShown()) {
                containerFrameLayout.setVisibility(View.GONE);
            }
            // Returning false leaves the touch unconsumed so the RecyclerView still scrolls.
            return false;
        });
        // 录音录制完成
        mBtnAudio.setOnFinishedRecordListener((audioPath, time) -> {
            LogUtil.d("录音结束回调");

            final File file = new File(audioPath);
            // A voice message is sent only when the recorded file actually exists on disk.
            if (file.exists()) {
                sendAudioMessage(audioPath, time);
            }
        });
        FaceFragment faceFragment = FaceFragment.Instance();
        // The emoji grid lives in the Container frame that the ivEmo button toggles; picks and
        // deletes come back through onEmojiClick and onEmojiDelete.
        getSupportFragmentManager().beginTransaction().add(R.id.Container, faceFragment).commit();
    }

    @OnClick({R.id.btn_send, R.id.rlPhoto, R.id.rlVideo, R.id.rlLocation, R.id.rlFile, R.id.link_btn, R.id.ivEmo})
    public void onViewClicked(View view) {
        // The text is read once for all cases, but only the send case uses it.
        String content = mEtContent.getText().toString();
        switch (view.getId()) {
            case R.id.btn_send:
                // Empty input sends nothing and leaves the field as it is.
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                // The field is cleared only after the message is handed off.
                sendTextMsg(mEtContent.getText().toString());
                mEtContent.setText("");
                break;
            case R.id.rlPhoto:
                // The gallery opens here when requestPermissions reports true, or once the request
                // is granted.
                if (requestPermissions(permissionsList)) {
                    PictureFileUtil.openGalleryPic(this, REQUEST_CODE_IMAGE);
                }
                break;
            case R.id.rlVideo:
                // Opens the video picker with REQUEST_CODE_VEDIO (1111).
                PictureFileUtil.openGalleryAudio(this, REQUEST_CODE_VEDIO);
                break;
            case R.id.rlFile:
                // Opens the file picker with REQUEST_CODE_FILE (2222).
                PictureFileUtil.openFile(this, REQUEST_CODE_FILE);
                break;
            case R.id.ivEmo:
                // Opening or closing the emoji panel always hides the bottom panel first, so the
                // two are never shown together.
                if (null != mRlBottomLayout && mRlBottomLayout.isShown()) {
                    mRlBottomLayout.setVisibility(View.GONE);
                }
                // The emoji container and the send button are toggled together, and the keyboard
                // is hidden only when the panel opens.
                if (containerFrameLayout.isShown()) {
                    containerFrameLayout.setVisibility(View.GONE);
                    mBtnSend.setVisibility(View.GONE);
                } else {
                    SoftKeyboardUtil.hideSoftKeyboard(mContext);
                    containerFrameLayout.setVisibility(View.VISIBLE);
                    mBtnSend.setVisibility(View.VISIBLE);

                }
                break;
            case R.id.link_btn:
                //发送商品到客服
                sendTextImageMsg();
                break;
            default:
                break;
        }
    }

    // 发送商品图片和消息
    private void sendTextImageMsg() {
        // Builds a product-link message (TEXT_IMAGE) from the card's name, picture and price.
        Message mMessage = getBaseSendMessage(MsgType.TEXT_IMAGE);
        TextMsgBody textMsgBody = new TextMsgBody();
        textMsgBody.setMessage(goodName);
        textMsgBody.setPic(goodPic);
        textMsgBody.setPrice(goodPrice);
        mMessage.setBody(textMsgBody);
        mMessage.setSentStatus(MsgSendStatus.SENDING);
        // isShowLink goes false before sending, so when the server echoes this msgType 1 entry the
        // list callbacks hide the card. SendMsg gets an empty text, commodityNid and type code
        // "1".
        isShowLink = false;
        //发送消息请求
        mPresenter.SendMsg(custId, "", commodityNid
                , "1", "", 0, mMessage, -1);

    }

    /**
     * 消息发送类型 0:文本 1:图文混合 2图片消息 3 语音
     */
    //发送文本消息
    private void sendTextMsg(String content) {
        // Text messages go out with type code "0", and the last SendMsg argument is -1 because
        // there is no duration.
        Message mMessgae = getBaseSendMessage(MsgType.TEXT);

        TextMsgBody msgInfo = new TextMsgBody();
        msgInfo.setMessage(content);
        // The message is passed to the presenter instead of being added to the adapter here; the
        // row comes from the presenter's list callback.
        mMessgae.setBody(msgInfo);
        //发送消息请求
        mPresenter.SendMsg(custId, content, attributeNid, "0", "", 0, mMessgae, -1);
    }

    //发送图片消息
    private void sendImageMessage(LocalMedia media) {
        // Adds a picture row showing the compressed file path, only to the adapter and without
        // contacting the presenter.
        Message mMessgae = getBaseSendMessage(MsgType.IMAGE);

        ImageMsgBody msgInfo = new ImageMsgBody();
        msgInfo.setThumbUrl(media.getCompressPath());
        mMessgae.setBody(msgInfo);
        mAdapter.addData(mMessgae);
    }

    //发送视频消息
    private void sendVedioMessage(LocalMedia media) {
        // Builds a video row whose thumbnail is a frame grabbed from the video and written to
        // external storage, then shows it as sent after a delay.
        Message mMessgae = getBaseSendMessage(MsgType.VIDEO);

        String videoPath = media.getPath();
        //取视频一帧作为缩略图
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        // setDataSource and getFrameAtTime read the local file; getFrameAtTime with no argument
        // lets the retriever pick a representative frame.
        mmr.setDataSource(videoPath);
        Bitmap bitmap = mmr.getFrameAtTime();
        //保存
        String name = System.currentTimeMillis() + ".jpg";
        // The file name comes from the current time in milliseconds, so two calls in the same
        // millisecond write to the same path, and the existing file is deleted first.
        String savePath = Environment.getExternalStorageDirectory() + "/" + name;
        File file = new File(savePath);
        try {
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            // If writing fails, the message is still added with savePath as its extra, even though
            // the file may not exist.
            LogUtil.d("视频缩略图路径获取失败：" + e.toString());
            e.printStackTrace();
        }
        VideoMsgBody msgInfo = new VideoMsgBody();
        msgInfo.setExtra(savePath);
        mMessgae.setBody(msgInfo);

        mAdapter.addData(mMessgae);

        // updateMsg only flips the row to SENT after 2000 ms; nothing is uploaded for video here.
        updateMsg(mMessgae);
    }

    //发送文件消息
    private void sendFileMessage(String fileSize, String fileName, String localPath) {
        Message mMessgae = getBaseSendMessage(MsgType.FILE);

        FileMsgBody msgInfo = new FileMsgBody();
        msgInfo.setLocalPath(localPath);
        // Display name and size are derived from localPath, not from the fileSize and fileName
        // arguments.
        msgInfo.setDisplayName(FileUtils.getFileName(localPath));
        msgInfo.setSize(FileUtils.getFileLength(localPath));
        mMessgae.setBody(msgInfo);

        mAdapter.addData(mMessgae);
        // Like video, the file row is shown locally and marked SENT by updateMsg's timer.
        updateMsg(mMessgae);

    }

    //发送语音消息
    private void sendAudioMessage(String audioFilePath, int duration) {
        // Voice messages keep the local path and recorded duration in their body.
        Message mMessgae = getBaseSendMessage(MsgType.AUDIO);

        AudioMsgBody msgInfo = new AudioMsgBody();
        msgInfo.setLocalPath(audioFilePath);
        msgInfo.setDuration(duration);
        mMessgae.setBody(msgInfo);
        // The recording is uploaded first; SendMsg runs only after the upload succeeds.
        upAudio(audioFilePath, mMessgae, duration);//先上传音频，再发送消息
    }

    /**
     * Every outgoing message gets a fresh random UUID (updateMsg finds the row by it), right-side
     * sender, the current time and SENDING status; callers that rebuild server history switch it
     * to SENT.
     */
    private Message getBaseSendMessage(MsgType msgType) {
        Message baseMessage = new Message();
        baseMessage.setUuid(UUID.randomUUID() + "");
        baseMessage.setSenderId(mSenderId);
        baseMessage.setTargetId(mTargetId);
        baseMessage.setSentTime(System.currentTimeMillis());
        baseMessage.setSentStatus(MsgSendStatus.SENDING);
        baseMessage.setMsgType(msgType);
        return baseMessage;
    }

    /**
     * Same as getBaseSendMessage with sender and target swapped, so the row shows on the other
     * party's side; it also starts as SENDING.
     */
    private Message getBaseReceiveMessage(MsgType msgType) {
        Message baseMessage = new Message();
        baseMessage.setUuid(UUID.randomUUID() + "");
        baseMessage.setSenderId(mTargetId);
        baseMessage.setTargetId(mSenderId);
        baseMessage.setSentTime(System.currentTimeMillis());
        baseMessage.setSentStatus(MsgSendStatus.SENDING);
        baseMessage.setMsgType(msgType);
        return baseMessage;
    }

    //更新消息状态
    private void updateMsg(Message messagex) {
        // Scrolls to the last row now; the status change happens 2000 ms later on the Handler's
        // looper.
        mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
        new Handler().postDelayed(() -> {
            messagex.setSentStatus(MsgSendStatus.SENT);

            // pos stays 0 if no row has this UUID, so row 0 is refreshed instead; if several
            // match, the last match wins.
            int pos = 0;
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                Message message = mAdapter.getData().get(i);
                // Rows are matched by UUID because the adapter may hold other objects for the same
                // logical message.
                if (messagex.getUuid().equals(message.getUuid())) {
                    pos = i;
                }

            }

            // Only the matched row is redrawn, so its status indicator updates without rebinding
            // the whole list.
            mAdapter.notifyItemChanged(pos);
        }, 2000);
    }

    //上传音频文件
    private void upAudio(String audioputil, Message mMessgae, int audiotimes) {
        // The upload list always holds exactly one file, the recording.
        List<File> files = new ArrayList<>();
        files.add(new File(audioputil));
        // User credentials come from the first UserBean stored with LitePal; if none is stored,
        // nothing is uploaded and no message is sent.
        UserBean mUser = LitePal.findFirst(UserBean.class);
        if (mUser != null) {
            // Multipart POST to the file endpoint with the user's ids and token as form fields,
            // tagged with this activity.
            OkGo.<String>post(MainApis.HOST + "PersonalApi/SaveFiles")
                    .tag(this)
                    .params("userNid", mUser.getNid())
                    .params("customerType", mUser.getCustomerType())
                    .params("businessNid", mUser.getBusinessNid())
                    .params("token", mUser.getToken())
                    .addFileParams("files", files)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The response body is parsed with Gson; a null bean or null data
                            // silently skips sending.
                            UploadImgBean uploadImgBean = new Gson().fromJson(response.body(), UploadImgBean.class);
                            if (uploadImgBean != null && uploadImgBean.getData() != null) {
                                // The server's src is kept in audioString and sent with type code
                                // "3"; audiotimes goes in the last slot as the duration.
                                audioString = uploadImgBean.getData().getSrc();
                                //发送语音消息请求

                                mPresenter.SendMsg(custId, "", attributeNid
                                        , "3", audioString, 0, mMessgae, audiotimes);
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Failures only show the exception message as a toast; the message is
                            // never handed to the presenter.
                            ToastUtil.shortShow(response.getException().getMessage());
                        }
                    });
        }
    }

    /**
     * 获得数据源返回 预览，编辑，压缩，裁剪完成后回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only picture picks (requestCode 0) that came back with data. Each picked item is
        // uploaded and sent on its own.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == REQUEST_CODE_IMAGE) {

            // pic and files are filled in step so index i in both refers to the same picked item.
            List<LocalMedia> resultMedia = PictureSelector.obtainMultipleResult(data);
            List<String> pic = new ArrayList<>();
            List<File> files = new ArrayList<>();

            if (resultMedia.size() > 0) {
                for (int i = 0; i < resultMedia.size(); i++) {
                    //是否压缩过,使用压缩过的文件
                    if (resultMedia.get(i).isCompressed()) {
                        // A compressed copy is preferred; without one the original path is used
                        // for both the thumbnail and the upload.
                        pic.add(resultMedia.get(i).getCompressPath());
                        files.add(new File(resultMedia.get(i).getCompressPath()));
                    } else {
                        //没有压缩过使用原图
                        files.add(new File(resultMedia.get(i).getPath()));
                        pic.add(resultMedia.get(i).getPath());
                    }
                }

                Log.i(TAG, "onActivityResult: " + pic.toString());
            }

            // Three picked images give three messages, three uploads and, if all succeed, three
            // SendMsg calls; they may finish in any order.
            for (int i = 0; i < resultMedia.size(); i++) {
                LogUtil.d("获取图片路径成功:" + resultMedia.get(i).getPath());
                // Each picked item gets its own outgoing message, with the file it was sent as
                // its thumbnail, and uploads only its own file.
                Message temp = getBaseSendMessage(MsgType.IMAGE);
                ImageMsgBody body = new ImageMsgBody();
                body.setThumbUrl(pic.get(i));
                temp.setBody(body);

                // subList(i, i + 1) is a one-element view, so each upload carries only the file
                // for this message.
                upImage(files.subList(i, i + 1), temp);
            }
        }
    }

    //上传图片
    private void upImage(List<File> files, Message mMessgae) {
        // Same upload flow as upAudio: it needs a stored UserBean and sends only after a
        // successful parse.
        UserBean mUser = LitePal.findFirst(UserBean.class);
        if (mUser != null) {
            OkGo.<String>post(MainApis.HOST + "PersonalApi/SaveFiles")
                    .tag(this)
                    .params("userNid", mUser.getNid())
                    .params("customerType", mUser.getCustomerType())
                    .params("businessNid", mUser.getBusinessNid())
                    .params("token", mUser.getToken())
                    .addFileParams("files", files)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            UploadImgBean uploadImgBean = new Gson().fromJson(response.body(), UploadImgBean.class);
                            // On success the bottom panel is hidden and the server src is sent
                            // with type code "2".
                            if (uploadImgBean != null && uploadImgBean.getData() != null) {
                                //关闭底部布局
                                if (null != mRlBottomLayout && mRlBottomLayout.isShown()) {
                                    mRlBottomLayout.setVisibility(View.GONE);
                                }
                                //发送图片消息请求
                                mPresenter.SendMsg(custId, "", attributeNid, "2"
                                        , uploadImgBean.getData().getSrc(), 0, mMessgae, -1);
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            ToastUtil.shortShow(response.getException().getMessage());
                        }
                    });
        }
    }

    /**
     * 删除表情或字符
     */
    @Override
    public void onEmojiDelete() {
        // Deletes one emoji token or one character from the input field.
        String text = mEtContent.getText().toString();
        if (text.isEmpty()) {
            return;
        }

        // A trailing "]" marks a bracketed emoji code, so the whole token is removed at once; e.g.
        // "hi[abc]" gives index 2, and delete(2, 7) leaves "hi".
        if ("]".equals(text.substring(text.length() - 1, text.length()))) {
            int index = text.lastIndexOf("[");
            // A "]" with no "[" anywhere is treated as a plain character and removed with a
            // simulated delete key.
            if (index == -1) {
                int action = KeyEvent.ACTION_DOWN;
                int code = KeyEvent.KEYCODE_DEL;
                KeyEvent event = new KeyEvent(action, code);

                mEtContent.onKeyDown(KeyEvent.KEYCODE_DEL, event);

                displayTextView();
                return;
            }
            // The removal always runs from the last "[" to the end of the text, regardless of
            // where the cursor is.
            mEtContent.getText().delete(index, text.length());
            displayTextView();
            return;
        }
        // For any other last character, a delete-key event is sent to the field so it removes the
        // character before the cursor.
        int action = KeyEvent.ACTION_DOWN;
        int code = KeyEvent.KEYCODE_DEL;

        KeyEvent event = new KeyEvent(action, code);

        mEtContent.onKeyDown(KeyEvent.KEYCODE_DEL, event);
        // The remaining text is re-rendered so emoji codes keep their display form.
        displayTextView();
    }

    @Override
    public void onEmojiClick(Emoji emoji) {
        if (emoji != null) {
            // getSelectionStart is -1 when the field has no selection; the emoji is then appended
            // at the end, otherwise inserted at the cursor.
            int index = mEtContent.getSelectionStart();
            Log.e(TAG, "index: " + index);
            Editable editable = mEtContent.getEditableText();
            if (index < 0) {
                editable.append(emoji.getContent());
            } else {
                editable.insert(index, emoji.getContent());
            }
        }
        // Re-rendering and showing the send button happen even when emoji is null.
        displayTextView();
        mBtnSend.setVisibility(View.VISIBLE);
    }

    private void displayTextView() {
        // Re-runs EmojiUtil's handling over the whole current text after each change; an empty
        // field is skipped.
        if (!TextUtils.isEmpty(mEtContent.getText().toString())) {
            EmojiUtil.handlerEmojiText(mEtContent, mEtContent.getText().toString(), mContext);


        }
    }

    //正在播放语音动画的视图
    private ImageView ivAudio;
    //正在播放的语音是否为自己发送
    private boolean ivAudioIsSend;
    //语音音频
    private String audioString;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling task so no GetMsgList calls outlive the screen, then releases the
        // shared media player.
        if (timeTask != null) timeTask.stopTask();
        MediaManager.release();
    }

    /**
     * 错误处理
     *
     * @param error
     */
    @Override
    public void onError(String error) {
        super.onError(error);
        // Clears the spinner and isRefresh on failure, so the next successful list result scrolls
        // to the bottom again.
        mSwipeRefresh.setRefreshing(false);
        isRefresh = false;

    }

    /**
     * 获取消息
     *
     * @param chatRoots
     */
    @Override
    public void getMsgListData(List<ChatRoot> chatRoots, int type, Message message) {
        // type 2 marks a history batch that is prepended in full. Any other type is a polling
        // batch: entries above id are appended one by one. message is the pending outgoing
        // message, if any, whose row is reused or refreshed.
        if (chatRoots != null && chatRoots.size() > 0) {
            List<Message> temp = new ArrayList<>();
            // The history path filters nothing by id; every entry with a known itype and msgType
            // becomes a row.
            if (2 == type) {

                for (ChatRoot chatRoot : chatRoots) {
                    Message messageTemp = null;
                    // itype 0 entries are the user's own and are built with getBaseSendMessage;
                    // itype 1 entries are the other party's and are built with
                    // getBaseReceiveMessage.
                    switch (chatRoot.getItype()) {
                        // msgType codes follow the send codes: 0 text, 1 product link, 2 picture,
                        // 3 voice; each is tested separately.
                        case 0:
                            if (chatRoot.getMsgType() == 0) {
                                messageTemp = getBaseSendMessage(MsgType.TEXT);
                                messageTemp.setSentStatus(MsgSendStatus.SENT);
                                TextMsgBody msgInfo = new TextMsgBody();
                                msgInfo.setMessage(chatRoot.getContext());
                                msgInfo.setPic(chatRoot.getHeadImg());
                                messageTemp.setBody(msgInfo);


                            }
                            if (1 == chatRoot.getMsgType()) {
                                // When a pending product-link message came back with the result,
                                // that same object becomes the row and is marked SENT, and
                                // updateMsg refreshes it.
                                if (message != null) {
                                    TextMsgBody msgInfo = (TextMsgBody) message.getBody();
                                    messageTemp = message;
                                    messageTemp.setSentStatus(MsgSendStatus.SENT);
                                    updateMsg(message);

                                } else {
                                    messageTemp = getBaseSendMessage(MsgType.TEXT_IMAGE);
                                    TextMsgBody msgInfo = new TextMsgBody();
                                    if (chatRoot.getLinkData() != null) {
                                        msgInfo.setPrice(chatRoot.getLinkData().getPrice());
                                        msgInfo.setPic(chatRoot.getLinkData().getBannerImg());
                                        msgInfo.setMessage(chatRoot.getLinkData().getName());
                                    }
                                    messageTemp.setSentStatus(MsgSendStatus.SENT);
                                    messageTemp.setBody(msgInfo);

                                }
                                // Once the link has been sent from this screen (isShowLink false),
                                // any product-link entry hides the card.
                                if (!isShowLink) {
                                    linkLayout.setVisibility(View.GONE);
                                }
                            }
                            if (2 == chatRoot.getMsgType()) {
                                // A pending picture message is reused as the row; updateMsg
                                // switches it to SENT 2000 ms later.
                                if (message != null) {
                                    messageTemp = message;
                                    updateMsg(message);
                                } else {
                                    messageTemp = getBaseSendMessage(MsgType.IMAGE);
                                    ImageMsgBody msgInfo = new ImageMsgBody();

                                    msgInfo.setPic(chatRoot.getHeadImg());
                                    messageTemp.setSentStatus(MsgSendStatus.SENT);
                                    msgInfo.setThumbUrl(chatRoot.getFiles());
                                    messageTemp.setBody(msgInfo);
                                }

                            }

                            // Voice rows always get a new message whose local path is the server
                            // file; the duration is copied only from a pending AudioMsgBody.
                            if (3 == chatRoot.getMsgType()) {
                                messageTemp = getBaseSendMessage(MsgType.AUDIO);
                                AudioMsgBody msgInfo = new AudioMsgBody();
                                msgInfo.setLocalPath(chatRoot.getFiles());
                                if (message != null && message.getBody() instanceof AudioMsgBody) {
                                    msgInfo.setDuration(((AudioMsgBody) message.getBody()).getDuration());
                                }
                                messageTemp.setBody(msgInfo);
                                if (message != null) {
                                    updateMsg(message);
                                }
                            }
                            break;
                        // The other party's entries only produce rows for msgType 0; other
                        // msgTypes leave messageTemp null and no row is added.
                        case 1:
                            if (chatRoot.getMsgType() == 0) {
                                messageTemp = getBaseReceiveMessage(MsgType.TEXT);
                                messageTemp.setSentStatus(MsgSendStatus.SENT);
                                TextMsgBody msgInfo = new TextMsgBody();
                                msgInfo.setPic(chatRoot.getHeadImg());
                                msgInfo.setMessage(chatRoot.getContext());
                                messageTemp.setBody(msgInfo);


                            }
                            break;
                    }
                    if (messageTemp != null) {
                        temp.add(messageTemp);
                    }
                    // smallId is lowered only when an entry's id is below it; entries that made no
                    // row still count.
                    if (chatRoot.getId() < smallId) {
                        smallId = chatRoot.getId();
                    }

                }
                if (temp.size() > 0) {
                    // The whole batch goes above the existing rows, in server order, followed by a
                    // full refresh.
                    mAdapter.addData(0, temp);
                    mAdapter.notifyDataSetChanged();
                }


            } else {
                for (ChatRoot chatRoot : chatRoots) {
                    // Entries at or below id are skipped. id is updated after each accepted entry,
                    // so with id 0 and ids 5, 7, 6 the first two are accepted and 6 is dropped.
                    if (id < chatRoot.getId()) {
                        Message messageTemp = null;
                        switch (chatRoot.getItype()) {
                            case 0:
                                if (chatRoot.getMsgType() == 0) {
                                    messageTemp = getBaseSendMessage(MsgType.TEXT);
                                    messageTemp.setSentStatus(MsgSendStatus.SENT);
                                    TextMsgBody msgInfo = new TextMsgBody();
                                    msgInfo.setMessage(chatRoot.getContext());
                                    msgInfo.setPic(chatRoot.getHeadImg());
                                    messageTemp.setBody(msgInfo);


                                }
                                // Same per-msgType building as the history branch, except that
                                // voice duration is not copied from the pending message.
                                if (1 == chatRoot.getMsgType()) {
                                    if (message != null) {
                                        TextMsgBody msgInfo = (TextMsgBody) message.getBody();
                                        messageTemp = message;
                                        messageTemp.setSentStatus(MsgSendStatus.SENT);
                                        updateMsg(message);

                                    } else {
                                        messageTemp = getBaseSendMessage(MsgType.TEXT_IMAGE);
                                        TextMsgBody msgInfo = new TextMsgBody();
                                        if (chatRoot.getLinkData() != null) {
                                            msgInfo.setPrice(chatRoot.getLinkData().getPrice());
                                            msgInfo.setPic(chatRoot.getLinkData().getBannerImg());
                                            msgInfo.setMessage(chatRoot.getLinkData().getName());
                                        }
                                        messageTemp.setSentStatus(MsgSendStatus.SENT);
                                        messageTemp.setBody(msgInfo);

                                    }
                                    if (!isShowLink) {
                                        linkLayout.setVisibility(View.GONE);
                                    }
                                }
                                if (2 == chatRoot.getMsgType()) {
                                    if (message != null) {
                                        messageTemp = message;
                                        updateMsg(message);
                                    } else {
                                        messageTemp = getBaseSendMessage(MsgType.IMAGE);
                                        ImageMsgBody msgInfo = new ImageMsgBody();

                                        msgInfo.setPic(chatRoot.getHeadImg());
                                        messageTemp.setSentStatus(MsgSendStatus.SENT);
                                        msgInfo.setThumbUrl(chatRoot.getFiles());
                                        messageTemp.setBody(msgInfo);
                                    }

                                }

                                if (3 == chatRoot.getMsgType()) {
                                    messageTemp = getBaseSendMessage(MsgType.AUDIO);
                                    AudioMsgBody msgInfo = new AudioMsgBody();
                                    msgInfo.setLocalPath(chatRoot.getFiles());
                                    messageTemp.setBody(msgInfo);
                                    if (message != null) {
                                        updateMsg(message);
                                    }
                                }
                                break;
                            case 1:
                                if (chatRoot.getMsgType() == 0) {
                                    messageTemp = getBaseReceiveMessage(MsgType.TEXT);
                                    messageTemp.setSentStatus(MsgSendStatus.SENT);
                                    TextMsgBody msgInfo = new TextMsgBody();
                                    msgInfo.setPic(chatRoot.getHeadImg());
                                    msgInfo.setMessage(chatRoot.getContext());
                                    messageTemp.setBody(msgInfo);
                                }
                                break;
                        }

                        // Each row is appended as soon as it is built, so polled messages show in
                        // arrival order.
                        if (messageTemp != null) {
                            if (2 == type) {
                                temp.add(messageTemp);
                                Log.e(TAG, "得到历史消息加入数组");
                            } else {
                                mAdapter.addData(messageTemp);
                            }
                        }

                        // id advances to every accepted entry, even one that produced no row.
                        id = chatRoot.getId();
                        // The first accepted entry seeds smallId when it is still 0; later
                        // accepted entries can only lower it.
                        if (smallId == 0) {
                            smallId = id;
                        }
                        if (id < smallId) {
                            smallId = chatRoot.getId();
                        }

                    }


                }
            }

            // Without a pull-to-refresh, the list jumps to the newest row; during one, it scrolls
            // to the last prepended row, e.g. 20 new rows give position 19, so the view stays at
            // the boundary with the older content.
            if (!isRefresh) {
                mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
            } else {
                if (temp.size() > 0) {
                    mRvChat.scrollToPosition(temp.size() - 1);
                }

            }


        }

        // Runs even for a null or empty batch, so the refresh spinner always stops and isRefresh
        // always resets here.
        mSwipeRefresh.setRefreshing(false);
        isRefresh = false;
    }

    @Override
    public void getOldMsgListData(List<ChatRoot> root, int type, Message message) {
        // Entries pass only when older than smallId. They are built as in getMsgListData and
        // inserted above the current rows.
        if (root != null && root.size() > 0) {
            List<Message> temp = new ArrayList<>();
            for (ChatRoot chatRoot : root) {
                Message messageTemp = null;
                // An entry with no id below smallId produces no row, and smallId itself is left
                // unchanged here.
                if (chatRoot.getId() < smallId) {
                    switch (chatRoot.getItype()) {
                        case 0:
                            if (chatRoot.getMsgType() == 0) {
                                messageTemp = getBaseSendMessage(MsgType.TEXT);
                                messageTemp.setSentStatus(MsgSendStatus.SENT);
                                TextMsgBody msgInfo = new TextMsgBody();
                                msgInfo.setMessage(chatRoot.getContext());
                                msgInfo.setPic(chatRoot.getHeadImg());
                                messageTemp.setBody(msgInfo);


                            }
                            // Product-link entries are always rebuilt from the server's link data,
                            // since no pending message is reused here.
                            if (1 == chatRoot.getMsgType()) {
                                messageTemp = getBaseSendMessage(MsgType.TEXT_IMAGE);
                                TextMsgBody msgInfo = new TextMsgBody();
                                if (chatRoot.getLinkData() != null) {
                                    msgInfo.setPrice(chatRoot.getLinkData().getPrice());
                                    msgInfo.setPic(chatRoot.getLinkData().getBannerImg());
                                    msgInfo.setMessage(chatRoot.getLinkData().getName());
                                }
                                messageTemp.setSentStatus(MsgSendStatus.SENT);
                                messageTemp.setBody(msgInfo);
                                if (!isShowLink) {
                                    linkLayout.setVisibility(View.GONE);
                                }
                            }
                            // Only msgTypes 0 to 2 from the user's side and msgType 0 from the
                            // other side produce rows; other combinations are dropped.
                            if (2 == chatRoot.getMsgType()) {
                                messageTemp = getBaseSendMessage(MsgType.IMAGE);
                                ImageMsgBody msgInfo = new ImageMsgBody();

                                msgInfo.setPic(chatRoot.getHeadImg());
                                messageTemp.setSentStatus(MsgSendStatus.SENT);
                                msgInfo.setThumbUrl(chatRoot.getFiles());
                                messageTemp.setBody(msgInfo);

                            }
                            break;
                        case 1:
                            if (chatRoot.getMsgType() == 0) {
                                messageTemp = getBaseReceiveMessage(MsgType.TEXT);
                                messageTemp.setSentStatus(MsgSendStatus.SENT);
                                TextMsgBody msgInfo = new TextMsgBody();
                                msgInfo.setPic(chatRoot.getHeadImg());
                                msgInfo.setMessage(chatRoot.getContext());
                                messageTemp.setBody(msgInfo);
                            }
                            break;
                    }
                    if (messageTemp != null) {
                        temp.add(messageTemp);
                    }
                }
            }
            // Older rows go above the current list as one block, followed by a full refresh.
            if (temp.size() > 0) {
                mAdapter.addData(0, temp);
                mAdapter.notifyDataSetChanged();
            }
            // Scrolls to the bottom only when no pull-to-refresh is marked in progress.
            if (!isRefresh) {
                mRvChat.scrollToPosition(mAdapter.getItemCount() - 1);
            }

        }
    }

}
