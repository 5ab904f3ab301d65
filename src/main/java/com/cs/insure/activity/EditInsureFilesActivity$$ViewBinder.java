package com.cs.insure.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class EditInsureFilesActivity$$ViewBinder<T extends EditInsureFilesActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.file_personnel, "field 'filePersonnel'");
    target.filePersonnel = finder.castView(view, R.id.file_personnel, "field 'filePersonnel'");
    view = finder.findRequiredView(source, R.id.file_credit, "field 'fileCredit'");
    target.fileCredit = finder.castView(view, R.id.file_credit, "field 'fileCredit'");
    view = finder.findRequiredView(source, R.id.file_insur, "field 'fileInsur'");
    target.fileInsur = finder.castView(view, R.id.file_insur, "field 'fileInsur'");
    view = finder.findRequiredView(source, R.id.file_full_insur, "field 'fileFullInsur'");
    target.fileFullInsur = finder.castView(view, R.id.file_full_insur, "field 'fileFullInsur'");
    view = finder.findRequiredView(source, R.id.file_social_security, "field 'fileSocialSecurity'");
    target.fileSocialSecurity = finder.castView(view, R.id.file_social_security, "field 'fileSocialSecurity'");
    view = finder.findRequiredView(source, R.id.file_invoice, "field 'fileInvoice'");
    target.fileInvoice = finder.castView(view, R.id.file_invoice, "field 'fileInvoice'");
    view = finder.findRequiredView(source, R.id.file_other, "field 'fileOther'");
    target.fileOther = finder.castView(view, R.id.file_other, "field 'fileOther'");
  }

  @Override public void unbind(T target) {
    target.filePersonnel = null;
    target.fileCredit = null;
    target.fileInsur = null;
    target.fileFullInsur = null;
    target.fileSocialSecurity = null;
    target.fileInvoice = null;
    target.fileOther = null;
  }
}
