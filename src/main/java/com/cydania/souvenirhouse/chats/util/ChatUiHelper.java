/*
 * Drives the chat input area only by toggling view visibility and the soft keyboard. A caller
 * starts with with(), which fetches the InputMethodManager, then chains bind calls; each stores a
 * view, some also attach listeners, and each returns the same helper. The listeners set in
 * bindEditText, bindToAddButton and bindAudioIv read views stored by other bind calls when they
 * fire, so those views must be bound before the user can tap. Apart from the bound views and the
 * emoji flag nothing is stored: what is open is read back through isShown(), which is also false
 * when a parent is hidden.
 */
package com.cydania.souvenirhouse.chats.util;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 聊天输入区域：输入框、软键盘、底部更多面板（图片、视频、文件）、表情面板和语音按钮之间的切换
 */
public class ChatUiHelper {

    private InputMethodManager mInputManager;
    //聊天界面内容布局
    private LinearLayout mContentLayout;
    //发送按钮
    private View mSendBtn;
    //输入框
    private EditText mEditText;
    //底部面板
    private RelativeLayout mBottomLayout;
    //更多面板
    private LinearLayout mAddLayout;
    //更多按钮
    private ImageView mAddButton;
    //表情面板（FaceFragment 的容器）
    private FrameLayout mEmojiContainer;
    //表情面板是否参与切换
    private boolean mEmojiBound;
    //按住说话按钮
    private View mAudioButton;
    //语音、键盘切换按钮
    private ImageView mAudioIv;

    /**
     * with() is the only place mInputManager is set, so keyboard calls need a helper built here
     * rather than with new.
     */
    public static ChatUiHelper with(Activity activity) {
        ChatUiHelper helper = new ChatUiHelper();
        helper.mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return helper;
    }

    /**
     * 聊天界面的内容布局，收起键盘时用它的窗口
     */
    public ChatUiHelper bindContentLayout(LinearLayout contentLayout) {
        mContentLayout = contentLayout;
        return this;
    }

    /**
     * The watcher in bindEditText reads this field only when the text changes, so binding it
     * before or after bindEditText both work.
     */
    public ChatUiHelper bindttToSendButton(View sendBtn) {
        mSendBtn = sendBtn;
        return this;
    }

