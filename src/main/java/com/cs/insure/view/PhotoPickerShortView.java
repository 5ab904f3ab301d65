/*
 * Shows attachments in a grid whose last cell is a placeholder attachment with no id that acts as
 * the add button. Tapping the placeholder opens PhotoPicker for up to maxCount photos; tapping a
 * real image opens ImagePagerActivity. The host Activity must pass its result to onActivityResult.
 * That uploads only newly picked photos and inserts the returned attachments at the front, keeping
 * the placeholder last. Counts sent to imageNumListener subtract one for the placeholder.
 */
package com.cs.insure.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.loading.LoadingHandler;
import com.cs.common.util.DialogUtils;
import com.cs.common.util.StringUtils;
import com.cs.common.util.ToastUtil;
import com.cs.common.view.ImagePagerActivity;
import com.cs.insure.R;
import com.cs.insure.adapter.AttachmentLimitAdapter;
import com.cs.insure.entity.AttachMent;
import com.cs.insure.request.UploadAttachmentRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.entity.Photo;

public class PhotoPickerShortView extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener, AttachmentLimitAdapter.DeleteListener {

    public PhotoPickerView.ImageNumListener imageNumListener;
    private MyGridView imageGrid;
    private AttachmentLimitAdapter imageAdapter;
    private Context context;
    /**
     * Must match the request code the host Activity passes to onActivityResult, or picker results
     * are ignored.
     */
    private int requestCode;
    private int maxCount = 1;

    public PhotoPickerShortView(Context context) {
        // the two-argument constructor already initializes the view
        this(context, null);
    }

    public PhotoPickerShortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public PhotoPickerShortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void setCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * Also tells the adapter how many cells to show.
     */
    public void setCount(int count) {
        this.maxCount = count;
        imageAdapter.setVisibleCount(count);
    }

    public void setImageNumListener(PhotoPickerView.ImageNumListener imageNumListener) {
        this.imageNumListener = imageNumListener;
    }


    private void initView() {
        View.inflate(context, R.layout.layout_photo_picker_short, this);
        imageGrid = (MyGridView) this.findViewById(R.id.image_grid);

        imageAdapter = new AttachmentLimitAdapter(context);
        imageGrid.setAdapter(imageAdapter);
        imageAdapter.setDeleteListener(this);
        imageGrid.setOnItemClickListener(this);
        addAddButton();
        if (imageNumListener != null)
            imageNumListener.onCountChanged(imageAdapter.getCount() - 1);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null attachment id marks the add placeholder. With maxCount 3 and two images the
        // placeholder sits at position 2 and opens the picker; with three images it sits at 3 and
        // the tap is ignored.
        if (imageAdapter.getItem(position).getAttachment_id() == null) {
            if (position < maxCount) {
                // The current attachments, placeholder included, are passed as the picker's
                // preselected photos.
                openPhotoPicker((List) imageAdapter.getAttachments());
            }
        } else {

            ImagePagerActivity.start(view.getContext(), imageAdapter.getImageUrls(), position);
        }
    }

    @Override
    public void onItemDelete(final int position, AttachMent attachment) {
        // Removal waits for the user to confirm in the dialog.
        DialogUtils.showConfirmDialog(context, "", context.getString(R.string.dialog_delete_image), new OnClickListener() {
            @Override
            public void onClick(View v) {
                imageAdapter.remove(position);
                if (imageNumListener != null)
                    imageNumListener.onCountChanged(imageAdapter.getCount() - 1);
                imageAdapter.notifyDataSetChanged();

            }
        });
    }


    private void openPhotoPicker(List<AttachMent> attachments) {
        ArrayList<Photo> photos = toPhotos(attachments);
        // Casts context to Activity, so this view must be created with an Activity context. The
        // picked photos come back through the host's onActivityResult under requestCode.
        PhotoPicker.builder().setPhotoCount(maxCount).setSelected(photos).setShowCamera(true).setShowGif(true).setPreviewEnabled(false).start((Activity) context, requestCode);
    }


    /**
     * Already uploaded attachments, those with an id, get photo id 1 and local ones 0;
     * toAttachments later uses this to upload only photos with id 0.
     */
    private ArrayList<Photo> toPhotos(List<AttachMent> attachments) {
        ArrayList<Photo> photos = new ArrayList<>();
        if (StringUtils.isNotEmpty(attachments)) {
            for (AttachMent attachment : attachments) {
                Photo photo = new Photo();
                photo.setPath(attachment.getPath());
                photo.setId(attachment.getAttachment_id() != null ? 1 : 0);
                photos.add(photo);
            }
        }

        return photos;
    }

