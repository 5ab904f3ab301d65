/*
 * Shows the details of one visit record: the customer company's profile, the record's intention,
 * visit and attachment fields, and the premium quote for that company. onCreate sets up the
 * toolbar and adapters, takes the Record from the intent, then fetches the full record by its id.
 * The success callback fills the company and record views and starts a second request for the
 * premium, whose answers feed the RecyclerView. onClick toggles the two collapsible sections,
 * keeping customerExpanded and countExpanded in step with their layouts' visibility and arrow
 * rotation. Tapping an attachment thumbnail opens the image pager at that position.
 */
package com.cs.insure.activity;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cs.common.adapter.ItemAdapter;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.loading.LoadingHandler;
import com.cs.common.util.DateUtils;
import com.cs.common.util.StringUtils;
import com.cs.common.view.ImagePagerActivity;
import com.cs.insure.R;
import com.cs.insure.adapter.AttachmentAdapter2;
import com.cs.insure.adapter.item.NameValueItem;
import com.cs.insure.entity.AttachMent;
import com.cs.insure.entity.NameValue;
import com.cs.insure.entity.Organ;
import com.cs.insure.entity.Premium;
import com.cs.insure.entity.Record;
import com.cs.insure.request.CompanyWishRequest;
import com.cs.insure.request.PremiumShowLoader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordDisplayActivity extends BaseToolbarActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.customer_layout)
    LinearLayout customer_layout;
    @Bind(R.id.count_layout)
    LinearLayout count_layout;
    @Bind(R.id.company_name)
    TextView tv_name;
    @Bind(R.id.type)
    TextView tv_type;
    @Bind(R.id.region)
    TextView tv_region;
    @Bind(R.id.contact)
    TextView tv_contact;
    @Bind(R.id.contact_phone)
    TextView tv_phone;
    @Bind(R.id.address)
    TextView tv_address;
    @Bind(R.id.register_number)
    TextView tv_register;
    @Bind(R.id.image_icon)
    ImageView iv_icon;
    @Bind(R.id.image_arrow)
    ImageView iv_arrow;
    @Bind(R.id.image_arrow_2)
    ImageView iv_arrow_2;
    @Bind(R.id.image_grid)
    GridView imageGrid;
    @Bind(R.id.intention)
    TextView tv_intention;
    @Bind(R.id.nexttime)
    TextView tv_nexttime;
    @Bind(R.id.time)
    TextView tv_time;
    @Bind(R.id.visit_type)
    TextView tv_visitetype;
    @Bind(R.id.money)
    TextView tv_money;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.remark)
    TextView tv_remark;
    @Bind(R.id.username)
    TextView tv_user;
    @Bind(R.id.customer_address)
    TextView tv_cuaddress;
    @Bind(R.id.loading)
    ProgressBar loading;


    /**
     * Starts as the Parcelable from the intent and is used there only for its id. It is then
     * replaced by the record returned from the detail request, and every bind method reads this
     * field.
     */
    private Record record;
    private ItemAdapter<NameValueItem> infoAdapter;
    /**
     * False means the section is treated as collapsed. onClick flips each flag together with its
     * layout's visibility and arrow, so flag, view and rotation stay in step.
     */
    private boolean customerExpanded;
    private boolean countExpanded;
    private AttachmentAdapter2 imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_display);
        // createBodyParams must run first. It reads the record whose id applyConfig sends, and it
        // creates the adapters that the callbacks fill.
        createBodyParams();
        applyConfig();
    }

    private void applyConfig() {
        DataRequest request = new DataRequest(this);
        Map<String, Object> params = new HashMap<>();
        params.put("id", record.getId());
        request.setParams(params, new CompanyWishRequest(this));
        // On success the fetched record replaces the intent copy before any binding. The premium
        // request starts only after binding, since it reads company_id from the new record. A
        // failure leaves the views unbound.
        request.execute(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> target) {
                record = (Record) target.get("result");
                bindCompany();
                bindRecordDetails();
                loadPremium();
            }

            @Override
            public void onFailure(Map<String, Object> target) {

            }
        });
    }


    private void createBodyParams() {
        ToolbarConfig config = new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle("记录详情");
        setToolbarConfig(config);

        imageAdapter = new AttachmentAdapter2(this);
        imageGrid.setAdapter(imageAdapter);
        imageGrid.setOnItemClickListener(this);

        // Requires a "record" Parcelable extra; without it record is null and the id lookup in
        // applyConfig fails.
        record = getIntent().getParcelableExtra("record");

        infoAdapter = new ItemAdapter<>(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(infoAdapter);

    }

    /**
     * Missing values become blank text. A null addon leaves its five rows untouched, and a null
     * company leaves every row untouched and shows the marker icon.
     */
    private void bindCompany() {
        Organ company = record.getCompany();
        if (company != null) {
            setTextOrEmpty(tv_name, company.getOrganName());
            setTextOrEmpty(tv_region, company.getGridName());
            if (company.getAddon() != null) {
                Organ.Addon addon = company.getAddon();
                setTextOrEmpty(tv_type, addon.getTypeName());
                setTextOrEmpty(tv_contact, addon.getInsurPerson());
                setTextOrEmpty(tv_phone, addon.getInsurPhone());
                setTextOrEmpty(tv_address, addon.getAddress());
                setTextOrEmpty(tv_register, addon.getRegister());
            }
            // A true result means every field is filled, so the marker icon is hidden only for a
            // complete profile. For example, a missing contact phone shows ic_imperfect.
            if (isCompanyInfoEmpty(company)) {
                iv_icon.setVisibility(View.GONE);
            } else {
                iv_icon.setVisibility(View.VISIBLE);
                iv_icon.setImageResource(R.drawable.ic_imperfect);
            }
        } else {
            iv_icon.setVisibility(View.VISIBLE);
            iv_icon.setImageResource(R.drawable.ic_imperfect);
        }

    }


    // true when every company and addon field is filled in
    private boolean isCompanyInfoEmpty(Organ company) {
        Organ.Addon addon = company.getAddon();
        return (StringUtils.isNotEmpty(company.getOrganName())
                && StringUtils.isNotEmpty(company.getGridName())
                && addon != null)
                && (StringUtils.isNotEmpty(addon.getTypeName())
                && StringUtils.isNotEmpty(addon.getInsurPerson())
                && StringUtils.isNotEmpty(addon.getInsurPhone())
                && StringUtils.isNotEmpty(addon.getAddress())
                && StringUtils.isNotEmpty(addon.getRegister()));

    }

    private void bindRecordDetails() {

        //意向记录详情
        String[] recordStatus = getResources().getStringArray(R.array.record_status);
        // Types 1 to 4 map to record_status entries 0 to 3, so the array needs at least four
        // entries. Any other type leaves tv_intention as it was.
        switch (record.getType()) {
            case 1:
                setTextOrEmpty(tv_intention, recordStatus[0]);
                break;
            case 2:
                setTextOrEmpty(tv_intention, recordStatus[1]);
                break;
            case 3:
                setTextOrEmpty(tv_intention, recordStatus[2]);
                break;
            case 4:
                setTextOrEmpty(tv_intention, recordStatus[3]);
                break;
            default:
                break;
        }
        // Dates arrive in seconds and are multiplied by 1000 for DateUtils, so 1500000000 becomes
        // 1500000000000. A zero or negative next visit date leaves tv_nexttime unset.
        if (record.getNext_visitDate() > 0L)
            setTextOrEmpty(tv_nexttime, DateUtils.formatDate(record.getNext_visitDate() * 1000L));
        setTextOrEmpty(tv_remark, record.getContext());
        //拜访记录详情
        setTextOrEmpty(tv_visitetype, record.getVisit_type() == 1 ? "线下拜访" : "电话拜访");
        bindAttachments(record.getAttachment());
        setTextOrEmpty(tv_user, record.getUser_name());
        // created_at has no positive check like the next visit date, so whatever it holds is
        // converted and formatted.
        setTextOrEmpty(tv_time, DateUtils.formatDate(record.getCreated_at() * 1000L));
        setTextOrEmpty(tv_cuaddress, record.getAddress());
    }

    private void loadPremium() {
        DataRequest request = new DataRequest(this);
        Map<String, Object> params = new HashMap<>();
        params.put("organID", record.getCompany_id());
        request.setParams(params, new PremiumShowLoader(this));
        // The request's own loading and error display are switched off, leaving the inline
        // ProgressBar as the only progress cue.
        request.setLoadingConfig(new LoadingHandler.LoadingConfig().setShowLoading(false).setShowError(false));
        loading.setVisibility(View.VISIBLE);
        request.execute(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> target) {
                // The spinner is hidden and the amount shown only when a premium comes back. The
                // amount gets a currency suffix, so 1200 becomes "1200元".
                Premium premium = (Premium) target.get("result");
                if (premium != null) {
                    loading.setVisibility(View.GONE);
                    tv_money.setVisibility(View.VISIBLE);
                    setTextOrEmpty(tv_money, premium.getFinal_premium() + "元");
                    if (StringUtils.isNotEmpty(premium.getQ_a())) {
                        bindQuestionAnswers(premium);
                    }
                }
            }

            @Override
            public void onFailure(Map<String, Object> target) {
                loading.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Q_A is a JSON array of name/value pairs. Gson parses it through a TypeToken because
     * List<NameValue> loses its element type at runtime. A product row is inserted first, so n
     * answers yield n+1 rows, and the adapter is notified once after all of them are appended.
     */
    private void bindQuestionAnswers(Premium premium) {
        Type type = new TypeToken<List<NameValue>>() {
        }.getType();
        List<NameValue> questions = new Gson().fromJson(premium.getQ_a(), type);
        NameValue product = new NameValue();
        product.setName("保险产品");
        product.setVal(premium.getInsurance_type_name());
        questions.add(0, product);

        for (int i = 0; i < questions.size(); i++) {
            NameValueItem item = new NameValueItem(questions.get(i));
            infoAdapter.addItem(item);
        }
        infoAdapter.notifyDataSetChanged();
    }

    /**
     * Appends to whatever the grid adapter already holds and notifies only when something was
     * added; null or empty lists are skipped.
     */
    private void bindAttachments(List<AttachMent> attachments) {
        if (StringUtils.isNotEmptyList(attachments)) {
            for (AttachMent e : attachments) {
                imageAdapter.add(e);
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Always writes, so a null or empty value clears text left by earlier binding instead of
     * keeping it.
     */
    private void setTextOrEmpty(TextView textView, String text) {
        if (StringUtils.isNotEmpty(text)) {
            textView.setText(text);
        } else {
            textView.setText("");
        }
    }

    /**
     * Each section toggles on its own. The flag decides the direction, then the arrow rotates, the
     * layout shows or hides, and the flag flips.
     */
    @OnClick({R.id.more_info, R.id.count_info_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.more_info:
                if (customerExpanded) {
                    collapseArrow(iv_arrow);
                    customer_layout.setVisibility(View.GONE);
                    customerExpanded = false;
                } else {
                    expandArrow(iv_arrow);
                    customer_layout.setVisibility(View.VISIBLE);
                    customerExpanded = true;
                }
                break;
            case R.id.count_info_layout:
                if (countExpanded) {
                    collapseArrow(iv_arrow_2);
                    count_layout.setVisibility(View.GONE);
                    countExpanded = false;
                } else {
                    expandArrow(iv_arrow_2);
                    count_layout.setVisibility(View.VISIBLE);
                    countExpanded = true;
                }
                break;
        }
    }

    /**
     * Rotation is absolute, 90 degrees for open and 0 for closed, so repeated taps cannot
     * accumulate. Each turn takes 300 ms and slows toward the end.
     */
    private void expandArrow(ImageView imageView) {
        ViewCompat.animate(imageView)
                .rotation(90)
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    private void collapseArrow(ImageView imageView) {
        ViewCompat.animate(imageView)
                .rotation(0)
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The grid position i becomes the pager's starting page. This relies on getImageUrls
        // keeping the adapter's item order.
        ImagePagerActivity.startWithUrls(this, imageAdapter.getImageUrls(), i);
    }

}
