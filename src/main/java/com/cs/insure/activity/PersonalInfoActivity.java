/*
 * Shows and edits the signed-in user's profile. onCreate sets the layout and toolbar, then
 * requests the account profile for the user id cached in App. On success showAccount fills the
 * views and stores the account, and only then does loadOtherRole run, because it reads that stored
 * account. Tapping the photo area opens a one-photo picker, and a result with request code 101
 * uploads the file, saves its path through updateProfile, re-renders and posts "update_user_info".
 * Tapping the phone row opens a change or a bind screen, and a 10000 result re-renders from App's
 * account.
 */
package com.cs.insure.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cs.common.base.BaseToolbarActivity;
import com.cs.common.callback.RequestCallback;
import com.cs.common.loading.DataRequest;
import com.cs.common.loading.LoadingHandler;
import com.cs.common.util.ImageLoader;
import com.cs.common.util.StringUtils;
import com.cs.common.util.ToastUtil;
import com.cs.insure.R;
import com.cs.insure.app.App;
import com.cs.insure.entity.Account;
import com.cs.insure.entity.AttachMent;
import com.cs.insure.entity.GroupMember;
import com.cs.insure.entity.UserListByRole;
import com.cs.insure.request.AccountProfileLoader;
import com.cs.insure.request.OrganRoleOtherLoader;
import com.cs.insure.request.UpdateAccountRequest;
import com.cs.insure.request.UploadAttachmentRequest;
import com.cs.insure.view.customview.MoreItemView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人信息
 */

public class PersonalInfoActivity extends BaseToolbarActivity {

