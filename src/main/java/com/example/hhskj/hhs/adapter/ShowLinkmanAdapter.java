/*
 * Binds a list of LinkmanBean contacts to rows that show an avatar, name, company, a position
 * badge and a call button. getView inflates a row once, keeps its child views in a ViewHolder
 * stored as the row's tag, and writes the current contact's values into that holder on every bind.
 * Tapping the phone icon opens a confirm dialog, and confirming places the call through the
 * hosting BaseManagerActivity.
 */
package com.example.hhskj.hhs.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.hhskj.hhs.R;
import com.example.hhskj.hhs.base.BaseManagerActivity;
import com.example.hhskj.hhs.bean.LinkmanBean;
import com.example.hhskj.hhs.timolib.DialogUtils;
import com.example.hhskj.hhs.timolib.GlideUtils;
import com.example.hhskj.hhs.timolib.listener.DialogListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ShowLinkmanAdapter extends BaseAdapter {
    /**
     * The constructor stores the caller's list as given, and a null list gives a count of zero.
     */
    protected List<LinkmanBean> mResultBeanList;
    private Activity mContext;

    public ShowLinkmanAdapter(List<LinkmanBean> resultBeanList, Activity context) {
        this.mResultBeanList = resultBeanList;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mResultBeanList != null ? mResultBeanList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mResultBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // resultBean is final so that the click listener below can capture this position's
        // contact.
        final LinkmanBean resultBean = (LinkmanBean) getItem(position);
        ViewHolder holder = null;
        // No view to recycle means the row is inflated once against a throwaway LinearLayout
        // parent and its children are cached in the tag, so later reuses skip findViewById.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.fragment_social_list_item, new LinearLayout(mContext), false);
            holder.img = convertView.findViewById(R.id.fragment_socil_img_head);
            holder.name = convertView.findViewById(R.id.fragment_social_te_name);
            holder.company = convertView.findViewById(R.id.fragment_social_te_company);
            holder.imgphone = convertView.findViewById(R.id.fragment_social_img_call);
            holder.tile = convertView.findViewById(R.id.fragment_social_te_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        /**
         * 联系人头像
         */
        if (resultBean != null && !TextUtils.isEmpty(resultBean.getPicturePath())) {
            GlideUtils.getInstance().load(mContext, resultBean.getPicturePath(), holder.img);
        } else {
            // A reused row drops its last contact's picture, and a load still on its way.
            Glide.clear(holder.img);
            holder.img.setImageResource(R.drawable.fragment_my_head);
        }
        // Empty fields are written as empty strings instead of being skipped, because a recycled
        // row would otherwise keep the previous contact's text.
        if (resultBean != null) {
            if (!TextUtils.isEmpty(resultBean.getName())) {
                holder.name.setText(resultBean.getName().trim());
            } else {
                holder.name.setText("");
            }
            if (!TextUtils.isEmpty(resultBean.getCompany())) {
                holder.company.setText(resultBean.getCompany().trim());
            } else {
                holder.company.setText("");
            }
            if (!TextUtils.isEmpty(resultBean.getPosition())) {
                holder.tile.setText(resultBean.getPosition().trim());
            } else {
                holder.tile.setText("");
            }
        }
        // The icon and listener are set on every bind, so a recycled row calls the contact at its
        // current position.
        holder.imgphone.setImageDrawable(mContext.getResources().getDrawable(R.drawable.telephone));
        holder.imgphone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resultBean != null) {
                    if (!TextUtils.isEmpty(resultBean.getTel())) {
                        // The dialog text is the confirm_call_phone string with the number
                        // appended, and an empty number opens no dialog.
                        DialogUtils.getInstance().showTwoChoiceDialog(mContext, mContext.getString(R.string.confirm_call_phone) + resultBean.getTel(), new DialogListener() {
                            @Override
                            public void confirm() {
                                // This cast throws ClassCastException unless the Activity given to
                                // the constructor is a BaseManagerActivity.
                                BaseManagerActivity baseManagerActivity = (BaseManagerActivity) mContext;
                                baseManagerActivity.callPhone(resultBean.getTel());
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    }
                }
            }
        });
        /**
         *   根据当前位置的余数来判定当前控件显示的颜色
         */
        if (position % 4 == 0) {
            holder.tile.setBackgroundResource(R.drawable.bg_orical);
        } else if (position % 4 == 1) {
            holder.tile.setBackgroundResource(R.drawable.bg_purple);
        } else if (position % 4 == 2) {
            holder.tile.setBackgroundResource(R.drawable.bg_blue);
        } else if (position % 4 == 3) {
            holder.tile.setBackgroundResource(R.drawable.bg_red);
        }
        return convertView;
    }

    /**
     * Holds a row's child views so that each bind skips lookups. tile is the position badge whose
     * background the colour cycle sets.
     */
    public class ViewHolder {
        CircleImageView img;
        TextView name, company, tile;
        ImageView imgphone;
    }
}
