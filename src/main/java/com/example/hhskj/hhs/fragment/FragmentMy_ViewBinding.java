/*
 * Binds FragmentMy's views to its fields and routes clicks on its clickable views to the fragment.
 * The constructor looks up each id in source and assigns the view, cast to its declared type, to a
 * FragmentMy field. Ten of these views also get a listener that forwards the click to
 * target.onViewClicked. The binder keeps each of those ten views in its own field so that unbind
 * can detach the listener later. unbind nulls every field it set, removes all ten listeners, and
 * may run only once per binder.
 */
package com.example.hhskj.hhs.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.hhskj.hhs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentMy_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null afterwards marks the bindings as cleared.
   */
  private FragmentMy target;

  /**
   * Clickable views are kept here, not read back from target, because unbind nulls target's fields
   * first and icon_to_user_detail has no target field at all.
   */
  private View mLoginedRemakePasswordView;
  private View mLoginedClearCacheView;
  private View mLoginedAboutUsView;
  private View mLoginedGengxinView;
  private View mBtLogoutView;
  private View mBgToLoginView;
  private View mNotLoginClearCacheView;
  private View mNotLoginAboutUsView;
  private View mNotLoginGengxinView;
  private View mIconToUserDetailView;

  @UiThread
  public FragmentMy_ViewBinding(final FragmentMy target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, so one lookup serves both the field cast
    // and the listener.
    View view;
    target.mFragmentMyBeijing = Utils.findRequiredViewAsType(source, R.id.fragment_my_beijing, "field 'mFragmentMyBeijing'", ImageView.class);
    target.mFragmentMyTuoxiang = Utils.findRequiredViewAsType(source, R.id.fragment_my_tuoxiang, "field 'mFragmentMyTuoxiang'", ImageView.class);
    target.mFragmentMyLinTou = Utils.findRequiredViewAsType(source, R.id.fragment_my_lin_tou, "field 'mFragmentMyLinTou'", LinearLayout.class);
    target.mFragmentReAbove = Utils.findRequiredViewAsType(source, R.id.fragment_re_above, "field 'mFragmentReAbove'", RelativeLayout.class);
    // No type check here because the field is a plain View.
    target.mFragmentViewGe = Utils.findRequiredView(source, R.id.fragment_view_ge, "field 'mFragmentViewGe'");
    target.mFragmentMyWeidenglu = Utils.findRequiredViewAsType(source, R.id.fragment_my_weidenglu, "field 'mFragmentMyWeidenglu'", TextView.class);
    target.mAllCache = Utils.findRequiredViewAsType(source, R.id.all_cache, "field 'mAllCache'", TextView.class);
    target.mNotLoginAllCache = Utils.findRequiredViewAsType(source, R.id.not_login_all_cache, "field 'mNotLoginAllCache'", TextView.class);
    target.mLoginedName = Utils.findRequiredViewAsType(source, R.id.logined_name, "field 'mLoginedName'", TextView.class);
    target.mLoginedPhone = Utils.findRequiredViewAsType(source, R.id.logined_phone, "field 'mLoginedPhone'", TextView.class);
    target.mLoginedProfession = Utils.findRequiredViewAsType(source, R.id.logined_profession, "field 'mLoginedProfession'", TextView.class);
    target.mLoginedCompany = Utils.findRequiredViewAsType(source, R.id.logined_company, "field 'mLoginedCompany'", TextView.class);
    target.mLoginedPhoto = Utils.findRequiredViewAsType(source, R.id.logined_photo, "field 'mLoginedPhoto'", CircleImageView.class);
    target.mLoginRelativeLayout = Utils.findRequiredViewAsType(source, R.id.login_relativeLayout, "field 'mLoginRelativeLayout'", LinearLayout.class);
    target.mFragmentLoginReAbove = Utils.findRequiredViewAsType(source, R.id.fragment_login_re_above, "field 'mFragmentLoginReAbove'", RelativeLayout.class);
    target.mFragmentViewLoginGe = Utils.findRequiredView(source, R.id.fragment_view_login_ge, "field 'mFragmentViewLoginGe'");
    // Found once as a plain View and then type-checked by castView, so the same object ends up in
    // the target field and in mLoginedRemakePasswordView.
    view = Utils.findRequiredView(source, R.id.logined_remake_password, "field 'mLoginedRemakePassword' and method 'onViewClicked'");
    target.mLoginedRemakePassword = Utils.castView(view, R.id.logined_remake_password, "field 'mLoginedRemakePassword'", LinearLayout.class);
    mLoginedRemakePasswordView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all its instances. A second
    // click on any bound view is dropped until a posted runnable re-enables the flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten views call the same method with the clicked view, so onViewClicked has to branch
        // on the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logined_clear_cache, "field 'mLoginedClearCache' and method 'onViewClicked'");
    target.mLoginedClearCache = Utils.castView(view, R.id.logined_clear_cache, "field 'mLoginedClearCache'", LinearLayout.class);
    mLoginedClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logined_about_us, "field 'mLoginedAboutUs' and method 'onViewClicked'");
    target.mLoginedAboutUs = Utils.castView(view, R.id.logined_about_us, "field 'mLoginedAboutUs'", LinearLayout.class);
    mLoginedAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logined_gengxin, "field 'mLoginedGengxin' and method 'onViewClicked'");
    target.mLoginedGengxin = Utils.castView(view, R.id.logined_gengxin, "field 'mLoginedGengxin'", LinearLayout.class);
    mLoginedGengxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFragmentLoginLinXinxi = Utils.findRequiredViewAsType(source, R.id.fragment_login_lin_xinxi, "field 'mFragmentLoginLinXinxi'", LinearLayout.class);
    // Cast to Button instead of LinearLayout; a layout change that swaps the view type fails at
    // bind time rather than later on click.
    view = Utils.findRequiredView(source, R.id.bt_logout, "field 'mBtLogout' and method 'onViewClicked'");
    target.mBtLogout = Utils.castView(view, R.id.bt_logout, "field 'mBtLogout'", Button.class);
    mBtLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bg_to_login, "field 'mBgToLogin' and method 'onViewClicked'");
    target.mBgToLogin = Utils.castView(view, R.id.bg_to_login, "field 'mBgToLogin'", ImageView.class);
    mBgToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWeiRelativeLayout = Utils.findRequiredViewAsType(source, R.id.wei_relativeLayout, "field 'mWeiRelativeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.not_login_clear_cache, "field 'mNotLoginClearCache' and method 'onViewClicked'");
    target.mNotLoginClearCache = Utils.castView(view, R.id.not_login_clear_cache, "field 'mNotLoginClearCache'", LinearLayout.class);
    mNotLoginClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.not_login_about_us, "field 'mNotLoginAboutUs' and method 'onViewClicked'");
    target.mNotLoginAboutUs = Utils.castView(view, R.id.not_login_about_us, "field 'mNotLoginAboutUs'", LinearLayout.class);
    mNotLoginAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.not_login_gengxin, "field 'mNotLoginGengxin' and method 'onViewClicked'");
    target.mNotLoginGengxin = Utils.castView(view, R.id.not_login_gengxin, "field 'mNotLoginGengxin'", LinearLayout.class);
    mNotLoginGengxinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFragmentItemLinXinxi = Utils.findRequiredViewAsType(source, R.id.fragment_item_lin_xinxi, "field 'mFragmentItemLinXinxi'", LinearLayout.class);
    // Only the click handler is bound for this id, with no FragmentMy field, so the view is kept
    // only in mIconToUserDetailView.
    view = Utils.findRequiredView(source, R.id.icon_to_user_detail, "method 'onViewClicked'");
    mIconToUserDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be cleared before the work starts, so a repeated call hits
    // the check below.
    FragmentMy target = this.target;
    // A second unbind, or unbind after a failed one, throws instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field references stops the fragment from holding the old view tree after its
    // view is destroyed.
    target.mFragmentMyBeijing = null;
    target.mFragmentMyTuoxiang = null;
    target.mFragmentMyLinTou = null;
    target.mFragmentReAbove = null;
    target.mFragmentViewGe = null;
    target.mFragmentMyWeidenglu = null;
    target.mAllCache = null;
    target.mNotLoginAllCache = null;
    target.mLoginedName = null;
    target.mLoginedPhone = null;
    target.mLoginedProfession = null;
    target.mLoginedCompany = null;
    target.mLoginedPhoto = null;
    target.mLoginRelativeLayout = null;
    target.mFragmentLoginReAbove = null;
    target.mFragmentViewLoginGe = null;
    target.mLoginedRemakePassword = null;
    target.mLoginedClearCache = null;
    target.mLoginedAboutUs = null;
    target.mLoginedGengxin = null;
    target.mFragmentLoginLinXinxi = null;
    target.mBtLogout = null;
    target.mBgToLogin = null;
    target.mWeiRelativeLayout = null;
    target.mNotLoginClearCache = null;
    target.mNotLoginAboutUs = null;
    target.mNotLoginGengxin = null;
    target.mFragmentItemLinXinxi = null;

    // The anonymous listeners capture target, so removing them drops each view's reference to the
    // fragment; the views must still be non-null here, which holds after a completed constructor.
    mLoginedRemakePasswordView.setOnClickListener(null);
    mLoginedRemakePasswordView = null;
    mLoginedClearCacheView.setOnClickListener(null);
    mLoginedClearCacheView = null;
    mLoginedAboutUsView.setOnClickListener(null);
    mLoginedAboutUsView = null;
    mLoginedGengxinView.setOnClickListener(null);
    mLoginedGengxinView = null;
    mBtLogoutView.setOnClickListener(null);
    mBtLogoutView = null;
    mBgToLoginView.setOnClickListener(null);
    mBgToLoginView = null;
    mNotLoginClearCacheView.setOnClickListener(null);
    mNotLoginClearCacheView = null;
    mNotLoginAboutUsView.setOnClickListener(null);
    mNotLoginAboutUsView = null;
    mNotLoginGengxinView.setOnClickListener(null);
    mNotLoginGengxinView = null;
    mIconToUserDetailView.setOnClickListener(null);
    mIconToUserDetailView = null;
  }
}
