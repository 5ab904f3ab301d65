/*
 * Builds and submits a new risk warning from a title, a long content text (typed or entered
 * through the voice edit view), areas picked on a separate screen, at least one ticked recipient
 * box and optional attachments. Each attachment is uploaded as soon as it is chosen. Photos, audio
 * and video go into the image grid, which keeps a trailing placeholder cell that opens the
 * attachment-type dialog, and documents go into the list below it. A dialog choice passes through
 * a storage-permission request to a picker; the picker's result returns in onActivityResult, is
 * uploaded, and is merged by handleUploadResult, which also recounts the attachment label. On
 * submit the fields are validated, a confirmation is shown, and the form is posted to the create
 * endpoint together with the server ids of all uploaded attachments.
 */
package com.cs.insure.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cs.common.base.BaseEditActivity;
import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.loading.LoadingHandler;
import com.cs.common.util.DialogUtils;
import com.cs.common.util.StringUtils;
import com.cs.common.util.ToastUtil;
import com.cs.common.view.ImagePagerActivity;
import com.cs.common.view.xview.VoiceSpeehEditText;
import com.cs.connect.IntegralToast;
import com.cs.insure.R;
import com.cs.insure.adapter.AttachmentAdapter;
import com.cs.insure.adapter.FileAdapter;
import com.cs.insure.app.App;
import com.cs.insure.listener.IndexListener;
import com.cs.insure.entity.Account;
import com.cs.insure.entity.AttachMent;
import com.cs.insure.entity.RiskWarning;
import com.cs.insure.entity.SelectRegion;
import com.cs.insure.request.StringRequest;
import com.cs.insure.request.UploadAttachmentRequest;
import com.cs.insure.utils.FileUtil;
import com.cs.insure.view.MyGridView;
import com.cs.insure.view.dialog.OperateDialog;
import com.google.gson.Gson;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.entity.Photo;

public class CreateRiskWarningActivity extends BaseEditActivity implements AdapterView.OnItemClickListener, AttachmentAdapter.OnAttachmentDeleteListener {
    /**
     * The order matters: the dialog position (0 to 3) is passed unchanged to pickAttachment, where
     * 0 opens the photo picker, 1 documents, 2 audio and 3 video.
     */
    private String[] attachTypeNames = new String[]{"照片", "文件", "音频附件", "视频附件"};
    @Bind(R.id.editText_create)
    EditText et_create;
    @Bind(R.id.task_create_risk)
    VoiceSpeehEditText task_create_risk;
    @Bind(R.id.ll_area_cre)
    LinearLayout ll_area_cre;
    @Bind(R.id.textView_cre)
    TextView textView_cre;
    @Bind(R.id.cb_insured)
    CheckBox cb_insured;
    @Bind(R.id.cb_client)
    CheckBox cb_client;
    @Bind(R.id.cb_release)
    CheckBox cb_release;
    @Bind(R.id.tv_publisher)
    TextView tv_publisher;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    @Bind(R.id.image_grid)
    MyGridView imageGrid;
    @Bind(R.id.textView2)
    TextView textView2;
    @Bind(R.id.listview)
    ListView listView;
    /**
     * Holds the last path resolved from a document, audio or video pick; handlePickedUri
     * overwrites it on each pick.
     */
    private String filePath = "";
    /**
     * Set only after a video upload succeeds and cleared when a grid item of attachment type 2 is
     * deleted; while true, a second video pick is refused.
     */
    private Boolean hasVideo = false;
    /**
     * Same as hasVideo, but for audio: set after a successful audio upload, cleared when a type 3
     * item is deleted.
     */
    private Boolean hasAudio = false;
    /**
     * The number shown in the "/10" label. handleUploadResult recomputes it from both adapters,
     * and the delete handlers decrement it by one.
     */
    private int attachCount = 0;
    private OperateDialog attachTypeDialog;
    private Intent pendingIntent;
    private AttachmentAdapter gridAdapter;
    private FileAdapter listAdapter;
    private int createType;
    /**
     * A single map reused by every submit attempt, so buildRequestParams has to overwrite or
     * remove each key on each call.
     */
    private Map<String, Object> params;

