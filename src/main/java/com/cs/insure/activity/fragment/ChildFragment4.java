/*
 * Shows the signed-in account's name, phone and avatar above a settings list. The list items open
 * other screens, pick a voice, check for an app upgrade, change the password or sign out. initView
 * sets the toolbar title from the "title" argument, draws the current account and labels the
 * upgrade item from a saved flag. It then subscribes to account-change events, so the header
 * redraws when the account is updated. The password change runs as a separate screen;
 * onActivityResult saves the returned password into the stored account and keeps any returned
 * token for the next change.
 */
package com.cs.insure.activity.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cs.common.base.BaseFragment;
import com.cs.common.util.DialogUtils;
import com.cs.common.util.ToastUtil;
import com.cs.common.util.ImageLoader;
import com.cs.common.util.SharedPrefsUtils;
import com.cs.insure.R;
import com.cs.insure.ServerConfig;
import com.cs.insure.activity.BasicInfoActivity;
import com.cs.insure.activity.CopyrightInfoActivity;
import com.cs.insure.activity.PersonalInfoActivity;
import com.cs.insure.app.App;
import com.cs.insure.db.AccountStore;
import com.cs.insure.entity.Account;
import com.cs.insure.startup.HomeHandler;
import com.cs.insure.utils.StartIntent;
import com.cs.insure.view.customview.MoreItemView;
import com.cs.insure.view.customview.PhoneView;
import com.cs.password.PasswordLauncher;
import com.cs.password.entity.passwordEntity;
import com.cs.upgradeapp.UpgradeDialog;
import com.cs.upgradeapp.UpgradeListener;
import com.cs.upgradeapp.entity.Upgrade;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChildFragment4 extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.more_version)
    MoreItemView version;
    @Bind(R.id.more_voice)
    MoreItemView voices;
    @Bind(R.id.tv_name_info)
    TextView tvName;
    @Bind(R.id.tv_phone_info)
    PhoneView tvPhone;
    @Bind(R.id.iv_header)
    ImageView ivHeader;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Token handed back by the password screen; it is used only when the loaded account has no
     * token of its own.
     */
    private String token;

    private HomeHandler accountHelper;

    public static ChildFragment4 newInstance(String title) {
        Bundle args = new Bundle();
        ChildFragment4 fragment = new ChildFragment4();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main4;
    }

    @Override
    protected void initView() {
        // newInstance must have supplied the arguments, since getArguments is read here without a
        // null check.
        toolbar.setTitle(getArguments().getString("title"));
        initAccount();
        // Reads the flag that the previous checkUpgrade stored, so the label reflects the last
        // check rather than a fresh one.
        updateUpgradeState();
        registerAccountUpdates();
    }

    private void initAccount() {
        accountHelper = new HomeHandler(getActivity());
        Account account = App.getInstance().getAccount();
        showAccount(account);
    }

    private void showAccount(Account account) {
        // A null account leaves the name and phone as they were; the avatar is loaded only when a
        // profile is present.
        if (account != null) {
            tvName.setText(account.getUserName());
            tvPhone.setText(account.getPhone());
        }
        //load image
        if (account != null && account.getProfile() != null) {
            ImageLoader.load(getActivity(), ivHeader, account.getProfile());
        }
    }

    private void registerAccountUpdates() {
        // Every "update_user_info" event carries an Account that is redrawn in place, so edits
        // made elsewhere show up here without reloading.
        eventHelper.subscribe("update_user_info", new rx.functions.Action1<Account>() {
            @Override
            public void call(Account account) {
                showAccount(account);
            }
        });
    }

    @OnClick({R.id.user_info,R.id.more_version, R.id.more_basic, R.id.more_voice, R.id.more_password,
            R.id.more_upgrade, R.id.more_insurance,R.id.more_phone,R.id.faq,R.id.feed_back})
    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; the same handler serves every item listed in
        // @OnClick.
        switch (v.getId()) {
            case R.id.user_info:
                PersonalInfoActivity.start(getActivity());
                break;
            case R.id.more_version:
                CopyrightInfoActivity.start(getActivity());
                break;
            case R.id.more_basic:
                BasicInfoActivity.start(getActivity());
                break;
            case R.id.more_voice:
                chooseVoice();
                break;
            case R.id.more_password:
                // Does nothing when no account is loaded.
                Account account = App.getInstance().getAccount();
                if (account == null) {
                    break;
                }
                String psd=account.getPassword();
                String token=account.getToken();
                passwordEntity entity = new passwordEntity();
                // Prefers the token on the account and falls back to the field set by
                // onActivityResult.
                if(token!=null) {
                    entity.setToken(token);
                }else{
                    entity.setToken(this.token);
                }
                entity.setPassword(psd);
                // Opens the password screen with the service base URL of the current server
                // environment and pass type 1; its result comes back through onActivityResult.
                PasswordLauncher.newBuilder()
                        .setToolbarTitle(getString(R.string.modify_password))
                        .setToolbarBackIcon(R.drawable.ic_arrow_back_black_24dp)
                        .setRequestUrl(ServerConfig.currentEnvironment().serviceBaseUrl())
                        .setPassType(1)
                        .setPassEntity(entity)
                        .start(this);
                break;
            case R.id.more_phone:
                // The phone, FAQ and feedback items only show a not-yet-available toast.
                ToastUtil.show(getContext(), "暂未开放");
                break;
            case R.id.more_upgrade:
                checkUpgrade();
                break;
            case R.id.faq:
                ToastUtil.show(getContext(), "暂未开放");
                break;
            case R.id.feed_back:
                ToastUtil.show(getContext(), "暂未开放");
                break;
        }

    }


    private void checkUpgrade() {

        UpgradeDialog upgradeDialog = new UpgradeDialog();
        // Forced upgrade with empty request params.
        upgradeDialog.setBuilder(new UpgradeDialog.UpgradeDialogBuilder().setContext(getContext()).setForced(true).setParams(new HashMap<>())
                .setUrl(ServerConfig.cdnUrl())
                .setIcon(R.drawable.ic_logo).setSmallIcon(R.drawable.ic_small_logo).setTitle(getString(R.string.app_name))
                .setId(100).setCallback(new UpgradeListener() {

                    @Override
                    public void onResponse(Map<String, Object> map) {

                    }

                    @Override
                    public void onUpgradeChecked(boolean isUpdate, Upgrade upgrade) {
                        // Stores isUpdate under "version_State", which
                        // updateUpgradeState reads.
                        SharedPrefsUtils.put(getActivity(),"version_State",isUpdate);
                    }
                }));
        upgradeDialog.checkUpgrade();
    }

    /**
     * 选择语音播报模式
     */
    public void chooseVoice() {
        final List<String> options = Arrays.asList("普通话","河南话","四川话","广东话");
        DialogUtils.showListDialog(getActivity(), getString(R.string.please_choose), options, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen label is shown on the voice item and saved under "voice" as the text
                // itself, so the stored value is one of these four strings.
                String s = options.get(position);
                voices.setItemRightText(s);
                SharedPrefsUtils.put(getActivity(), "voice", s);
            }
        });
    }

    @SuppressLint("ResourceAsColor")
    private void updateUpgradeState() {
        // The upgrade item is looked up in the activity's view tree rather than through a bound
        // field.
        MoreItemView upgradeItem = (MoreItemView) getActivity().findViewById(R.id.more_upgrade);
        boolean flage = SharedPrefsUtils.getBoolean(getContext(), "version_State");
        if (flage) {
            upgradeItem.setItemRightText(R.string.update_new_version);
        } else {
            upgradeItem.setItemRightText(R.string.update_old_version);
        }
    }

    @OnClick(R.id.exit)
    public void clickAbort() {
        // Exit runs only after the user confirms in the dialog.
        DialogUtils.showConfirmDialog(getContext(), getString(R.string.exit_define), getString(R.string.exit_txt), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartIntent.startExit(getContext());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 10006 are handled; a password extra is saved to the
        // stored account, and a token extra replaces the kept token.
        if (requestCode == 10006) {
            if (data != null) {
                if (data.hasExtra("password")) {
                    String psd = (String) data.getExtras().get("password");
                    savePassword(psd);
                }
                if (data.hasExtra("token")) {
                    token = (String) data.getExtras().get("token");
                }
            }
        }
    }

    /**
     * Reloads the account from AccountStore instead of using the in-memory one, sets the new
     * password, clears the app's token, and puts the account back into both App and the store.
     */
    private void savePassword(String password) {
        App app = App.getInstance();
        AccountStore accountStore = new AccountStore(getActivity());
        Account account = accountStore.load();
        account.setPassword(password);
        app.setToken(null);
        app.setAccount(account);
        accountStore.save(account);

    }
}
