/*
 * Renders one Organ as a detail card with merchant fields from its Addon, a premium-trial row, a
 * file row, a navigation link, a notice link and a tabbed radio group with an empty-state panel.
 * The item is itself the click listener for the navigation, file and premium rows, and onClick
 * routes each click by view id. From there control goes to the file editor, the premium-trial or
 * compute screens, or a map chooser dialog. The base-info tab toggles its layout locally, while
 * every tab change in the group is passed to the CheckListener the caller supplies. Equality is by
 * organ ID, against another item or a bare Organ.
 */
package com.cs.insure.adapter.item;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cs.common.util.DialogUtils;
import com.cs.common.util.MessageUtils;
import com.cs.common.util.StringUtils;
import com.cs.common.util.ToastUtil;
import com.cs.commonview.form.DetailLineView;
import com.cs.commonview.form.DetailTitleView;
import com.cs.insure.R;
import com.cs.insure.activity.ComputeActivity;
import com.cs.insure.activity.EditInsureFilesActivity;
import com.cs.insure.activity.PremiumTrialActivity;
import com.cs.insure.entity.Organ;
import com.cs.insure.listener.CheckListener;
import com.cs.insure.utils.MapUtils;
import com.cs.insure.view.customview.MoreItemView;

import java.util.List;
import java.util.Map;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

/**
 * 功能描述：拜访信息
 */
public class VisitInfoItem extends AbstractFlexibleItem implements View.OnClickListener {

    /**
     * Must be non-null when binding, comparing or clicking. setOrgan swaps it, and click handlers
     * read the field when the click happens, so they see the latest organ.
     */
    private Organ organ;

    //每个客户详情，通过该属性判断是否显示空数据
    private int emptyVisibility = View.GONE;