    /**
     * The fields are package-private rather than private because the generated binder class
     * assigns them directly.
     */
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.phone)
    MoreItemView phone;
    @Bind(R.id.department)
    TextView department;
    @Bind(R.id.role)
    TextView role;
    @Bind(R.id.position)
    TextView position;
    @Bind(R.id.other_role)
    TextView otherRole;
    @Bind(R.id.photo)
    ImageView photo;

    /**
     * Holds the last account shown. It is null until the first profile load succeeds, and
     * onClickPhone does nothing while it is null.
     */
    Account account;

    public static void start(Context context) {
        Intent starter = new Intent(context, PersonalInfoActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        applyConfig();
        createBodyParams();
    }

    public void applyConfig() {
        setToolbarConfig(new ToolbarConfig()
                .setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
                .setTitle(getString(R.string.personal_info)));
    }

    private void createBodyParams() {
        //获取账户详情
        Map<String, Object> params = new HashMap<>();
        // The user id comes from the account cached in App, so a signed-in account must exist
        // before this screen opens.
        params.put("user_id", App.getInstance().getAccount().getUserID());
        DataRequest dataRequest = new DataRequest(this);
        dataRequest.load(params, new AccountProfileLoader(this));
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> response) {
                Account data = (Account) response.get("result");
                showAccount(data);

                // This runs only after showAccount has stored the account, because loadOtherRole
                // reads this.account.
                loadOtherRole();
            }

            @Override
            public void onFailure(Map<String, Object> response) {

            }
        });
    }

    private void showAccount(Account account) {
        // The account is stored so that onClickPhone and loadOtherRole can read it later.
        this.account = account;
        setTextSafe(name, account.getUserName());

        GroupMember member = account.getGroupMember();
        // Without a group member, role and position keep whatever text they already had. The same
        // holds for department without a group.
        if (member != null) {
            setTextSafe(role, member.getRoleName());
            setTextSafe(position, member.getTitle());
        }
        UserListByRole.GroupBean group = account.getGroup();
        if (group != null) {
            setTextSafe(department, group.getGroupName());
        }

        // When isNotEmpty reports no phone, the row shows the "未绑定" placeholder, and onClickPhone
        // then takes the bind path.
        if (StringUtils.isNotEmpty(account.getPhone())) {
            phone.setItemRightText(account.getPhone());
        } else {
            phone.setItemRightText("未绑定");
        }

        // With no profile image, the photo view keeps its current picture.
        if (account.getProfile() != null) {
            ImageLoader.loadImage(this, photo, account.getProfile());
        }
    }

    private void setTextSafe(TextView textView, String text) {
        textView.setText(text == null ? "" : text);
    }

    @OnClick(R.id.photo_layout)
    public void onChickPicture() {
        // The picker is limited to one photo, with no preview, and returns a single path.
        me.iwf.photopicker.PhotoPicker.builder()
                .setPhotoCount(1)
                .setPreviewEnabled(false)
                .setSinglePathResult(true)
                .start(this);
    }

    @OnClick(R.id.phone)
    public void onClickPhone() {
        if (account != null) {
            // A present phone leads to the change-number flow; otherwise the bind-number flow
            // opens.
            if (StringUtils.isNotEmpty(account.getPhone())) {
                //修改手机号
                ChangePhone1Activity.launch(this);
            } else {
                //绑定手机号
                BindPhoneActivity.launch(this);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The check is made on the result code. Requests that fail isValidResult still reach super
        // below.
        if (isValidResult(resultCode)) {
            if (requestCode == 101) {
                // The path is read under the key "CAMEAR_PATH" as spelled, and a missing path
                // skips the upload.
                String cameraPath = data.getStringExtra("CAMEAR_PATH");
                if (cameraPath != null) {
                    uploadPhoto(cameraPath);
                }
            } else if (requestCode == 10000) {
                // Code 10000 re-renders from the account held by App and broadcasts it, instead of
                // asking the server again.
                Account account = App.getInstance().getAccount();
                showAccount(account);
                eventHelper.post("update_user_info", account);
            }
        }

        // super runs after this screen's own handling, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void uploadPhoto(String cameraPath) {
        File file = new File(cameraPath);
        // A stale path to a deleted file is reported with a toast, and nothing is sent.
        if (!file.exists()) {
            ToastUtil.show(getApplicationContext(), "附件不存在！");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // The file is sent under the form field "image1".
        params.put("image1", file);
        DataRequest dataRequest = new DataRequest(this);
        dataRequest.load(params, new UploadAttachmentRequest(this));
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> response) {
                List<AttachMent> aList = (List<AttachMent>) response.get("result");
                // Only the first returned attachment's path is used as the new profile image.
                updateProfile(aList.get(0).getAttachment_path());
            }

            @Override
            public void onFailure(Map<String, Object> response) {
                ToastUtil.show(getApplicationContext(), "上传失败！");
            }
        });
    }

    private void updateProfile(String imageUrl) {
        //更新头像
        Map<String, Object> params = new HashMap<>();
        // Only the profile field is sent, so this update changes just the avatar.
        params.put("profile", imageUrl);
        DataRequest dataRequest = new DataRequest(this);
        dataRequest.load(params, new UpdateAccountRequest(this));
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> response) {
                Account data = (Account) response.get("result");

                //更新数据
                eventHelper.post("update_user_info", data);
                // The server's returned account replaces this.account and refreshes every view,
                // not only the photo.
                showAccount(data);
            }

            @Override
            public void onFailure(Map<String, Object> response) {
                ToastUtil.show(getApplicationContext(), "上传失败！");
            }
        });
    }

    /**
     * 获取当前登录人员的其他角色
     */
    private void loadOtherRole() {
        Map<String, Object> params = new HashMap<>();
        // This needs this.account and its organ to be set, which is why it runs only from the
        // profile success callback.
        params.put("organMemberType", account.getOrganMemberType());
        params.put("organType", account.getOrgan().getType());
        DataRequest dataRequest = new DataRequest(this);
        // Loading and error UI are turned off, so a failure here leaves the other-role text
        // unchanged with no message.
        dataRequest.setLoadingConfig(new LoadingHandler.LoadingConfig()
                .setShowLoading(false)
                .setShowError(false));
        dataRequest.load(params, new OrganRoleOtherLoader(this));
        dataRequest.setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Map<String, Object> response) {
                // The result object is shown through toString(), whatever its type.
                String text = response.get("result").toString();
                otherRole.setText(text == null ? "" : text);
            }

            @Override
            public void onFailure(Map<String, Object> response) {

            }
        });
    }
}
