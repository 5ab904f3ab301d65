/*
 * Shows a grid of image attachments that ends with a placeholder "add" cell. Tapping the
 * placeholder opens the photo picker with the current attachments preselected, and tapping an
 * image opens a pager over all paths. The hosting Activity must call setCode and forward its
 * onActivityResult here. Returned photos that have no attachment id yet become attachments, their
 * existing files are uploaded, and each uploaded attachment gets its local path back and is
 * inserted at the front. Counts given to ImageNumListener are the adapter count minus one, leaving
 * out the placeholder.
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
import com.cs.insure.adapter.AttachmentAdapter2;
import com.cs.insure.entity.AttachMent;
import com.cs.insure.request.UploadAttachmentRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.entity.Photo;

public class PhotoPickerView extends LinearLayout implements View.OnClickListener, AdapterView.OnItemClickListener, AttachmentAdapter2.DeleteListener {
    private MyGridView imageGrid;
    /**
     * Passed to the picker as its photo limit; stays 4 unless setCount changes it before the
     * picker opens.
     */
    private int maxCount = 4;
    /**
     * Zero until setCode runs; onActivityResult ignores any result whose code differs.
     */
    private int requestCode;
    /**
     * Receives the image count after each upload result and each confirmed deletion.
     */
    public interface ImageNumListener {
        void onCountChanged(int count);
    }
    public ImageNumListener imageNumListener = null;
    public void setImageNumListener(ImageNumListener imageNumListener){
        this.imageNumListener=imageNumListener;
    }

    /**
     * Must be an Activity for openPicker, which casts it; any other context type throws
     * ClassCastException there.
     */
    private Context context;

    private AttachmentAdapter2 adapter;

    public PhotoPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public PhotoPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public PhotoPickerView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public void setCount(int max) {
        this.maxCount = max;
    }

    /**
     * Inflates the layout into this view and routes grid taps and adapter delete requests back
     * here. It then appends the placeholder, so a new view shows only the add cell.
     */
    private void initView() {
        View view = View.inflate(context, R.layout.layout_photo_picker, this);
        imageGrid = (MyGridView) view.findViewById(R.id.image_grid);

        adapter = new AttachmentAdapter2(context);
        imageGrid.setAdapter(adapter);
        adapter.setDeleteListener(this);
        imageGrid.setOnItemClickListener(this);
        addPlaceholder();
        if (imageNumListener != null) {
            imageNumListener.onCountChanged(adapter.getCount() - 1);
        }
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An item without an attachment id, such as the placeholder, opens the picker. Any other
        // item opens the pager at the tapped position, which assumes getPaths lines up with the
        // adapter positions.
        if (adapter.getItem(position).getAttachment_id() == null) {
            openPicker(adapter.getUploadedAttachments());
        } else {
            ImagePagerActivity.startWithUrls(view.getContext(), adapter.getPaths(), position);
        }
    }

    @Override
    public void onItemDelete(final int position, AttachMent attachment) {
        // Removal waits for confirmation; position is final so the dialog callback removes the
        // item that was tapped.
        DialogUtils.showConfirmDialog(context, "", context.getString(R.string.dialog_delete_image), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.removeItem(position);
                if (imageNumListener != null) {
                    imageNumListener.onCountChanged(adapter.getCount() - 1);
                }
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * 当被上传成功的数据转换成 attachment 后，加载其更新到 adapter里
     */
    private void onUploadSuccess(List<AttachMent> uploadedAttchmentDatas, Map<String, Object> params) {
        if (uploadedAttchmentDatas != null) {
            for (AttachMent attachment : uploadedAttchmentDatas) {
                String field = attachment.getField();
                // The field of each returned attachment is the key it was sent under, for example
                // "image0", so its path becomes that local file's absolute path.
                attachment.setPath(((File) params.get(field)).getAbsolutePath());

                // Inserting at index 0 keeps the placeholder last; a result list [a, b] ends up as
                // [b, a, …, placeholder].
                adapter.addItem(0, attachment);
            }

            adapter.notifyDataSetChanged();
        }
        // Runs even when the result list is null, reporting the unchanged count.
        if (imageNumListener != null) {
            imageNumListener.onCountChanged(adapter.getCount() - 1);
        }
    }

    /**
     * The picker's result returns to the host Activity under requestCode, with camera and GIFs on
     * and preview off.
     */
    private void openPicker(List<AttachMent> selectedAttachMents) {
        PhotoPicker.builder()
                .setPhotoCount(maxCount)
                .setSelected(toPhotos(selectedAttachMents))
                .setShowCamera(true)
                .setShowGif(true)
                .setPreviewEnabled(false)
                .start((Activity) context, requestCode);
    }

    /**
     * Photos built from attachments that have an id get id 1, and the rest get id 0. toAttachments
     * later keeps only id 0 photos, so images that are already uploaded are not sent again. If the
     * list fails isNotEmpty, the result is an empty list.
     */
    private ArrayList<Photo> toPhotos(List<AttachMent> selectedAttachMents) {
        ArrayList<Photo> photos = new ArrayList<>();
        if (StringUtils.isNotEmpty(selectedAttachMents)) {
            int len = selectedAttachMents.size();
            for (int i = 0; i < len; i++) {
                AttachMent attachment = selectedAttachMents.get(i);
                Photo photo = new Photo();
                photo.setPath(attachment.getPath());
                photo.setId(attachment.getAttachment_id() != null ? 1 : 0);
                photos.add(photo);
            }
        }

        return photos;
    }

    /**
     * The placeholder has a null path and no attachment id and goes at the current end of the
     * adapter.
     */
    private void addPlaceholder() {
        int itemSize = adapter.getCount();
        AttachMent placeHolder = createAttachment(null);
        adapter.addItem(itemSize, placeHolder);
        adapter.notifyDataSetChanged();
    }


    /**
     * Nothing is sent and the listener is not called when no id 0 photo remains.
     */
    private void uploadSelected(ArrayList<Photo> photos) {
        List<AttachMent> attachMents = toAttachments(photos);
        if (StringUtils.isNotEmpty(attachMents)) {
            // Kept final so the success callback can map the returned fields back to the local
            // files.
            final Map<String, Object> params = buildFileMap(attachMents);
            DataRequest request = new DataRequest(context);

            LoadingHandler.LoadingConfig config = new LoadingHandler.LoadingConfig()
                    .setShowLoading(true);
            request.setLoadingConfig(config);

            request.setRequest(params, new UploadAttachmentRequest(context));
            request.execute(new RequestCallback() {
                @Override
                public void onSuccess(Map<String, Object> map) {
                    // The response's "result" entry is cast unchecked to a list of attachments.
                    List<AttachMent> attachments = (List<AttachMent>) map.get("result");
                    onUploadSuccess(attachments, params);
                }

                @Override
                public void onFailure(Map<String, Object> map) {
                    ToastUtil.show(getContext(), "上传失败！");
                }
            });
        }
    }

    private List<AttachMent> toAttachments(ArrayList<Photo> photos) {
        List<AttachMent> attachments = new ArrayList<>();
        if (StringUtils.isNotEmpty(photos)) {
            int len = photos.size();
            for (int i = 0; i < len; i++) {
                Photo photo = photos.get(i);
                if (photo.getId() == 0) {
                    attachments.add(createAttachment(photo.getPath()));
                }
            }
        }
        return attachments;
    }

    /**
     * Keys use the index in the attachments list, so a missing file leaves a gap. With three paths
     * where the second file is missing, the keys are image0 and image2.
     */
    private Map<String, Object> buildFileMap(List<AttachMent> attachments) {
        Map<String, Object> fileMap = new HashMap<>();
        if (StringUtils.isNotEmpty(attachments)) {
            int len = attachments.size();
            for (int i = 0; i < len; i++) {
                AttachMent attachment = attachments.get(i);
                File file = new File(attachment.getPath());
                if (file.exists()) {
                    fileMap.put("image" + i, file);
                }
            }
        }
        return fileMap;
    }

    /**
     * 选择的照片转换成 attachment 对象
     */
    private AttachMent createAttachment(String url) {
        AttachMent attachment = new AttachMent();
        attachment.setPath(url);
        attachment.setStatus(0);
        attachment.setName(StringUtils.getFileName(url));

        return attachment;
    }

    /**
     * Activity 传递回来的 Photo 列表
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent or a different request code is ignored. Otherwise the photos are read from
        // the SELECTED_PHOTOS extra.
        if (requestCode == this.requestCode && data != null) {
            ArrayList<Photo> photos = data.getParcelableArrayListExtra("SELECTED_PHOTOS");
            uploadSelected(photos);
        }
    }

    public AttachmentAdapter2 getImagesAdapter() {
        return adapter;
    }

    //  Activity 调用 pickerView.onActivityResult 好获取结果。这里设置一个 id, 用来最后在其内部判断是否合法。
    public void setCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * A null list keeps the current items. With setFinish true no placeholder is appended, so no
     * add cell is shown.
     */
    public void setAttachments(List<AttachMent> attachments, boolean setFinish) {
        if (attachments != null) {
            adapter.setItems(attachments);
            adapter.notifyDataSetChanged();
        }
        //  如果没有未添加完成的 placeholder，那么加一个
        if (!setFinish) {
            addPlaceholder();
        }
    }
}
