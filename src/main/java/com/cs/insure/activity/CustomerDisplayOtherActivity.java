/*
 * Shows registration and contact details of one organization passed in as an Organ extra, and
 * opens its file editor when the file row is tapped. onCreate sets the layout and then calls
 * applyConfig. applyConfig sets the toolbar from the title extra and fills the fields from the
 * Organ's addon. Each missing or empty value is shown as the unknown string resource.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.util.StringUtils;
import com.cs.insure.R;
import com.cs.insure.entity.Organ;
import com.cs.insure.view.customview.PhoneView;

public class CustomerDisplayOtherActivity extends BaseToolbarActivity {
    @Bind(R.id.code)
    TextView believeCode;
    @Bind(R.id.legal_person)
    TextView legalPerson;
    @Bind(R.id.legal_phone)
    PhoneView legalPhone;
    @Bind(R.id.principal)
    TextView principal;
    @Bind(R.id.principal_phone)
    PhoneView principalPhone;
    @Bind(R.id.item_file)
    TextView itemFile;

    // 企业或机构信息
    private Organ organ;

    /**
     * The title extra becomes the toolbar title; the Organ is read back in applyConfig and kept
     * for toFile.
     */
    public static void start(Context context, Organ organ, String title) {
        Intent intent = new Intent(context, CustomerDisplayOtherActivity.class);
        intent.putExtra("organ", organ);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_display_other);
        applyConfig();
    }

    private void applyConfig() {
        setToolbarConfig(new ToolbarConfig().setTitle(getIntent().getStringExtra("title"))
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp));
        organ = getIntent().getParcelableExtra("organ");
        // Without an addon, the fields keep whatever text the layout gives them.
        if (organ.getAddon() != null) {
            Organ.Addon addon = organ.getAddon();
            believeCode.setText(textOrUnknown(addon.getRegister()));
            legalPerson.setText(textOrUnknown(addon.getLegalPerson()));
            legalPhone.setTextValue(textOrUnknown(addon.getLegalPhone()));
            principal.setText(textOrUnknown(addon.getSafetyPerson()));
            principalPhone.setTextValue(textOrUnknown(addon.getSafetyPhone()));
        }
    }

    private String textOrUnknown(String value) {
        // A value that StringUtils.isNotEmpty rejects is replaced by the localized unknown label;
        // anything else is returned as is.
        if (!StringUtils.isNotEmpty(value)) {
            return getString(R.string.unknown);
        }
        return value;
    }

    @OnClick(R.id.item_file)
    public void toFile() {
        EditInsureFilesActivity.start(this, organ);
    }
}