    /**
     * 有文字时显示发送按钮、隐藏更多按钮；点击输入框时关闭面板、弹出键盘
     */
    public ChatUiHelper bindEditText(EditText editText) {
        mEditText = editText;
        mEditText.setOnTouchListener((v, event) -> {
            // Tracing the case where only the emoji panel is open: hideBottomLayout(true) finds
            // the bottom layout hidden and raises no keyboard itself, and only hideEmojiLayout
            // takes effect.
            if (event.getAction() == MotionEvent.ACTION_UP && isPanelShown()) {
                hideBottomLayout(true);
                hideEmojiLayout();
            }
            // Returning false leaves the touch to the EditText's own handling, so cursor placement
            // and focus still happen.
            return false;
        });
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so a field holding only spaces counts as empty: "  " keeps the more
                // button and hides send.
                boolean hasText = !TextUtils.isEmpty(s.toString().trim());
                // These null checks let the send and more buttons be bound in any order relative
                // to this call, or not at all.
                if (mSendBtn != null) {
                    mSendBtn.setVisibility(hasText ? View.VISIBLE : View.GONE);
                }
                if (mAddButton != null) {
                    mAddButton.setVisibility(hasText ? View.GONE : View.VISIBLE);
                }
            }
        });
        return this;
    }

    public ChatUiHelper bindBottomLayout(RelativeLayout bottomLayout) {
        mBottomLayout = bottomLayout;
        return this;
    }

    public ChatUiHelper bindAddLayout(LinearLayout addLayout) {
        mAddLayout = addLayout;
        return this;
    }

    /**
     * 更多按钮：面板已打开时收起并弹出键盘，否则收起键盘和表情面板、打开更多面板
     */
    public ChatUiHelper bindToAddButton(ImageView addButton, FrameLayout emojiContainer) {
        mAddButton = addButton;
        mEmojiContainer = emojiContainer;
        mAddButton.setOnClickListener(v -> {
            // mBottomLayout is read without a check here, and showBottomLayout uses mAddLayout the
            // same way, so bindBottomLayout and bindAddLayout must come before the first tap.
            if (mBottomLayout.isShown()) {
                hideBottomLayout(true);
            } else {
                showBottomLayout();
            }
        });
        return this;
    }

    /**
     * 按住说话按钮，语音模式时代替输入框显示
     */
    public ChatUiHelper bindAudioBtn(View audioButton) {
        mAudioButton = audioButton;
        return this;
    }

    /**
     * 语音、键盘切换
     */
    public ChatUiHelper bindAudioIv(ImageView audioIv) {
        mAudioIv = audioIv;
        mAudioIv.setOnClickListener(v -> {
            // The hold-to-talk button's visibility is the only record of voice mode; this branch
            // needs bindAudioBtn and bindEditText done first.
            if (mAudioButton.isShown()) {
                mAudioButton.setVisibility(View.GONE);
                mEditText.setVisibility(View.VISIBLE);
                showSoftInput();
            } else {
                mEditText.setVisibility(View.GONE);
                mAudioButton.setVisibility(View.VISIBLE);
                hideSoftInput();
                // Passing false hides the panel without bringing back the keyboard that was just
                // dismissed.
                hideBottomLayout(false);
                hideEmojiLayout();
            }
        });
        return this;
    }

    /**
     * 表情面板参与切换：表情数据由 FaceFragment 提供（在 bindToAddButton 给的容器中），
     * 打开更多面板、点击输入框或切换到语音时关闭表情面板
     */
    public ChatUiHelper bindEmojiData() {
        // Only sets the flag; the container itself comes from bindToAddButton, and until that call
        // the null checks in hideEmojiLayout and isPanelShown still skip the emoji panel.
        mEmojiBound = true;
        return this;
    }

    /**
     * 收起底部面板，showSoftInput 为 true 时弹出键盘
     */
    public void hideBottomLayout(boolean showSoftInput) {
        // Does nothing when the panel is unbound or already hidden, so the keyboard is raised only
        // when a panel was actually closed.
        if (mBottomLayout != null && mBottomLayout.isShown()) {
            mBottomLayout.setVisibility(View.GONE);
            if (showSoftInput) {
                showSoftInput();
            }
        }
    }

    public void hideSoftInput() {
        // Uses the content layout's window token, so bindContentLayout must come before any hide;
        // flags 0 asks for no extra hide options.
        mInputManager.hideSoftInputFromWindow(mContentLayout.getWindowToken(), 0);
    }

    private void showSoftInput() {
        // Focus comes first, so the keyboard attaches to this field.
        mEditText.requestFocus();
        // Posted so the request runs after the visibility and focus changes just made are
        // processed; in bindAudioIv the field is made visible right before this call.
        mEditText.post(() -> mInputManager.showSoftInput(mEditText, 0));
    }

    /**
     * Closes the keyboard and the emoji panel before opening, so after this call only the more
     * panel is up.
     */
    private void showBottomLayout() {
        hideSoftInput();
        hideEmojiLayout();
        // Both views are set visible because hideBottomLayout hides only the bottom container and
        // leaves mAddLayout visible until the next open.
        mAddLayout.setVisibility(View.VISIBLE);
        mBottomLayout.setVisibility(View.VISIBLE);
    }

    private void hideEmojiLayout() {
        // Checks isShown() first, so a container that is already hidden, or whose parent is
        // hidden, is left unchanged.
        if (mEmojiBound && mEmojiContainer != null && mEmojiContainer.isShown()) {
            mEmojiContainer.setVisibility(View.GONE);
        }
    }

    /**
     * True when either panel is open; the emoji side counts only after bindEmojiData and
     * bindToAddButton.
     */
    private boolean isPanelShown() {
        return (mBottomLayout != null && mBottomLayout.isShown())
                || (mEmojiBound && mEmojiContainer != null && mEmojiContainer.isShown());
    }
}
