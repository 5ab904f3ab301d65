/*
 * Ties RuleInfoActivity's list, title text and status image to views by id in bind, failing if any
 * id is missing, and clears those three fields in unbind.
 */
package com.cs.insure.activity;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class RuleInfoActivity$$ViewBinder<T extends RuleInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.recyclerview = finder.castView(finder.findRequiredView(source, R.id.recyclerview_rule, "field 'recyclerview'"), R.id.recyclerview_rule, "field 'recyclerview'");
        target.title = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'title'"), R.id.tv_title, "field 'title'");
        target.img = finder.castView(finder.findRequiredView(source, R.id.iv_image, "field 'img'"), R.id.iv_image, "field 'img'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerview = null;
        target.title = null;
        target.img = null;
    }
}
