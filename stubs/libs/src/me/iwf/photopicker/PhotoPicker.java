// Stand-in for PhotoPicker (me.iwf.photopicker, the app's fork), written for this app.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import me.iwf.photopicker.entity.Photo;

/**
 * Entry point of the picker: PhotoPicker.builder()...start(activity, requestCode). The chosen
 * photos come back to onActivityResult as the Parcelable list KEY_SELECTED_PHOTOS.
 */
public class PhotoPicker {
    public static final int REQUEST_CODE = 233;
    /** Request code of the single-path result (see setSinglePathResult). */
    public static final int PATH_REQUEST_CODE = 101;

    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    public static final String KEY_CAMERA_PATH = "CAMEAR_PATH";

    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_SHOW_CAMERA = "SHOW_CAMERA";
    static final String EXTRA_SHOW_GIF = "SHOW_GIF";
    static final String EXTRA_PREVIEW_ENABLED = "PREVIEW_ENABLED";
    static final String EXTRA_SINGLE_PATH = "SINGLE_PATH";
    static final String EXTRA_ORIGINAL_PHOTOS = "ORIGINAL_PHOTOS";

    public static PhotoPickerBuilder builder() {
        return new PhotoPickerBuilder();
    }

    public static class PhotoPickerBuilder {
        private int photoCount = 9;
        private boolean showCamera = true;
        private boolean showGif;
        private boolean previewEnabled = true;
        private boolean singlePathResult;
        private ArrayList<Photo> selected;

        public PhotoPickerBuilder setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
            return this;
        }

        /** Photos shown as already chosen; they stay in the result with the ids they carry. */
        public PhotoPickerBuilder setSelected(ArrayList<Photo> selected) {
            this.selected = selected;
            return this;
        }

        public PhotoPickerBuilder setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        public PhotoPickerBuilder setShowGif(boolean showGif) {
            this.showGif = showGif;
            return this;
        }

        public PhotoPickerBuilder setPreviewEnabled(boolean previewEnabled) {
            this.previewEnabled = previewEnabled;
            return this;
        }

        /**
         * The fork's option for a single photo: the first photo picked (or taken) ends the picker
         * at once and its path also comes back as the string KEY_CAMERA_PATH; start(Activity) then
         * uses PATH_REQUEST_CODE.
         */
        public PhotoPickerBuilder setSinglePathResult(boolean singlePathResult) {
            this.singlePathResult = singlePathResult;
            return this;
        }

        public Intent getIntent(Context context) {
            Intent intent = new Intent(context, PhotoPickerActivity.class);
            intent.putExtra(EXTRA_MAX_COUNT, photoCount);
            intent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
            intent.putExtra(EXTRA_SHOW_GIF, showGif);
            intent.putExtra(EXTRA_PREVIEW_ENABLED, previewEnabled);
            intent.putExtra(EXTRA_SINGLE_PATH, singlePathResult);
            if (selected != null) {
                intent.putParcelableArrayListExtra(EXTRA_ORIGINAL_PHOTOS, selected);
            }
            return intent;
        }

        public void start(Activity activity) {
            start(activity, singlePathResult ? PATH_REQUEST_CODE : REQUEST_CODE);
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(getIntent(activity), requestCode);
        }
    }
}