    private void addAddButton() {
        AttachMent attachMent = createAttachment(null);
        imageAdapter.add(imageAdapter.getCount(), attachMent);
        imageAdapter.notifyDataSetChanged();
    }

    private void uploadImages(ArrayList<Photo> photos) {
        List<AttachMent> attachMents = toAttachments(photos);
        // No request is made when none of the picked photos are new.
        if (StringUtils.isNotEmpty(attachMents)) {
            final Map<String, Object> uploadMap = buildUploadMap(attachMents);
            DataRequest request = new DataRequest(context);
            request.setLoadingConfig(new LoadingHandler.LoadingConfig().setShowLoading(true));
            request.setRequest(uploadMap, new UploadAttachmentRequest(context));
            request.execute(new RequestCallback() {
                @Override
                public void onSuccess(Map<String, Object> data) {
                    // The uploaded attachments come back under the result key; uploadMap is kept
                    // so their local files can be matched.
                    List<AttachMent> result = (List<AttachMent>) data.get("result");
                    applyUploadResults(result, uploadMap);
                }

                @Override
                public void onFailure(Map<String, Object> data) {
                    // On failure only a toast is shown and nothing is added to the grid.
                    ToastUtil.show(getContext(), "\u4e0a\u4f20\u5931\u8d25\uff01");

                }
            });
        }

    }

    /**
     * Each returned attachment's field names its key in the upload map, such as image0, and that
     * File supplies the local path. Inserting at index 0 keeps the placeholder last. The count is
     * reported even when result is null.
     */
    private void applyUploadResults(List<AttachMent> result, Map<String, Object> data) {
        if (result != null) {
            for (AttachMent attachment : result) {
                File file = (File) data.get(attachment.getField());
                attachment.setPath(file.getAbsolutePath());
                imageAdapter.add(0, attachment);
            }
            imageAdapter.notifyDataSetChanged();
        }

        if (imageNumListener != null)
            imageNumListener.onCountChanged(imageAdapter.getCount() - 1);
    }

    private List<AttachMent> toAttachments(ArrayList<Photo> photos) {
        List<AttachMent> attachments = new ArrayList<>();
        if (StringUtils.isNotEmpty(photos)) {
            for (int i = 0, size = photos.size(); i < size; i++) {
                Photo photo = photos.get(i);
                if (photo.getId() == 0) {

                    AttachMent attachment = createAttachment(photo.getPath());

                    attachments.add(attachment);
                }
            }
        }
        return attachments;
    }

    /**
     * Keys follow the list index and files that do not exist are skipped, so keys can have gaps:
     * if only files 0 and 2 exist the map holds image0 and image2.
     */
    private Map<String, Object> buildUploadMap(List<AttachMent> attachments) {

        Map<String, Object> map = new HashMap<>();
        if (StringUtils.isNotEmpty(attachments)) {
            for (int i = 0, size = attachments.size(); i < size; i++) {
                AttachMent attachment = attachments.get(i);
                File file = new File(attachment.getPath());
                if (file.exists()) {
                    map.put("image" + i, file);
                }
            }
        }

        return map;
    }

    /**
     * Status 0 and no id; with a null path this is the add placeholder.
     */
    private AttachMent createAttachment(String path) {
        AttachMent attachment = new AttachMent();
        attachment.setPath(path);
        attachment.setStatus(0);
        attachment.setName(StringUtils.getFileName(path));
        return attachment;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores other request codes and a missing intent; the selection is read from the
        // SELECTED_PHOTOS extra.
        if (requestCode == this.requestCode && data != null) {
            uploadImages(data.getParcelableArrayListExtra("SELECTED_PHOTOS"));
        }
    }

    public AttachmentLimitAdapter getImagesShortAdapter() {
        return imageAdapter;
    }

    /**
     * Adds the given attachments to the adapter. When addRequired is false the add placeholder is
     * appended after them; when true no placeholder is added here.
     */
    public void setImages(List<AttachMent> attachments, boolean addRequired) {


        if (attachments != null) {
            imageAdapter.addAttachments(attachments);
            imageAdapter.notifyDataSetChanged();
        }

        if (!addRequired) {
            addAddButton();
        }

    }

}
