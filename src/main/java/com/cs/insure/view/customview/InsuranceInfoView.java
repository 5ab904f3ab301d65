/*
 * Shows one insurance policy's details as labelled rows with a status badge, and opens detail
 * screens from three clickable rows. The constructors inflate layout_insurance_info into the view
 * itself and bind the children through the generated binder. setData copies a policy's fields into
 * the rows and keeps the policy, which start needs before any click does anything. setTextSize and
 * setTextColor restyle rows after inflation.
 */
package com.cs.insure.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cs.common.util.DateUtils;
import com.cs.commonview.form.DetailLineView;
import com.cs.insure.R;
import com.cs.insure.activity.MasterAdditionalPolicyActivity;
import com.cs.insure.activity.PremiumInformationActivity;
import com.cs.insure.app.App;
import com.cs.insure.entity.Account;
import com.cs.insure.entity.AccountOrgan;
import com.cs.insure.entity.InsureOrgan;

/*
 * 保单信息视图
 */
public class InsuranceInfoView extends LinearLayout {
    @Bind(R.id.insure_date)
    DetailLineView insureDate;          // 起投日期
    @Bind(R.id.company_scale)
    DetailLineView company_scale;       // 公司规模
    @Bind(R.id.business_category)
    DetailLineView businessCategory;    // 业务类别
    @Bind(R.id.permiuns_status)
    ImageView permiunsStatus;
    @Bind(R.id.premiums_layout)
    RelativeLayout premiumsLayout;

    /**
     * 第一部分 基本信息
     */
    @Bind(R.id.insurance_birokers)
    DetailLineView insuranceBirokers;       // 保险经纪人
    @Bind(R.id.insure_name)
    DetailLineView insureName;              // 保险公司名称
    @Bind(R.id.insure_start_date)
    DetailLineView insureStartDate;         // 有效起期
    @Bind(R.id.insure_end_date)
    DetailLineView insureEndDate;           // 有效止期
    @Bind(R.id.company_name)
    DetailLineView company_name;
    @Bind(R.id.insure_num)
    DetailLineView insure_num;              // 保险单号
    @Bind(R.id.apply_num)
    DetailLineView apply_num;               // 投保单号
    @Bind(R.id.insurance_population)
    DetailLineView insurance_population;    // 投保人数

    /****
     * 第二部分 附加信息
     */
    @Bind(R.id.item_insurance_products)
    MoreItemView itemInsuranceProducts;            // 查看保险品种
    @Bind(R.id.item_master_policy)
    MoreItemView itemMasterPolicy;                 // 查看主保单
    @Bind(R.id.item_additional_insurance)
    MoreItemView itemAdditionalInsurance;          // 查看附加险
    @Bind(R.id.item_premium_information)
    MoreItemView itemPremiumInformation;           // 查看保费信息

    /**
     * Holds the context the view was created with; start uses it to launch activities.
     */
    private Context context;

    /**
     * Stays null until setData runs, which keeps start from launching anything before data exists.
     */
    private InsureOrgan insureOrgan;

    public InsuranceInfoView(Context context) {
        this(context, null);
    }

