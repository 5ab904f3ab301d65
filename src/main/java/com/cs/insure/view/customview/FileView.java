/*
 * A widget for one attachment. An image attachment is shown as a thumbnail with a delete icon; any
 * other type is shown as its name with a separate delete icon. Tapping an empty thumbnail opens a
 * photo picker. The host activity must pass its result back through onActivityResult with the same
 * request code. The picked photos are then uploaded, and each attachment the server returns is
 * shown and reported to OnDataChangeListener. Tapping a file name opens the file if a local copy
 * exists, and otherwise starts a download.
 */
package com.cs.insure.view.customview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cs.android.download.FileDownloader;
import com.cs.common.loading.DataRequest;
import com.cs.common.callback.DownloadCallback;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.LoadingHandler;
import com.cs.common.util.FileOpener;
import com.cs.common.util.ImageLoader;
import com.cs.common.util.StringUtils;
import com.cs.common.util.ToastUtil;
import com.cs.common.view.ImagePagerActivity;
import com.cs.insure.AppConstants;
import com.cs.insure.R;
import com.cs.insure.app.App;
import com.cs.insure.entity.AttachMent;
import com.cs.insure.request.UploadAttachmentRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.entity.Photo;

/**
 * @Description 文件view
 */

public class FileView extends LinearLayout implements View.OnClickListener {
    private Context context;
    @Bind(R.id.iv_layout) RelativeLayout iv_layout;
    @Bind(R.id.image) ImageView imageView;// 图片显示
    @Bind(R.id.delete_iv) ImageView iVdelete;
    @Bind(R.id.tv_layout) LinearLayout tv_layout;
    @Bind(R.id.textview) TextView textView;// 文件显示
    @Bind(R.id.delete_tv) ImageView tVdelete;
    private AttachMent attachment;
    /**
     * Maximum number of photos the picker allows; change it with setCount.
     */
    private int count = 4;
    /**
     * Request code given to the picker and checked again in onActivityResult. Both
     * setAttatchment(attachment, code) and setCode set it.
     */
    private int code;

    public FileView(Context context) {
        this(context, null);
    }

