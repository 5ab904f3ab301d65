/*
 * Connects RiskWarningDetailsActivity's view fields to its layout. bind looks up fifteen views by
 * id and casts each one to its field's type, and unbind clears the same fields. bind needs the
 * layout with these ids to be in place, and unbind drops the references so the activity holds no
 * views after teardown.
 */
package com.cs.insure.activity;

import butterknife.ButterKnife;

import com.cs.insure.R;

public class RiskWarningDetailsActivity$$ViewBinder<T extends RiskWarningDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The layout field is typed View, so it takes the found view without a cast; every other
        // field is cast to its declared widget type.
        target.layout = finder.findRequiredView(source, R.id.layout, "field 'layout'");
        // findRequiredView fails with the quoted field description when an id is missing, so each
        // id here must exist in the inflated layout.
        target.titleDetails = finder.castView(finder.findRequiredView(source, R.id.tv_title_detailsr, "field 'titleDetails'"), R.id.tv_title_detailsr, "field 'titleDetails'");
        target.publisher = finder.castView(finder.findRequiredView(source, R.id.publisher, "field 'publisher'"), R.id.publisher, "field 'publisher'");
        target.time = finder.castView(finder.findRequiredView(source, R.id.tv_time_detailsr, "field 'time'"), R.id.tv_time_detailsr, "field 'time'");
        target.content = finder.castView(finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
        target.gridView = finder.castView(finder.findRequiredView(source, R.id.gridview, "field 'gridView'"), R.id.gridview, "field 'gridView'");
        target.listView = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'listView'"), R.id.listview, "field 'listView'");
        target.layoutEnclosure = finder.castView(finder.findRequiredView(source, R.id.layout_enclosure, "field 'layoutEnclosure'"), R.id.layout_enclosure, "field 'layoutEnclosure'");
        target.layoutAudio = finder.castView(finder.findRequiredView(source, R.id.layout_audio, "field 'layoutAudio'"), R.id.layout_audio, "field 'layoutAudio'");
        target.layoutVideo = finder.castView(finder.findRequiredView(source, R.id.layout_video, "field 'layoutVideo'"), R.id.layout_video, "field 'layoutVideo'");
        target.layoutPhoto = finder.castView(finder.findRequiredView(source, R.id.layout_photo, "field 'layoutPhoto'"), R.id.layout_photo, "field 'layoutPhoto'");
        target.layoutDoc = finder.castView(finder.findRequiredView(source, R.id.layout_doc, "field 'layoutDoc'"), R.id.layout_doc, "field 'layoutDoc'");
        target.imgAudio = finder.castView(finder.findRequiredView(source, R.id.img_audio, "field 'imgAudio'"), R.id.img_audio, "field 'imgAudio'");
        target.tvAudio = finder.castView(finder.findRequiredView(source, R.id.tv_audio, "field 'tvAudio'"), R.id.tv_audio, "field 'tvAudio'");
        target.videoView = finder.castView(finder.findRequiredView(source, R.id.video_view, "field 'videoView'"), R.id.video_view, "field 'videoView'");
    }

    @Override
    public void unbind(T target) {
        target.layout = null;
        target.titleDetails = null;
        target.publisher = null;
        target.time = null;
        target.content = null;
        target.gridView = null;
        target.listView = null;
        target.layoutEnclosure = null;
        target.layoutAudio = null;
        target.layoutVideo = null;
        target.layoutPhoto = null;
        target.layoutDoc = null;
        target.imgAudio = null;
        target.tvAudio = null;
        target.videoView = null;
    }
}