    /**
     * The "type" extra picks the mode (1, which is also the default, is create mode) and "title"
     * is inserted into the toolbar title.
     */
    public static void start(Activity activity, String title, int type) {
        Intent intent = new Intent(activity, CreateRiskWarningActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_risk_warning);
        initView();
    }

    private void initView() {
        setToolbarConfig(new BaseToolbarActivity.ToolbarConfig().setNavigationIcon(R.drawable.ic_arrow_back_black_24dp).setTitle(getString(R.string.create_, getIntent().getStringExtra("title"))));
        gridAdapter = new AttachmentAdapter(this);
        imageGrid.setAdapter(gridAdapter);
        gridAdapter.setListener(this);
        imageGrid.setOnItemClickListener(this);
        // Falls back to 1 when no extra is given, the same default isCreateMode uses, so both read
        // the same mode.
        createType = getIntent().getIntExtra("type", 1);
        params = new HashMap<>();
        task_create_risk.setVoiceImage(R.drawable.ic_keyboard_voice_36dp);
        // The 3000-character limit and its hint are applied only in create mode; in other modes
        // the content field has no length filter from this code.
        if (isCreateMode()) {
            task_create_risk.getEditView().setFilters(new InputFilter[]{new InputFilter.LengthFilter(3000)});
            task_create_risk.getXrestrictionhint().setText(R.string.restriction2);
            task_create_risk.getXrestrictionhint().setVisibility(View.VISIBLE);
        }
        // This must run after gridAdapter is created; the placeholder becomes the grid's only item
        // until uploads are inserted in front of it.
        addPlaceholderAttachment();
        tv_publisher.setText(App.getInstance().getAccount().getUserName());
        listAdapter = new FileAdapter(this,true);
        listView.setAdapter(listAdapter);
        // Deleting a document asks for confirmation first, then removes it from the list and
        // lowers the shared count, leaving the grid untouched.
        listAdapter.setListener(new IndexListener() {
            @Override
            public void onIndexSelected(final int index) {
                DialogUtils.showConfirm(CreateRiskWarningActivity.this, "", getString(R.string.dialog_delete_file), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listAdapter.removeAttachment(index);
                        listAdapter.notifyDataSetChanged();
                        --attachCount;
                        textView2.setText("选择附件（" + attachCount + "/10）");
                    }
                });
            }
        });
        et_create.addTextChangedListener(restrictionWatcher);
        attachTypeDialog = new OperateDialog(this, attachTypeNames);
        attachTypeDialog.setOnOperateListener(typeSelectListener);
    }

    /**
     * Appends an attachment with a null path, and so with no server id; onItemClick treats that
     * null id as the "add" cell.
     */
    private void addPlaceholderAttachment() {
        AttachMent attachment = createAttachment(null);
        gridAdapter.addAttachment(gridAdapter.getCount(), attachment);
        gridAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a local, not yet uploaded attachment with status 0 and a name taken from the path;
     * for the placeholder the path is null.
     */
    private AttachMent createAttachment(String path) {
        AttachMent attachment = new AttachMent();
        attachment.setPath(path);
        attachment.setStatus(0);
        attachment.setName(StringUtils.getFileName(path));
        return attachment;
    }

    @OnClick(R.id.ll_area_cre)
    public void chooseType(View view) {
        // Request code 10000 routes the selected regions back through onActivityResult to
        // setAreas.
        SelectRegionActivity.start(this, 10000);
    }

    /**
     * Maps each attachment whose file exists to a multipart part keyed "image" plus its list
     * index; missing files are skipped without renumbering, so files at positions 0 and 2 give
     * keys image0 and image2. handleUploadResult later finds a photo's File by the returned
     * attachment's getField(), so that value has to match one of these keys.
     */
    private Map<String, Object> buildFileParts(List<AttachMent> attachments) {
        Map<String, Object> parts = new HashMap<>();
        if (StringUtils.isNotEmpty(attachments)) {
            for (int i = 0, count = attachments.size(); i < count; i++) {
                AttachMent attachment = attachments.get(i);
                File file = new File(attachment.getPath());
                if (file.exists()) {
                    parts.put("image" + i, file);
                }
            }
        }
        return parts;
    }

    @Override
    protected String getExitHint() {
        // A non-null hint is returned to BaseEditActivity only while hasUnsavedInput is true; with
        // nothing entered the result is null.
        return hasUnsavedInput() ? getString(R.string.dialog_create_warning) : null;
    }

    private boolean hasUnsavedInput() {
        // Counts as unsaved if the title or content is non-empty, any grid item has a server id,
        // or an area has been picked (tvAdd's tag is set only by setAreas).
        return !"".equals(et_create.getText().toString()) || !"".equals(task_create_risk.getText().toString())
                   || gridAdapter.getAttachmentIds().size() > 0 || tvAdd.getTag() != null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.submit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.submit) {
            submit();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Joins the ids and names of the chosen regions in the same order: regions (id 7, "North") and
     * (id 9, "South") put "7,9" in the tag for the request and show "North,South". An empty or
     * null list leaves the previous choice unchanged.
     */
    public void setAreas(List<SelectRegion> selectRegions) {
        List<String> gridname = new ArrayList<>();
        List<String> gridid = new ArrayList<>();
        if (StringUtils.isNotEmpty(selectRegions)) {
            int count = selectRegions.size();
            for (int i = 0; i < count; i++) {
                String gridName = selectRegions.get(i).getGridName();
                gridid.add(selectRegions.get(i).getGridID());
                gridname.add(gridName);
            }
            String result = StringUtils.join(gridid.toArray(new String[count]), ",");
            String result2 = StringUtils.join(gridname.toArray(new String[count]), ",");
            tvAdd.setText(result2);
            tvAdd.setTag(result);
            tvAdd.setTextColor(getResources().getColor(R.color.font_1));
        }
    }

    @Override
    protected void onDestroy() {
        // stopVoice is guarded so an exception from it cannot keep super.onDestroy from running.
        try {
            task_create_risk.stopVoice();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        AttachMent attachment = gridAdapter.getItem(i);
        // Only the placeholder lacks an id, so tapping it opens the type dialog; tapping an
        // uploaded photo (type 1) opens the pager at that position, and audio or video cells do
        // nothing.
        if (attachment.getAttachment_id() == null) {
            attachTypeDialog.show();
        } else {
            if (attachment.getAttachment_type() == 1) {
                ImagePagerActivity.startWithUrls(view.getContext(), gridAdapter.getAttachmentPaths(), i);
            }
        }
    }

    private void openPhotoPicker(List<AttachMent> attachments) {
        // The already chosen photos are preselected so the picker shows them; its result comes
        // back under request code 233, and at most four photos can be chosen in one pass.
        PhotoPicker.builder().setPhotoCount(4).setSelected(toPhotos(attachments))
            .setShowCamera(true).setShowGif(true).setPreviewEnabled(false).start(this, 233);
    }

    private ArrayList<Photo> toPhotos(List<AttachMent> attachments) {
        ArrayList<Photo> photos = new ArrayList<>();
        if (StringUtils.isNotEmpty(attachments)) {
            for (AttachMent attachment : attachments) {
                if (attachment.getAttachment_type() == 1) {
                    Photo photo = new Photo();
                    photo.setPath(attachment.getPath());
                    // Passes 1 when the image already has a server id and 0 otherwise.
                    // toAttachments keeps only photos whose getId() reads 0.
                    photo.setId(attachment.getAttachment_id() != null ? 1 : 0);
                    photos.add(photo);
                }
            }
        }
        return photos;
    }

    @Override
    public void onAttachmentDelete(final int position, final AttachMent attachment) {
        // Clears hasAudio or hasVideo only when the deleted item is of that type, so the matching
        // picker is allowed again; the count drops by one for any type.
        DialogUtils.showConfirm(this, "", getString(R.string.dialog_delete_file), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hasAudio = (attachment.getAttachment_type() == 3) ? false : hasAudio;
                hasVideo = (attachment.getAttachment_type() == 2) ? false : hasVideo;
                gridAdapter.removeAttachment(position);
                --attachCount;
                textView2.setText("选择附件（" + attachCount + "/10）");
                gridAdapter.notifyDataSetChanged();
            }
        });
    }

    private void uploadPhotos(ArrayList<Photo> photos) {
        // Only newly chosen photos are uploaded; if all the selected photos already have ids, the
        // list is empty and no request is sent.
        final List<AttachMent> attachments = toAttachments(photos);
        if (StringUtils.isNotEmpty(attachments)) {
            final Map<String, Object> parts = buildFileParts(attachments);
            DataRequest dataRequest = new DataRequest(this);
            dataRequest.setLoadingConfig(new LoadingHandler.LoadingConfig().setShowLoading(true));
            dataRequest.setRequest(parts, new UploadAttachmentRequest(this));
            dataRequest.execute(new RequestCallback() {
                @Override
                public void onSuccess(Map<String, Object> data) {
                    // The upload reply's "result" entry is expected to be a list of AttachMent;
                    // each one is placed by handleUploadResult.
                    List<AttachMent> list = (List<AttachMent>) data.get("result");
                    handleUploadResult(list, parts);
                }

                @Override
                public void onFailure(Map<String, Object> error) {
                    ToastUtil.show(getApplicationContext(), "上传失败！");
                }
            });
        }
    }

    /**
     * Sorts each returned attachment by type: 1 (photo) gets its local absolute path back for
     * preview and goes to the grid front, 4 goes to the document list, and 3 and 2 go to the grid
     * front; other types are dropped. Inserting at index 0 keeps the placeholder last.
     */
    private void handleUploadResult(List<AttachMent> list, Map<String, Object> parts) {
        if (list != null) {
            for (AttachMent newAttachment : list) {
                if (newAttachment.getAttachment_type() == 1) {
                    newAttachment.setPath(((File) parts.get(newAttachment.getField())).getAbsolutePath());
                    gridAdapter.addAttachment(0, newAttachment);
                } else if (newAttachment.getAttachment_type() == 4) {
                    listAdapter.addAttachment(newAttachment);
                } else if (newAttachment.getAttachment_type() == 3) {
                    gridAdapter.addAttachment(0, newAttachment);
                } else if (newAttachment.getAttachment_type() == 2) {
                    gridAdapter.addAttachment(0, newAttachment);
                }
            }
            listAdapter.notifyDataSetChanged();
            gridAdapter.notifyDataSetChanged();
        }
        // the grid always holds one extra placeholder cell for adding attachments
        attachCount = listAdapter.getCount() + gridAdapter.getCount() - 1;
        textView2.setText("选择附件（" + (attachCount) + "/10）");
    }

    private List<AttachMent> toAttachments(ArrayList<Photo> photos) {
        List<AttachMent> attachments = new ArrayList<>();
        if (StringUtils.isNotEmpty(photos)) {
            for (int i = 0, count = photos.size(); i < count; ++i) {
                Photo photo = photos.get(i);
                if (photo.getId() == 0) {
                    attachments.add(createAttachment(photo.getPath()));
                }
            }
        }
        return attachments;
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        // isValidResult comes from the base class and decides which responses are handled; super
        // still receives every result.
        if (isValidResult(responseCode)) {
            switch (requestCode) {
                // Request codes are set in pickAttachment and chooseType: 1011 documents, 1012
                // audio, 1013 video, 233 photos, 10000 areas.
                case 1011:
                    Uri uri = data.getData();
                    handlePickedUri(uri, 1011);
                    break;
                case 1012:
                    Uri uri1 = data.getData();
                    handlePickedUri(uri1, 1012);
                    break;
                case 10000:
                    List<SelectRegion> selectRegions = data.getParcelableArrayListExtra("user");
                    setAreas(selectRegions);
                    break;
                case 233:
                    // Only the photo branch checks data for null; the other branches call data
                    // directly.
                    if (data != null) {
                        ArrayList<Photo> photos = data.getParcelableArrayListExtra("SELECTED_PHOTOS");
                        uploadPhotos(photos);
                    }
                    break;
                case 1013:
                    Uri uri2 = data.getData();
                    handlePickedUri(uri2, 1013);
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, responseCode, data);
    }

    private void handlePickedUri(Uri uri, int type) {
        // Above KitKat the content URI is resolved with FileUtil.getPath, otherwise with
        // getRealPathFromURI; both branches then measure the file and validate it the same way.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            filePath = FileUtil.getPath(CreateRiskWarningActivity.this, uri);
            long size = FileUtil.getFileSizes(new File(filePath));
            validateAndUpload(filePath, size, type);
        } else {
            filePath = FileUtil.getRealPathFromURI(uri, CreateRiskWarningActivity.this);
            long size = FileUtil.getFileSizes(new File(filePath));
            validateAndUpload(filePath, size, type);
        }
    }

    /**
     * The size check comes first and applies to every type; the mp3 check applies only to audio
     * picks (1012). A file that passes either check is uploaded alone in a one-item list.
     */
    private void validateAndUpload(String filePath, long size, final int type) {
        if (size > 5) {
            showAttachmentWarning("请选择小于5M的附件");
        } else if (!FileUtil.isMp3(filePath) && type == 1012) {
            showAttachmentWarning("音频仅支持.mp3格式上传");
        } else {
            List<AttachMent> list = new ArrayList<>();
            list.add(createAttachment(filePath));
            if (StringUtils.isNotEmpty(list)) {
                final Map<String, Object> parts = buildFileParts(list);
                DataRequest dataRequest = new DataRequest(CreateRiskWarningActivity.this);
                dataRequest.setLoadingConfig(new LoadingHandler.LoadingConfig().setShowLoading(true));
                dataRequest.setRequest(parts, new UploadAttachmentRequest(CreateRiskWarningActivity.this));
                dataRequest.execute(new RequestCallback() {
                    @Override
                    public void onSuccess(Map<String, Object> data) {
                        List<AttachMent> list = (List<AttachMent>) data.get("result");
                        // The flags are set only after a successful upload, so a failed audio or
                        // video upload still allows another pick of that type.
                        hasVideo = (type == 1013) ? true : hasVideo;
                        hasAudio = (type == 1012) ? true : hasAudio;
                        handleUploadResult(list, parts);
                    }

                    @Override
                    public void onFailure(Map<String, Object> error) {
                        ToastUtil.show(getApplicationContext(), "上传失败！");
                    }
                });
            }
        }
    }

    public void submit() {
        // Checks run in a fixed order and stop at the first failure with its own toast: title,
        // content, area text, then at least one of the three recipient boxes.
        if ("".equals(et_create.getText().toString().trim())) {
            ToastUtil.show(getApplicationContext(), getString(R.string.enter_title));
        } else if ("".equals(task_create_risk.getText().toString().trim())) {
            ToastUtil.show(getApplicationContext(), getString(R.string.content_details));
        } else if ("".equals(tvAdd.getText().toString().trim())) {
            ToastUtil.show(getApplicationContext(), getString(R.string.enter_area));
        } else if (!cb_insured.isChecked() && !cb_client.isChecked() && !cb_release.isChecked()) {
            ToastUtil.show(getApplicationContext(), getString(R.string.enter_object));
        } else {
            DialogUtils.showConfirm(this, "", getString(R.string.dialog_cancel_create), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirmed submit is sent only in create mode; in other modes confirming
                    // does nothing.
                    if (isCreateMode()) {
                        uploadRiskWarning("");
                    }
                }
            });
        }
    }

    private void checkPermissionAndPick(final int type) {
        // pickAttachment runs only from onGranted. onDenied does nothing, so a refusal leaves the
        // screen as it was.
        Acp.getInstance(this).request(new AcpOptions.Builder().setPermissions(Manifest
                                                                                       .permission.READ_EXTERNAL_STORAGE,
            Manifest
                .permission.WRITE_EXTERNAL_STORAGE).build(), new AcpListener() {
            @Override
            public void onGranted() {
                pickAttachment(type);
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
            }
        });
    }

    private void pickAttachment(int type) {
        switch (type) {
            case 0:
                openPhotoPicker(gridAdapter.getAttachments());
                break;
            case 1:
                // Documents are limited to four by the list's current count; photos are limited by
                // the picker and audio and video by their flags.
                if (listAdapter.getCount() >= 4) {
                    showAttachmentWarning("只可上四个文档文件");
                } else {
                    pendingIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    pendingIntent.setType("application/pdf");
                    pendingIntent.setType("application/vnd.ms-excel");
                    String[] mimetypes =
                        {"application/pdf", "application/vnd.ms-excel", "application/vnd.ms-powerpoint",
                         "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                         "application/vnd.openxmlformats-officedocument" + "" +
                             ".wordprocessingml.document",
                         "application/msword"};
                    // EXTRA_MIME_TYPES lists the document types the picker accepts;
                    // CATEGORY_OPENABLE limits results to content that can be opened as a stream.
                    pendingIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes);
                    pendingIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(pendingIntent, 1011);
                }
                break;
            case 2:
                if (hasAudio) {
                    showAttachmentWarning("只可上传一个音频文件");
                } else {
                    pendingIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    pendingIntent.setType("audio/mpeg");
                    pendingIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(pendingIntent, 1012);
                }
                break;
            case 3:
                if (hasVideo) {
                    showAttachmentWarning("只可上传一个视频文件");
                } else {
                    pendingIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    pendingIntent.setType("video/mp4");
                    pendingIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(pendingIntent, 1013);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the warning as an IntegralToast, not a confirm dialog.
     */
    public void showAttachmentWarning(String text) {
        IntegralToast.show(this, R.drawable.ic_delete_red, text, 500);
    }

    TextWatcher restrictionWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty title shows the restriction text in place of a counter; otherwise the
            // counter reads, for example, "12/50" for a 12-character title.
            if (s.length() == 0) {
                textView_cre.setText(getResources().getString(R.string.restriction));
            } else {
                textView_cre.setText(s.length()+"/50");
            }
        }
    };

    private boolean isCreateMode() {
        // Re-reads the launch extra each time instead of using createType; both default to 1.
        return getIntent().getIntExtra("type", 1) == 1;
    }

    private void uploadRiskWarning(String orderCode) {
        DataRequest dataRequest = new DataRequest(this);
        // The result is treated as a JSON string, parsed into RiskWarning and posted as
        // ACTION_CREATE_RISKWARNING before the screen finishes; a failure only shows a toast and
        // keeps the form.
        StringRequest htmlRequest = new StringRequest(this, "/risk_warning/create", true);
        dataRequest.setRequest(buildRequestParams(), htmlRequest);
        dataRequest.execute(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                String json = data.get("result").toString();
                RiskWarning riskWarning = new Gson().fromJson(json, RiskWarning.class);
                eventHelper.post("ACTION_CREATE_RISKWARNING", riskWarning);
                ToastUtil.show(getApplicationContext(), R.string.submit_success);
                finish();
            }

            @Override
            public void onFailure(Map<String, Object> data) {
                ToastUtil.show(getApplicationContext(), R.string.submit_fail);
            }
        });
    }

    private Map<String, Object> buildRequestParams() {
        params.put("title", et_create.getText().toString());
        params.put("content",task_create_risk.getText().toString());
        // grid_ids is sent only after an area was picked; the tag holds the comma-joined region
        // ids.
        if (tvAdd.getTag() != null) {
            params.put("grid_ids", tvAdd.getTag().toString());
        }
        params.put("type", createType);
        List<String> attachmentIds = gridAdapter.getAttachmentIds();
        List<String> fileIds=listAdapter.getAttachmentIds();
        // Photo, audio and video ids from the grid and document ids from the list are combined
        // into one comma-joined media_attachment_ids value; either list may be empty.
        if (StringUtils.isNotEmpty(attachmentIds)||StringUtils.isNotEmpty(fileIds)) {
            String[] attachmentIds2 = null;
            String[] fileIds2 = null;
            if (StringUtils.isNotEmpty(attachmentIds)) {
                attachmentIds2=attachmentIds.toArray(new String[attachmentIds.size()]);
            }
            if (StringUtils.isNotEmpty(fileIds)) {
                fileIds2 =fileIds.toArray(new String[fileIds.size()]);
            }
            String[] id = FileUtil.concat(attachmentIds2,fileIds2);
            params.put("media_attachment_ids", StringUtils.join(id, ","));
        } else {
            // Removing the key stops a value left in the reused map by an earlier attempt from
            // being sent when no attachments remain.
            params.remove("media_attachment_ids");
        }
        // The publisher fields come from the logged-in account held by App; getOrgan() must be
        // non-null here.
        Account account = App.getInstance().getAccount();
        params.put("insurance_user_name", account.getUserName());
        params.put("insurance_com_name", account.getOrgan().getOrganName());
        params.put("organ_id", account.getOrganID());
        params.put("user_id", account.getUserID());
        return params;
    }

    OperateDialog.OnOperateListener typeSelectListener = new OperateDialog.OnOperateListener() {
        @Override
        public void onOperate(int opPosition) {
            // The dialog position goes straight to pickAttachment as its type, after the storage
            // permissions are granted.
            checkPermissionAndPick(opPosition);
        }
    };

}
