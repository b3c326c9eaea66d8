/*
 * Looks up the chat screen's 30 views under a root view and stores them in ChatActivity's fields.
 * The 7 clickable ones (video, file, emoji, send, photo, location and link) get a debounced
 * listener that passes the clicked view to onViewClicked. unbind nulls all 30 fields and removes
 * those 7 listeners, so the Activity must not touch its view fields afterward.
 */
package com.cydania.souvenirhouse.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.MyTitleView;
import com.cydania.souvenirhouse.widget.StateButton;
import com.cydania.souvenirhouse.widget.chat.IndicatorView;
import com.cydania.souvenirhouse.widget.chat.RecordButton;
import com.cydania.souvenirhouse.widget.chat.WrapContentHeightViewPager;

/**
 * Binds the chat screen's views and routes the send, picker, link and emoji clicks to onViewClicked.
 */
public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  private View rlVideoView;

  private View rlFileView;

  private View mIvEmoView;

  private View mBtnSendView;

  private View rlPhotoView;

  private View rlLocationView;

  private View linkBtnView;

  public ChatActivity_ViewBinding(ChatActivity target) {
    // The one-argument form searches the Activity's whole window from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it.
   */
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped view between the lookup, the cast and
    // the listener.
    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so a layout that lacks any of these ids fails here and not on first use.
    target.homeEmoji = Utils.findRequiredViewAsType(source, R.id.home_emoji, "field 'homeEmoji'", LinearLayout.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
    // Clickable views are found untyped first and then cast, so the same reference can be kept for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.rlVideo, "field 'rlVideo' and method 'onViewClicked'");
    target.rlVideo = Utils.castView(view, R.id.rlVideo, "field 'rlVideo'", RelativeLayout.class);
    // Kept so that unbind can remove this listener.
    rlVideoView = view;
    // DebouncingOnClickListener drops quick repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFile = Utils.findRequiredViewAsType(source, R.id.ivFile, "field 'ivFile'", ImageView.class);
    // The file row follows the same lookup, cast, store and listen steps as the video row.
    view = Utils.findRequiredView(source, R.id.rlFile, "field 'rlFile' and method 'onViewClicked'");
    target.rlFile = Utils.castView(view, R.id.rlFile, "field 'rlFile'", RelativeLayout.class);
    rlFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views (title, message list, pull-to-refresh wrapper, record button, voice toggle and
    // text input) are bound without any listener here.
    target.myTitle = Utils.findRequiredViewAsType(source, R.id.my_title, "field 'myTitle'", MyTitleView.class);
    target.mRvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat_list, "field 'mRvChat'", RecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_chat, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mBtnAudio = Utils.findRequiredViewAsType(source, R.id.btnAudio, "field 'mBtnAudio'", RecordButton.class);
    target.mIvAudio = Utils.findRequiredViewAsType(source, R.id.ivAudio, "field 'mIvAudio'", ImageView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    // The emoji icon is clickable, unlike the plus icon bound just after it.
    view = Utils.findRequiredView(source, R.id.ivEmo, "field 'mIvEmo' and method 'onViewClicked'");
    target.mIvEmo = Utils.castView(view, R.id.ivEmo, "field 'mIvEmo'", ImageView.class);
    mIvEmoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivAdd gets no listener in this binding, so any response to it has to be set elsewhere on the
    // view.
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'mIvAdd'", ImageView.class);
    // The send button is bound as StateButton; a view of another type under btn_send makes
    // castView throw.
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onViewClicked'");
    target.mBtnSend = Utils.castView(view, R.id.btn_send, "field 'mBtnSend'", StateButton.class);
    mBtnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Content row, emoji pager, its page indicator and the emotion panel, all bound without
    // listeners.
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.llContent, "field 'mLlContent'", LinearLayout.class);
    target.vpEmoji = Utils.findRequiredViewAsType(source, R.id.vp_emoji, "field 'vpEmoji'", WrapContentHeightViewPager.class);
    target.indEmoji = Utils.findRequiredViewAsType(source, R.id.ind_emoji, "field 'indEmoji'", IndicatorView.class);
    target.mLlEmotion = Utils.findRequiredViewAsType(source, R.id.rlEmotion, "field 'mLlEmotion'", LinearLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
    // The photo row uses the same clickable pattern as the video and file rows.
    view = Utils.findRequiredView(source, R.id.rlPhoto, "field 'rlPhoto' and method 'onViewClicked'");
    target.rlPhoto = Utils.castView(view, R.id.rlPhoto, "field 'rlPhoto'", RelativeLayout.class);
    rlPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.ivLocation, "field 'ivLocation'", ImageView.class);
    // The location row is the last clickable row in the attachment panel.
    view = Utils.findRequiredView(source, R.id.rlLocation, "field 'rlLocation' and method 'onViewClicked'");
    target.rlLocation = Utils.castView(view, R.id.rlLocation, "field 'rlLocation'", RelativeLayout.class);
    rlLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Name, price and image views of the product card shown above the input.
    target.goodNameTv = Utils.findRequiredViewAsType(source, R.id.good_name_tv, "field 'goodNameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.imageViewGood = Utils.findRequiredViewAsType(source, R.id.image_view_good, "field 'imageViewGood'", ImageView.class);
    // The link button is bound as a TextView and forwards its clicks like the other clickable
    // views.
    view = Utils.findRequiredView(source, R.id.link_btn, "field 'linkBtn' and method 'onViewClicked'");
    target.linkBtn = Utils.castView(view, R.id.link_btn, "field 'linkBtn'", TextView.class);
    linkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linkLayout = Utils.findRequiredViewAsType(source, R.id.link_layout, "field 'linkLayout'", ConstraintLayout.class);
    target.mLlAdd = Utils.findRequiredViewAsType(source, R.id.llAdd, "field 'mLlAdd'", LinearLayout.class);
    // The id spelled Container is stored in the containerFrameLayout field.
    target.containerFrameLayout = Utils.findRequiredViewAsType(source, R.id.Container, "field 'containerFrameLayout'", FrameLayout.class);
    target.mRlBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mRlBottomLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which marks the binding as spent.
    this.target = null;

    // Every field set in the constructor is nulled here, so the Activity holds no view references
    // after unbind.
    target.homeEmoji = null;
    target.ivVideo = null;
    target.rlVideo = null;
    target.ivFile = null;
    target.rlFile = null;
    target.myTitle = null;
    target.mRvChat = null;
    target.mSwipeRefresh = null;
    target.mBtnAudio = null;
    target.mIvAudio = null;
    target.mEtContent = null;
    target.mIvEmo = null;
    target.mIvAdd = null;
    target.mBtnSend = null;
    target.mLlContent = null;
    target.vpEmoji = null;
    target.indEmoji = null;
    target.mLlEmotion = null;
    target.ivPhoto = null;
    target.rlPhoto = null;
    target.ivLocation = null;
    target.rlLocation = null;
    target.goodNameTv = null;
    target.priceTv = null;
    target.imageViewGood = null;
    target.linkBtn = null;
    target.linkLayout = null;
    target.mLlAdd = null;
    target.containerFrameLayout = null;
    target.mRlBottomLayout = null;

    // Removing each listener stops the 7 views from keeping the Activity reachable through the
    // captured target.
    rlVideoView.setOnClickListener(null);
    rlVideoView = null;
    rlFileView.setOnClickListener(null);
    rlFileView = null;
    mIvEmoView.setOnClickListener(null);
    mIvEmoView = null;
    mBtnSendView.setOnClickListener(null);
    mBtnSendView = null;
    rlPhotoView.setOnClickListener(null);
    rlPhotoView = null;
    rlLocationView.setOnClickListener(null);
    rlLocationView = null;
    linkBtnView.setOnClickListener(null);
    linkBtnView = null;
  }
}
