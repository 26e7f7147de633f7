/*
 * Binds five FragmentSocial fields by id with type checks and sets no listeners. Because of that,
 * unbind only nulls the fields and throws if it is called a second time.
 */
package com.example.hhskj.hhs.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.hhskj.hhs.R;

public class FragmentSocial_ViewBinding implements Unbinder {
  private FragmentSocial target;

  @UiThread
  public FragmentSocial_ViewBinding(FragmentSocial target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or wrong view type throws at bind time.
    target.mFragmentSocialShibie = Utils.findRequiredViewAsType(source, R.id.fragment_social_shibie, "field 'mFragmentSocialShibie'", LinearLayout.class);
    target.mFragmentListviewItem = Utils.findRequiredViewAsType(source, R.id.fragment_listview_item, "field 'mFragmentListviewItem'", ListView.class);
    target.mFragmentSocialLogin = Utils.findRequiredViewAsType(source, R.id.fragment_social_login, "field 'mFragmentSocialLogin'", Button.class);
    target.mFragmentSocialLinLogin = Utils.findRequiredViewAsType(source, R.id.fragment_social_lin_login, "field 'mFragmentSocialLinLogin'", LinearLayout.class);
    target.mSocialAdd = Utils.findRequiredViewAsType(source, R.id.social_add, "field 'mSocialAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSocial target = this.target;
    // Clearing target first makes any later call fail here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFragmentSocialShibie = null;
    target.mFragmentListviewItem = null;
    target.mFragmentSocialLogin = null;
    target.mFragmentSocialLinLogin = null;
    target.mSocialAdd = null;
  }
}