    public InsuranceInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflation and binding happen during construction, so the bound fields are filled before
        // any setter can be called.
        initView();
    }

    private void initView() {
        // Passing this as the root attaches the layout's children directly to this LinearLayout.
        View view = View.inflate(context, R.layout.layout_insurance_info, this);
        ButterKnife.bind(this, view);
    }

    public void setData(InsureOrgan insureOrgan) {
        this.insureOrgan = insureOrgan;
        // Broker row visibility follows the signed-in account's organisation type. Any other type
        // leaves the row's visibility as it was.
        AccountOrgan organ = App.getInstance().getAccount().getOrgan();
        if (organ.getType() == Account.TYPE_INSURANCE_BROKERAGE) {
            insuranceBirokers.setVisibility(VISIBLE);
        } else if (organ.getType() == Account.TYPE_INSURANCE_COMPANY) {
            insuranceBirokers.setVisibility(GONE);
        }
        insuranceBirokers.setValue(insureOrgan.getBroker_name()); //保险经纪人
        insureName.setValue(insureOrgan.getInsurance_company());   //保险公司名称
        company_name.setValue(insureOrgan.getCompany_name());
        apply_num.setValue(insureOrgan.getApply_number());      //投保单号
        insure_num.setValue(insureOrgan.getInsurance_number()); //保险单号
        // Concatenating with an empty string turns the count into the text setValue takes.
        insurance_population.setValue(insureOrgan.getInsurance_population() + ""); //投保人数
        businessCategory.setValue(insureOrgan.getCompany_cate()); // 业务类别
        company_scale.setValue(insureOrgan.getCompany_scale());//公司规模

        //保险品种
        itemInsuranceProducts.setItemRightText(insureOrgan.getInsurance_type());

        // A zero timestamp means no date, so the row is skipped and keeps whatever it showed
        // before. Stored values are in seconds and are scaled to milliseconds, so 1 becomes 1000
        // ms. Multiplying by 1000L makes the product a long.
        if (insureOrgan.getInsure_date() != 0) {
            insureDate.setValue(DateUtils.formatDate(insureOrgan.getInsure_date() * 1000L));  // 起投日期
        }

        if (insureOrgan.getStart_date() != 0) {
            insureStartDate.setValue(DateUtils.formatDate(insureOrgan.getStart_date() * 1000L)); // 生效日期
        }

        if (insureOrgan.getDone_at() != 0) {
            insureEndDate.setValue(DateUtils.formatDate(insureOrgan.getDone_at() * 1000L)); // 失效日期
        }


        // Any other status leaves the image empty.
        permiunsStatus.setImageDrawable(null);
        // The badge was cleared just above. If setData is called again with a status outside 1 to
        // 3, the earlier image therefore does not linger.
        switch (insureOrgan.getStatus()) {
            case 1:// 已失效
                permiunsStatus.setImageResource(R.drawable.insurance_out);
                break;
            case 2:// 已生效
                permiunsStatus.setImageResource(R.drawable.insurance_in);
                break;
            case 3:// 待生效
                permiunsStatus.setImageResource(R.drawable.insurance_to);
                break;
        }
    }

    /**
     * One handler serves all three clickable rows and branches on the clicked view's id.
     */
    @OnClick({R.id.item_master_policy, R.id.item_additional_insurance,
            R.id.item_premium_information})
    public void start(View view) {
        // Clicks that arrive before setData are ignored.
        if (insureOrgan != null) {
            switch (view.getId()) {
                case R.id.item_master_policy:
                    // Master policy and additional insurance open the same activity, told apart by
                    // the third argument, 1 or 2.
                    MasterAdditionalPolicyActivity.start(context, insureOrgan, 1);
                    break;
                case R.id.item_additional_insurance:
                    MasterAdditionalPolicyActivity.start(context, insureOrgan, 2);
                    break;
                case R.id.item_premium_information:
                    // Premium information opens its own activity and is given only the policy.
                    PremiumInformationActivity.start(context, insureOrgan);
                    break;
            }
        }
    }

    /**
     * 设置项目的文字大小
     **/
    public void setTextSize(int size) {
        // Both text slots of each of the four item rows get the same size.
        itemInsuranceProducts.setItem1_TextSize(size);
        itemInsuranceProducts.setItem2_TextSize(size);
        itemMasterPolicy.setItem1_TextSize(size);
        itemMasterPolicy.setItem2_TextSize(size);
        itemAdditionalInsurance.setItem1_TextSize(size);
        itemAdditionalInsurance.setItem2_TextSize(size);
        itemPremiumInformation.setItem1_TextSize(size);
        itemPremiumInformation.setItem2_TextSize(size);
    }

    public void setTextColor(int color) {
        // Applies the colour to the value text of the detail rows listed here.
        insuranceBirokers.setValueColor(color); //保险经纪人
        insureName.setValueColor(color);     //保险公司名称
        company_name.setValueColor(color);
        apply_num.setValueColor(color);  //投保单号
        insure_num.setValueColor(color);    //保险单号
        insureDate.setValueColor(color);    // 起投日期
        insureStartDate.setValueColor(color); // 生效日期
        insurance_population.setValueColor(color);  //投保人数
    }
}
