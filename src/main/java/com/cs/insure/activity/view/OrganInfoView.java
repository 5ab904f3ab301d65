/*
 * Shows an organization's details as rows in a white vertical block. Construction inflates the
 * layout into the view itself and has ButterKnife fill the annotated fields, which bindOrgan then
 * fills from an Organ and its addon. The colour setters take colour resource ids and resolve them
 * through the view's context.
 */
package com.cs.insure.activity.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cs.commonview.form.DetailLineView;
import com.cs.commonview.form.DetailTitleView;
import com.cs.insure.R;
import com.cs.insure.entity.Organ;

/**
 * 机构信息视图
 */

public class OrganInfoView extends LinearLayout {

  @Bind(R.id.title) DetailTitleView title;
  @Bind(R.id.final_score) TextView finalScore;
  @Bind(R.id.level) DetailLineView level;
  @Bind(R.id.grid) DetailLineView grid;
  @Bind(R.id.type) DetailLineView type;
  @Bind(R.id.industrial) DetailLineView industrial;
  @Bind(R.id.legal_person) DetailLineView legalPerson;
  @Bind(R.id.legal_phone) DetailLineView legalPhone;
  @Bind(R.id.principal) DetailLineView principal;
  @Bind(R.id.principal_phone) DetailLineView principalPhone;
  @Bind(R.id.address) DetailLineView address;

  public OrganInfoView(Context context) {
    this(context, null);
  }

  public OrganInfoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.initView(context);
  }

  private void initView(Context context) {
    // With this as the root, inflate attaches the layout and returns this view, so binding looks
    // up the ids inside this view.
    View child = inflate(context, R.layout.layout_customers_info, this);
    ButterKnife.bind(this, child);

    // Sets a white background over whatever the layout itself sets.
    setBackgroundResource(R.color.white);
  }

  public void bindOrgan(Organ organ) {
    // A null organ changes nothing; a null addon updates only the title and grid rows and leaves
    // the others as they were.
    if (organ != null) {
      title.setValue(organ.getOrganName());
      grid.setValue(organ.getGridName());
      if (organ.getAddon() != null) {
        Organ.Addon addon = organ.getAddon();
        // Addon values map onto rows as named: register fills industrial, insurPhone fills
        // legalPhone and insurPerson fills legalPerson.
        type.setValue(addon.getTypeName());
        industrial.setValue(addon.getRegister());
        legalPhone.setValue(addon.getInsurPhone());
        legalPerson.setValue(addon.getInsurPerson());
        address.setValue(addon.getAddress());
      }
    }
  }

  public void setTitleTextSize(float size) {
  }

  public void setTitleTextColor(int titleTextColor) {
    // titleTextColor is a colour resource id, not a colour value, because ContextCompat.getColor
    // resolves it.
    title.setValueColor(ContextCompat.getColor(getContext(), titleTextColor));
  }

  public void setTextSizes(float size) {

  }

  public void setTextColors(int mTextColor) {

    // Also takes a colour resource id; it recolours the six rows bindOrgan fills below the title,
    // and the title keeps its colour.
    grid.setValueColor(ContextCompat.getColor(getContext(), mTextColor));
    type.setValueColor(ContextCompat.getColor(getContext(), mTextColor));
    industrial.setValueColor(ContextCompat.getColor(getContext(), mTextColor));
    legalPhone.setValueColor(ContextCompat.getColor(getContext(), mTextColor));
    legalPerson.setValueColor(ContextCompat.getColor(getContext(), mTextColor));
    address.setValueColor(ContextCompat.getColor(getContext(), mTextColor));
  }
}