    public FileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflating and binding must happen before setClickListeners, because the listeners are
        // attached to the bound fields, which are null until then.
        injectViews();
        setClickListeners();
    }

    private void injectViews() {
        View view = inflate(context, R.layout.layout_file_view, this);
        ButterKnife.bind(this, view);
    }

    private void setClickListeners() {
        iVdelete.setOnClickListener(this);
        imageView.setOnClickListener(this);

        tVdelete.setOnClickListener(this);
        textView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.delete_iv:
                // Clearing Glide cancels any pending load, so a late result cannot replace the
                // placeholder image.
                Glide.clear(imageView);
                imageView.setImageResource(R.drawable.add_picture);
                attachment = null;
                iVdelete.setVisibility(View.GONE);
                // The listener gets changed=true only when a tag is present, which
                // setAttatchment(attachment, code) sets. Otherwise it gets false.
                if (listener != null && getTag() != null) {
                    listener.onDataChange(true, attachment);
                } else if (listener != null) {
                    listener.onDataChange(false, attachment);
                }
                break;
            case R.id.delete_tv:

                attachment = null;
                // Removing a file switches back to the image slot so a new picture can be picked
                // there.
                iv_layout.setVisibility(View.VISIBLE);
                tv_layout.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onDataChange(true, attachment);
                }
                break;
            case R.id.image:
                // 打开大图
                if (attachment != null) {
                    // With an attachment, the tap opens the large image viewer. Without one, it
                    // opens the picker.
                    ImagePagerActivity.startWithUrl(context, attachment.getAttachment_path());
                } else {
                    openPhotoPicker();
                }
                break;
            case R.id.textview:
                // 打开文件
                openAttachment();
                break;
        }
    }

    public void setAttatchment(AttachMent attachment, int code) {
        this.code = code;
        // The tag is set only if no tag exists yet, so an existing tag is kept. Its presence
        // controls the changed flag when an image is deleted.
        if (getTag() == null) {
            this.setTag(true);
        }
        setAttatchment(attachment);
    }

    public void setAttatchment(AttachMent attachment) {

        this.attachment = attachment;
        // A null attachment clears the field but leaves the visible slots and image unchanged.
        if (this.attachment != null) {
            // Attachments of type 1 go in the image slot with its delete icon. Every other type is
            // shown by name in the text slot.
            if(attachment.getAttachment_type() == 1){
                iv_layout.setVisibility(View.VISIBLE);
                iVdelete.setVisibility(View.VISIBLE);
                tv_layout.setVisibility(View.GONE);
                ImageLoader.load(App.getInstance().getApplicationContext(), imageView, attachment.getAttachment_path());
            }else{
                iv_layout.setVisibility(View.GONE);
                tv_layout.setVisibility(View.VISIBLE);
                textView.setText(attachment.getName());
            }
        }
    }

    public void setDeleteVisible(int visible){
        tVdelete.setVisibility(visible);
    }

    public AttachMent getAttatchment() {
        return attachment;
    }

    public String getAttatchmentId() {
        // Returns "-1" when no attachment is set.
        return attachment != null ? attachment.getAttachment_id() : "-1";
    }
    private OnDataChangeListener listener;

    public void setOnDataChangeListener(OnDataChangeListener listener) {
        this.listener = listener;
    }

    public interface OnDataChangeListener {
        void onDataChange(boolean changed, AttachMent attachment);
    }

    private void openPhotoPicker() {
        // The cast means context must be an Activity. The result comes back to that activity's
        // onActivityResult with code as the request code.
        me.iwf.photopicker.PhotoPicker.builder().
            setPhotoCount(count).
            setShowCamera(true).
            setShowGif(true).
            setPreviewEnabled(false).
            start((Activity)context, code);
    }

    /**
    * @Description 打开文件
     */
    public void openAttachment() {
        // 已下载就直接打开文件,否则下载
        String[] filePath = StringUtils.split(attachment.getAttachment_path(), "|");
        // getLocalPath maps the remote path to a local file, and whether that file exists decides
        // between opening it and downloading it.
        FileDownloader downloader = new FileDownloader(context);
        // The attachment path can hold several parts separated by "|", and only the first is used.
        // For example, "a.pdf|x" gives "a.pdf".
        final String remotePath = filePath[0];
        final String localPath = downloader.getLocalPath(remotePath);
        File file = new File(localPath);
        if(!file.exists()){
            ToastUtil.show(getContext(), R.string.down_office_downing);
            downloader.load(remotePath, new DownloadCallback() {
                @Override
                public void onLoadProgress(int progress, int total) {
                }
                @Override
                public void onLoadSuccess(String path) {
                    // A successful download only shows a message; the file opens on the next tap,
                    // once it exists locally.
                    Toast.makeText(context, R.string.down_office_success, Toast.LENGTH_SHORT).show();
                }
                @Override
                public void onLoadFail(String url) {
                    ToastUtil.show(getContext(), R.string.down_error);
                }
            });
        }else{
            openFile(localPath);
        }
    }
    public void openFile(String localPath){
        FileOpener.open(context, AppConstants.fileProviderAuthority, localPath);
    }


    /** ******************************* 照片 上传 ****************************************** */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with a different request code, or with no data, are ignored.
        if (requestCode == code && data != null) {

            ArrayList<Photo> photos = data.getParcelableArrayListExtra("SELECTED_PHOTOS");

            uploadPhotos(photos);

        }
    }


    /** ********************************** create attachment ************************************** */
    private void uploadPhotos(ArrayList<Photo> photos) {
        List<AttachMent> attachMents = toAttachments(photos);
        // An upload is sent only if at least one photo was turned into an attachment.
        if (StringUtils.isNotEmpty(attachMents)) {

            final Map<String, Object> params = buildFileParts(attachMents);

            DataRequest request = new DataRequest(context);
            request.setLoadingConfig(new LoadingHandler.LoadingConfig().setShowLoading(true));
            request.execute(params, new UploadAttachmentRequest(context));
            request.setCallback(new RequestCallback() {
                @Override
                public void onSuccess(Map<String, Object> map) {
                    // The server's attachment list is read from the "result" entry of the response
                    // map.
                    List<AttachMent> attachMents = (List<AttachMent>) map.get("result");
                    // The original parts map is passed on so each returned attachment can be
                    // matched to its local file.
                    applyUploadResults(attachMents, params);
                }

                @Override
                public void onFailure(Map<String, Object> map) {
                    ToastUtil.show(getContext(), "上传失败！");
                }
            });
        }
    }

    private Map<String, Object> buildFileParts(List<AttachMent> attachMents) {
        Map<String, Object> map = new HashMap<>();
        if (StringUtils.isNotEmpty(attachMents)) {
            for (int i = 0 ,size = attachMents.size(); i < size; i++) {
                AttachMent attachMent = attachMents.get(i);
                File file = new File(attachMent.getPath());
                if (file.exists()) {
                    // Part keys come from the list index, and missing files are skipped, so keys
                    // can have gaps. For example, with three photos where the second file is
                    // missing, the keys are "image0" and "image2".
                    map.put("image" + i, file);
                }
            }
        }
        return map;
    }

    private void applyUploadResults(List<AttachMent> attachMents, Map<String, Object> params) {
        if (attachMents != null) {
            for (AttachMent attachment : attachMents) {
                // getField() gives the part key the server reports for this attachment, such as
                // "image0". It is used to find the uploaded local file and store its absolute
                // path.
                File tempFile = (File) params.get(attachment.getField());
                attachment.setPath(tempFile.getAbsolutePath());
                // Each returned attachment replaces the one shown, so with several results the
                // last stays displayed, and the listener is called once per result.
                setAttatchment(attachment);
                if (listener != null) {
                    listener.onDataChange(true, attachment);
                }
            }
        }
    }

    // 选取完成转换成后台文件对象
    private List<AttachMent> toAttachments(ArrayList<Photo> photos) {
        List<AttachMent> attatchments = new ArrayList<>();
        if (StringUtils.isNotEmpty(photos)) {
            for (int i = 0, size = photos.size(); i < size; i++) {
                Photo photo = photos.get(i);
                // Only photos whose getId() is 0 become attachments. All others are dropped.
                if (photo.getId() == 0) {
                    AttachMent attatchment = toAttachment(photo.getPath());
                    attatchments.add(attatchment);
                }
            }
        }
        return attatchments;
    }

    // APP选择的照片转换成后台附件对象
    private AttachMent toAttachment(String filePath) {
        // A new attachment starts with status 0, the local path and a name taken from the file
        // name of that path.
        AttachMent m = new AttachMent();
        m.setPath(filePath);
        m.setStatus(0);
        m.setName(StringUtils.getFileName(filePath));
        return m;
    }


    /**
     * Sets the picker's photo limit; it applies to the next picker opened.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
