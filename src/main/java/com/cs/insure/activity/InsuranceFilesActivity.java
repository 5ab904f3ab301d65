package com.cs.insure.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.util.DensityUtil2;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.adapter.AttachmentAdapter2;
import com.cs.insure.entity.AttachMent;
import com.cs.insure.entity.InsureOrgan;
import com.cs.insure.view.MyGridView;

import java.util.List;

/**
 * Insurance-office files of one policy: the business licence, the full-staff and social-security
 * lists, the seal, the people list, the invoice and other files, each group as an image grid.
 * Empty groups are left out.
 */
public class InsuranceFilesActivity extends BaseToolbarActivity {

    @Bind(R.id.container)
    LinearLayout container;
    @Bind(R.id.empty_view)
    View emptyView;
    @Bind(R.id.empty_text)
    TextView emptyText;

    private InsureOrgan insureOrgan;

    public static void start(Activity activity, InsureOrgan insureOrgan) {
        Intent intent = new Intent(activity, InsuranceFilesActivity.class);
        intent.putExtra("insureOrgan", insureOrgan);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_files);
        setToolbarConfig(new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle(getString(R.string.insurance_office_files)));
        insureOrgan = getIntent().getParcelableExtra("insureOrgan");
        showFiles();
    }

    private void showFiles() {
        int groups = 0;
        if (insureOrgan != null) {
            groups += addGroup("营业执照", insureOrgan.getBusinessAttachment());
            groups += addGroup("全员名单", insureOrgan.getFullAttachment());
            groups += addGroup("社保证明", insureOrgan.getSocialAttachment());
            groups += addGroup("公章", insureOrgan.getSealAttachment());
            groups += addGroup("人员名单", insureOrgan.getPeopleAttachment());
            groups += addGroup("发票", insureOrgan.getInvoiceAttachment());
            groups += addGroup("其他", insureOrgan.getOtherAttachment());
        }
        if (groups == 0) {
            emptyView.setVisibility(View.VISIBLE);
            emptyText.setText(R.string.no_data);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Adds a title and a grid for a non-empty group and returns 1, or returns 0 and adds nothing.
     */
    private int addGroup(String title, List<AttachMent> attachments) {
        if (!StringUtils.isNotEmpty(attachments)) {
            return 0;
        }
        int padding = DensityUtil2.dp2px(this, 12);
        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setTextColor(ContextCompat.getColor(this, R.color.font_1));
        titleView.setPadding(padding, padding, padding, padding / 2);
        container.addView(titleView);

        MyGridView gridView = new MyGridView(this);
        gridView.setNumColumns(4);
        gridView.setPadding(padding, 0, padding, padding);
        AttachmentAdapter2 adapter = new AttachmentAdapter2(this);
        gridView.setAdapter(adapter);
        adapter.setItems(attachments);
        container.addView(gridView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return 1;
    }
}
