/*
 * Shows a read-only preview of a visit record for a company, both passed in the launching Intent,
 * and submits the record to the server after the user confirms. onCreate runs a fixed chain: read
 * the extras and set up the attachment grid, fill the company views, fill the record views and
 * attachments, then start a location lookup. The location callback writes address and coordinates
 * into the same record that buildRecordParams later reads, so what is sent depends on whether a
 * fix arrived before submit. On a successful submit the record is replaced by the server's copy,
 * an event is posted and the activity finishes with RESULT_OK. Two header taps expand or collapse
 * sections and rotate their arrows.
 */
package com.cs.insure.activity;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.cs.map.LocationHelper;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.loading.DataRequest;
import com.cs.common.callback.RequestCallback;
import com.cs.common.util.DateUtils;
import com.cs.common.util.DialogUtils;
import com.cs.common.util.ToastUtil;
import com.cs.common.util.StringUtils;
import com.cs.common.view.ImagePagerActivity;
import com.cs.insure.R;
import com.cs.insure.adapter.AttachmentAdapter2;
import com.cs.insure.entity.AttachMent;
import com.cs.insure.entity.Organ;
import com.cs.insure.entity.Record;
import com.cs.insure.entity.action.RecordAction;
import com.cs.insure.request.CreateCompanyWishRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreviewRecordActivity extends BaseToolbarActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.customer_address)
    TextView tv_cuaddress;
    @Bind(R.id.customer_layout)
    LinearLayout customer_layout;

    @Bind(R.id.count_layout)
    LinearLayout count_layout;

    @Bind(R.id.company_name)
    TextView tv_name;
    @Bind(R.id.region)
    TextView tv_region;
    @Bind(R.id.type)
    TextView tv_type;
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
    @Bind(R.id.remark)
    TextView tv_remark;
    @Bind(R.id.username)
    TextView tv_user;


    /**
     * organ is only read for display. record is changed by updateLocation and replaced after a
     * successful submit.
     */
    private Organ organ;
    private Record record;
    private AttachmentAdapter2 imageAdapter;

    /**
     * Both flags start false, so the first tap on each header takes the expand branch.
     */
    private boolean customerLayoutVisible;
    private boolean countLayoutVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_record);

        // applyConfig has to run first: it reads organ and record from the Intent and creates
        // imageAdapter, which the next two calls use. A missing extra leaves organ or record null,
        // and the next call throws a NullPointerException.
        applyConfig();

        createBodyParams();

        fillRecordInfo();

        placeholder();
    }

    private void applyConfig() {
        setToolbarConfig(new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle("预览记录"));
        setCloseOnBack(true);
        imageAdapter = new AttachmentAdapter2(this);
        imageGrid.setAdapter(imageAdapter);
        imageGrid.setOnItemClickListener(this);

        // The extras are read by the keys "organ" and "record", which the launching code has to
        // use.
        organ = getIntent().getParcelableExtra("organ");
        record = getIntent().getParcelableExtra("record");
    }

    private void createBodyParams() {
        setTextOrEmpty(tv_name, organ.getOrganName());
        setTextOrEmpty(tv_region, organ.getGridName());
        // When there is no Addon, the five detail views are not touched and keep whatever text the
        // layout gives them.
        if (organ.getAddon() != null) {
            Organ.Addon addon = organ.getAddon();
            setTextOrEmpty(tv_type, addon.getTypeName());
            setTextOrEmpty(tv_contact, addon.getLegalPerson());
            setTextOrEmpty(tv_phone, addon.getLegalPhone());
            setTextOrEmpty(tv_address, addon.getAddress());
            setTextOrEmpty(tv_register, addon.getRegister());
        }
    }

    private void fillRecordInfo() {
        String[] statusStrings = getResources().getStringArray(R.array.record_status);
        // Record types 1 to 4 map to indexes 0 to 3 of record_status; for example, type 3 shows
        // statusStrings[2]. Any other type leaves tv_intention untouched.
        switch (record.getType()) {
            case 1:
                setTextOrEmpty(tv_intention, statusStrings[0]);
                break;

            case 2:
                setTextOrEmpty(tv_intention, statusStrings[1]);
                break;

            case 3:
                setTextOrEmpty(tv_intention, statusStrings[2]);
                break;

            case 4:
                setTextOrEmpty(tv_intention, statusStrings[3]);
                break;
        }
        // next_visitDate holds seconds, and 0 means it is unset, in which case the view is left
        // alone. Multiplying by the long literal 1000L turns it into milliseconds in long
        // arithmetic; for example, 1700 seconds becomes 1700000 ms before formatting.
        if (record.getNext_visitDate() != 0) {
            setTextOrEmpty(tv_nexttime, DateUtils.formatDate(record.getNext_visitDate() * 1000L));
        }
        setTextOrEmpty(tv_remark, record.getContext());
        // Only visit_type 1 gets the in-person visit label; every other value, 0 included, is
        // shown as a phone visit.
        setTextOrEmpty(tv_visitetype, (record.getVisit_type() == 1) ? "线下拜访" : "电话拜访");
        setTextOrEmpty(tv_user, record.getUser_name());
        // The time shown is the moment the preview opened, not a value taken from the record.
        setTextOrEmpty(tv_time, DateUtils.formatDate(System.currentTimeMillis()));

        addAttachments(record.getAttachment());

        // Location starts last, once the record's own fields are on screen; any address found
        // later overwrites tv_cuaddress.
        startLocation();

    }

    private void startLocation() {
        LocationHelper locationHelper = new LocationHelper(this);
        locationHelper.start();
        // On failure the callback does nothing, so the record is submitted without address, lat or
        // lng.
        locationHelper.setCallback(new LocationHelper.LocationCallback() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                double longitude = location.getLongitude();
                double latitud = location.getLatitude();
                String desc = location.getAddress();
                updateLocation(desc, longitude, latitud);
            }

            @Override
            public void onLocationFailed() {

            }
        });
    }

    /**
     * Each fix with a non-null address overwrites the previous address and coordinates. A fix
     * whose address is null changes nothing, not even the coordinates, even when they are valid.
     */
    private void updateLocation(String desc, double longitude, double latitude) {
        if (desc != null) {
            setTextOrEmpty(tv_cuaddress, desc);
            record.setAddress(desc);
            record.setLat(latitude);
            record.setLng(longitude);
        }
    }

    private void placeholder() {

    }

    /**
     * All items are added before a single notifyDataSetChanged, so the grid refreshes once. A null
     * or empty list leaves the adapter as it is.
     */
    private void addAttachments(List<AttachMent> items) {
        if (StringUtils.isNotEmpty(items)) {

            for (AttachMent item : items) {
                imageAdapter.addAttachment(item);
            }
            imageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null or empty value clears the view, so no leftover or default layout text stays on
     * screen.
     */
    private void setTextOrEmpty(TextView textView, String text) {
        if (StringUtils.isNotEmpty(text)) {
            textView.setText(text);
        } else {
            textView.setText("");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.submit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the submit item starts a submission; every selection still goes to super, so
        // handling in the base class, such as back navigation, keeps working.
        if (item.getItemId() == R.id.submit) {
            submitRecord();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Nothing is sent until the user confirms in the dialog. Each confirmation builds a new
     * request from the record's current fields, so location data that arrives later is included.
     */
    private void submitRecord() {

        final View.OnClickListener confirmListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataRequest request = new DataRequest(PreviewRecordActivity.this);
                CreateCompanyWishRequest createWish = new CreateCompanyWishRequest(PreviewRecordActivity.this);
                request.execute(buildRecordParams(), createWish);
                request.setCallback(new RequestCallback() {
                    @Override
                    public void onSuccess(Map<String, Object> result) {
                        // The created Record is read from the "result" key of the response map and
                        // replaces the local one. That replaced copy is what the event carries to
                        // listeners.
                        record = (Record) result.get("result");
                        eventHelper.post("ACTION_CREATE_RECORD", new RecordAction(0, record));

                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(Map<String, Object> result) {
                        // On failure the activity stays open, so the user can submit again.
                        ToastUtil.showToast(getApplicationContext(), R.string.submit_fail);
                    }
                });
            }
        };

        DialogUtils.showConfirmDialog(this, "", "确定要提交？", confirmListener);
    }

    /**
     * company_id, company_name, type, attachment_ids and visit_type are always sent. The optional
     * keys are added only when set: a non-empty address or context, and a non-zero next_visitDate.
     * lat and lng are sent together or not at all; lat 0 with a non-zero lng leaves both out.
     */
    private Map<String, Object> buildRecordParams() {

        Map<String, Object> data = new HashMap<>();
        data.put("company_id", record.getCompany_id());
        data.put("company_name", record.getCompany_name());
        data.put("type", record.getType());
        data.put("attachment_ids", record.getAttachment_ids());
        data.put("visit_type", record.getVisit_type());
        if (StringUtils.isNotEmpty(record.getAddress())) {
            data.put("address", record.getAddress());
        }
        if (record.getNext_visitDate() != 0) {
            data.put("next_visitDate", record.getNext_visitDate());
        }
        if (record.getLat() != 0 && record.getLng() != 0) {
            data.put("lat", record.getLat());
            data.put("lng", record.getLng());
        }
        if (StringUtils.isNotEmpty(record.getContext())) {
            data.put("context", record.getContext());
        }

        return data;

    }

    /**
     * Each header flips its own flag, section visibility and arrow together. For example, the
     * first tap on more_info sees customerLayoutVisible false, so it rotates iv_arrow to 90, shows
     * customer_layout and sets the flag true; the next tap reverses all three.
     */
    @OnClick({R.id.more_info, R.id.count_info_layout})
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.count_info_layout:
                if (countLayoutVisible) {
                    rotateArrowDown(iv_arrow_2);
                    count_layout.setVisibility(View.GONE);
                    countLayoutVisible = false;
                } else {
                    rotateArrowUp(iv_arrow_2);
                    count_layout.setVisibility(View.VISIBLE);
                    countLayoutVisible = true;
                }
                break;

            case R.id.more_info:
                if (customerLayoutVisible) {
                    rotateArrowDown(iv_arrow);
                    customer_layout.setVisibility(View.GONE);
                    customerLayoutVisible = false;
                } else {
                    rotateArrowUp(iv_arrow);
                    customer_layout.setVisibility(View.VISIBLE);
                    customerLayoutVisible = true;
                }

                break;
        }
    }

    /**
     * The rotation targets an absolute angle of 90 degrees over 300 ms, so repeated taps never add
     * up beyond 90. rotateArrowDown goes back to exactly 0.
     */
    private void rotateArrowUp(ImageView arrow) {
        ViewCompat.animate(arrow).rotation(90).setDuration(300).setInterpolator(new DecelerateInterpolator()).start();

    }

    private void rotateArrowDown(ImageView arrow) {
        ViewCompat.animate(arrow).rotation(0).setDuration(300).setInterpolator(new DecelerateInterpolator()).start();
    }

    /**
     * Opens the full-screen image pager on every image URL in the adapter, starting at the tapped
     * grid position.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImagePagerActivity.startWithUrls(PreviewRecordActivity.this, imageAdapter.getImageUrls(), position);
    }
}
