/*
 * Connects MineFragment's view fields to the views in its inflated layout and sends clicks on
 * sixteen of those views to one handler. The constructor looks each ID up under the source view
 * and casts it to the field's type. For each clickable view it also installs a debouncing listener
 * that calls target.onViewClicked with the clicked view. It keeps its own reference to each
 * clickable view so that unbind can later strip the listeners. unbind runs once after the
 * constructor: it clears the fragment's fields and listeners and refuses a second call.
 */
package com.cydania.souvenirhouse.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydania.souvenirhouse.R;
import com.cydania.souvenirhouse.widget.CircleImageView;
import com.flyco.tablayout.CommonTabLayout;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here marks the bindings as already
   * cleared.
   */
  private MineFragment target;

  /**
   * This field and the other View fields below each hold one clickable view, whether or not the
   * fragment also has a typed field for it, so unbind can detach that view's listener.
   */
  private View myBankView;

  private View myFenXiaoView;

  private View yuEView;

  private View myAddressView;

  private View collectView;

  private View footPrintView;

  private View followView;

  private View couponView;

  private View headIconView;

  private View nameTvView;

  private View editInfoImView;

  private View watchAllImView;

  private View checkInView;

  private View privateView;

  /**
   * Unlike most of the click views above, right_img has no matching field on the fragment, so this
   * reference is the only handle to it.
   */
  private View rightImgView;

  private View inviteCodeView;

  /**
   * Every lookup is required: if any ID is missing from source, or a view has the wrong class,
   * construction fails with an exception naming the field or method in the quoted description.
   * Binding is all-or-nothing.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw view long enough to cast it into the
    // fragment field, store it in a listener field and attach the listener.
    View view;
    target.mineTab = Utils.findRequiredViewAsType(source, R.id.mine_tab, "field 'mineTab'", CommonTabLayout.class);
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    // Clickable views take two steps, an untyped find and then a cast, because the same View is
    // needed both as the typed field and as the listener host. The description mentions both so an
    // error says which binding failed.
    view = Utils.findRequiredView(source, R.id.my_bank_layout, "field 'myBankLayout' and method 'onViewClicked'");
    target.myBankLayout = Utils.castView(view, R.id.my_bank_layout, "field 'myBankLayout'", LinearLayout.class);
    myBankView = view;
    // The listener captures the final constructor parameter target, not this.target, so it keeps
    // the fragment reachable even after unbind nulls the field; that is why unbind must remove
    // each listener. DebouncingOnClickListener drops a click that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All sixteen listeners call the same method with the clicked view p0, so onViewClicked
        // must tell the sources apart by that view, for example by its ID.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_fen_xiao, "field 'myFenXiaoLayout' and method 'onViewClicked'");
    target.myFenXiaoLayout = Utils.castView(view, R.id.my_fen_xiao, "field 'myFenXiaoLayout'", LinearLayout.class);
    myFenXiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yu_e_layout, "field 'yuELayout' and method 'onViewClicked'");
    target.yuELayout = Utils.castView(view, R.id.yu_e_layout, "field 'yuELayout'", LinearLayout.class);
    yuEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_address_layout, "field 'myAddressLayout' and method 'onViewClicked'");
    target.myAddressLayout = Utils.castView(view, R.id.my_address_layout, "field 'myAddressLayout'", LinearLayout.class);
    myAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.collect_layout, "field 'collectLayout' and method 'onViewClicked'");
    target.collectLayout = Utils.castView(view, R.id.collect_layout, "field 'collectLayout'", LinearLayout.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.foot_print_layout, "field 'footPrintLayout' and method 'onViewClicked'");
    target.footPrintLayout = Utils.castView(view, R.id.foot_print_layout, "field 'footPrintLayout'", LinearLayout.class);
    footPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_layout, "field 'followLayout' and method 'onViewClicked'");
    target.followLayout = Utils.castView(view, R.id.follow_layout, "field 'followLayout'", LinearLayout.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupon_layout, "field 'couponLayout' and method 'onViewClicked'");
    target.couponLayout = Utils.castView(view, R.id.coupon_layout, "field 'couponLayout'", LinearLayout.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_icon, "field 'headIcon' and method 'onViewClicked'");
    // castView checks the found view against CircleImageView; a plain ImageView under head_icon in
    // the layout would fail here.
    target.headIcon = Utils.castView(view, R.id.head_icon, "field 'headIcon'", CircleImageView.class);
    headIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_tv, "field 'nameTv' and method 'onViewClicked'");
    target.nameTv = Utils.castView(view, R.id.name_tv, "field 'nameTv'", TextView.class);
    nameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views with no click handler are found and cast in one call and get no entry in
    // this class's own fields.
    target.customTypeName = Utils.findRequiredViewAsType(source, R.id.custom_type_name, "field 'customTypeName'", TextView.class);
    target.collectTv = Utils.findRequiredViewAsType(source, R.id.collect_tv, "field 'collectTv'", TextView.class);
    target.followTv = Utils.findRequiredViewAsType(source, R.id.follow_tv, "field 'followTv'", TextView.class);
    target.couponTv = Utils.findRequiredViewAsType(source, R.id.coupon_tv, "field 'couponTv'", TextView.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balanceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_info_im, "field 'editInfoIm' and method 'onViewClicked'");
    target.editInfoIm = Utils.castView(view, R.id.edit_info_im, "field 'editInfoIm'", ImageView.class);
    editInfoImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.watch_all_im, "field 'watchAllIm' and method 'onViewClicked'");
    target.watchAllIm = Utils.castView(view, R.id.watch_all_im, "field 'watchAllIm'", ImageView.class);
    watchAllImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkInTv = Utils.findRequiredViewAsType(source, R.id.check_in_tv, "field 'checkInTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_in_layout, "field 'checkInLayout' and method 'onViewClicked'");
    target.checkInLayout = Utils.castView(view, R.id.check_in_layout, "field 'checkInLayout'", LinearLayout.class);
    checkInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.private_layout, "field 'privateLayout' and method 'onViewClicked'");
    target.privateLayout = Utils.castView(view, R.id.private_layout, "field 'privateLayout'", LinearLayout.class);
    privateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // right_img and invite_code_layout are bound for clicks only; the fragment gets no field for
    // them, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.right_img, "method 'onViewClicked'");
    rightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_code_layout, "method 'onViewClicked'");
    inviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Swapping target to null first makes a second unbind fail fast instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment field the constructor assigned; code that touches these fields after
    // unbind will see null.
    target.mineTab = null;
    target.leftImg = null;
    target.myBankLayout = null;
    target.myFenXiaoLayout = null;
    target.yuELayout = null;
    target.myAddressLayout = null;
    target.collectLayout = null;
    target.footPrintLayout = null;
    target.followLayout = null;
    target.couponLayout = null;
    target.headIcon = null;
    target.nameTv = null;
    target.customTypeName = null;
    target.collectTv = null;
    target.followTv = null;
    target.couponTv = null;
    target.balanceTv = null;
    target.editInfoIm = null;
    target.watchAllIm = null;
    target.checkInTv = null;
    target.checkInLayout = null;
    target.privateLayout = null;

    // Each listener still references the fragment through its captured target, so it is removed
    // from the view before this class drops its own reference to that view.
    myBankView.setOnClickListener(null);
    myBankView = null;
    myFenXiaoView.setOnClickListener(null);
    myFenXiaoView = null;
    yuEView.setOnClickListener(null);
    yuEView = null;
    myAddressView.setOnClickListener(null);
    myAddressView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    footPrintView.setOnClickListener(null);
    footPrintView = null;
    followView.setOnClickListener(null);
    followView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    headIconView.setOnClickListener(null);
    headIconView = null;
    nameTvView.setOnClickListener(null);
    nameTvView = null;
    editInfoImView.setOnClickListener(null);
    editInfoImView = null;
    watchAllImView.setOnClickListener(null);
    watchAllImView = null;
    checkInView.setOnClickListener(null);
    checkInView = null;
    privateView.setOnClickListener(null);
    privateView = null;
    rightImgView.setOnClickListener(null);
    rightImgView = null;
    inviteCodeView.setOnClickListener(null);
    inviteCodeView = null;
  }
}