    /**
     * May be null; tab changes are then ignored.
     */
    private CheckListener visitListener;

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindViewHolder(adapter, (VisitInfoHolder) holder, position, payloads);
    }

    /**
     * emptyVisibility is applied unchanged to the empty panel on every bind.
     */
    public VisitInfoItem(Organ organ, int emptyVisibility, CheckListener listener) {
        this.organ = organ;
        this.emptyVisibility = emptyVisibility;
        visitListener = listener;
    }

    public void setOrgan(Organ organ) {
        this.organ = organ;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_customer_visit_info;
    }

    public VisitInfoHolder createViewHolder(FlexibleAdapter adapter, LayoutInflater inflater, ViewGroup parent) {
        return new VisitInfoHolder(inflater.inflate(getLayoutRes(), parent, false), adapter);
    }

    public void bindViewHolder(FlexibleAdapter adapter, final VisitInfoHolder holder, int position, List payloads) {
        holder.titleView.setValue(organ.getOrganName());
        holder.userView.setValue(organ.getUserName());
        if (organ.getAddon() != null) {
            Organ.Addon addon = organ.getAddon();
            // The address text is written only when it is non-empty; otherwise the view keeps its
            // previous text.
            if (StringUtils.isNotEmpty(addon.getAddress())) {
                holder.addressText.setText(addon.getAddress());
            }
            holder.companyLinkPeople.setValue(addon.getInsurPerson());
            holder.companyLinkPhone.setValue(addon.getInsurPhone());
            holder.socialCreditCode.setValue(addon.getRegister());
            holder.industryType.setValue(addon.getTypeName());
            holder.legalPeople.setValue(addon.getLegalPerson());
            if (!TextUtils.isEmpty(addon.getContactPhone())) {
                // Comma-separated numbers are shown one per line, e.g. "123,456" becomes "123" and
                // "456" on two lines. An empty value leaves the row unchanged.
                String contactNumber = addon.getContactPhone().replace(",", "\n");
                holder.companyPhone.setValue(contactNumber);
            }
            holder.companyEmail.setValue(addon.getEmail());
            holder.registerMoney.setValue(addon.getRegisterMoney());
            holder.businessScope.setValue(addon.getBusinessScope());
        }

        holder.merchantArea.setValue(organ.getGridName());
        // With a trial premium the row is recoloured, its right icon shown and the unit appended,
        // e.g. "300" shows as "300元". Without one, nothing here changes the row.
        if (StringUtils.isNotEmpty(organ.getPremium_trial())) {
            holder.countsItem.setItem2_TextColor(ContextCompat.getColor(holder.countsItem.getContext(), R.color.font_1));
            holder.countsItem.setRightIcon_visibility(View.VISIBLE);
            holder.countsItem.setItemRightText(organ.getPremium_trial() + "元");
        }

        if (organ.getAddon() != null) {
            Organ.Addon addon = organ.getAddon();
            // The link is shown only when both coordinates are nonzero, so a value of exactly 0 on
            // either axis counts as missing. It is never hidden here.
            if (addon.getLat() != 0 && addon.getLng() != 0) {
                holder.naviText.setVisibility(View.VISIBLE);
            }
        }

        // The item listens to all three views and onClick tells them apart by id, so these ids
        // must match the case labels there.
        holder.countsItem.setOnClickListener(this);
        holder.fileItem.setOnClickListener(this);
        holder.naviText.setOnClickListener(this);

        holder.emptyLayout.setVisibility(emptyVisibility);
        holder.emptyImage.setImageResource(R.drawable.ic_nodata_pen);

        // The notice link appears only when an account exists. A null account shows as an empty
        // string rather than null.
        holder.noticeText.setVisibility(organ.getJeean_account() == null ? View.GONE : View.VISIBLE);
        holder.companyNumberView.setValue(organ.getJeean_account() != null ? organ.getJeean_account() : "");
        holder.noticeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string resource is formatted with the account, and the message is passed to
                // MessageUtils.sendTo with a chooser title.
                String notice_content = v.getContext().getString(R.string.notice_company_content, organ.getJeean_account());
                MessageUtils.sendTo(v.getContext(), "发送给", notice_content);
            }
        });

        // Only this radio's own checked state drives the base-info layout, separately from
        // visitListener.
        holder.baseInfoRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    holder.baseInfoLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.baseInfoLayout.setVisibility(View.GONE);
                }
            }
        });

        // The empty-state text follows the tab checked at bind time. If neither of these two tabs
        // is checked, the text stays as it was.
        if (holder.followRadio.isChecked()) {
            holder.emptyText.setText("没有跟进记录");
        }

        if (holder.visitRadio.isChecked()) {
            holder.emptyText.setText("没有拜访记录哦，快快记录拜访信息吧");
        }

        // This replaces the group's listener on every bind, so only the item bound last forwards
        // the group and checked id.
        holder.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (visitListener != null) {
                    visitListener.onCheckChanged(group, checkedId);
                }
            }
        });
    }

    @Override
    public boolean equals(Object obj) {
        // Besides another item, a bare Organ also compares equal when its ID matches, so a lookup
        // with an Organ can find its row.
        if (obj instanceof VisitInfoItem) {
            return this.organ.getOrganID() == ((VisitInfoItem) obj).organ.getOrganID();
        }
        if (obj != null && obj instanceof Organ) {
            Organ item = (Organ) obj;
            return this.organ.getOrganID() == item.getOrganID();
        }
        return false;
    }

    /**
     * Caches every row of the detail layout by id once per holder, so binding only writes values.
     */
    static class VisitInfoHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        DetailTitleView titleView;
        DetailLineView userView;
        TextView addressText;
        TextView naviText;
        TextView remarkText;
        DetailLineView companyNumberView;
        TextView noticeText;

        RadioGroup radioGroup;
        RadioButton baseInfoRadio;
        RadioButton visitRadio;
        RadioButton followRadio;

        //商户信息
        DetailLineView companyLinkPeople;
        DetailLineView companyLinkPhone;
        DetailLineView socialCreditCode;
        DetailLineView merchantArea;
        DetailLineView industryType;
        DetailLineView legalPeople;
        DetailLineView companyPhone;
        DetailLineView companyEmail;
        DetailLineView registerMoney;
        DetailLineView businessScope;

        MoreItemView fileItem;
        MoreItemView countsItem;
        LinearLayout baseInfoLayout;

        LinearLayout emptyLayout;
        TextView emptyText;
        ImageView emptyImage;

        public VisitInfoHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            titleView = (DetailTitleView) view.findViewById(R.id.tv_title_r);
            userView = (DetailLineView) view.findViewById(R.id.tv_user_r);
            addressText = (TextView) view.findViewById(R.id.address);
            naviText = (TextView) view.findViewById(R.id.daohang);
            remarkText = (TextView) view.findViewById(R.id.remark);
            companyNumberView = (DetailLineView) view.findViewById(R.id.tv_company_number);
            noticeText = (TextView) view.findViewById(R.id.notice_company);

            fileItem = (MoreItemView) view.findViewById(R.id.item_file);
            countsItem = (MoreItemView) view.findViewById(R.id.item_counts);
            baseInfoLayout = (LinearLayout) view.findViewById(R.id.base_info_layout);

            radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
            baseInfoRadio = (RadioButton) view.findViewById(R.id.rb_customer_base_info);
            visitRadio = (RadioButton) view.findViewById(R.id.rb_visit_record);
            followRadio = (RadioButton) view.findViewById(R.id.rb_follow_record);

            companyLinkPeople = (DetailLineView) view.findViewById(R.id.company_link_people);
            companyLinkPhone = (DetailLineView) view.findViewById(R.id.company_link_phone);
            socialCreditCode = (DetailLineView) view.findViewById(R.id.social_credit_code);
            merchantArea = (DetailLineView) view.findViewById(R.id.merchant_area);
            industryType = (DetailLineView) view.findViewById(R.id.industy_type);
            legalPeople = (DetailLineView) view.findViewById(R.id.legal_people);
            companyPhone = (DetailLineView) view.findViewById(R.id.company_phone);
            companyEmail = (DetailLineView) view.findViewById(R.id.company_email);
            registerMoney = (DetailLineView) view.findViewById(R.id.register_money);
            businessScope = (DetailLineView) view.findViewById(R.id.business_scope);

            emptyLayout = (LinearLayout) view.findViewById(R.id.empty_view);
            emptyText = (TextView) view.findViewById(R.id.empty_text);
            emptyImage = (ImageView) view.findViewById(R.id.empty_image);
        }
    }

    @Override
    public void onClick(View v) {
        // Ids other than these three are ignored.
        switch (v.getId()) {
            case R.id.daohang:
                navigateToMap(v);
                break;
            case R.id.item_file:
                // The view's context must be an Activity for this cast to succeed.
                EditInsureFilesActivity.start((Activity) v.getContext(), organ);
                break;
            case R.id.item_counts:
                openPremiumOrCompute(v);
                break;
        }
    }

    private void openPremiumOrCompute(View v) {
        // This is the same test that styles the row during binding. With a trial premium the whole
        // organ goes to the trial screen; without one, only the organ ID goes to the compute
        // screen.
        if (StringUtils.isNotEmpty(organ.getPremium_trial())) {
            PremiumTrialActivity.start((Activity) v.getContext(), organ);
        } else {
            ComputeActivity.start((Activity) v.getContext(), organ.getOrganID());
        }
    }

    /**
     * 地图导航
     */
    public void navigateToMap(View v) {
        List<String> mapList = MapUtils.getMapList(v.getContext());
        // Without an Addon there are no coordinates, and nothing happens, not even a toast.
        if (organ.getAddon() != null) {
            showMapChooser(v, mapList, organ.getAddon());
        }
    }

    private void showMapChooser(View v, final List<String> names, final Organ.Addon addon) {
        // An empty list of map apps shows a toast instead of the dialog.
        if (StringUtils.isNotEmpty(names)) {
            DialogUtils.showListDialog(v.getContext(), "请选择地图导航", names, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    Map<String, String> maps = MapUtils.getMap();
                    // The name at the tapped position is looked up in MapUtils.getMap(), and its
                    // value is passed with the Addon's address and coordinates, so the dialog must
                    // list the names in the same order.
                    MapUtils.toChooseMap(view.getContext(), maps.get(names.get(pos)), addon.getAddress(), addon.getLat(), addon.getLng());
                }
            });
        } else {
            ToastUtil.show(v.getContext(), "请安装百度、高德或者腾讯地图");
        }
    }
}
